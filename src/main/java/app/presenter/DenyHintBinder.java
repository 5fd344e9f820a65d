package app.presenter;

import com.dtw.mw.R;

public class DenyHintBinder implements per.goweii.anylayer.d_2.k_2 {

    public final PermissionCallback callback;

    public DenyHintBinder(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }

    @Override
    public void bindData(per.goweii.anylayer.d_2 dialog) {

        dialog.r(R.id.enter).setOnClickListener(new EnterClickListener(this, dialog));

        dialog.r(R.id.cancel).setOnClickListener(new CancelClickListener(this, dialog));
    }
}

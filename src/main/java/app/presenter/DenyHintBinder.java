/*
 * Wires the buttons of the permission-denied hint dialog: enter retries the permission request,
 * cancel only closes the dialog.
 */
package app.presenter;

import com.dtw.mw.R;

public class DenyHintBinder implements per.goweii.anylayer.Layer.DataBinder {

    /**
     * The original check's context, which EnterClickListener reads for the retry.
     */
    public final PermissionCallback callback;

    public DenyHintBinder(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }

    @Override
    public void bindData(per.goweii.anylayer.Layer dialog) {

        dialog.getView(R.id.enter).setOnClickListener(new EnterClickListener(this, dialog));

        dialog.getView(R.id.cancel).setOnClickListener(new CancelClickListener(this, dialog));
    }
}

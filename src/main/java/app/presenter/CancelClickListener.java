/*
 * Cancel button of the permission hint dialog; a click only dismisses the dialog, so no permission
 * retry or download follows.
 */
package app.presenter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener{

    public final DenyHintBinder binder;
    public final per.goweii.anylayer.Layer dialog;

    public CancelClickListener(DenyHintBinder denyHintBinder, per.goweii.anylayer.Layer dialog) {
        this.binder =  denyHintBinder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

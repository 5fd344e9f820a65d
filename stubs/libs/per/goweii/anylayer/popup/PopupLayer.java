// Stand-in for AnyLayer 3.x (per.goweii.anylayer.popup), which no registry here serves:
// a dialog layer whose area starts right below its target view.
package per.goweii.anylayer.popup;

import android.view.View;

import per.goweii.anylayer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {

    private final View mTargetView;

    public PopupLayer(View targetView) {
        super(targetView.getContext());
        mTargetView = targetView;
    }

    @Override
    protected int getAreaTop() {
        int[] location = new int[2];
        mTargetView.getLocationInWindow(location);
        return location[1] + mTargetView.getHeight();
    }
}

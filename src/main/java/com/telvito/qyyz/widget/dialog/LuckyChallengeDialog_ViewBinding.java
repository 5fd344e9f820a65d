/*
 * Wires LuckyChallengeDialog's two view fields and its close-button click to the inflated layout,
 * and undoes that wiring on unbind. The constructor looks up both views by id inside source.
 * unbind clears them so the dialog no longer holds the views.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class LuckyChallengeDialog_ViewBinding implements Unbinder {
  private LuckyChallengeDialog target;

  private View view7f0a0155;

  @UiThread
  public LuckyChallengeDialog_ViewBinding(LuckyChallengeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if dlc_bg_image is missing or is not an ImageView. The
    // description string names the field in that failure message.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dlc_bg_image, "field 'bgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dlc_close_btn, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = view;
    // The close view is kept here as well as on target, so unbind can still detach its listener
    // after target's fields are nulled.
    view7f0a0155 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyChallengeDialog target = this.target;
    // A second unbind throws, so the owner must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.closeImage = null;

    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
  }
}

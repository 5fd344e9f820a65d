/*
 * Attaches NoticeLargeImageDialog's bgImage to the dnli_image view and routes taps on ivClose to
 * onViewClicked. unbind detaches the listener and clears the field. Only bgImage lives on the
 * dialog; only this binding refers to the close view.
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

public class NoticeLargeImageDialog_ViewBinding implements Unbinder {
  private NoticeLargeImageDialog target;

  private View view7f0a0224;

  @UiThread
  public NoticeLargeImageDialog_ViewBinding(NoticeLargeImageDialog target, View source) {
    this.target = target;

    View view;
    // This required, typed lookup fails, naming the field, if dnli_image is missing or is not an
    // ImageView.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dnli_image, "field 'bgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f0a0224 = view;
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
    NoticeLargeImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.bgImage = null;

    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
  }
}

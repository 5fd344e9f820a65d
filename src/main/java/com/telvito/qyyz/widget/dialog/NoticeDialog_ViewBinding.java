/*
 * Binds NoticeDialog's ivNotice field and routes taps on ivClose to onViewClicked, then clears
 * both on unbind. ivClose has no matching field on the dialog, so only this binding holds its
 * view.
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

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View view7f0a0224;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    // This lookup is required: a layout without ivClose fails here with a message naming
    // onViewClicked.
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
    NoticeDialog target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotice = null;

    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
  }
}

/*
 * Connects WebActivity's views and its back button. The constructor looks up the action header,
 * title, WebView and back layout, stores them on the activity's public fields, and attaches a
 * debouncing listener on layoutBack that forwards to onViewClicked. unbind nulls those fields and
 * detaches the listener, and throws if called twice.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields are cleared.
   */
  public View layoutBackView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.layoutAction = Utils.findRequiredView(source, R.id.layoutAction, "field 'layoutAction'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = view;
    layoutBackView = view;
    // Debouncing drops rapid repeat taps, so one press finishes the activity only once.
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
    WebActivity target = this.target;
    // Clearing target first turns a repeated unbind into an exception instead of a second cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAction = null;
    target.tvAction = null;
    target.webView = null;
    target.layoutBack = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}

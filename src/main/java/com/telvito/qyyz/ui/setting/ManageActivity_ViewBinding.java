/*
 * Connects ManageActivity's title, add button, list and new-address bar to its layout and routes
 * clicks on tvPlus, layoutNew and ivBack to onViewClicked. The three click targets are kept in
 * their own fields so that unbind can detach their listeners after clearing the activity's fields.
 * unbind throws if it is run twice.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class ManageActivity_ViewBinding implements Unbinder {
  public ManageActivity target;

  public View viewTvPlus;

  public View viewLayoutNew;

  public View viewIvBack;

  @UiThread
  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    // tvPlus is both a field and a click target, so the view is found once, cast to TextView for
    // the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tvPlus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tvPlus, "field 'tvPlus'", TextView.class);
    viewTvPlus = view;
    // Each listener ignores clicks until the main thread runs the task it posts, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvManage = Utils.findRequiredViewAsType(source, R.id.rvManage, "field 'rvManage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutNew, "field 'layoutNew' and method 'onViewClicked'");
    // layoutNew is declared as a plain View, so no cast is needed.
    target.layoutNew = view;
    viewLayoutNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvPlus = null;
    target.rvManage = null;
    target.layoutNew = null;

    viewTvPlus.setOnClickListener(null);
    viewTvPlus = null;
    viewLayoutNew.setOnClickListener(null);
    viewLayoutNew = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

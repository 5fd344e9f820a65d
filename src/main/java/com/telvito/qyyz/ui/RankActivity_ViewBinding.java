/*
 * Binds RankActivity's list and label fields and sends clicks on the back layout to onViewClicked;
 * unbind clears those fields and the listener, and throws if it is called a second time.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class RankActivity_ViewBinding implements Unbinder {
  public RankActivity target;

  public View viewBack;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rvRank, "field 'rvRank'", RecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    // layoutBack has no field on the activity; it is held here as viewBack only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    viewBack = view;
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
    RankActivity target = this.target;
    // target also serves as the bound flag: null means the binding is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
    target.tvRank = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

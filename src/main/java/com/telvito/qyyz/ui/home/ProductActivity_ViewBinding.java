/*
 * Connects the views of a product screen layout to the fields of a ProductActivity, and routes
 * clicks on three views to that activity's onViewClicked method. The constructor finds each view
 * by id under the given root view and assigns it to the activity. It keeps the three clickable
 * views in its own fields so that unbind can detach their listeners later. The constructor runs
 * first and unbind runs once after it; a second unbind throws because target has already been
 * cleared.
 */
package com.telvito.qyyz.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public ProductActivity target;

  /**
   * Kept apart from target.btnGet so its listener can still be removed after unbind has nulled the
   * activity's field.
   */
  public View btnGetView;

  /**
   * layoutBack and btnOpen have no activity field, so within this class these two fields are the
   * only references to them.
   */
  public View layoutBackView;

  public View btnOpenView;

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing under
    // source, so a layout without any of these views stops binding at that line.
    target.layoutNested = Utils.findRequiredViewAsType(source, R.id.layoutNested, "field 'layoutNested'", NestedScrollView.class);
    target.layoutTool = Utils.findRequiredView(source, R.id.layoutTool, "field 'layoutTool'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    View view;
    // btnGet needs both a field and a listener, so the view is found once, then cast to Button for
    // the field and also stored in btnGetView.
    view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btnGet, "field 'btnGet'", Button.class);
    btnGetView = view;
    // The debouncing listener filters rapid repeated clicks and passes the view on, so the
    // activity's one shared onViewClicked must tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.ivAnimation, "field 'ivAnimation'", ImageView.class);
    target.layoutPopup = Utils.findRequiredView(source, R.id.layoutPopup, "field 'layoutPopup'");
    target.tvPopup = Utils.findRequiredViewAsType(source, R.id.tvPopup, "field 'tvPopup'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.ivDiscount, "field 'ivDiscount'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.layoutTip = Utils.findRequiredView(source, R.id.layoutTip, "field 'layoutTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    // This view only gets a listener and fills no activity field, which is why it is stored in
    // layoutBackView alone.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpen, "method 'onViewClicked'");
    btnOpenView = view;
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
    // Copies target into a local before clearing the field, so the lines below can still null the
    // activity's view fields.
    ProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNested = null;
    target.layoutTool = null;
    target.tvAction = null;
    target.btnGet = null;
    target.tvCurrent = null;
    target.ivBox = null;
    target.ivAnimation = null;
    target.layoutPopup = null;
    target.tvPopup = null;
    target.ivDiscount = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.layoutTip = null;
    target.tvTip = null;
    target.rvType = null;
    target.rvProduct = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}

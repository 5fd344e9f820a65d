/*
 * Binds CommodityActivity's views from an inflated layout, routes their clicks to the activity,
 * and undoes both on unbind. The constructor looks up each required id in source and stores the
 * view on the target's fields. For clickable views it also installs a debouncing listener that
 * forwards to target.onViewClicked and keeps that view in this object's own fields. unbind must
 * run at most once after construction: it clears the target's fields, then uses the kept
 * references to detach every listener. Five clickable views are held only here, since none of them
 * is stored on the target.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  public CommodityActivity target;

  /**
   * Each View field in this class holds one clickable view so unbind can remove its listener. All
   * are set in the constructor and nulled in unbind.
   */
  public View layoutTurn;

  public View layoutTurn2;

  public View btnTurn;

  public View btnGet;

  public View btnOpen;

  public View layoutBack;

  public View tvPlus;

  public View layoutHeader;

  public View layoutBox;

  public View tvRule;

  /**
   * Must run on the UI thread. An id missing from source makes the required lookup throw, and the
   * quoted description names the field or method in the error. A view of the wrong class makes the
   * typed lookup or castView throw in the same way.
   */
  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one reference can be cast for the target, kept here and
    // given a listener.
    View view;
    target.layoutNested = Utils.findRequiredViewAsType(source, R.id.layoutNested, "field 'layoutNested'", NestedScrollView.class);
    target.layoutTool = Utils.findRequiredView(source, R.id.layoutTool, "field 'layoutTool'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.preview_banner, "field 'mBanner'", Banner.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tvCommodity, "field 'tvCommodity'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.ivArrow2, "field 'ivArrow2'", ImageView.class);
    target.rvTurn = Utils.findRequiredViewAsType(source, R.id.rvTurn, "field 'rvTurn'", RecyclerView.class);
    target.rvTurn2 = Utils.findRequiredViewAsType(source, R.id.rvTurn2, "field 'rvTurn2'", RecyclerView.class);
    target.toggleAgree = Utils.findRequiredViewAsType(source, R.id.toggleAgree, "field 'toggleAgree'", ImageView.class);
    // layoutTurn is stored as a plain View both on the target and here, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.layoutTurn, "field 'layoutTurn' and method 'onViewClicked'");
    target.layoutTurn = view;
    layoutTurn = view;
    // The debouncing listener drops rapid repeat clicks. Each click passes the clicked view to
    // onViewClicked, which must tell views apart by that argument because all ten clickable views
    // share the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTurn2, "field 'layoutTurn2' and method 'onViewClicked'");
    target.layoutTurn2 = view;
    layoutTurn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTurn, "field 'btnTurn' and method 'onViewClicked'");
    // The target gets the view cast to ImageView, while this object keeps the uncast View, which
    // is all unbind needs to clear the listener.
    target.btnTurn = Utils.castView(view, R.id.btnTurn, "field 'btnTurn'", ImageView.class);
    btnTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btnGet, "field 'btnGet'", Button.class);
    btnGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPopup = Utils.findRequiredViewAsType(source, R.id.tvPopup, "field 'tvPopup'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.ivDiscount, "field 'ivDiscount'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.layoutTip = Utils.findRequiredView(source, R.id.layoutTip, "field 'layoutTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onViewClicked'");
    // Cast to SVGAImageView for the target; the same object is kept here as a plain View for
    // unbind.
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", SVGAImageView.class);
    btnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without listeners exist only on the target, so unbind just nulls those target
    // fields.
    target.huaweilayout = Utils.findRequiredView(source, R.id.huaweilayout, "field 'huaweilayout'");
    target.btnDemo = Utils.findRequiredView(source, R.id.btnDemo, "field 'btnDemo'");
    target.huaweiRule = Utils.findRequiredViewAsType(source, R.id.huaweiRule, "field 'huaweiRule'", TextView.class);
    target.llyBoxType = Utils.findRequiredViewAsType(source, R.id.lly_box_type, "field 'llyBoxType'", LinearLayout.class);
    target.llyBoxTypeFloat = Utils.findRequiredViewAsType(source, R.id.lly_box_type_float, "field 'llyBoxTypeFloat'", LinearLayout.class);
    // From here on, views are bound for clicks only: the description names just the method,
    // nothing is assigned to the target, and this object's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlus, "method 'onViewClicked'");
    tvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHeader, "method 'onViewClicked'");
    layoutHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBox, "method 'onViewClicked'");
    layoutBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    tvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once, after the activity no longer needs its views; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the object counts as unbound even if a later
    // step throws.
    this.target = null;

    // Nulling the target's fields drops the activity's references to the views bound in the
    // constructor, including the clickable ones it holds.
    target.layoutNested = null;
    target.layoutTool = null;
    target.tvAction = null;
    target.mBanner = null;
    target.tvOriginal = null;
    target.tvCommodity = null;
    target.ivArrow = null;
    target.ivArrow2 = null;
    target.rvTurn = null;
    target.rvTurn2 = null;
    target.toggleAgree = null;
    target.layoutTurn = null;
    target.layoutTurn2 = null;
    target.btnTurn = null;
    target.rvType = null;
    target.rvProduct = null;
    target.btnGet = null;
    target.tvPopup = null;
    target.ivDiscount = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.layoutTip = null;
    target.tvTip = null;
    target.btnOpen = null;
    target.huaweilayout = null;
    target.btnDemo = null;
    target.huaweiRule = null;
    target.llyBoxType = null;
    target.llyBoxTypeFloat = null;

    // Listeners are removed through the references kept here, including the five views the target
    // never held, and each is then nulled. A constructor that throws midway leaves no object to
    // unbind, so these fields are non-null when unbind runs once.
    layoutTurn.setOnClickListener(null);
    layoutTurn = null;
    layoutTurn2.setOnClickListener(null);
    layoutTurn2 = null;
    btnTurn.setOnClickListener(null);
    btnTurn = null;
    btnGet.setOnClickListener(null);
    btnGet = null;
    btnOpen.setOnClickListener(null);
    btnOpen = null;
    layoutBack.setOnClickListener(null);
    layoutBack = null;
    tvPlus.setOnClickListener(null);
    tvPlus = null;
    layoutHeader.setOnClickListener(null);
    layoutHeader = null;
    layoutBox.setOnClickListener(null);
    layoutBox = null;
    tvRule.setOnClickListener(null);
    tvRule = null;
  }
}

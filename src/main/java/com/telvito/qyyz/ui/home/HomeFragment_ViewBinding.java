package com.telvito.qyyz.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

/**
 * Connects a HomeFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and gives fifteen views a click listener that forwards to
 * target.onViewClicked. unbind reverses this: it clears the fragment's view fields and removes
 * every listener. The two must run in that order, and unbind only once; between the two calls the
 * binding keeps its own references to the clickable views so it can detach their listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value afterwards marks the binding
   * as already released.
   */
  private HomeFragment target;

  /**
   * The fifteen views given a click listener, kept so unbind can remove each listener, including
   * the six (layoutBalance, layoutBean, layoutGuide, layoutClient, layoutRule, layoutToggle) that
   * have no field on the fragment.
   */
  private View view_layoutBalance;
  private View view_layoutBean;
  private View view_ivPlayer;
  private View view_layoutGuide;
  private View view_layoutClient;
  private View view_layoutKiller;
  private View view_layoutRush;
  private View view_layoutCoupon;
  private View view_layoutDraw;
  private View view_openPlayer;
  private View view_ivFree;
  private View view_ivMore;
  private View view_layoutRule;
  private View view_ivSign;
  private View view_layoutToggle;

  /**
   * Must run on the main thread, because it touches views and installs listeners.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, store it and
    // attach its listener.
    View view;
    // findRequiredViewAsType throws an exception when the id is missing from source or the view is
    // not of the given class; the quoted string names the field in that message.
    target.vpLantern = Utils.findRequiredViewAsType(source, R.id.vpLantern, "field 'vpLantern'", ViewPager2.class);
    target.ivHuawei = Utils.findRequiredViewAsType(source, R.id.ivHuawei, "field 'ivHuawei'", TextView.class);
    target.vpBox = Utils.findRequiredViewAsType(source, R.id.vpBox, "field 'vpBox'", ViewPager2.class);
    target.vpItem = Utils.findRequiredViewAsType(source, R.id.vpItem, "field 'vpItem'", ViewPager2.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.openPlayer, "field 'openPlayer' and method 'onViewClicked'");
    target.openPlayer = Utils.castView(view, R.id.openPlayer, "field 'openPlayer'", SVGAImageView.class);
    view_openPlayer = view;
    // DebouncingOnClickListener ignores further clicks that arrive in the same frame, so a fast
    // double tap reaches doClick once; every listener here sends the tapped view to the single
    // onViewClicked method, which receives the clicks of all fifteen views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, captured by the listener, so the
        // listener keeps the fragment reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rvIndicator, "field 'rvIndicator'", RecyclerView.class);
    target.toggleAgree = Utils.findRequiredViewAsType(source, R.id.toggleAgree, "field 'toggleAgree'", ImageView.class);
    // ivPlayer and openPlayer are both clickable and both sent to onViewClicked; openPlayer is
    // cast to SVGAImageView and ivPlayer to ImageView.
    view = Utils.findRequiredView(source, R.id.ivPlayer, "field 'ivPlayer' and method 'onViewClicked'");
    target.ivPlayer = Utils.castView(view, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    view_ivPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layoutTip, "field 'layoutTip'", View.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRush, "field 'layoutRush' and method 'onViewClicked'");
    // layoutRush, layoutKiller, layoutDraw, layoutCoupon, ivFree and ivMore are assigned without
    // castView, so their fields accept a plain View.
    target.layoutRush = view;
    view_layoutRush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopup = Utils.findRequiredViewAsType(source, R.id.tvPopup, "field 'tvPopup'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rvRush = Utils.findRequiredViewAsType(source, R.id.rvRush, "field 'rvRush'", RecyclerView.class);
    target.tvCouponDot = Utils.findRequiredViewAsType(source, R.id.tvCouponDot, "field 'tvCouponDot'", TextView.class);
    target.tvDrawDot = Utils.findRequiredViewAsType(source, R.id.tvDrawDot, "field 'tvDrawDot'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.bannerKiller = Utils.findRequiredViewAsType(source, R.id.bannerKiller, "field 'bannerKiller'", Banner.class);
    view = Utils.findRequiredView(source, R.id.layoutKiller, "field 'layoutKiller' and method 'onViewClicked'");
    target.layoutKiller = view;
    view_layoutKiller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvMessage is filled from the view with id ivMessage and typed as ImageView; a
    // rename on either side must keep that pairing.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'tvMessage'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listStar = Utils.findRequiredViewAsType(source, R.id.listStar, "field 'listStar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.ivSign, "field 'ivSign'", ImageView.class);
    view_ivSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDraw, "field 'layoutDraw' and method 'onViewClicked'");
    target.layoutDraw = view;
    view_layoutDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCoupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = view;
    view_layoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFree, "field 'ivFree' and method 'onViewClicked'");
    target.ivFree = view;
    view_ivFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.ivDiscount, "field 'ivDiscount'", ImageView.class);
    target.ivAnimationLeft = Utils.findRequiredViewAsType(source, R.id.ivAnimationLeft, "field 'ivAnimationLeft'", ImageView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.ivAnimation, "field 'ivAnimation'", ImageView.class);
    target.ivAnimationRight = Utils.findRequiredViewAsType(source, R.id.ivAnimationRight, "field 'ivAnimationRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = view;
    view_ivMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // guideIcon comes from the id fh_guide_icon, so here too the field and id names differ.
    target.guideIcon = Utils.findRequiredViewAsType(source, R.id.fh_guide_icon, "field 'guideIcon'", ImageView.class);
    // From here on, views are bound for clicks only: the fragment gets no field for them, and only
    // the view_ fields keep them.
    view = Utils.findRequiredView(source, R.id.layoutBalance, "method 'onViewClicked'");
    view_layoutBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBean, "method 'onViewClicked'");
    view_layoutBean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGuide, "method 'onViewClicked'");
    view_layoutGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClient, "method 'onViewClicked'");
    view_layoutClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRule, "method 'onViewClicked'");
    view_layoutRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups run in this order; if one throws, the views before it already have their
    // fields and listeners set, and the constructor returns no binding to undo them.
    view = Utils.findRequiredView(source, R.id.layoutToggle, "method 'onViewClicked'");
    view_layoutToggle = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of running again, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that even if a later step fails, the binding counts as
    // released.
    this.target = null;

    // Nulls all 33 view fields set by the constructor, so the fragment holds no view of the
    // released layout.
    target.vpLantern = null;
    target.ivHuawei = null;
    target.vpBox = null;
    target.vpItem = null;
    target.openPlayer = null;
    target.rvIndicator = null;
    target.toggleAgree = null;
    target.ivPlayer = null;
    target.layoutTip = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.layoutRush = null;
    target.tvPopup = null;
    target.tvBalance = null;
    target.rvRush = null;
    target.tvCouponDot = null;
    target.tvDrawDot = null;
    target.tvTip = null;
    target.bannerKiller = null;
    target.layoutKiller = null;
    target.tvMessage = null;
    target.smartRefreshLayout = null;
    target.listStar = null;
    target.ivSign = null;
    target.layoutDraw = null;
    target.layoutCoupon = null;
    target.ivFree = null;
    target.ivDiscount = null;
    target.ivAnimationLeft = null;
    target.ivAnimation = null;
    target.ivAnimationRight = null;
    target.ivMore = null;
    target.guideIcon = null;

    // Removing each listener drops the captured fragment from the view, and nulling the view_
    // field drops this binding's hold on the view.
    view_layoutBalance.setOnClickListener(null);
    view_layoutBalance = null;
    view_layoutBean.setOnClickListener(null);
    view_layoutBean = null;
    view_ivPlayer.setOnClickListener(null);
    view_ivPlayer = null;
    view_layoutGuide.setOnClickListener(null);
    view_layoutGuide = null;
    view_layoutClient.setOnClickListener(null);
    view_layoutClient = null;
    view_layoutKiller.setOnClickListener(null);
    view_layoutKiller = null;
    view_layoutRush.setOnClickListener(null);
    view_layoutRush = null;
    view_layoutCoupon.setOnClickListener(null);
    view_layoutCoupon = null;
    view_layoutDraw.setOnClickListener(null);
    view_layoutDraw = null;
    view_openPlayer.setOnClickListener(null);
    view_openPlayer = null;
    view_ivFree.setOnClickListener(null);
    view_ivFree = null;
    view_ivMore.setOnClickListener(null);
    view_ivMore = null;
    view_layoutRule.setOnClickListener(null);
    view_layoutRule = null;
    view_ivSign.setOnClickListener(null);
    view_ivSign = null;
    view_layoutToggle.setOnClickListener(null);
    view_layoutToggle = null;
  }
}

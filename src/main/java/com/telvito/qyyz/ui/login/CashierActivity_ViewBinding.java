/*
 * Connects the views of a cashier screen layout to a CashierActivity's fields, and routes clicks
 * on the pay button and the back view to its onViewClicked method. The constructor looks up every
 * view by id under the given root and assigns it. It keeps the two clickable views in its own
 * fields, and unbind detaches their listeners and clears every activity field it set. Unbind must
 * follow the constructor exactly once, because a second call finds target null and throws.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is what makes a second unbind throw.
   */
  public CashierActivity target;

  /**
   * Held separately so unbind can remove this view's click listener even after target.btnPay has
   * been nulled.
   */
  public View btnPayView;

  public View ivBackView;

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    // A missing id makes the required lookup throw an exception naming the field, so all of these
    // views must exist in the layout.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tvCashier, "field 'tvCashier'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tvHalf, "field 'tvHalf'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tvPostage, "field 'tvPostage'", TextView.class);
    target.rvCashier = Utils.findRequiredViewAsType(source, R.id.rvCashier, "field 'rvCashier'", RecyclerView.class);
    target.layoutSecond = Utils.findRequiredView(source, R.id.layoutSecond, "field 'layoutSecond'");
    View view;
    // btnPay fills a field and also gets a listener, so the found view is cast to Button for the
    // field and kept in btnPayView.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // Both listeners forward to the same onViewClicked, which has to branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.market = Utils.findRequiredView(source, R.id.market, "field 'market'");
    target.ruler = Utils.findRequiredViewAsType(source, R.id.ruler, "field 'ruler'", TextView.class);
    target.openRuler = Utils.findRequiredViewAsType(source, R.id.openRuler, "field 'openRuler'", TextView.class);
    target.marketList = Utils.findRequiredViewAsType(source, R.id.marketList, "field 'marketList'", RecyclerView.class);
    // ivBack only receives a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    // Copies the bound activity into a local first so its fields can be cleared after this.target
    // is set to null.
    CashierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.webView = null;
    target.tvCashier = null;
    target.tvUnit = null;
    target.tvTotal = null;
    target.tvHalf = null;
    target.tvSub = null;
    target.tvMethod = null;
    target.tvPostage = null;
    target.rvCashier = null;
    target.layoutSecond = null;
    target.btnPay = null;
    target.market = null;
    target.ruler = null;
    target.openRuler = null;
    target.marketList = null;

    // Detaching the listeners removes the views' references to listeners that capture the
    // activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

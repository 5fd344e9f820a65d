/*
 * Wires the views of the dialog's layout into OpenBoxDialog's fields and its onViewClicked
 * handler. The constructor looks up each required view by id and fails when one is missing. It
 * also installs debounced click listeners that forward to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package com.telvito.gdw.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class OpenBoxDialog_ViewBinding implements Unbinder {
  public OpenBoxDialog target;

  /**
   * The clicked views are kept separately so unbind can remove their listeners. The close, box,
   * rule and buy views have no field on the dialog.
   */
  public View decreaseView;

  public View increaseView;

  public View closeView;

  public View boxView;

  public View ruleView;

  public View buyView;

  @UiThread
  public OpenBoxDialog_ViewBinding(OpenBoxDialog target, View source) {
    this.target = target;

    // The type is checked on lookup, and the description string is used in the error message if
    // the id is missing or of the wrong type.
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tvBox, "field 'tvBox'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutDecrease, "field 'layoutDecrease' and method 'onViewClicked'");
    target.layoutDecrease = view;
    decreaseView = view;
    // Debouncing drops rapid repeat clicks, so a double tap on a +/- or buy view reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIncrease, "field 'layoutIncrease' and method 'onViewClicked'");
    target.layoutIncrease = view;
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.rvParam = Utils.findRequiredViewAsType(source, R.id.rvParam, "field 'rvParam'", RecyclerView.class);
    target.toggleAgree = Utils.findRequiredViewAsType(source, R.id.toggleAgree, "field 'toggleAgree'", ImageView.class);
    // The close button is bound only for clicks, so only the local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBox, "method 'onViewClicked'");
    boxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_box_buy, "method 'onViewClicked'");
    buyView = view;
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
    OpenBoxDialog target = this.target;
    // A null target means unbind already ran, and that second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so even a partial failure leaves the
    // binding marked as unbound.
    this.target = null;

    target.ivBox = null;
    target.tvBox = null;
    target.layoutDecrease = null;
    target.layoutIncrease = null;
    target.etCount = null;
    target.rvParam = null;
    target.toggleAgree = null;

    // Removing each listener stops the views from keeping the dialog reachable through the
    // forwarding lambdas.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    boxView.setOnClickListener(null);
    boxView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}

/*
 * Binds ProcessActivity's views to its fields and sends clicks on six of them to its single
 * onViewClicked handler. The constructor finds each view by id in source, casts it to the field's
 * type and stores it on the target. Views that also take clicks are kept in this object's own
 * fields so that unbind can detach their listeners. unbind runs after the constructor and only
 * once: it clears the target's view fields, removes the listeners and drops the held views, and a
 * second call throws.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.gdw.ui.widget.Icon2TextView;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.dtw.mw.R;

public class ProcessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public ProcessActivity target;

  /**
   * Click-bound views are held here only so that unbind can remove their listeners; each is nulled
   * with its listener.
   */
  public View viewDecrease;

  public View viewIncrease;

  public View viewPostage;

  public View viewPay;

  public View viewBack;

  public View viewAddress;

  @UiThread
  public ProcessActivity_ViewBinding(final ProcessActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if
    // source has no view with the id or the view is not of the given class. A layout change that
    // drops or retypes one of these views therefore fails here, at bind time.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tvParams, "field 'tvParams'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.i2tvPrice = Utils.findRequiredViewAsType(source, R.id.i2tv_price, "field 'i2tvPrice'", Icon2TextView.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tvHalf, "field 'tvHalf'", TextView.class);
    // layoutCount, layoutRemark, layoutMethod and layoutPlus are bound as plain View, so any view
    // type with that id is accepted.
    target.layoutCount = Utils.findRequiredView(source, R.id.layoutCount, "field 'layoutCount'");
    // A view that is both a field and a click target is looked up once, cast for the field, saved
    // for unbind and then given a listener. The local view is reused by each such block.
    view = Utils.findRequiredView(source, R.id.tvDecrease, "field 'tvDecrease' and method 'onViewClicked'");
    target.tvDecrease = Utils.castView(view, R.id.tvDecrease, "field 'tvDecrease'", TextView.class);
    viewDecrease = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled after the
    // previous one and passes the rest to onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncrease, "field 'tvIncrease' and method 'onViewClicked'");
    target.tvIncrease = Utils.castView(view, R.id.tvIncrease, "field 'tvIncrease'", TextView.class);
    viewIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPostage, "field 'tvPostage' and method 'onViewClicked'");
    target.tvPostage = Utils.castView(view, R.id.tvPostage, "field 'tvPostage'", TextView.class);
    viewPostage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRemark = Utils.findRequiredView(source, R.id.layoutRemark, "field 'layoutRemark'");
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.layoutMethod = Utils.findRequiredView(source, R.id.layoutMethod, "field 'layoutMethod'");
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
    target.layoutPlus = Utils.findRequiredView(source, R.id.layoutPlus, "field 'layoutPlus'");
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    // The layout id btnPay is bound to the field btnConfirm; the names differ, so search for both
    // when changing this button.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnPay, "field 'btnConfirm'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvNoteTotal = Utils.findRequiredViewAsType(source, R.id.stv_note_total, "field 'stvNoteTotal'", StyleTextView.class);
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_label, "field 'tvTotalLabel'", TextView.class);
    target.i2TvPointCoin = Utils.findRequiredViewAsType(source, R.id.i2tv_point_coin, "field 'i2TvPointCoin'", Icon2TextView.class);
    // ivBack and layoutAddress get only click handlers; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'onViewClicked'");
    viewAddress = view;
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
    // target is copied to a local before the field is nulled, so the view fields can still be
    // cleared through it.
    ProcessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvHint = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.tvReward = null;
    target.ivCommodity = null;
    target.tvProduct = null;
    target.tvParams = null;
    target.tvUnit = null;
    target.i2tvPrice = null;
    target.tvHalf = null;
    target.layoutCount = null;
    target.tvDecrease = null;
    target.tvIncrease = null;
    target.tvCount = null;
    target.tvPostage = null;
    target.layoutRemark = null;
    target.etRemark = null;
    target.layoutMethod = null;
    target.tvMethod = null;
    target.layoutPlus = null;
    target.tvRemind = null;
    target.btnConfirm = null;
    target.stvNoteTotal = null;
    target.tvTotalLabel = null;
    target.i2TvPointCoin = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable and from calling onViewClicked after unbind.
    viewDecrease.setOnClickListener(null);
    viewDecrease = null;
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;
    viewPostage.setOnClickListener(null);
    viewPostage = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}

/*
 * Connects NewActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's field, and gives ten views a debounced click listener that forwards to onViewClicked.
 * It also keeps its own reference to each clickable view, because four of them (back, location
 * row, panel content, confirm) have no activity field and unbind still has to remove their
 * listeners. unbind clears the fields and listeners and can run only once.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

/**
 * The target field is the marker for whether the binding is still live; unbind sets it to null.
 */
public class NewActivity_ViewBinding implements Unbinder {
  public NewActivity target;

  public View viewTvPlus;

  public View viewLayoutAddress;

  public View viewTvProvince;

  public View viewTvCity;

  public View viewTvCounty;

  public View viewBtnSave;

  public View viewIvBack;

  public View viewLayoutLocation;

  public View viewLayoutContent;

  public View viewTvConfirm;

  /**
   * Each lookup fails right away with its description string if the layout lacks the id, so a
   * missing view shows up when the screen is created, not later as a null.
   */
  @UiThread
  public NewActivity_ViewBinding(final NewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the listener and the matching view field always refer to
    // the view just looked up.
    View view;
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tvPlus, "field 'tvPlus'", TextView.class);
    viewTvPlus = view;
    // DebouncingOnClickListener drops taps that come before an earlier tap has been handled, so a
    // double tap on save or remove reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClient = Utils.findRequiredViewAsType(source, R.id.etClient, "field 'etClient'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggleSwitch, "field 'toggleSwitch'", Switch.class);
    // Kept as a plain View because the activity only toggles its visibility and handles clicks on
    // it as the overlay backdrop.
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = view;
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCounty, "field 'tvCounty' and method 'onViewClicked'");
    target.tvCounty = Utils.castView(view, R.id.tvCounty, "field 'tvCounty'", TextView.class);
    viewTvCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no activity field; viewIvBack is the sole reference unbind
    // uses to detach it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLocation, "method 'onViewClicked'");
    viewLayoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content panel inside the overlay gets a listener too, so taps on the panel reach
    // onViewClicked as layoutContent and not as the backdrop.
    view = Utils.findRequiredView(source, R.id.layoutContent, "method 'onViewClicked'");
    viewLayoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    viewTvConfirm = view;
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
    NewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvPlus = null;
    target.etClient = null;
    target.etNumber = null;
    target.tvLocation = null;
    target.etDetail = null;
    target.toggleSwitch = null;
    target.layoutAddress = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.rvArea = null;
    target.btnSave = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewTvPlus.setOnClickListener(null);
    viewTvPlus = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvCounty.setOnClickListener(null);
    viewTvCounty = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutLocation.setOnClickListener(null);
    viewLayoutLocation = null;
    viewLayoutContent.setOnClickListener(null);
    viewLayoutContent = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}

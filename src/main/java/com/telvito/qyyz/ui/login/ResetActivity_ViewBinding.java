/*
 * Connects ResetActivity to its inflated layout: the constructor looks up each view by id, casts
 * it into the activity's matching field, and for the eight clickable views installs a listener
 * that forwards the click to onViewClicked. Those clickable views are also held in this object's
 * own fields so unbind can detach their listeners before it clears every activity field; unbind
 * works once and throws on a second call.
 */
package com.telvito.qyyz.ui.login;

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

import com.dtw.mw.R;

public class ResetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ResetActivity target;

  /**
   * These fields exist only so unbind can remove the listener from each clickable view.
   */
  public View ivEyeView;
  public View ivClearView;
  public View ivEyeAgainView;
  public View ivClearAgainView;
  public View btnAuthView;
  public View btnConfirmView;
  public View tvLoginView;
  public View ivClearPhoneView;

  /**
   * Every listed id must exist in the layout passed as source, because the required lookups fail
   * instead of returning null; the description strings name the field and method so a missing or
   * wrongly typed view can be reported clearly.
   */
  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    View view;
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_register_label, "field 'tvStep'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // Clickable views are found once, cast for the activity field and kept here as ivEyeView; the
    // same pattern repeats for each clickable id below.
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgain = Utils.findRequiredViewAsType(source, R.id.etAgain, "field 'etAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivEyeAgain, "field 'ivEyeAgain' and method 'onViewClicked'");
    target.ivEyeAgain = Utils.castView(view, R.id.ivEyeAgain, "field 'ivEyeAgain'", ImageView.class);
    ivEyeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearAgain, "field 'ivClearAgain' and method 'onViewClicked'");
    target.ivClearAgain = Utils.castView(view, R.id.ivClearAgain, "field 'ivClearAgain'", ImageView.class);
    ivClearAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", Button.class);
    btnAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id iv_clear_phone and the field ivClearPhone differ in spelling, and both must
    // stay in step with ResetActivity.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    // With target already null there is nothing left to clear, so a second call throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tvStep = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ivEye = null;
    target.ivClear = null;
    target.etAgain = null;
    target.ivEyeAgain = null;
    target.ivClearAgain = null;
    target.etCode = null;
    target.btnAuth = null;
    target.btnConfirm = null;
    target.tvLogin = null;
    target.ivClearPhone = null;

    // Removing each listener breaks the link from the view to the activity, which every anonymous
    // listener holds through target.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivEyeAgainView.setOnClickListener(null);
    ivEyeAgainView = null;
    ivClearAgainView.setOnClickListener(null);
    ivClearAgainView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
  }
}

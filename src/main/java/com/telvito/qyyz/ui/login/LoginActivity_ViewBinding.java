/*
 * Looks up the login screen's views in a source hierarchy, stores them in LoginActivity's fields,
 * and gives each clickable one a debounced listener that forwards to target.onViewClicked. Each
 * clickable view is also kept in this object's own fields so unbind can later detach its listener.
 * The constructor must run first. unbind then clears the activity's fields and those listeners,
 * and it may run only once per binding.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings were already cleared.
   */
  public LoginActivity target;

  /**
   * The View fields from here down exist only so unbind can remove their click listeners. Some of
   * them, such as the reset, one-key, register, agreement and privacy views, have no matching
   * field on the activity.
   */
  public View viewIvEye;

  public View viewIvClear;

  public View viewBtnAuth;

  public View viewBtnLogin;

  public View viewTvAgree;

  public View viewTvLoginType;

  public View viewIvClearPhone;

  public View viewTvReset;

  public View viewBtnOneKey;

  public View viewTvRegister;

  public View viewTvAgreement;

  public View viewTvPrivacy;

  /**
   * Every lookup is required. The quoted description string is what the error reports if an id is
   * missing from source, so a layout change that drops any of these ids fails here, not later.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.group_psw, "field 'layoutPassword'", Group.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The view is looked up once and used three ways: it is cast into the activity field, kept for
    // unbind, and given a listener. That is why the description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart, presumably by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code and password entry areas are Group instances, which lets the activity show or hide
    // each set of constrained views as one.
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'layoutCode'", Group.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", Button.class);
    viewBtnAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onViewClicked'");
    // tvAgree is assigned without castView, so no type check is made here and the field holds a
    // plain View.
    target.tvAgree = view;
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupForgetPsw = Utils.findRequiredViewAsType(source, R.id.group_forget_psw, "field 'groupForgetPsw'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    viewIvClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This description names only the method, because tvReset is bound for clicks alone and
    // nothing on the activity stores it.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOneKey, "method 'onViewClicked'");
    viewBtnOneKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the activity's view fields, then each stored
   * view's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a call that fails partway through cannot clear
    // the same bindings twice.
    this.target = null;

    target.etAccount = null;
    target.layoutPassword = null;
    target.etPassword = null;
    target.ivEye = null;
    target.ivClear = null;
    target.layoutCode = null;
    target.etCode = null;
    target.btnAuth = null;
    target.btnLogin = null;
    target.tvAgree = null;
    target.tvLoginType = null;
    target.groupForgetPsw = null;
    target.ivClearPhone = null;

    // Removing each listener matters because the anonymous listener captures target. If a view
    // still held it, the view would keep the activity reachable after unbind.
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtnAuth.setOnClickListener(null);
    viewBtnAuth = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;
    viewIvClearPhone.setOnClickListener(null);
    viewIvClearPhone = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewBtnOneKey.setOnClickListener(null);
    viewBtnOneKey = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}

/*
 * Runs a login screen where the user signs in with either a password or an SMS code; switching
 * modes shows one input group and hides the other. Text watchers on the account, password and code
 * fields re-check whether the login button is enabled, and the password watcher also shows or
 * hides the eye and clear icons. Clicks all go through onViewClicked, which validates input before
 * passing the account and credential to the presenter. The view callbacks sendSuccessful,
 * sendFailed and loginSuccessful handle the results. A successful code request starts a 60-tick
 * countdown on the code button; its subscription is held so it can be cancelled on restart or
 * destroy.
 */
package com.telvito.qyyz.ui.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.LoginContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;

import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.presenter.LoginPresenter;

import util.ConfirmDialog;
import util.FormatValidator;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;
    @BindView(R.id.etAccount)
    public EditText etAccount;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.ivEye)
    public ImageView ivEye;
    @BindView(R.id.group_psw)
    public Group layoutPassword;
    @BindView(R.id.group_forget_psw)
    public Group groupForgetPsw;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.btnAuth)
    public Button btnAuth;
    @BindView(R.id.group_code)
    public Group layoutCode;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    @BindView(R.id.tvAgree)
    public View tvAgree;
    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;

    /**
     * 0 means password mode and 1 means code mode, set only through switchLoginType. With any
     * other value submitLogin does nothing after its account checks.
     */
    public int loginType;
    public int defaultMode = 0;
    /**
     * Read from the launching intent in initEvents, with 0 when the extra is absent.
     */
    public int launchMode;
    /**
     * Null until the first countdown subscribes; it is then replaced on each new countdown.
     */
    public Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initEvents() {
        StatusBarPlus.setTransparent(this);
        // 接收启动参数（可选）
        launchMode = getIntent().getIntExtra("launchMode", 0);
        // 默认用密码登录
        switchLoginType(0);
        // 初始化密码区显示眼睛隐藏
        ivEye.setSelected(false);
        // An unselected eye goes with masked text, and the eye click toggles both together, so
        // they must start in step.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // 监听输入变化动态处理登录按钮及密码显示清除
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon tests the raw text, so a few spaces still show it, while
                // updateLoginButton trims and treats that same input as empty.
                if (!TextUtils.isEmpty(s)) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Password edits affect both the button state and whether the eye and clear icons
                // appear.
                updateLoginButton();
                updatePasswordIcons();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.tv_login_type, R.id.ivEye, R.id.ivClear,
            R.id.btnAuth, R.id.tvReset, R.id.btnLogin, R.id.btnOneKey,
            R.id.tvRegister, R.id.tvAgree, R.id.tvAgreement, R.id.tvPrivacy, R.id.iv_clear_phone})
    public void onViewClicked(View v) {
        int id = v.getId();
        // The label always names the other mode; showing "用密码登录" means code mode is active, so the
        // click switches to password mode, and any other label text switches to code mode.
        if (id == R.id.tv_login_type) {
            // 切换类型
            if (tvLoginType.getText().equals("用密码登录")) {
                switchLoginType(0);
            } else {
                switchLoginType(1);
            }
            // Icons are recomputed because code mode hides them even when etPassword still has
            // text.
            updatePasswordIcons();
        } else if (id == R.id.ivEye) {
            ivEye.setSelected(!ivEye.isSelected());
            if (ivEye.isSelected()) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.ivClear) {
            etPassword.setText("");
        } else if (id == R.id.btnAuth) {
            requestSmsCode();
        } else if (id == R.id.tvReset) {
            Navigator.openReset(LoginActivity.this, 0);
        } else if (id == R.id.btnLogin) {
            submitLogin();
        } else if (id == R.id.btnOneKey) {
            mPresenter.aLiYunLogin(true);
        } else if (id == R.id.tvRegister) {
            Navigator.openRegister(LoginActivity.this);
        } else if (id == R.id.tvAgree) {
            // tvAgree's selected state acts as the agreement checkbox; submitLogin refuses to send
            // anything while it is unselected.
            tvAgree.setSelected(!tvAgree.isSelected());
        } else if (id == R.id.tvAgreement) {
            // 跳转用户协议
            Navigator.openWebWithMode(LoginActivity.this, 1);
        } else if (id == R.id.tvPrivacy) {
            // 跳转隐私政策
            Navigator.openWebWithMode(LoginActivity.this, 2);
        } else if (id == R.id.iv_clear_phone) {
            etAccount.setText("");
        }
    }

    /**
     * Enables the button only when the trimmed account and the current mode's trimmed credential
     * are non-empty. For example, mode 1 with account "abc" and code "  " trims the code to empty
     * and disables it. Format checks wait until submitLogin.
     */
    public final void updateLoginButton() {
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            btnLogin.setEnabled(false);
            return;
        }
        if (loginType == 0) {
            if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                btnLogin.setEnabled(false);
                return;
            }
        } else if (loginType == 1) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                btnLogin.setEnabled(false);
                return;
            }
        }
        btnLogin.setEnabled(true);
    }

    /**
     * Example: password "x" in mode 0 shows both icons, and the same text in mode 1 hides them.
     */
    public final void updatePasswordIcons() {
        boolean hasText = !TextUtils.isEmpty(etPassword.getText().toString().trim());
        if (hasText && loginType != 1) {
            ivEye.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivEye.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the newly shown field, which fires that field's watcher and so rechecks the login
     * button. The forget-password group becomes INVISIBLE rather than GONE, keeping its layout
     * space. A type other than 0 or 1 only changes loginType.
     */
    public final void switchLoginType(int type) {
        loginType = type;
        if (type == 0) {
            // 用密码登录
            tvLoginType.setText("用验证码登录");
            layoutPassword.setVisibility(View.VISIBLE);
            groupForgetPsw.setVisibility(View.VISIBLE);
            layoutCode.setVisibility(View.GONE);
            etPassword.setText("");
        } else if (type == 1) {
            // 用验证码登录
            tvLoginType.setText("用密码登录");
            layoutPassword.setVisibility(View.GONE);
            groupForgetPsw.setVisibility(View.INVISIBLE);
            layoutCode.setVisibility(View.VISIBLE);
            etCode.setText("");
        }
    }

    @Override
    public void sendFailed() {
        // Re-enables the button that requestSmsCode disabled, so the user can retry.
        btnAuth.setEnabled(true);
    }

    @Override
    public void sendSuccessful() {
        // The enable here is undone at once, because the countdown's onSubscribe disables the
        // button again until it completes.
        btnAuth.setEnabled(true);
        toast(R.string.text_send);
        startCountdown();
    }

    public final void requestSmsCode() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidAccount(account)) {
            toast(R.string.text_format);
            return;
        }

        // Disabling before the request keeps repeated taps from sending duplicate code requests
        // while one is pending.
        btnAuth.setEnabled(false);
        mPresenter.sendCode(account, "2");
    }

    @Override
    public void loginSuccessful(FreeExtractEntity entity) {
        // When getCanOpen is true, navigation waits until the dialog button is tapped; otherwise
        // it happens at once. Both paths open the main screen with launch mode 4.
        if (entity.getCanOpen()) {
            new ConfirmDialog().show(this, "恭喜", entity.getMsg(), "知道了", value -> {
                if (launchMode != 1) {
                    Navigator.openMainWithLaunchMode(LoginActivity.this, 4);
                } else {
                    Navigator.openMainWithLaunchMode(LoginActivity.this, 4);
                }
                return null;
            });
        } else {
            if (launchMode != 1) {
                Navigator.openMainWithLaunchMode(LoginActivity.this, 4);
            } else {
                Navigator.openMainWithLaunchMode(LoginActivity.this, 4);
            }
        }
    }

    public final void startCountdown() {
        // Stops any running countdown first, so two timers never write to the button text at once.
        cancelCountdown();
        // interval(0, 1s) emits 0, 1, 2 and so on, starting immediately, and take(60) stops after
        // value 59, about 59 seconds in. observeOn moves every callback to the main thread,
        // because each one changes the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Storing the disposable here is what lets cancelCountdown stop this
                        // timer.
                        countdownDisposable = d;
                        btnAuth.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(Long s) {
                        // 59 - s is computed before the string join: s = 0 shows "59s 重新获取", and s
                        // = 59 shows "0s 重新获取" just before onComplete.
                        btnAuth.setText(59 - s + "s 重新获取");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Restores the button's normal label and makes it clickable again once all
                        // 60 ticks are done.
                        btnAuth.setEnabled(true);
                        btnAuth.setText(R.string.hint_auth);
                    }
                });
    }

    public final void cancelCountdown() {
        // The null check covers the case where no countdown has started yet.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Checks run in a fixed order: account present, account format, credential present, password
     * format (password mode only), then agreement. The first failure shows its toast and stops.
     * Code mode checks only that the code is non-empty.
     */
    public final void submitLogin() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidAccount(account)) {
            toast(R.string.text_format);
            return;
        }
        if (loginType == 0) {
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                toast(R.string.hint_password);
                return;
            }
            if (!FormatValidator.isValidPassword(password)) {
                toast(R.string.text_pwd_format);
                return;
            }
            if (!tvAgree.isSelected()) {
                toast(R.string.text_protocol);
                return;
            }
            mPresenter.loginByPwd(account, password);
        } else if (loginType == 1) {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast(R.string.hint_code);
                return;
            }
            if (!tvAgree.isSelected()) {
                toast(R.string.text_protocol);
                return;
            }
            mPresenter.loginByCode(account, code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep updating btnAuth after the screen is destroyed.
        cancelCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

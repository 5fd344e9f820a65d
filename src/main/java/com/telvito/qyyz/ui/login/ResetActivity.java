/*
 * Drives a screen that either recovers a forgotten password or changes the current account's
 * password, chosen by the integer intent extra "stepMode" (1 selects change, and any other value,
 * including the default 0, selects recovery). initEvents reads the mode, prefills the phone field
 * from the stored login session and attaches watchers that keep the confirm button and the
 * show/clear icons in step with the four text fields. Clicks are routed through onViewClicked to
 * requestCode, which asks the presenter for a verification code, and to submitForm, which
 * validates locally before calling reset or modify on the presenter. The presenter answers through
 * sendSuccessful/sendFailed and resetSuccessful/modifySuccessful, and a 60-second countdown, whose
 * handle is kept in disposable, locks the code button between requests.
 */
package com.telvito.qyyz.ui.login;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ResetContract;
import com.dtw.mw.R;

import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.presenter.ResetPresenter;

import util.FormatValidator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import rx.android.scheduler.MainThreadScheduler;

import app.prefs.UserSession;

import java.util.concurrent.TimeUnit;

/**
 * <p/>
 * 忘记密码的界面
 */
public class ResetActivity extends BaseActivity<ResetPresenter> implements ResetContract.View {

    @BindView(R.id.tv_register_label)
    public TextView tvStep;
    @BindView(R.id.etAccount)
    public EditText etAccount;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.ivEye)
    public ImageView ivEye;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.etAgain)
    public EditText etAgain;
    @BindView(R.id.ivEyeAgain)
    public ImageView ivEyeAgain;
    @BindView(R.id.ivClearAgain)
    public ImageView ivClearAgain;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.btnAuth)
    public Button btnAuth;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.iv_clear_phone)
    public ImageView ivClearPhone;
    /**
     * 验证码请求计时计算
     */
    public Disposable disposable;

    /**
     * 请求模式
     */
    public int mode;

    /**
     * Single handler for the eight clickable views; the ids listed here must match the cases
     * below, and a view with any other id falls through the switch with no effect.
     */
    @OnClick({R.id.ivEye, R.id.ivClear, R.id.ivEyeAgain, R.id.ivClearAgain, R.id.btnAuth, R.id.btnConfirm, R.id.tvLogin,R.id.iv_clear_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEye:
                //处理密码的显示和隐藏
                ivEye.setSelected(!ivEye.isSelected());
                // The icon's selected state doubles as the visibility flag: selected means the
                // password is drawn as plain text, unselected means it is masked.
                if (ivEye.isSelected()) {
                    //显示
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.ivClear:
                // Clearing the text fires the password watcher, which then disables the confirm
                // button and hides the eye and clear icons.
                etPassword.setText("");
                break;
            case R.id.ivEyeAgain:
                //处理确认密码的显示和隐藏
                ivEyeAgain.setSelected(!ivEyeAgain.isSelected());
                if (ivEyeAgain.isSelected()) {
                    // 显示
                    etAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.ivClearAgain:
                // Clearing fires the confirmation watcher in the same way, hiding its icons and
                // disabling confirm.
                etAgain.setText("");
                break;
            case R.id.btnAuth:
                requestCode();
                break;
            case R.id.btnConfirm:
                submitForm();
                break;
            // In change mode initEvents hides this link, and the guard below also keeps a click
            // from leaving the screen.
            case R.id.tvLogin:
                // 跳转到登录
                if (mode != 1) {
                    Navigator.openLoginInNewTask(this);
                }
                break;
            case R.id.iv_clear_phone:
                etAccount.setText("");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    public void initEvents() {
        // A missing extra yields 0, which takes the recovery branch.
        mode = getIntent().getIntExtra("stepMode", 0);
        if (mode != 1) {
            tvStep.setText(R.string.text_find_password);
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            tvStep.setText(R.string.text_account_modify);
            tvLogin.setVisibility(View.GONE);
        }

        // Both password fields start masked with their eye icons unselected, so the
        // selected-means-visible rule in onViewClicked holds from the first toggle.
        ivEye.setSelected(false);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyeAgain.setSelected(false);
        etAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // 用户标识
        etAccount.setText(UserSession.getInstance().getLoginEntity().getPhone());

        // The phone is prefilled just above, before any watcher is attached, so that initial text
        // runs none of these callbacks; the confirm button and the phone clear icon are not
        // updated until a field is next edited.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This tests the raw, untrimmed text, so a field holding only spaces still shows
                // the clear icon, unlike the password icons, which trim.
                if (!TextUtils.isEmpty(s)) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        // 密码
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each of the four watchers re-runs the same full check, so the button reflects
                // all fields whichever field changed.
                updateConfirmButton();
                updatePasswordIcons();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // 密码确认
        etAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
                updateAgainIcons();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // 验证码
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void modifySuccessful() {
        // A finished change goes to the main screen through openMainAfterClear, while a finished
        // recovery (resetSuccessful) opens login in a new task.
        Navigator.openMainAfterClear(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the countdown here stops further ticks from writing to btnAuth once the screen
        // is destroyed.
        cancelCountdown();
    }

    public final void updateAgainIcons() {
        // Trimmed, so whitespace-only input counts as empty and hides both confirmation icons.
        String content = etAgain.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ivEyeAgain.setVisibility(View.GONE);
            ivClearAgain.setVisibility(View.GONE);
        } else {
            ivEyeAgain.setVisibility(View.VISIBLE);
            ivClearAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables confirm only when all four trimmed fields are non-empty; it checks presence only,
     * leaving format and matching to submitForm. For example, filled account and passwords with a
     * code of "  " trim to an empty code, so the button stays disabled.
     */
    public final void updateConfirmButton() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            btnConfirm.setEnabled(false);
            return;
        }
        String passwordText = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(passwordText)) {
            btnConfirm.setEnabled(false);
            return;
        }
        String passwordAgain = etAgain.getText().toString().trim();
        if (TextUtils.isEmpty(passwordAgain)) {
            btnConfirm.setEnabled(false);
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            btnConfirm.setEnabled(false);
            return;
        }

        btnConfirm.setEnabled(true);
    }

    public final void updatePasswordIcons() {
        String content = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ivEye.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        } else {
            ivEye.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetSuccessful() {
        Navigator.openLoginInNewTask(this);
    }

    /**
     * Requires a non-empty trimmed account that FormatValidator accepts as a phone, then disables
     * btnAuth and asks the presenter for a code with the fixed second argument "3"; the button
     * stays disabled until sendFailed or sendSuccessful enables it again.
     */
    public final void requestCode() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidPhone(account)) {
            toast(R.string.text_format);
            return;
        }

        // Disabling before the call blocks repeated requests while one is in flight.
        btnAuth.setEnabled(false);
        mPresenter.sendCode(account, "3");
    }

    @Override
    public void sendFailed() {
        btnAuth.setEnabled(true);
    }

    @Override
    public void sendSuccessful() {
        // 开始倒计时
        btnAuth.setEnabled(true);
        toast(R.string.text_send);
        // startCountdown disables the button again as soon as it subscribes, so the enable above
        // lasts only a moment.
        startCountdown();
    }

    public final void startCountdown() {
        // 先停止倒计时，避免多次触发
        cancelCountdown();

        // interval emits 0, 1, 2, … one second apart starting at once, and take(60) keeps the
        // first 60, so the values run from 0 to 59.
        int total = 60;
        // observeOn delivers the tick and completion callbacks on the main thread, which they need
        // because each one updates btnAuth.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
               .take(total)
               .compose(bindToLife())
               .subscribeOn(Schedulers.io())
               .observeOn(MainThreadScheduler.mainThread())
               .subscribe(new SuccessObserver<Long>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       super.onSubscribe(d);
                       // Keeping the handle lets cancelCountdown stop this run before a new one
                       // starts or when the activity is destroyed.
                       ResetActivity.this.disposable = d;
                       btnAuth.setEnabled(false);
                   }

                   // The label counts down from total - 1: tick 0 shows 59秒, tick 30 shows 29秒 and
                   // tick 59 shows 0秒.
                   @Override
                   public void onSuccess(Long aLong) {
                       // 显示秒数
                       btnAuth.setText((total - 1 - aLong) + "秒");
                   }

                   @Override
                   public void onComplete() {
                       // Reached after the 60th tick, right when 0秒 is shown, putting the original
                       // label back; a disposed run never gets here.
                       super.onComplete();
                       btnAuth.setEnabled(true);
                       btnAuth.setText(R.string.hint_auth);
                   }
               });
    }

    public final void cancelCountdown() {
        // Does nothing when no countdown has started or the last one has already ended or been
        // disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Checks in a fixed order, showing one toast for the first failure and returning: account
     * present, valid phone, password present, valid password format, confirmation present,
     * confirmation equal to password, code present.
     */
    public final void submitForm() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidPhone(account)) {
            toast(R.string.text_format);
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            toast(R.string.hint_password);
            return;
        }
        if (!FormatValidator.isValidPassword(password)) {
            toast(R.string.text_pwd_format);
            return;
        }

        String again = etAgain.getText().toString().trim();
        if (TextUtils.isEmpty(again)) {
            toast(R.string.hint_password);
            return;
        }

        // Both values are trimmed before the comparison, so "abc1 " and "abc1" count as equal, and
        // the trimmed password is what gets sent.
        if (!again.equals(password)) {
            toast(R.string.hint_different);
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast(R.string.hint_code);
            return;
        }

        // Same mode test as initEvents: 1 calls modify, any other value calls reset.
        if (mode != 1) {
            mPresenter.reset(account, password, code);
        } else {
            mPresenter.modify(account, password, code);
        }
    }
}

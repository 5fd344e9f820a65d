package com.telvito.qyyz.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.RegisterContract;
import com.dtw.mw.R;

import app.net.SuccessObserver;
import app.presenter.RegisterPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import util.FormatValidator;

/**
 * Register with phone, SMS code and password; on success the user is logged in and goes on to
 * the main screen as after a login.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    public EditText etAccount;
    public EditText etCode;
    public Button btnAuth;
    public EditText etPassword;
    public Button btnRegister;
    /**
     * Handle of the running resend countdown; cancelled before a new one starts and on destroy.
     */
    public Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        etAccount = findViewById(R.id.etAccount);
        etCode = findViewById(R.id.etCode);
        btnAuth = findViewById(R.id.btnAuth);
        etPassword = findViewById(R.id.etPassword);
        btnRegister = findViewById(R.id.btnRegister);
        findViewById(R.id.ivBack).setOnClickListener(this);
        btnAuth.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClicks(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btnAuth) {
            requestSmsCode();
        } else if (id == R.id.btnRegister) {
            submitRegister();
        }
    }

    public final void requestSmsCode() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidPhone(account)) {
            toast(R.string.text_format);
            return;
        }
        // Disabled until sendSuccessful or sendFailed, so a pending request is not sent twice.
        btnAuth.setEnabled(false);
        // Scene "1" is registration (login sends "2", reset "3").
        mPresenter.sendCode(account, "1");
    }

    /**
     * Checks in the order the sibling screens use: phone, password, then the code.
     */
    public final void submitRegister() {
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
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast(R.string.hint_code);
            return;
        }
        mPresenter.register(account, password, code);
    }

    @Override
    public void registerSuccessful() {
        // The presenter has logged the session in; go on as LoginActivity does after a login.
        Navigator.openMainWithLaunchMode(this, 4);
    }

    @Override
    public void registerFailed() {
        // The observer has already shown the server's message; the form keeps what was typed.
    }

    @Override
    public void sendFailed() {
        btnAuth.setEnabled(true);
    }

    @Override
    public void sendSuccessful() {
        btnAuth.setEnabled(true);
        toast(R.string.text_send);
        startCountdown();
    }

    public final void startCountdown() {
        cancelCountdown();
        // Sixty ticks one second apart, the first at once: "59s" down to "0s".
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        countdownDisposable = d;
                        btnAuth.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(Long s) {
                        btnAuth.setText(59 - s + "s 重新获取");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        btnAuth.setEnabled(true);
                        btnAuth.setText(R.string.hint_auth);
                    }
                });
    }

    public final void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }
}

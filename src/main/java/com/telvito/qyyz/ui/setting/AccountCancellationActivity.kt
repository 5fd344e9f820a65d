/*
 * Lets the logged-in user cancel their account after entering a verification code for the phone
 * number stored in UserSession. Tapping getCode asks the presenter for a code. The presenter's
 * sendCode callback then starts a 60-second countdown that blocks repeat requests. The enter
 * button unlocks once the code field holds at least two characters. Submitting also needs the
 * agreement checkbox ticked, and CancelOk leaves for the main screen. The countdown subscription
 * is kept in a field so it can be disposed when a new countdown starts and when the activity is
 * destroyed.
 */
package com.telvito.qyyz.ui.setting

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Observable

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.net.SuccessObserver
import app.presenter.AccountPresenter
import app.prefs.UserSession
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.AccountContract
import com.dtw.mw.R
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.activity_account_cancellation.*
import java.util.concurrent.TimeUnit

/**
 * @Description: 注销账号
 */
class AccountCancellationActivity : BaseActivity<AccountPresenter>(), AccountContract.View {

    /**
     * Current countdown subscription, set in onSubscribe; it stays null until the first countdown
     * starts and is the only handle cancelCountdown can stop.
     */
    private var disposable: Disposable? = null

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        getCode.isSelected = true
        enter.isEnabled = false
        phone.text = UserSession.getInstance().loginEntity.phone
        code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Selection and enabled state both follow length > 1, so "1" leaves enter disabled
                // while "12" enables it; deleting back to one character disables it again.
                enter.isSelected = s.toString().length > 1
                enter.isEnabled = s.toString().length > 1
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        details.setOnClickListener(View.OnClickListener { v -> onDetailsClick(v) })

    }

    /**
     * Presenter failures only call dismiss here; the code input, checkbox and countdown are left
     * as they are.
     */
    override fun onErrors() {
       dismiss()
    }

    /**
     * Views are matched by reference, so only getCode and enter react and any other view passed in
     * is ignored.
     */
    fun onViewClicked(v: View) {
        if (v === getCode) {
            //发送验证码
            mPresenter.getCode()
        } else if (v === enter) {

            // Checks run in order, empty code first and then the agreement box; each failure shows
            // a toast and returns before the presenter is called.
            if (TextUtils.isEmpty(code.text.toString())) {
                toast(getString(R.string.hint_code))
                return
            }

            if (!boxCheck.isChecked) {
                toast(getString(R.string.account_hint))
                return
            }
            mPresenter.cancelAccount(code.text.toString())

        }
    }


    /**
     * 开启倒计时
     */
    fun startCountdown() {
        //限制时间内不能重复获取验证码
        cancelCountdown()
        // interval with zero delay emits 0, 1, … immediately and then every second, and take(60)
        // stops after 60 ticks; t=0 shows "59秒" and t=59 shows "0秒" before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SuccessObserver<Long?>() {
                override fun onSuccess(t: Long?) {
                    getCode.text = (59 - t!!).toString() + "秒"
                }

                // The button is disabled as soon as the subscription exists, before the first
                // tick, so a second code request cannot start mid-countdown.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                    getCode.isEnabled = false
                    getCode.isSelected = false
                }

                // Runs only when all 60 ticks finish; an early dispose skips it, which is why
                // startCountdown's own onSubscribe must set the button state again.
                override fun onComplete() {
                    super.onComplete()
                    getCode.isEnabled = true
                    getCode.isSelected = true
                    getCode.setText(R.string.hint_auth)
                }
            })
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        // Skips a null or already-disposed subscription, so calling it twice, or before any
        // countdown, does nothing.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * The countdown starts only after the presenter reports the code as sent, not when the button
     * is tapped.
     */
    override fun sendCode() {
        dismiss()
        toast(R.string.text_send)
        startCountdown()
    }

    override fun CancelOk() {
        toast(getString(R.string.cancel_ok))
        Navigator.openMainAfterClear(this)//跳转至首页
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancellation
    }

    override fun onDestroy() {
        // Disposing first stops main-thread ticks from writing to the views of a destroyed
        // activity.
        cancelCountdown()
        super.onDestroy()
    }

    private fun onDetailsClick(view: View) {
        Navigator.openWebWithMode(this, 4)
    }

}

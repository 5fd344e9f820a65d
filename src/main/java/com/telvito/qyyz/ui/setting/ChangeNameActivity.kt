/*
 * Edits the user's nickname, prefilling the field from UserSession, or with the phone number when
 * no nickname is set. It submits through the presenter and closes on the setName callback. finish
 * is overridden to hide the soft keyboard, so every exit, whether back or success, dismisses the
 * keyboard that initEvents opened.
 */
package com.telvito.qyyz.ui.setting

import android.text.TextUtils
import android.view.View
import app.prefs.UserSession
import app.presenter.ChangeNamePresenter
import com.blankj.utilcode.util.KeyboardUtils
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.ChangeNameContract
import com.dtw.mw.R
import kotlinx.android.synthetic.main.activity_change_name.*

class ChangeNameActivity : BaseActivity<ChangeNamePresenter>(), ChangeNameContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_change_name
    }

    override fun finish() {
        KeyboardUtils.hideSoftInput(this)
        super.finish()
    }

    override fun initEvents() {
        back.setOnClickListener { v: View -> onBackClick(v) }
        enter.setOnClickListener { v: View -> onEnterClick(v) }
        val loginEntity = UserSession.getInstance().loginEntity
        changeName.setText(
            if (TextUtils.isEmpty(loginEntity.nickName)) loginEntity.phone else loginEntity.nickName
        )
        // Moves the cursor to the end of the prefilled text, so an 11-character phone number puts
        // it after the 11th character.
        changeName.setSelection(changeName.text.length)
        KeyboardUtils.showSoftInput(changeName)
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun setName(json: String?) {
        finish()
    }

    override fun setHeaderUrl(url: String?) {

    }

    private fun onBackClick(view: View?) {
        finish()
    }


    private fun onEnterClick(view: View) {

        // Only an empty field is rejected; spaces alone pass through to the presenter.
        if (TextUtils.isEmpty(changeName.text.toString())) {
            toast(R.string.text_name)
            return
        }
        mPresenter.postName(changeName.text.toString())
    }
}

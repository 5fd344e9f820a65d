/*
 * Confirms a completed sale. It shows a string passed in the launching intent under extraKey, and
 * it returns to the main screen in mode 2 from either the back icon or onViewClicked. No
 * dependencies are injected.
 */
package com.telvito.qyyz.ui.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.dtw.mw.R
import app.presenter.MainPresenter

class SuccessSellGoodsActivity : BaseActivity<MainPresenter>() {

    private fun onBackClick(obj: SuccessSellGoodsActivity, view: View) {
        Navigator.openMainWithLaunchMode(obj, 2)
    }


    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        // A missing extra sets the text to null, which leaves the field empty.
        findViewById<TextView>(R.id.number).text = intent.getStringExtra(extraKey)
        findViewById<View>(com.dtw.mw.R.id.ivBack).setOnClickListener { view: View ->
            this.onBackClick(this@SuccessSellGoodsActivity, view)
        }

    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_success_sell_goods
    }
    
    override fun initInjector() {
    }
    
    /**
     * This has the same destination as the back icon, for layouts that bind clicks by method name.
     */
    fun onViewClicked(view: View) {
        Navigator.openMainWithLaunchMode(this, 2)
    }
    
    companion object {
        var extraKey = "DATA"
    }
}

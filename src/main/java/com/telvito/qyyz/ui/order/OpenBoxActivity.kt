/*
 * Shows the result of opening a single box. It first loads the rank icon, goods image and name
 * from intent extras, then plays the mSVGAKninghtood animation, and reveals the result layout when
 * that animation finishes. canExit stays false until the animation ends, so back presses do
 * nothing before then. The open and agen buttons post message 3 plus message 1 or 2, open the
 * stock screen with 0 or 1, and close. The presenter's openBox callback replaces the shown values
 * with the server response, and onError turns agen into a plain back button.
 */
package com.telvito.qyyz.ui.order

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.OpenBoxContract
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.widget.plus.StatusBarPlus
import com.dtw.mw.R
import app.presenter.OpenBoxPresenter
import kotlinx.android.synthetic.main.activity_open_box.*
import me.jessyan.autosize.utils.AutoSizeUtils
import util.ImageLoader
import org.greenrobot.eventbus.EventBus

class OpenBoxActivity : BaseActivity<OpenBoxPresenter>(), OpenBoxContract.View {
    override fun initEvents() {
        // The image sizes are given in dp and converted to pixels before loading.
        ImageLoader.loadImageWithPlaceholder(this, rankIcon, intent.getStringExtra(rankIconKey), R.mipmap.placeholder_small, SizeUtils.dp2px(75.0f), SizeUtils.dp2px(49.0f))
        ImageLoader.loadImageWithPlaceholder(this, icon, intent.getStringExtra(iconKey), R.mipmap.placeholder_small, SizeUtils.dp2px(205.0f), SizeUtils.dp2px(169.0f))
        name.text = intent.getStringExtra(goodsNameKey)
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val layoutParams = bar.layoutParams
        layoutParams.height = statusBarHeight
        bar.layoutParams = layoutParams
        // The completion block is the only shown place besides setCanExit that allows leaving; it
        // also swaps the animation for the result layout.
        mSVGAKninghtood.start {
            canExit = true
            mSVGAKninghtood.visibility = View.GONE
            layout.visibility = View.VISIBLE
        }
        // Message 3 is posted as soon as the screen is set up and again on each exit path.
        EventBus.getDefault().post(EventBusMessage(3))
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_box
    }

    override fun onBackPressed() {
        if (canExit) {
            EventBus.getDefault().post(EventBusMessage(3))
            super.onBackPressed()
        }
    }

    override fun onError(errorMessage: String?) {
        // On failure, open is hidden and agen's click listener is replaced so it only closes the
        // screen.
        name.text = "开启失败"
        open.visibility = View.GONE
        agen.text = "返回"
        agen.setOnClickListener {
            finish()
        }
    }

    fun onViewClicked(v: View) {
        // Identity comparison picks the branch, so only these two exact view instances react.
        if (v === open) {
            EventBus.getDefault().post(EventBusMessage(3))
            EventBus.getDefault().post(EventBusMessage(1))
            Navigator.openStock(this, 0)
            finish()
        } else if (v === agen) {
            EventBus.getDefault().post(EventBusMessage(3))
            EventBus.getDefault().post(EventBusMessage(2))
            Navigator.openStock(this, 1)
            finish()
        }
    }

    override fun openBox(response: OrderBoxEntity?) {
        EventBus.getDefault().post(EventBusMessage(3))
        // The response must not be null, and it overwrites the values that initEvents took from
        // the intent.
        ImageLoader.loadImageWithSize(this, rankIcon, response!!.rankIcon, AutoSizeUtils.dp2px(this, 75.0f), AutoSizeUtils.dp2px(this, 49.0f))
        ImageLoader.loadImageWithPlaceholder(this, icon, response.icon, R.mipmap.placeholder_small, SizeUtils.dp2px(205.0f), SizeUtils.dp2px(169.0f))
        name.text = response.goodsName
    }

    fun setCanExit(canExit: Boolean) {
        this.canExit = canExit
    }

    private var canExit: Boolean = false

    /**
     * The extra keys are private vars exposed through getters, and callers use them when they put
     * the name and icon extras into the intent.
     */
    companion object {
        private var goodsNameKey = "GOODS_NAME"
        fun getGoodsNameKey() = goodsNameKey
        private var rankIconKey = "RANK_ICON"
        fun getRankIconKey() = rankIconKey
        private var iconKey = "ICON"
        fun getIconKey() = iconKey
    }
}

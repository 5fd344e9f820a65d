/*
 * Runs a blind-box opening screen built around a horizontal reel of goods that scrolls
 * automatically. initEvents reads the box, order and demo extras, sets up the views and asks the
 * presenter for the goods list; loadBoxList fills the adapter and starts the reel. A press on
 * openBox, or the presenter's stopTime callback, starts the presenter's click animation, and
 * clickError then requests the result. The openBox callback writes that result into the reel slot
 * at targetPosition and stops the reel there; once scrolling goes idle, the result panel appears.
 * restartRolling resets boxOpening, clickMode, started and the reel so the box can be opened
 * again.
 */
package com.telvito.qyyz.ui.order

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.NewOpenBoxContract
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.entity.response.GiftEntity
import com.telvito.qyyz.ui.adapter.AutoPollRecyclerViewAdapter
import com.telvito.qyyz.ui.adapter.TopAdapter
import com.telvito.qyyz.widget.LooperLayoutManager
import com.telvito.qyyz.widget.plus.StatusBarPlus
import com.dtw.mw.R
import app.presenter.NewOpenBoxPresenter
import java.math.BigDecimal
import java.util.Arrays
import kotlinx.android.synthetic.main.activity_new_open_box.*
import me.jessyan.autosize.internal.CustomAdapt
import util.ImageLoader
import org.greenrobot.eventbus.EventBus

class NewOpenBoxActivity : BaseActivity<NewOpenBoxPresenter>(), NewOpenBoxContract.View, CustomAdapt {
    override fun initEvents() {
        // The string template turns a missing extra into the text "null", not into an empty
        // string.
        boxId = "${intent.getStringExtra("BOXID")}"
        orderId = "${intent.getStringExtra("ORDERID")}"
        demoMode = intent.getBooleanExtra("DEMO", false)
        adjustTopBarHeight()
        initRecyclerView()
        initClickListeners()
        // The card box id is requested only outside demo mode, while the list request always
        // receives the demo flag.
        mPresenter.getBoxList(boxId, demoMode)
        if (!demoMode) {
            mPresenter.getCardBoxId(boxId)
        }
    }

    /**
     * 调整顶部栏高度以适配状态栏
     */
    private fun adjustTopBarHeight() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val layoutParams = bar.layoutParams
        // bar and bar1 receive the same LayoutParams instance, so both take the status bar height
        // and share any later change to it.
        layoutParams.height = statusBarHeight
        bar.layoutParams = layoutParams
        bar1.layoutParams = layoutParams
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        autoPollRecyclerView.layoutManager = layoutManager
        // Half the display width in pixels goes to the adapter; for example, a 1080-pixel-wide
        // screen passes 540.
        val x = (windowManager.defaultDisplay.width / 2)
        adapter = AutoPollRecyclerViewAdapter(x)
        autoPollRecyclerView.adapter = adapter
        autoPollRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle fires once the stop in openBox has settled on the target slot, and that is
                // when the result layout and the looping top list appear.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //没有滚动 判断是否在开启中奖
                    mPresenter.winningStart()
                    stopLayout.visibility = View.VISIBLE
                    initTopRecycler()
                    mPresenter.twoSeconds()
                }
            }
        })
    }

    private fun initTopRecycler() {
        topRecycler.layoutManager = LooperLayoutManager()
        // Two empty strings serve as the items that LooperLayoutManager cycles through.
        topRecycler.adapter = TopAdapter(Arrays.asList("", ""))
        topRecycler.start(4 * 10)
    }

    /**
     * 初始化点击监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initClickListeners() {
        llBack.setOnClickListener { finish() }
        llBack1.setOnClickListener { finish() }
        tvBg.setOnClickListener { }
        // The listener always returns false, so the view still receives the events. ACTION_DOWN is
        // handled only while no opening is in progress, but ACTION_UP is checked even while one is
        // running.
        openBox.setOnTouchListener { _, event ->
            if (!boxOpening) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Eight or fewer loaded goods counts as a failed load, so the screen shows
                        // a no-network toast and closes; nine or more starts the presenter's click
                        // sequence.
                        if (adapter != null && adapter!!.data.size > 8) {
                            openBox.isSelected = true
                            mPresenter.tickLongStop()
                            mPresenter.clickStart(svgOpenBox)
                        } else {
                            toast("当前页面无网络")
                            finish()
                        }
                    }
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                if (adapter != null && adapter!!.data.size > 8) {
                    openBox.isEnabled = false
                    openBox.isSelected = false
                }
            }
            false
        }
        // Choosing again posts message 2 and opens the stock screen with argument 1, while cancel
        // posts message 1 and passes 0.
        bgAgain.setOnClickListener {
            EventBus.getDefault().post(EventBusMessage(2))
            Navigator.openStock(this, 1)
            finish()
        }
        cancel.setOnClickListener {
            EventBus.getDefault().post(EventBusMessage(1))
            Navigator.openStock(this, 0)
            finish()
        }
        iv_wan.setOnClickListener {
            restartRolling(2)
        }
        iv_cong.setOnClickListener {
            restartRolling(1)
        }
    }

    /**
     * 重新开始滚动
     */
    private fun restartRolling(type: Int) {
        // The mode is passed to presenter.openBox by clickError; iv_wan sets 2 and iv_cong sets 1,
        // the same values showReBtn uses to show each button.
        clickMode = type
        stopLayout.visibility = View.GONE
        // The reel returns to position 0 before it restarts, so the next targetPosition is
        // measured from the start of the list.
        layoutManager!!.scrollToPosition(0)
        mPresenter.winningStop() //停止播放中奖
        mPresenter.tickLongStart()
        autoPollRecyclerView.start()
        boxOpening = false
        openBox.isEnabled = true
        openBox.isSelected = false
        rePumping.visibility = View.GONE
        flrepeat.visibility = View.GONE
        mPresenter.startTime()
        // After the first re-roll, started stays true, and clickError sends that flag with each
        // later open request.
        started = true
        topRecycler.stop(-1)
    }

    override fun clickError() {
        // Setting this flag before the request makes openBox ignore presses until restartRolling
        // clears it.
        boxOpening = true
        if (adapter != null) {
            if (adapter!!.data.size > 0) {
                mPresenter.openBox(boxId, orderId, started, clickMode)
                mPresenter.stopTime()
            }
        }
    }

    override fun finish() {
        // Message 3 is posted on every exit except in demo mode.
        if (!demoMode) {
            EventBus.getDefault().post(EventBusMessage(3))
        }
        super.finish()
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_open_box
    }

    override fun loadBoxList(goodsVos: MutableList<GiftEntity.GoodsVosBean>?) {
        mPresenter.tickLongStart()
        // The adapter exists at this point because initEvents calls initRecyclerView before it
        // requests the list.
        adapter!!.setNewData(goodsVos)
        autoPollRecyclerView.start()
        mPresenter.startTime()
    }

    override fun onBackPressed() {
        // Back is ignored while llBack is hidden, which openBox does as soon as a result arrives.
        if (llBack.visibility != View.GONE) {
            super.onBackPressed()
        }
    }

    private var demoMode = false

    override fun onDestroy() {
        mPresenter.onDestroy()
        super.onDestroy()
        autoPollRecyclerView.onDestroy()
    }

    override fun onError(errorMessage: String?) {
        toast(errorMessage)
        finish()
    }

    override fun onSellGoodsData(data: String?) {
        Navigator.openSuccessSellGoods(this, data.toString())
        EventBus.getDefault().post(EventBusMessage(3))
        finish()
    }

    private var boxOpening = false
    private var boxEntity: OrderBoxEntity? = null

    /**
     * 开启列表中的盲盒
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun openBox(boxEntity: OrderBoxEntity?, cardType: Int, cardBox: OrderBoxEntity) {
        // Any positive cardType shows the re-draw card overlay; type 1 uses one pair of drawables
        // and every other positive value uses the second pair.
        if (cardType > 0) {
            flrepeat.visibility = View.VISIBLE
            if (cardType == 1) {
                repeat.setImageDrawable(getDrawable(R.mipmap.chonchou))
                reCard.visibility = View.VISIBLE
                cardImage.setImageDrawable(getDrawable(R.mipmap.chonchou))
            } else {
                repeat.setImageDrawable(getDrawable(R.mipmap.wannengchonchou))
                cardImage.setImageDrawable(getDrawable(R.mipmap.wannengchonchou_big))
                reCard.visibility = View.VISIBLE
            }
            reCard.setOnClickListener { onCardClick() }
            cardName.text = cardBox.cardName
            Glide.with(this).load(cardBox.cardBoxIcon).into(boxImage)
        }
        // The card overlay can already be set up before a null result closes the screen.
        if (boxEntity == null) {
            toast("数据错误")
            finish()
            return
        }
        Glide.with(this).load(boxEntity.prizeRankIcon).into(prizeRankIcon)
        llBack.visibility = View.GONE
        this.boxEntity = boxEntity
        openBox.isEnabled = false
        openBox.isSelected = false
        // The target lies visibleOffset items beyond the first visible one; for example, if item
        // 12 is first visible, the won item is written to slot 17.
        targetPosition = (layoutManager!!.findFirstVisibleItemPosition() + visibleOffset)
        val o: GiftEntity.GoodsVosBean = GiftEntity.GoodsVosBean()
        o.name = boxEntity.goodsName
        o.icon = boxEntity.icon
        o.priceCash = boxEntity.priceCash
        o.prizeRank = boxEntity.prizeRank
        adapter!!.data[targetPosition] = o
        val x = window.decorView.display.width
        // The reel stops at the target with a quarter of the display width as the last argument,
        // which is 270 on a 1080-pixel screen.
        autoPollRecyclerView.stop(targetPosition, layoutManager!!, x / 4)
        ImageLoader.loadImage(this, shopImage1, boxEntity.icon)
        shopName.text = boxEntity.goodsName
        // Trailing zeros are removed from the price, so "12.50" shows as 12.5 and "10.00" shows as
        // 10.
        shopMoney.text = getString(R.string.text_rmb, BigDecimal(boxEntity.priceCash).stripTrailingZeros().toPlainString())
        mPresenter.tickSlowStart()
        mPresenter.stopTime()
    }

    /**
     * Index of the reel slot that holds the won item, set in openBox.
     */
    private var targetPosition = 0 //滚轮下标
    /**
     * Stays 0 for the first open and becomes 1 or 2 after a re-roll choice.
     */
    private var clickMode: Int = 0
    private var started: Boolean = false
    private fun onCardClick() {}
    /**
     * Number of items past the first visible one at which the result is placed.
     */
    private var visibleOffset: Int = 5
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: AutoPollRecyclerViewAdapter? = null
    private var boxId = ""
    private var orderId = ""

    override fun setImage(imageId: Int) {
        // Images are not loaded into a screen that is already finishing.
        if (isFinishing) return
        Glide.with(this).load(imageId).into(countdown)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun showReBtn(type: Int) {
        // All re-roll buttons are hidden first. Type 1 shows iv_cong, 2 shows iv_wan, 3 shows both
        // with the divider line, and any other value hides the whole panel.
        rePumping.visibility = View.VISIBLE
        iv_cong.visibility = View.GONE
        iv_wan.visibility = View.GONE
        line.visibility = View.GONE
        when (type) {
            1 -> {
                iv_cong.visibility = View.VISIBLE
            }

            2 -> {
                iv_wan.visibility = View.VISIBLE
            }

            3 -> {
                iv_wan.visibility = View.VISIBLE
                iv_cong.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
            }

            else -> {
                rePumping.visibility = View.GONE
            }
        }
    }

    /**
     * Makes the same presenter calls as a press on openBox, but it only needs a non-empty list
     * instead of more than eight items.
     */
    override fun stopTime() {
        if (adapter != null) {
            if (adapter!!.data.size > 0) {
                mPresenter.tickLongStop()
                mPresenter.clickStart(svgOpenBox)
                openBox.isEnabled = false
                openBox.isSelected = false
            }
        }
    }

    /**
     * Hides the re-draw card overlay that openBox showed.
     */
    override fun twoSeconds() = reCard.setVisibility(View.GONE)

    /**
     * AutoSize scales this screen against a design height of 812 dp, because isBaseOnWidth returns
     * false.
     */
    override fun getSizeInDp(): Float = 812f
    override fun isBaseOnWidth(): Boolean = false
}

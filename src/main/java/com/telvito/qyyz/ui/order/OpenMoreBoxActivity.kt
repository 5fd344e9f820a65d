/*
 * Runs the box-opening screen: a tap on openViews asks the presenter to open (or, after a repeat
 * request, re-open) an order's boxes, and the presenter answers through openBox, setTitle,
 * showReBtn or onError. openBox plays the opening animation and shows the first box in singleView.
 * For several boxes it chains openMoreBox, which steps through the rest on handler delays before
 * revealing the OpenBoxAddView list in addView. That list's callback either leaves for the stock
 * screen or switches into repeat mode, storing the card ids the next tap sends. backEnabled gates
 * the back key while a sequence runs, and every delayed step shares the one handler, which is
 * cleared in onDestroy.
 */
package com.telvito.qyyz.ui.order

import android.graphics.Typeface
import android.os.Handler
import android.view.Gravity
import android.view.View
import app.presenter.OpenMoreBoxPresenter
import com.blankj.utilcode.util.BarUtils
import com.dtw.mw.R
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.OpenMoreBoxContract
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.widget.openBoxView.OpenBoxAddView
import com.telvito.qyyz.widget.plus.StatusBarPlus
import com.telvito.store.app.Navigator
import kotlinx.android.synthetic.main.activity_open_more_box.*
import per.goweii.anylayer.AnyLayer
import org.greenrobot.eventbus.EventBus

class OpenMoreBoxActivity : BaseActivity<OpenMoreBoxPresenter>(), OpenMoreBoxContract.View {

    companion object

    private var titleTypeface: Typeface? = null
    var addBoxView: OpenBoxAddView? = null
        private set
    /**
     * Set by the list's repeat callback and never cleared here, so after the first repeat request
     * every tap on openViews re-opens instead of opening.
     */
    private var isRepeatMode = false
    /**
     * Passed to each new OpenBoxAddView; set by showReBtn and cleared when a re-open is started.
     */
    private var reBtnShown = false
    var handler = Handler()
        private set
    /**
     * When false, onBackPressed swallows the back key; multi-box sequences and repeat mode keep it
     * false until the final step or the single-box button restores it.
     */
    private var backEnabled = true
    /**
     * cardIds and cancelCardId are filled by the list's repeat callback and sent together by
     * repeatOpenBox.
     */
    private var cardIds = ArrayList<Int>()
    private var cancelCardId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_open_more_box
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        titleTypeface = Typeface.createFromAsset(this.assets, "font/title.TTF")
        mPresenter.getCardBoxId(intent.getStringExtra("ORDER_BOXID"))

        // Both branches disable openViews before the request so a second tap cannot send a
        // duplicate; onError re-enables it.
        openViews.setListener {
            if (isRepeatMode) {
                reBtnShown = false
                openViews.setIsEnabled(false)
                mPresenter.repeatOpenBox(cardIds, cancelCardId)
            } else {
                openViews.setIsEnabled(false)
                mPresenter.openBox(intent.getIntExtra("ORDER_ID", 0).toString())
            }
        }
        // ORDER_CONT must be present and numeric, otherwise the !! or toInt throws;
        // createAddBoxView reads it the same way.
        mPresenter.getTitle(intent.getStringExtra("ORDER_CONT")!!.toInt())
    }

    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }

    override fun onDestroy() {
        // Drops every pending delayed step so none of the chained animation callbacks touch views
        // after destruction.
        handler.removeCallbacksAndMessages(null)
        mPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (backEnabled) {
            finish()
        }
    }

    override fun onError(pErrorMsg: String?) {
        // Re-enabled so the user can tap again after closing the dialog with the agin button.
        openViews.setIsEnabled(true)
        // The dialog cannot be dismissed by touching outside; myStock posts message 2 and leaves
        // for stock tab 0, while agin only dismisses it.
        AnyLayer.dialog(this)
            .contentView(R.layout.dialog_openbox_error)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .gravity(Gravity.CENTER)
            .bindData({ layer ->
                layer.getView<View>(R.id.myStock)!!.setOnClickListener({ v: View? ->
                    EventBus.getDefault().post(EventBusMessage(2))
                    Navigator.openStock(this@OpenMoreBoxActivity, 0)
                    finish()
                })
                layer.getView<View>(R.id.agin)!!.setOnClickListener({ v: View? ->
                    layer.dismiss()
                })
            })
            .show()
    }

    override fun openBox(pData: MutableList<OrderBoxEntity>, pIsFirst: Boolean) {
        if (pIsFirst) {
            // The animation's end callback and the 500 ms post run independently: the post fills
            // singleView with the first box while the animation plays, and the callback reveals it
            // and, with more than one box, starts openMoreBox at index 1.
            mSVGAKninghtood.start {
                singleView.visibility = View.VISIBLE
                if (pData.size != 1) {
                    openMoreBox(pData, 1)
                }
            }
            handler.postDelayed({
                // The first open clears any previous list before adding a new one; the repeat path
                // below adds to addView without clearing it.
                addView.removeAllViews()
                addView.visibility = View.GONE
                openViews.setIsEnabled(false) //设置 openBoxView 其他按钮 不可用
                val orderBoxEntity = pData[0]
                singleView.setData(orderBoxEntity.icon, orderBoxEntity.rankIcon, orderBoxEntity.goodsName)
                addView.addView(createAddBoxView(pData))
                // A single box has no sequence to re-enable back (blocked by the re-open), so it
                // is restored here with the button.
                if (pData.size == 1) {
                    singleView.setButton(titleTypeface)
                    backEnabled = true
                }
            }, 500L)
        } else {
            // Back stays blocked for a multi-box re-open until openMoreBox reaches its final step.
            backEnabled = false
            if (pData.size == 1) { // 如果 等于 1 就不用 创建列表了
                singleView.setButton(titleTypeface)
                backEnabled = true
            } else {
                addView.addView(createAddBoxView(pData))
            }
            mSVGAKninghtood.start {
                singleView.visibility = View.VISIBLE
                if (pData.size != 1) {
                    openMoreBox(pData, 1)
                }
            }
            handler.postDelayed({
                openViews.setIsEnabled(false) //设置 openBoxView 其他按钮 不可用
                val orderBoxEntity = pData[0]
                singleView.setData(orderBoxEntity.icon, orderBoxEntity.rankIcon, orderBoxEntity.goodsName)
            }, 500.toLong())
        }
    }

    override fun setTitle(title: String?) {
        openViews.setTitle(title, titleTypeface)
    }

    /**
     * 处理重开完成 显示 看回报按钮的 逻辑
     */
    override fun showReBtn() {
        reBtnShown = true
    }

    fun createAddBoxView(pData: MutableList<OrderBoxEntity>): OpenBoxAddView {
        // Stored in addBoxView because openMoreBox later calls showRe on it; the callback's count
        // picks the action.
        addBoxView = OpenBoxAddView(this, pData as ArrayList<OrderBoxEntity>, titleTypeface, reBtnShown,
            intent.getStringExtra("ORDER_CONT")!!.toInt()) { backView, animStart, count, cardIds, cardBoxId ->
            when (count) {
                0 -> {
                    // 返回处理
                    backView.setOnClickListener { v ->
                        finish()
                    }
                    // Count 0 sizes animStart to the status bar height, matching the transparent
                    // status bar set in initStatusBar.
                    val layoutParams = animStart.layoutParams
                    layoutParams.height = BarUtils.getStatusBarHeight()
                    animStart.layoutParams = layoutParams
                }
                1 -> { // 仓库
                    mPresenter.stopCheer()
                    mPresenter.stopGoods()
                    EventBus.getDefault().post(EventBusMessage(1))
                    Navigator.openStock(this@OpenMoreBoxActivity, 1)
                    finish()
                }

                2 -> {
                    //重开
                    isRepeatMode = true
                    backEnabled = false // 屏蔽返回系统手势
                    singleView.visibility = View.GONE
                    addView.visibility = View.GONE
                    openViews.setIsEnabled(true) //设置 openBoxView 其他按钮 可用
                    openViews.setBackGone()
                    openViews.visibility = View.VISIBLE
                    this.cardIds = cardIds
                    this.cancelCardId = cardBoxId!!
                }
            }
        }

        return addBoxView!!
    }

    /**
     * 依次开启后续盒子
     */
    fun openMoreBox(pData: MutableList<OrderBoxEntity>, pCurIdx: Int) {
        mSVGAKninghtood.start("guochang.svga") {
            // Example: with three boxes whose last has type "4", at pCurIdx 1 the size 3 equals 1
            // + 2, so the sequence ends and box 2 never gets its own step; since openMoreBox
            // starts at index 1, this needs at least three boxes.
            if (pData.size == pCurIdx + 2 && (pData[pData.size - 1].type == "4")) { //最后一盒类型为 4 时 在倒数第二盒结束
                // Final step: after 750 ms back is restored, another transition plays and then
                // shows the re-open control, and 950 ms later the list appears.
                handler.postDelayed({
                    setBackEnabled(true)
                    mSVGAKninghtood.start("guochang.svga") {
                        addBoxView!!.showRe(true)
                    }
                    mPresenter.openCheer()
                    handler.postDelayed({
                        addView.visibility = View.VISIBLE
                        // Only this branch hides singleView when the list is shown.
                        singleView.visibility = View.GONE
                        addBoxView!!.showRe(false)
                    }, 950)
                }, 750)
            } else if (pData.size == pCurIdx + 1) { //最后一盒 下方显示列表
                handler.postDelayed({
                    setBackEnabled(true)
                    mSVGAKninghtood.start("guochang.svga") {
                        addBoxView!!.showRe(true)
                    }
                    mPresenter.openCheer()
                    handler.postDelayed({
                        addView.visibility = View.VISIBLE
                        addBoxView!!.showRe(false)
                    }, 950)
                }, 750)
            } else {
                handler.postDelayed({ openMoreBox(pData, pCurIdx + 1) }, 750)
            }
        }
        mPresenter.openGoods()
        // The box at pCurIdx is shown 950 ms after its transition starts, independent of the
        // transition's end callback.
        handler.postDelayed({
            val orderBoxEntity = pData[pCurIdx]
            singleView.setData(orderBoxEntity.icon, orderBoxEntity.rankIcon, orderBoxEntity.goodsName)
        }, 950)
    }


    /**
     * 设置返回键 可用属性
     */
    fun setBackEnabled(pIsEnable: Boolean) {
        // Called by the final steps of openMoreBox so back can finish the activity again.
        backEnabled = pIsEnable
    }


}

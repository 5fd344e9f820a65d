/*
 * Shows one page-loaded list whose content depends on the INDEX argument: 0 loads goods and any
 * other value loads boxes. Presenter results come back through setGoodsPage or setBoxPage and are
 * pushed into the base class's callBack. The adapter reports item actions as a code: -2 asks
 * whether free extraction is allowed, -1 opens the box-merge screen, and any other value opens a
 * bottom sell dialog with a quantity stepper. The stepper's listeners and its confirm button share
 * one Ref.IntRef quantity. After a sale succeeds, onSellGoodsOk shrinks or removes the affected
 * row.
 */
package com.telvito.qyyz.ui.setting

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.store.app.App
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.StockContract
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.FreeExtractEntity
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.entity.StockEntity
import com.telvito.qyyz.ui.adapter.StockAdapter
import com.dtw.mw.R
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import app.presenter.StockPresenter
import util.ConfirmDialog
import util.ImageLoader

class StockFragment : BaseListFragment<StockEntity.DataBean, StockPresenter>(), StockContract.View {
    
    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // INDEX is read again on every call, with a default of 0 when absent, so a fragment
        // without the argument behaves as the goods tab.
        return StockAdapter(requireArguments().getInt("INDEX", 0)) { item, i ->
            when (i) {
                -2 -> {
                    //免费提取
                    val mSystemTime: Long = System.currentTimeMillis()
                    // One lastClickTime throttles all three actions, so any accepted click blocks
                    // every action for 2 s. This branch and -1 use a strict >, while the sell
                    // branch uses >=. Example: after a click at t=10000, a click at t=12000 is
                    // dropped here but accepted for selling.
                    if (mSystemTime - lastClickTime > 2000) {
                        lastClickTime = mSystemTime
                        // The answer arrives asynchronously in setCanFreeExtract together with the
                        // same item.
                        presenterOf(this).getCanFreeExtract(item)
                    }
                }
                -1 -> {
                    //盲合
                    val mSystemTime: Long = System.currentTimeMillis()
                    if (mSystemTime - lastClickTime > 2000) {
                        lastClickTime = mSystemTime
                        Navigator.openNewOpenBox(requireActivity(), item.id, -1, false)
                    }
                }
                else -> {
                    val mSystemTime: Long = System.currentTimeMillis()
                    if (mSystemTime - lastClickTime >= 2000) {
                        lastClickTime = mSystemTime
                        // Tapping outside does not close this dialog, so the close and enter
                        // buttons in bindDialog are the intended exits. The adapter code i is
                        // passed through to sellGoods unchanged.
                        AnyLayer.dialog(requireActivity())
                            .contentView(R.layout.dialog_sell_goods)
                            .backgroundDimDefault()
                            .contentAnimator(AnimatorProvider())
                            .cancelableOnTouchOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .bindData { layer ->
                                bindDialog(
                                    this,
                                    item,
                                    i,
                                    layer
                                )
                            }
                            .show()
                    }
                }
            }
        }
    }
    
    /**
     * Starts at 0, so the first click always passes, because the current epoch time is far beyond
     * 2000 ms.
     */
    var lastClickTime = 0L
    
    
    override fun getEmptyImage(): Int {
        return if (requireArguments().getInt("INDEX", 0) == 0) R.mipmap.default_noproduct else R.mipmap.default_noitem
    }
    
    override fun getEmptyText(): Int {
        return if (requireArguments().getInt("INDEX", 0) == 0) R.string.text_empty_shop else R.string.text_empty_box
    }
    
    override fun setGoodsPage(list: List<StockEntity.DataBean>?) {
        // The cast requires the presenter to pass an ArrayList or null. Any other List
        // implementation throws ClassCastException.
        callBack.onNext(list as ArrayList<StockEntity.DataBean>?)
    }
    
    override fun setCanFreeExtract(dataBean: StockEntity.DataBean, it: FreeExtractEntity) {
        // When canOpen is true, the user chooses between the two buttons. Choice 1 goes to the
        // main screen in mode 2, and any other choice opens the item's preview in mode 1. When
        // canOpen is false, the preview opens directly.
        if (it.canOpen) {
            val dialog = ConfirmDialog()
            dialog.show(requireActivity(),
                "温馨提醒",
                it.msg,
                "继续提取", "立即开启"
            ) { s ->
                if (s == 1) {
                    Navigator.openMainWithLaunchMode(requireActivity(), 2)
                } else {
                    Navigator.openPreviewWithMode(
                        context as Activity, dataBean.id.toInt(), 1
                    )
                }
            }
        } else {
            Navigator.openPreviewWithMode(
                context as Activity, dataBean.id.toInt(), 1
            )
        }
    }
    
    override fun setBoxPage(list: List<StockEntity.DataBean>?) {
        callBack.onNext(list as ArrayList<StockEntity.DataBean>?)
    }
    
    /**
     * Both error overloads fail the page load with an empty-message Throwable, so the msg text is
     * not shown.
     */
    override fun onErrors() {
        callBack.onError(Throwable(""))
    }
    
    override fun onErrors(msg: String) {
        callBack.onError(Throwable(""))
    }
    
    
    override fun onFragmentFirst() {
        super.onFragmentFirst()
        (list.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }
    
    override fun onResume() {
        super.onResume()
        // Every return to this fragment resets to page 1 and refetches, so counts changed on other
        // screens appear.
        pagerNumber = 1
        initUrl()
    }
    
    override fun onEmptyClick() {
        super.onEmptyClick()
        // Only the box tab's empty view navigates, to the main screen in mode 2. The goods tab
        // only runs the base behavior.
        if (requireArguments().getInt("INDEX", 0) != 0) {
            Navigator.openMainWithLaunchMode(requireActivity(), 2)
        }
    }
    
    override fun getLayoutId(): Int = R.layout.fragment_stock
    
    override fun initInjector() {
        mFragmentComponent.inject(this)
    }
    
    override fun initUrl() {
        if (requireArguments().getInt("INDEX", 0) == 0) {
            // The page number is sent as a string, and the presenter chooses the endpoint by tab.
            mPresenter.getGoodsPage(pagerNumber.toString())
        } else {
            mPresenter.getBoxPage(pagerNumber.toString())
        }
    }
    
    override fun getNextText(): String {
        // The goods tab returns an empty string, while the box tab uses its own resource text.
        return if (requireArguments().getInt("INDEX", 0) == 0) "" else getString(R.string.text_next_box)
    }
    
    override fun onDestroy() {
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    
    /**
     * it is the sold quantity as a numeric string; null or non-numeric text throws. The reward is
     * computed from csFb before any removal. Example: count 5, sell 2, csFb 10 gives count 3, the
     * row is redrawn, and the tip shows 20. Selling all 5 removes the row instead.
     */
    override fun onSellGoodsOk(pos: Int, it: String?) {
        EventBus.getDefault().post(EventBusMessage(3))
        toast("兑换成功")
        val dataBean: StockEntity.DataBean =
            listAdapter!!.data[pos] as StockEntity.DataBean
        dataBean.count -= it!!.toInt()
        val i = dataBean.csFb * it.toInt()
        if (dataBean.count > 0) {
            listAdapter?.notifyItemChanged(pos)
        } else {
            listAdapter?.data?.remove(dataBean)
            listAdapter?.notifyItemRemoved(pos)
        }
        if (listAdapter?.data?.size == 0) {
            // Emptying the list triggers a reload, so the empty state or the next page comes from
            // the server.
            refreshLayout.autoRefresh()
        }
        Navigator.openGudouTip(mActivity, i.toString())
    }
    
    override fun box(data: OrderBoxEntity) {
        Navigator.openOpenBox(requireActivity(), data)
        // The box screen is opened first, and then the base class's dismiss runs.
        dismiss()
    }
    
    
    companion object {
        
        /**
         * Lets the companion's static helpers reach the fragment's injected presenter.
         */
        private fun presenterOf(fragment: StockFragment): StockPresenter =
            fragment.mPresenter
        
        
        /**
         * The public entry point used by SellClickListener. It delegates to the private
         * decrementNumber.
         */
        fun decrementClick(
            mNumber: Ref.IntRef,
            view: TextView?,
            item: StockEntity.DataBean,
            view1: TextView?,
            view2: TextView?,
            view3: TextView?,
            it: View?
        ) {
            decrementNumber(mNumber, view, item, view1, view2, view3, it)
        }
        
        private fun incrementNumber(
            mNumber: Ref.IntRef,
            item: StockEntity.DataBean,
            view: TextView?,
            view1: TextView?,
            view2: TextView?,
            view3: TextView?,
            it: View?
        ) {
            // The quantity is capped at the item's stock. With count 3, presses go 1→2→3 and then
            // stay at 3, while the views are still redrawn.
            if (mNumber.element < item.count)
                mNumber.element++
            refreshPrice(view, mNumber, item, view1, view2, view3)
        }
        
        private fun confirmSell(
            layer: Layer,
            fragment: StockFragment,
            item: StockEntity.DataBean,
            mNumber: Ref.IntRef,
            i: Int,
            it: View?
        ) {
            // The dialog closes before the request is sent. The result comes back through
            // onSellGoodsOk using the position forwarded here.
            layer.dismiss()
            presenterOf(fragment).sellGoods(
                item.id,
                mNumber.element.toString(),
                i,
                item.boxId
            )
        }
        
        private fun dismissLayer(layer: Layer, it: View?) {
            layer.dismiss()
        }
        
        private fun decrementNumber(
            mNumber: Ref.IntRef,
            view: TextView?,
            item: StockEntity.DataBean,
            view1: TextView?,
            view2: TextView?,
            view3: TextView?,
            it: View?
        ) {
            // The floor is 1, so pressing minus at 1 only redraws.
            if (mNumber.element > 1) {
                mNumber.element--
            }
            refreshPrice(view, mNumber, item, view1, view2, view3)
        }
        
        private fun refreshPrice(
            view: TextView?,
            mNumber: Ref.IntRef,
            item: StockEntity.DataBean?,
            view1: TextView?,
            view2: TextView?,
            view3: TextView?
        ) {
            // The total is quantity times unit price, for example 3 × 10 shows "30". Minus looks
            // active only above 1, and plus only while below stock. All four views and item must
            // be non-null, or !! throws.
            view!!.text = (mNumber.element * item!!.csFb).toString()
            view1!!.text = mNumber.element.toString()
            view2!!.isSelected = mNumber.element > 1
            view3!!.isSelected = item.count > mNumber.element
        }
        
        private fun bindDialog(
            fragment: StockFragment,
            item: StockEntity.DataBean,
            i: Int,
            layer: Layer
        ) {
            // Pressing close just dismisses the dialog, without a request.
            layer.getView<View>(R.id.close)!!.setOnClickListener { v -> dismissLayer(layer, v) }
            ImageLoader.load(
                fragment.context,
                layer.getView(R.id.logo) as ImageView?,
                item.icon,
                R.mipmap.placeholder_small,
                AutoSizeUtils.dp2px(App.getInstance(), 95F),
                AutoSizeUtils.dp2px(App.getInstance(), 95F)
            )
            val title = layer.getView(R.id.mtitle) as TextView?
            val view = layer.getView(R.id.allPrice) as TextView?
            val view1 = layer.getView(R.id.number) as TextView?
            val view2 = layer.getView(R.id.tag) as TextView?
            val view3 = layer.getView(R.id.del) as TextView?
            val view4 = layer.getView(R.id.add) as TextView?
            val pr = layer.getView(R.id.pr) as TextView?
            val mNumber = Ref.IntRef()
            // Each dialog gets its own holder starting at 1. Both stepper listeners and the
            // confirm button capture this holder, so a sale uses the latest stepped value.
            mNumber.element = 1
            // Renders the initial state before any click. For an item with count 1, both minus and
            // plus appear inactive.
            refreshPrice(view, mNumber, item, view1, view3, view4)
            val click = SellClickListener(mNumber, view, item, view1, view3, view4)
            view3!!.setOnClickListener(click)
            view4!!.setOnClickListener { v -> incrementNumber(mNumber, item, view, view1, view3, view4, v) }
            title!!.text = item.name
            pr!!.text = item.csFb.toString()
            layer.getView<View>(R.id.enter)!!.setOnClickListener { v -> confirmSell(layer, fragment, item, mNumber, i, v) }
        }
    }
    
    
}

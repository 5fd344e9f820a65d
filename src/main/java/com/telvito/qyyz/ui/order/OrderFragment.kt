/*
 * Shows one page-able list of orders, filtered by the type passed to newInstance. Loading starts
 * in onFragmentFirst, which registers on EventBus and calls initUrl. The presenter returns results
 * to setOrderList or onErrors, which pass them to the base list callback. Row actions from the
 * adapter handle payment, receipt confirmation, reordering or opening a box, and deletion. A
 * confirmed receipt posts message id 4, which makes every subscriber, this list included, refresh.
 */
package com.telvito.qyyz.ui.order

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.OrderContract
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.OrderEntity
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.ui.adapter.OrderAdapter
import com.dtw.mw.R
import app.presenter.OrderPresenter
import util.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseListFragment<OrderEntity.DataBean, OrderPresenter>(), OrderContract.View {
    companion object {
        @JvmStatic
        fun newInstance(type: Int): OrderFragment {
            val bundle = Bundle().apply {
                putInt("orderType", type)
            }
            return OrderFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun getEmptyImage(): Int {
        return R.mipmap.default_noorder
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_order
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // The adapter reports an action code from 1 to 4 together with the row item.
        return OrderAdapter { type, item ->
            when (type) {
                1 -> {//去支付
                    // An order with isBoxOrder "1" goes to the cashier with code 3 and orderPrice.
                    // Other orders use code 4 and totalPrice. Both pass whether isMultiOpen is
                    // "1".
                    if (item.isBoxOrder=="1") {//独立盲盒
                        Navigator.openCashierMultiple(
                            activity,
                            3,
                            item.orderPrice.toString(),
                            item.id.toInt(),
                            item.goodsFbCount,
                            item.orderType.toInt(),
                            item.orderTime,item.isMultiOpen=="1"
                        )
                    }else{//普通商品
                        Navigator.openCashierMultiple(
                            activity,
                            4,
                            item.totalPrice.toString(),
                            item.id.toInt(),
                            item.goodsFbCount,
                            item.orderType.toInt(),
                            item.orderTime,item.isMultiOpen=="1"
                        )
                    }

                }
                2 -> {//确认收货
                    mPresenter!!.postConfirmReceive(item.id, "2")
                }
                3 -> {
                    if (item.isBoxOrder=="1") {// 独立盲盒
                        // Box orders look up the target box by boxId. The answer arrives in
                        // loadTargetBox, which closes the dialog shown here.
                        showDialog()
                        mPresenter!!.getTargetBox(item.boxId.toInt())
                    }else{
                        Navigator.openPreview(
                            activity,
                            item.goodsId.toInt()
                        )
                    }
                }
                4 -> {//删除订单
                    val confirmDialog = ConfirmDialog()
                    confirmDialog.show(requireActivity(), "", "确认删除订单?", "取消", "确定") {
                        // The order is deleted only when the dialog callback returns 1.
                        if (it == 1) {
                            mPresenter!!.postDeleteOrder(item)
                        }
                    }
                }
            }
        }
    }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun initUrl() {
        // Sends the type argument and the current pagerNumber, both as strings.
        mPresenter!!.getOrderList(requireArguments().getInt("orderType").toString(), pagerNumber.toString())
    }

    /**
     * 确认收货回调
     */
    override fun ConfirmReceive() {
        // Besides closing the dialog, the posted id 4 reaches onGetMessage in each registered
        // subscriber, which refreshes that list.
        dismiss()
        EventBus.getDefault().post(EventBusMessage(4))
    }

    override fun onFragmentFirst() {
        super.onFragmentFirst()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initUrl()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EventBusMessage) {
        if (message.id == 4) {
            refreshLayout?.autoRefresh()
        }
    }

    override fun postDeleteOrder(bean: OrderEntity.DataBean?) {
        // Finds the row index by matching id, keeping the last match, and stays 0 if no id
        // matches. The removal below uses the object itself.
        var position = 0
        listAdapter.data.forEachIndexed { i, data ->
            if ((data as OrderEntity.DataBean).id == bean!!.id) {
                position = i
            }
        }
        listAdapter.data.remove(bean)
        listAdapter.notifyItemRemoved(position)
        // When the last row is removed, a refresh reloads the list so the base class can show its
        // empty state.
        if (listAdapter.data.size == 0) {
            refreshLayout.autoRefresh()
        }
    }

    override fun setOrderList(list: MutableList<OrderEntity.DataBean>?) {
        // Hands the page to the base list callback, which needs an ArrayList.
        getCallBack().onNext(list as ArrayList<OrderEntity.DataBean>);
    }

    override fun onErrors() {
        getCallBack().onError(Throwable(""))
    }

    override fun loadTargetBox(entity: CaseEntity?) {
        dismiss()
        // Only a box with isOnSale equal to 1 opens the main screen with that box. Otherwise a
        // box-offline toast is shown.
        if (entity!!.isOnSale == 1) {
            Navigator.openMainWithBox(requireActivity() , BoxEntity(entity.id,entity.name,entity.icon,entity.price,entity.levelList))
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }
}

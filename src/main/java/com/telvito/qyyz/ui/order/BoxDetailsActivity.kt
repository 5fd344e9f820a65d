/*
 * Shows one order's details and lets the user cancel it, pay for it or buy the same box again,
 * depending on the order status. initEvents registers with EventBus, builds the list and adapter,
 * and asks the presenter for the order named by the "ORDERID" intent extra. The presenter answers
 * through setOrderDetails, which fills the views and keeps the entity in boxDetails for the click
 * handler. Confirming receipt reloads the order directly, while a cancel posts EventBusMessage(4),
 * which this activity also receives and then reloads. Buying again goes through getTargetBox and
 * then loadTargetBox.
 */
package com.telvito.qyyz.ui.order

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.telvito.qyyz.R.id
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.BoxContract
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.ui.adapter.OrderDetails
import com.dtw.mw.R
import app.presenter.BoxPresenter
import util.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoxDetailsActivity : BaseActivity<BoxPresenter?>(), BoxContract.View {

    private var adapter: OrderDetails? = null
    private var boxDetails: BoxDetailsEntity? = null
    private val viewCache = mutableMapOf<Int, android.view.View?>()
    /**
     * Looks the view up once and caches it; a null result is not cached, so the lookup is retried
     * on the next call. The cast is unchecked, so a wrong T only fails where the caller uses the
     * result.
     */
    private fun <T : android.view.View> getViewById(viewId: Int): T? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_box_details
    }

    override fun initEvents() {
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // a repeated initEvents.
        if (!EventBus.getDefault().isRegistered(this@BoxDetailsActivity)) {
            EventBus.getDefault().register(this@BoxDetailsActivity)
        }
        getViewById<RecyclerView>(id.orderList)!!.setLayoutManager(LinearLayoutManager(this))
        adapter = OrderDetails()
        getViewById<RecyclerView>(id.orderList)!!.adapter = adapter
        getViewById<FrameLayout>(id.text_server)!!.setOnClickListener { v: android.view.View? ->
            Navigator.openWechatCustomerService(
                this@BoxDetailsActivity,
                "",
                this@BoxDetailsActivity.getResources().getString(R.string.text_orderdetails)
            )
        }
        // The request comes after the adapter is set, because setOrderDetails calls adapter!! with
        // the returned list.
        mPresenter!!.getOrderBoxDetails(intent.getStringExtra("ORDERID"))
    }

    override fun initInjector() {
        mActivityComponent!!.inject(this)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setOrderDetails(item: BoxDetailsEntity, list: MutableList<BoxDetailsEntity>?) {
        //设置订单详情
        boxDetails = item
        // Only statuses "5" and "2" set an icon; any other status leaves the drawable that is
        // already on the view.
        if (item.getOrderStatus().equals("5")) {
            getViewById<TextView>(id.orderState)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.wancheng_icon
                ), null, null, null
            )
        }
        if (item.getOrderStatus().equals("2")) {
            getViewById<TextView>(id.orderState)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.quxiao_icon
                ), null, null, null
            )
        }
        getViewById<TextView>(id.orderState)!!.text = item.title
        getViewById<TextView>(id.orderUpDate)!!.text = item.updateDate
        getViewById<TextView>(id.orderName)!!.text = item.name
        getViewById<TextView>(id.orderPrice0)!!.visibility =
            android.view.View.VISIBLE
        getViewById<TextView>(id.allPrice)!!.text = getString(
            R.string.text_rmb,
            item.orderPrice
        )
        // The price is split at the decimal point into two text views, e.g. "12.5" shows "12" and
        // passes "5" to text_d. Without a point, the whole value goes to orderPrice and
        // orderPrice1 is left unchanged.
        if (item.boxPrice.toString().contains(".")) {
            val str = item.boxPrice.toString().split(".")
            getViewById<TextView>(id.orderPrice)!!.text = str[0]
            getViewById<TextView>(id.orderPrice1)!!.text = getString(
                R.string.text_d, str[1]
            )
        } else {
            getViewById<TextView>(id.orderPrice)!!.text = item.boxPrice.toString()
        }

        getViewById<TextView>(id.orderNumber)!!.text =
            getResources().getString(R.string.text_x, item.count.toString())
        ImageLoader.loadImage(
            this@BoxDetailsActivity,
            getViewById<ImageView>(id.ivThumb)!!,
            item.boxIcon,
            0,
            SizeUtils.dp2px(88f),
            SizeUtils.dp2px(88f)
        )
        adapter!!.setNewInstance(list)
        // Both buttons are hidden first, so a status matched below shows only its own buttons and
        // a reload never leaves stale ones visible.
        getViewById<TextView>(id.left)!!.visibility = android.view.View.GONE
        getViewById<TextView>(id.right)!!.visibility = android.view.View.GONE

        //优惠券折扣
        getViewById<TextView>(id.textCoupon)!!.text = item.userCouponDiscountType
        // Status "1" shows cancel on the left and pay on the right. Statuses "5" and "2" show only
        // the right button as buy again, and hide it when boxType is "2".
        when (item.orderStatus) {
            "1" -> {
                getViewById<TextView>(id.left)!!.visibility = android.view.View.VISIBLE
                getViewById<TextView>(id.right)!!.visibility = android.view.View.VISIBLE
                getViewById<TextView>(id.right)!!.text = getString(R.string.text_now_pay)
            } // 未支付
            "5", "2" -> {
                // 再次购买
                getViewById<TextView>(id.right)!!.visibility =
                    if (item.boxType.equals("2")) android.view.View.GONE else android.view.View.VISIBLE
                getViewById<TextView>(id.right)!!.text = getString(R.string.text_again)
            }
        }
    }

    /**
     * Expects a non-null entity. Opens the box only when isOnSale is 1; otherwise it just shows a
     * toast.
     */
    override fun loadTargetBox(entity: CaseEntity?) {
        dismiss()
        if (entity!!.isOnSale == 1) {
            Navigator.openMainWithBox(
                this, BoxEntity(
                    entity.id, entity.name, entity.icon, entity.price, entity.levelList
                )
            )
        } else {
            //盲盒已下架
            toast(getString(R.string.text_box_offline))
        }
    }

    /**
     * Reloads the details so the status and buttons match the order after receipt is confirmed.
     */
    override fun ConfirmReceive() {
        dismiss()
        mPresenter!!.getOrderBoxDetails(intent.getStringExtra("ORDERID"))
    }


    override fun CancelOrder() {
        dismiss()
        // Every subscriber receives id 4, including onGetMessage here, which then reloads this
        // order.
        EventBus.getDefault().post(EventBusMessage(4))
    }


    /**
     * Runs on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EventBusMessage) {
        if (message.id == 4)
            mPresenter!!.getOrderBoxDetails(intent.getStringExtra("ORDERID"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initEvents.
        EventBus.getDefault().unregister(this)
    }


    fun onViewClicked(v: android.view.View) {
        // Matches by comparing the clicked view with the cached views.
        when (v) {
            getViewById<TextView>(id.left) -> {//取消订单
                mPresenter!!.postCancelOrder(
                    intent.getStringExtra("ORDERID"),
                    "1"
                )
            }
            getViewById<TextView>(id.right) -> {
                // A null status or any status other than "1" leads to buy again by boxId; only "1"
                // opens the cashier. Needs setOrderDetails to have run first, or boxDetails!!
                // throws.
                if (boxDetails!!.orderStatus == null || "1" != boxDetails!!.orderStatus
                ) {// 再次购买
                    mPresenter?.getTargetBox(boxDetails!!.boxId.toInt())
                } else {
                    // isMultiOpen "1" becomes true and any other value becomes false.
                    Navigator.openCashierMultiple(
                        this, 3, boxDetails!!.orderPrice, boxDetails!!.id!!.toInt(),
                        "",
                        boxDetails!!.orderType.toInt(),
                        boxDetails!!.orderTime,
                        boxDetails!!.isMultiOpen.equals("1")
                    )
                }
            }
        }
    }
}

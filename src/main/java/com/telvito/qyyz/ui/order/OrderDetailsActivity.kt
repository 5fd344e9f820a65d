/*
 * Shows the details of one order, whose id comes from the "ORDERID" intent extra. initEvents sets
 * up the item list, registers on EventBus and asks the presenter for the details. The presenter
 * calls back setOrderDetails, which stores the entity in boxDetails, fills the views and shows or
 * hides buttons and sections by orderStatus. onViewClicked then routes taps on the left and right
 * buttons by that stored status. Cancelling posts EventBusMessage(4), and onGetMessage here
 * reloads on that id; confirming receipt reloads directly.
 */
package com.telvito.qyyz.ui.order

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvito.qyyz.R
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.BoxContract
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.ui.adapter.OrderDetails
import app.presenter.BoxPresenter
import util.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class OrderDetailsActivity : BaseActivity<BoxPresenter>(), BoxContract.View {
    /**
     * Opens the customer-service screen, passing an empty string and the text_orderdetails string.
     */
    private fun onServerClick(view: View?) {
        Navigator.openWechatCustomerService(this, "", resources.getString(com.dtw.mw.R.string.text_orderdetails))
    }

    private var adapter: OrderDetails? = null
    private var boxDetails: BoxDetailsEntity? = null
    override fun getLayoutId(): Int {
        return com.dtw.mw.R.layout.activity_order_details
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    /**
     * The adapter must exist before the details request at the end returns, because
     * setOrderDetails calls adapter!! on the result.
     */
    override fun initEvents() {
        findViewById<RecyclerView>(R.id.orderList).apply {
            layoutManager = LinearLayoutManager(this@OrderDetailsActivity)
            adapter = OrderDetails().also {
                this@OrderDetailsActivity.adapter = it
            }.apply {
                this@OrderDetailsActivity.adapter = this
            }
        }
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById<FrameLayout>(R.id.text_server).setOnClickListener ( this::onServerClick)
        mPresenter.getOrderDetails(intent.getStringExtra("ORDERID"))
    }

    /**
     * The presenter calls this after a cancel request; the id-4 message also reaches onGetMessage
     * here, which reloads the order, and any other id-4 subscriber.
     */
    override fun CancelOrder() {
        dismiss()
        EventBus.getDefault().post(EventBusMessage(4))
    }

    /**
     * After a confirm-receipt request the order is reloaded directly, not through the bus.
     */
    override fun ConfirmReceive() {
        dismiss()
        mPresenter.getOrderDetails(intent.getStringExtra("ORDERID"))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Compares the tapped view against the left and right buttons by identity. It reads
     * boxDetails, so it depends on setOrderDetails having run.
     */
    fun onViewClicked(v: View) {
        when (v) {
            findViewById<TextView>(R.id.left) -> {
                // Left button: status "1" sends a cancel request with "2", and status "4" opens
                // logistics. Any other status does nothing.
                when (boxDetails!!.orderStatus) {
                    "1" -> mPresenter.postCancelOrder(intent.getStringExtra("ORDERID"), "2")
                    "4" -> Navigator.openLogistics(this, intent.getStringExtra("ORDERID"))
                }
            }
            findViewById<TextView>(R.id.right) -> {
                when (boxDetails!!.orderStatus) {
                    "1" -> {//去支付
                        // The id and orderType strings go through toInt(), which throws
                        // NumberFormatException if either is not numeric.
                        Navigator.openCashier(
                            this,
                            4,
                            boxDetails!!.totalPrice,
                            boxDetails!!.id.toInt(),
                            boxDetails!!.orderFbCount,
                            boxDetails!!.orderType.toInt(),
                            boxDetails!!.orderTime
                        )
                    }
                    "2" -> {// 去下单
                        // Statuses "2" and "5" both open the goods preview again by goodsId.
                        Navigator.openPreview(this, boxDetails!!.goodsId.toInt())
                    }
                    "4" -> {
                        mPresenter.postConfirmReceive(
                            intent.getStringExtra("ORDERID"),
                            "2"
                        )
                    }
                    "5" -> {
                        Navigator.openPreview(this, boxDetails!!.goodsId.toInt())
                    }
                }
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    @Override
    override fun setOrderDetails(item: BoxDetailsEntity, listData: MutableList<BoxDetailsEntity>) {
        // Both buttons are hidden first, so each status case only turns on what it needs. A reload
        // after confirm receipt therefore starts from a clean state.
        findViewById<TextView>(R.id.noData).visibility = View.GONE
        boxDetails = item
        findViewById<TextView>(R.id.right).visibility = View.GONE
        findViewById<TextView>(R.id.left).visibility = View.GONE
        findViewById<TextView>(R.id.orderState).text = item.title
        findViewById<TextView>(R.id.orderUpDate).text = item.updateDate
        findViewById<TextView>(R.id.orderName).text = item.goodsName
        findViewById<TextView>(R.id.kdPriceName).text = item.kdPriceName
        // Order types other than "1" and "3" show goodsFbCount as an integer followed by the
        // text_sub string. Types "1" and "3" show a split money amount instead.
        if (item.orderType != "3" && item.orderType != "1") {
            findViewById<TextView>(R.id.price).text = item.goodsFbCount.toInt().toString()
            val strings = resources.getString(com.dtw.mw.R.string.text_sub)
            findViewById<TextView>(R.id.price1).text = strings
            findViewById<TextView>(R.id.allPrice).text = item.orderFbCount + strings
        } else {
            findViewById<TextView>(R.id.price0).visibility = View.VISIBLE
            // The price is truncated to two decimals and split at the dot, for example 12.345
            // becomes "12.34", which gives "12" and "34", and 12 becomes "12.00", which gives "12"
            // and "00".
            val strings: List<String?>? = BigDecimal(item.goodsPrice.toString())
                .setScale(2, BigDecimal.ROUND_DOWN).toString().split(".")
            findViewById<TextView>(R.id.price).text = strings!![0]
            findViewById<TextView>(R.id.price1).text = getString(com.dtw.mw.R.string.text_d, strings!![1])
            findViewById<TextView>(R.id.allPrice).text =
                getString(com.dtw.mw.R.string.text_rmb, item.totalPrice)
        }
        findViewById<TextView>(R.id.orderNumber).text = item.skuValue
        findViewById<TextView>(R.id.ordercont).text =
            resources.getString(com.dtw.mw.R.string.text_x, item.count.toString())
        ImageLoader.load(
            this,
            findViewById<ImageView>(R.id.ivThumb),
            item.goodsIcon,
            com.dtw.mw.R.mipmap.placeholder_small,
            AutoSizeUtils.dp2px(this, 88.0f),
            AutoSizeUtils.dp2px(this, 88.0f)
        )
        adapter!!.setNewInstance(listData)
        // These sections are hidden and the header background reset on every call, because status
        // "2" swaps in a gray background and statuses "3" and "4" reveal these sections.
        findViewById<LinearLayout>(R.id.yunfei).visibility = View.GONE
        findViewById<LinearLayout>(R.id.logisticsLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.addressLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.headLayout).background =
            resources.getDrawable(com.dtw.mw.R.mipmap.orderdetail_bg)
        // Status "1" shows both buttons. The shipping row appears only when kdPrice is non-empty,
        // and kdPriceName is then rewritten with the currency format, replacing the plain text set
        // above.
        when (item.orderStatus) {
            "1" -> {
                findViewById<TextView>(R.id.left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.right).visibility = View.VISIBLE
                if (!TextUtils.isEmpty(item.kdPrice)) {
                    findViewById<LinearLayout>(R.id.yunfei).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.kdPriceName).text =
                        getString(com.dtw.mw.R.string.text_rmb, item.kdPriceName)
                }
            }
            "2" -> {
                findViewById<LinearLayout>(R.id.headLayout).background =
                    resources.getDrawable(com.dtw.mw.R.mipmap.orderdetail_bg_gray)
                findViewById<TextView>(R.id.right).text = getString(com.dtw.mw.R.string.text_again)
                // On status "2" the reorder button stays hidden for orderType "1".
                if (item.orderType != "1") {
                    findViewById<TextView>(R.id.right).visibility = View.VISIBLE
                }
            }
            "3" -> {
                // Status "3" shows logistics and address but no action buttons, and hides
                // star_logistics; no click handler is set on the logistics row here.
                findViewById<LinearLayout>(R.id.yunfei).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.logisticsLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.addressLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.right).visibility = View.GONE
                findViewById<ImageView>(R.id.star_logistics).visibility = View.GONE
                findViewById<TextView>(R.id.actionName).text =
                    item.kdState.acceptTime + " " + item.kdState.acceptStation
                findViewById<TextView>(R.id.name).text = item.contacts
                findViewById<TextView>(R.id.phone).text = item.phone
                findViewById<TextView>(R.id.addressDel).text = item.addressOnly
            }
            "4" -> {
                // These labels match onViewClicked for status "4", where left opens logistics and
                // right confirms receipt.
                findViewById<TextView>(R.id.right).text = getString(com.dtw.mw.R.string.text_confirm_receipt)
                findViewById<TextView>(R.id.left).text = getString(com.dtw.mw.R.string.text_lookup)
                findViewById<TextView>(R.id.left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.right).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.star_logistics).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.yunfei).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.logisticsLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.addressLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.actionName).text =
                    item.kdState.acceptTime + " " + item.kdState.acceptStation
                findViewById<TextView>(R.id.name).text = item.contacts
                findViewById<TextView>(R.id.phone).text = item.phone
                findViewById<TextView>(R.id.addressDel).text = item.addressOnly
                // On status "4" the whole logistics row also opens the logistics screen.
                findViewById<LinearLayout>(R.id.logisticsLayout).setOnClickListener {
                    Navigator.openLogistics(this, intent.getStringExtra("ORDERID"))
                }
            }
            "5" -> {
                findViewById<TextView>(R.id.right).text = getString(com.dtw.mw.R.string.text_again)
                findViewById<TextView>(R.id.right).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.yunfei).visibility = View.VISIBLE
            }
        }
        // Tapping the goods block opens the preview using the stored boxDetails.
        findViewById<LinearLayout>(R.id.orderDetails).setOnClickListener {
            Navigator.openPreview(this, boxDetails!!.goodsId.toInt())
        }
        dismiss()
    }

    /**
     * Delivered on the main thread, so the reload it starts and the later view updates run there.
     * Only id 4 triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EventBusMessage) {
        if (message.id == 4) {
            mPresenter.getOrderDetails(intent.getStringExtra("ORDERID"))
        }
    }

    override fun loadTargetBox(entity: CaseEntity?) {

    }
}

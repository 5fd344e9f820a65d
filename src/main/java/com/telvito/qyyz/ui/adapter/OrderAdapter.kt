/*
 * Binds order rows. Each row shows the state, serial, product, count and unit price. Its total is
 * either a yuan amount split into integer and decimal parts or a coin count with an icon, chosen
 * by fbPricePayType "1". The action buttons are hidden first and then revealed by orderStatus,
 * each passing its code to the callback. Tapping the row opens box or order details, depending on
 * isBoxOrder.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.App
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.OrderEntity
import com.dtw.mw.R
import util.ImageLoader
import java.math.BigDecimal

// Click codes passed to onClick: 1 pay, 2 confirm receipt, 3 buy again, 4 delete
class OrderAdapter(onClick: (Int, OrderEntity.DataBean) -> Unit) :
    BaseQuickAdapter<OrderEntity.DataBean, BaseViewHolder>(R.layout.item_order) {
    /**
     * Listeners read this at tap time, so reassigning it applies to rows that are already bound.
     */
    var clickListener = onClick

    override fun convert(holder: BaseViewHolder, data: OrderEntity.DataBean) {
        val tvPayment = holder.getView<TextView>(R.id.tvPayment)
        // The unit amount uses text_rmb with price when fbPricePayType is "1". Otherwise it shows
        // goodsFbCount followed by text_sub.
        holder.setText(R.id.tvState, data.status)
            .setText(R.id.tvSerial, context.getString(R.string.text_serial) + data.orderNo)
            .setText(R.id.title, data.name)
            .setText(R.id.tvDescription, data.skuValue)
            .setText(R.id.tvOrderCont, context.getString(R.string.text_x, data.count))
            .setText(
                R.id.tvAmount,
                if (data.fbPricePayType.equals("1")) context.getString(
                    R.string.text_rmb,
                    data.price
                ) else data.goodsFbCount.toString() + context.getString(
                    R.string.text_sub
                )
            )
            .setText(R.id.tvShow, context.getString(R.string.text_allgoods, data.count.toString()))

        // The same "1" test decides the layout of the total.
        if (data.fbPricePayType.equals("1")) {
            // The total is cut, not rounded, to two decimals and then split at the dot. For
            // example, 12.349 becomes "12.34", shown as "12" and "34". A scale of 2 always gives a
            // decimal part.
            val value: String = BigDecimal(data.totalPrice.toString()).setScale(2, BigDecimal.ROUND_DOWN).toString()
            val moneys = value.split(".")
            holder.setText(R.id.tvPayment, moneys[0])
                .setText(R.id.tvPayment1, context.getString(R.string.text_d, moneys[1]))
                .setGone(R.id.tvPayment1, false)
                .setGone(R.id.tvPayment0, false)
            // Clears the coin icon, which a recycled row from the else branch might still carry.
            tvPayment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else {
            // Non-RMB orders show orderFbCount with the coin icon in front; the ¥ and decimals are
            // hidden.
            tvPayment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                App.getInstance().getDrawable(R.drawable.gdw_icon_mall_gudou),
                null,
                null,
                null
            )
            holder.setText(R.id.tvPayment, data.orderFbCount)
                .setGone(R.id.tvPayment1, true)
                .setGone(R.id.tvPayment0, true)
        }
        // Thumbnail at 68 by 68 dp, with a placeholder while loading.
        ImageLoader.loadWithPlaceholder(
            context,
            holder.getView(R.id.ivThumb),
            data.icon,
            R.mipmap.placeholder_small,
            SizeUtils.dp2px(68f), SizeUtils.dp2px(68f)
        )
        // Delete sends code 4. The listener is set on every row, but the button shows only where
        // the status allows.
        holder.getView<View>(R.id.btnDelete).setOnClickListener { view ->
            clickListener.invoke(
                4,
                data
            )
        }
        // All action views are hidden first, so each row shows only what its status enables.
        // Statuses other than 1, 2, 4 and 5 show none.
        holder.setGone(R.id.btnDelete, true)
        holder.setGone(R.id.tvLookup, true)
        holder.setGone(R.id.btnAgain, true)
        when (data.orderStatus) {
            // Status 1 shows a pay button that sends code 1.
            1 -> {
                holder.setGone(R.id.btnAgain, false)
                holder.setText(R.id.btnAgain, context.getString(R.string.text_now_pay))
                holder.getView<View>(R.id.btnAgain).setOnClickListener { v: View? ->
                    clickListener.invoke(
                        1,
                        data
                    )
                }
            }
            // Status 2 shows delete. Box type "2" hides the buy-again button. Otherwise it is
            // hidden only when orderType is "1", but its text and code 3 listener are still set.
            2 -> {
                holder.setGone(R.id.btnDelete, false)
                if (data.boxType.equals("2")) {
                    holder.setGone(R.id.btnAgain, true);
                } else {
                    holder.setGone(
                        R.id.btnAgain,
                        data.orderType.equals("1")
                    )
                    holder.setText(R.id.btnAgain, context.getString(R.string.text_again))
                    holder.getView<View>(R.id.btnAgain).setOnClickListener { v: View? ->
                        clickListener.invoke(
                            3,
                            data
                        )
                    }
                }
            }
            // Status 5 matches status 2, except the buy-again button is shown for every orderType.
            5 -> {
                holder.setGone(R.id.btnDelete, false)
                if (data.boxType.equals("2")) {
                    holder.setGone(R.id.btnAgain, true);
                } else {

                    holder.setGone(R.id.btnAgain, false)
                    holder.setText(R.id.btnAgain, context.getString(R.string.text_again))
                    holder.getView<View>(R.id.btnAgain).setOnClickListener { v: View? ->
                        clickListener.invoke(
                            3,
                            data
                        )
                    }
                }
            }
            // Status 4 shows the logistics link and a confirm-receipt button that sends code 2;
            // delete stays hidden here.
            4 -> {
                holder.setGone(R.id.tvLookup, false)
                holder.getView<View>(R.id.tvLookup).setOnClickListener { v: View? ->

                    Navigator.openLogistics(context as Activity, data.id.toString())
                }
                holder.setText(
                    R.id.btnAgain,
                    context.getString(R.string.text_confirm_receipt)
                )
                holder.setGone(R.id.btnAgain, false)
                holder.getView<View>(R.id.btnAgain).setOnClickListener { v: View? ->
                    clickListener.invoke(
                        2,
                        data
                    )
                }
            }
        }
        holder.getView<View>(R.id.layout)
            .setOnClickListener {

                // An isBoxOrder of "1" opens box details, and any other value opens the regular
                // order details.
                if (data.isBoxOrder.equals("1")) {
                    Navigator.openBoxDetails(context as Activity, data.id)
                } else {
                    Navigator.openOrderDetails(context as Activity, data.id)
                }
            }
    }


}

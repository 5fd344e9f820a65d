/*
 * Lists coupons so the user can pick one: a head row and a tail row share one layout and show
 * either the title and subtitle or only a "more" link, and each body row shows a coupon's name,
 * expiry and discount. Tapping a body row ends the hosting activity with RESULT_OK and the coupon
 * as an extra under SelectorCouponActivity's key, so the adapter must sit inside an Activity
 * started for a result.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.ui.setting.SelectorCouponActivity
import com.dtw.mw.R
import java.math.BigDecimal

class SelectCouponAdapter : BaseMultiItemQuickAdapter<CouponEntity, BaseViewHolder>() {
    init {
        addItemType(CouponEntity.HEAD, R.layout.item_coupon_head)
        addItemType(CouponEntity.BODY, R.layout.item_coupon)
        addItemType(CouponEntity.TAIL, R.layout.item_coupon_head)
    }

    override fun convert(holder: BaseViewHolder, item: CouponEntity) {
        when (item.index) {
            CouponEntity.HEAD -> {
                holder.setGone(R.id.title, false)
                holder.setGone(R.id.subtitle, false)
                holder.setGone(R.id.more, true).setText(R.id.subtitle, item.couponName)
            }
            CouponEntity.BODY -> {
                holder.setEnabled(R.id.layoutExpire, true)
                holder.setText(R.id.tvType, item.couponName)
                holder.setText(R.id.tvExpire, "有效期至 ${item.endDate}")
                holder.setVisible(R.id.ivPointer, true)
                holder.setText(R.id.tvState, "立即使用")
                holder.setTextColor(R.id.tvState, ContextCompat.getColor(context, R.color.color_1a1a1a))
                // An empty discountVal becomes "0", and the value is then normalized through
                // BigDecimal, so "10.50" shows as "10.5" and "100.00" as "100"; a non-numeric
                // string throws NumberFormatException.
                val str = item.discountVal.run {
                    if(TextUtils.isEmpty(item.discountVal)) "0"
                    else item.discountVal
                }.let {
                    BigDecimal(it)
                        .stripTrailingZeros()
                        .toPlainString()
                }
                val view = holder.getView<TextView>(R.id.tvLimit)
                // Longer amounts get smaller type: up to four characters is 20sp, exactly five is
                // 18sp and six or more is 16sp, so "12.5" is 20sp and "1234.5" is 16sp.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (str.length > 4) if (str.length > 5) 16f else 18f else 20f)
                view.text = str
                holder.getView<View>(R.id.item_card_view).setOnClickListener {
                    val intent = Intent()
                    intent.putExtra(SelectorCouponActivity.getItemDataKey(), item)
                    (context as Activity).apply {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
            CouponEntity.TAIL -> {
                holder.setGone(R.id.title, true)
                holder.setGone(R.id.subtitle, true)
                holder.setGone(R.id.more, false)
                holder.getView<View>(R.id.more).setOnClickListener {
                    // The more link opens the coupon list in mode 2.
                    Navigator.openCoupon(context as Activity, 2)
                }
            }
        }
    }
}

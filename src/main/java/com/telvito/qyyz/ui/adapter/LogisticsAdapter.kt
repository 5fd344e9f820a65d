/*
 * Shows parcel tracking in two row layouts. Type 0 is a header with the carrier, tracking code and
 * shipping address, and it has copy and dial actions. Type 1 is a timeline entry. The library
 * picks the layout from each item's type, as registered in init. convert picks its branch from
 * data.index instead, so the two must agree for the ids used in a branch to exist in the inflated
 * layout.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.KdStateEntity
import com.dtw.mw.R
import util.ActivityStack

class LogisticsAdapter : BaseMultiItemQuickAdapter<KdStateEntity.TracesBean, BaseViewHolder>() {
    init {
        // Type 0 is the header layout and type 1 is the trace-entry layout.
        addItemType(0, R.layout.item_logistics1_layout)
        addItemType(1, R.layout.item_logistics2_layout)
    }

    override fun convert(holder: BaseViewHolder, data: KdStateEntity.TracesBean) {
        when (data.index) {
            0 -> {
                // The shipper name and the tracking code are joined by one space; for example,
                // "Post" and "123" give "Post 123".
                holder.setText(R.id.name, data.shipperName + " " + data.logisticCode)
                    .setText(R.id.address, context.getString(R.string.text_shapping_address, data.address))
                holder.getView<View>(R.id.copy)
                    .setOnClickListener { ClipboardUtils.copyText(data.logisticCode)
                        ActivityStack.getInstance().showToast(context.getString(R.string.text_clipboard_logis_hint))
                    }
                holder.getView<View>(R.id.callPhone).setOnClickListener { PhoneUtils.dial(data.shipperPhone) }
            }
            1 -> {
                holder.setText(R.id.title, data.actionName)
                holder.setText(R.id.subtitle, data.acceptTime)
                holder.setText(R.id.desc, data.acceptStation)
                // An icon of -1 means there is no image, so the text badge mIcon is shown instead.
                // Any other value shows the image and hides the text.
                holder.setGone(R.id.icon, data.icon== -1)
                holder.setGone(R.id.mIcon, data.icon != -1)
                // mIcon1 starts hidden on every bind. Only the else branch below can reveal it.
                holder.setGone(R.id.mIcon1, true)
                if (data.icon != -1) {
                    // data.icon is numeric (it is compared with -1), so Glide loads it as a
                    // resource id.
                    Glide.with(context).load(data.icon).into(holder.getView<ImageView>(R.id.icon))
                }else{
                    holder.setText(R.id.mIcon,data.mIcon)

               // When isShowLogo is true, mIcon1 replaces the mIcon text. When it is false, the
               // text stays.
               holder.setGone(R.id.mIcon1,!data.isShowLogo)
                    holder.setGone(R.id.mIcon,data.isShowLogo)
                }
                // Sets the selected state so the layout's selector drawables can mark the entered
                // entry.
                holder.getView<View>(R.id.layout).isSelected = data.isEnter
                // The connector line is made invisible, not gone, on the last entry, so the row
                // keeps its spacing.
                holder.setVisible(R.id.line, !data.isLast)
            }
        }
    }
}

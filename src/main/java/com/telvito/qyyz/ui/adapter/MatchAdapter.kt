/*
 * Binds match cards. Each card shows a banner image, a title, a description and a date range.
 * showNotice decides where the date range appears. Tapping the card passes the item to the
 * callback.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.response.MatchEntity
import com.dtw.mw.R
import me.jessyan.autosize.utils.AutoSizeUtils
import util.ImageLoader

class MatchAdapter(onClick: (MatchEntity) -> Unit) : BaseQuickAdapter<MatchEntity, BaseViewHolder>(R.layout.item_match) {
    /**
     * This is a public var, and row listeners read it only when clicked. Replacing it therefore
     * affects rows that are already bound.
     */
    var clickListener = onClick

    override fun convert(holder: BaseViewHolder, data: MatchEntity) {
        // The target size is 343 by 140 dp, converted to pixels for the loader.
        ImageLoader.loadImage(context, holder.getView(R.id.ivThumb), data.banner,AutoSizeUtils.dp2px(context,343f),AutoSizeUtils.dp2px(context,140f))
        holder.setText(R.id.tvTitle, data.title)
        holder.setText(R.id.tvDescription, data.articDescribe)
        // Only "1" and "2" change the views. Any other value leaves tvExpire, layoutMask and the
        // date texts untouched.
        when (data.showNotice) {
            "1" -> {
                // "1" shows the mask with the range in tvDuration and hides tvExpire. For example,
                // start "3.1" and end "3.5" give "3.1-3.5".
                holder.setGone(R.id.tvExpire, true)
                holder.setVisible(R.id.layoutMask, true)
                holder.setText(R.id.tvDuration, data.startDate+"-"+data.endDate)
            }
            "2" -> {
                // "2" is the reverse: the range appears in tvExpire and the mask is hidden.
                holder.setVisible(R.id.tvExpire, true)
                holder.setGone(R.id.layoutMask, true)
                holder.setText(R.id.tvExpire, data.startDate+"-"+data.endDate)
            }
        }
        holder.getView<View>(R.id.layout)
            .setOnClickListener {
               clickListener.invoke(data)
            }
    }
}

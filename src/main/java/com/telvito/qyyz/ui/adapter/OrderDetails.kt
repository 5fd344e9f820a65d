/*
 * Lists title and subtitle pairs for a box order. Only the first row shows a copy button, which
 * puts that row's subtitle on the clipboard and shows a toast.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.dtw.mw.R
import util.ActivityStack

class OrderDetails : BaseQuickAdapter<BoxDetailsEntity, BaseViewHolder>(R.layout.item_order_detaisl_layout) {
    override fun convert(holder: BaseViewHolder, data: BoxDetailsEntity) {
        holder.setText(R.id.title,data.title)
        holder.setText(R.id.subtitle,data.subtitle)
        // The position is read at bind time, so only the row bound at position 0 keeps the copy
        // button.
        holder.setGone(R.id.copy,holder.adapterPosition!=0)
        // The listener is set on every row, but it is reachable only where the button is visible.
        holder.getView<View>(R.id.copy).setOnClickListener {
            ClipboardUtils.copyText(data.subtitle)
            ActivityStack.getInstance().showToast(context.getString(R.string.text_clipboard_hint))
        }
    }
}

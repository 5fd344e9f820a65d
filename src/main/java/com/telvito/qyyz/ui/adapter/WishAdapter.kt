/*
 * Lists wish entries with name, brand and date, and lets the user toggle the selected state of
 * rows whose isSelect is false.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.WishEntity
import com.dtw.mw.R

class WishAdapter(var onClick: (data: WishEntity) -> Unit) :
    BaseQuickAdapter<WishEntity, BaseViewHolder>(R.layout.item_wish_layout) {
    override fun convert(holder: BaseViewHolder, item: WishEntity) {
        holder.setText(R.id.title, item.goodsName)
            .setText(R.id.marke, item.brand)
            .setText(R.id.time, item.createDate)
            .setGone(R.id.rightLine, !item.isSelect)
            .setGone(R.id.selectItem, item.isSelect)
        val view = holder.getView<View>(R.id.selectItem)
        view.isSelected = item.isOnClick
        holder.getView<View>(R.id.layout)
            .setOnClickListener { onWishClick(item, view) }
    }

    private fun onWishClick(item: WishEntity, view: View) {
        if (!item.isSelect) {
            // The callback runs before isOnClick flips, so it sees the item's old state, and the
            // view is then updated directly without notifying the adapter.
            onClick.invoke(item)
            item.isOnClick = !item.isOnClick
            view.isSelected = item.isOnClick
        }
    }
}

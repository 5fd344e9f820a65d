/*
 * Binds selector tabs from a list given at construction: each title's selected state mirrors the
 * item's isSelector flag, and a tap only reports the row position, so the caller must update the
 * flags and refresh to move the highlight.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.SelectTypeEntity
import com.dtw.mw.R

class SelectorTabAdapter(
    stringArray: MutableList<SelectTypeEntity>,
    private val onTabClick: (Int) -> Unit
) : BaseQuickAdapter<SelectTypeEntity, BaseViewHolder>(R.layout.item_selector_type, stringArray) {
    override fun convert(holder: BaseViewHolder, item: SelectTypeEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<View>(R.id.tv_title).isSelected = item.isSelector
        holder.getView<View>(R.id.tv_title).setOnClickListener {
            onTabClick(holder.adapterPosition)
        }
    }
}

/*
 * Binds the left category column. isSelect drives each row's name styling, indicator and selected
 * state. The rows just before and after position selectInt get their own backgrounds and are
 * forced into the selected state. Clicks report the row's current position unless the name is
 * empty.
 */
package com.telvito.qyyz.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MenuEntity
import com.dtw.mw.R
import logging.Logger

class MenuLeftAdapter(onClick: (Int) -> Unit) :
    BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_menu_left_layout) {
    /**
     * Listeners read this at click time, so reassigning it applies to rows that are already bound.
     */
    var clickListener = onClick

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, data: MenuEntity) {
        holder.setText(R.id.tvTitle, data.name)
        val layout = holder.getView<LinearLayout>(R.id.layout)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // Logs each bind with the adapter position and selectInt.
        Logger.log(" ------ 0219 -- ${holder.adapterPosition} -- ${data.selectInt}")
        // The default background is set again on every bind. Without this, a recycled view would
        // keep a neighbour background from an earlier position.
        layout!!.background = context.resources.getDrawable(R.drawable.selector_menu_left1)
        layout!!.isSelected = data.isSelect
        // The row one position before selectInt gets selector_menu_left3. For example, selectInt 4
        // restyles position 3.
        if (holder!!.adapterPosition == data.selectInt - 1) {
            layout!!.background = context.resources.getDrawable(R.drawable.selector_menu_left3)
            layout!!.isSelected = true
        }
        // The row one position after selectInt gets selector_menu_left2. With selectInt 4, that is
        // position 5.
        if (holder!!.adapterPosition == data.selectInt + 1) {
            layout!!.background = context.resources.getDrawable(R.drawable.selector_menu_left2)
            layout!!.isSelected = true
        }
        // The indicator follows isSelect only, not the neighbour rules above.
        holder.getView<View>(R.id.indicator).isSelected = data.isSelect
        tvTitle!!.isSelected = data.isSelect
        // Selected rows get 16 sp bold text and other rows 14 sp regular; the size is also set
        // below in explicit sp units.
        tvTitle!!.textSize = if (data.isSelect) 16f else 14f
        if (data.isSelect) {
            tvTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvTitle.typeface = Typeface.DEFAULT
        }
        if (data.isSelect) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        }else{
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
        }
        layout.setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(data.name)) return@setOnClickListener
            // A row with a null or empty name ignores taps. bindingAdapterPosition is read at tap
            // time, so it reflects moves since binding.
            clickListener.invoke(holder.bindingAdapterPosition)
        }
    }
}

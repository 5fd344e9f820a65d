/*
 * Binds the right-hand menu. Type 0 is a section title over a three-column grid of its sunTypes,
 * shown by a nested MenuRightSonAdapter. Type 1 is a spacer whose height comes from the width
 * value passed at construction or through setWidth.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MenuEntity
import com.dtw.mw.R

class MenuRightAdapter(width: Int) :
    BaseMultiItemQuickAdapter<MenuEntity, BaseViewHolder>() {
    /**
     * This is a pixel size used only as the base for the spacer's height.
     */
    private  var width=0
    init {
        addItemType(0, R.layout.item_menu_right_layout)
        addItemType(1, R.layout.empty_layout)
        this.width=width
    }
    /**
     * Only rows bound after this call use the new value. Spacers already on screen keep their
     * height until they are rebound.
     */
    fun setWidth(width: Int){
        this.width=width
    }
    override fun convert(holder: BaseViewHolder, data: MenuEntity) {
        when (data.index) {
            0 -> {
                holder.setText(R.id.tvtitle, data.name)
                val rvList = holder.getView<RecyclerView>(R.id.rv_list)
                // A new grid layout manager and adapter are created on each bind, so a recycled
                // row always shows this item's sunTypes.
                rvList.layoutManager = GridLayoutManager(context, 3)
                rvList.adapter = MenuRightSonAdapter(data.sunTypes)
            }
            1 -> {
                val empty = holder.getView<View>(R.id.empty)
                val layoutParams = empty.layoutParams
                // The spacer is the width minus 60 dp. For example, width 1000 px at 3x density
                // gives 1000 − 180 = 820 px.
                layoutParams.height= width-SizeUtils.dp2px(60f)
                empty.layoutParams=layoutParams
            }
        }
    }
}

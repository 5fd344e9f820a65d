/*
 * Inflates one item_image row per string in its list, and convert leaves every row's views as the
 * layout defines them.
 */
package com.telvito.qyyz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dtw.mw.R

class TopAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}

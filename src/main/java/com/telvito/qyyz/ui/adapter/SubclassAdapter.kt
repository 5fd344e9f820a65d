/*
 * Shows second-level categories as a name and a 69dp-square icon with a small placeholder, and
 * opens the tapped category through Navigator.openBook with the category id as a string.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.RecommendEntity
import com.dtw.mw.R
import util.ImageLoader

class SubclassAdapter(list: MutableList<RecommendEntity.SecondTypeListBean?>?) :
    BaseQuickAdapter<RecommendEntity.SecondTypeListBean?, BaseViewHolder>(R.layout.item_child, list) {
    override fun convert(holder: BaseViewHolder, item: RecommendEntity.SecondTypeListBean?) {
        // A null list entry throws here, because item is forced non-null.
        holder.setText(R.id.tvChild, item!!.name)
        ImageLoader.loadWithSize(
            context,
            holder.getView<ImageView>(R.id.ivChild),
            item.icon,
            R.mipmap.placeholder_small,
            SizeUtils.dp2px(69f),
            SizeUtils.dp2px(69f),
            true
        )
        holder.getView<View>(R.id.layout).setOnClickListener { openCategory(item) }
    }

    private fun openCategory(item: RecommendEntity.SecondTypeListBean) {
        // The context must be an Activity, otherwise this cast throws ClassCastException on tap.
        Navigator.openBook(context as Activity, item.id.toString())
    }
}

/*
 * Binds each gift row with its percent value followed by a percent sign, so 25 shows as "25%", and
 * loads the prize rank icon into the star image.
 */
package com.telvito.qyyz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.response.GiftEntity
import com.dtw.mw.R
import util.ImageLoader

class StarAdapter : BaseQuickAdapter<GiftEntity, BaseViewHolder>(R.layout.item_home_star_layout) {
    override fun convert(holder: BaseViewHolder, item: GiftEntity) {
        holder.setText(R.id.tvPercent, "${item.percent}%")
        ImageLoader.loadIcon(context, holder.getView(R.id.imageStar), item.prizeRankIcon)
    }
}

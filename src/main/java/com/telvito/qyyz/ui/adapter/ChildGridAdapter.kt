/*
 * Binds seckill box entries into grid cells that show the seckill price and a box image, which
 * ImageLoader loads at 68 by 45 dp in pixels.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.RecommendEntity
import com.dtw.mw.R
import util.ImageLoader

class ChildGridAdapter(
  data: MutableList<RecommendEntity.SeckillBoxVoListBean>,
  private var onBoxSelected: (Int, String) -> Unit
) : BaseQuickAdapter<RecommendEntity.SeckillBoxVoListBean, BaseViewHolder>(
  R.layout.item_childgrid_layout, data
) {

  override fun convert(
    holder: BaseViewHolder,
    item: RecommendEntity.SeckillBoxVoListBean
  ) {
    holder.setText(R.id.tvPrice, item.seckillPrice)
    ImageLoader.loadResized(
      context,
      holder.getView<ImageView>(R.id.boxImage),
      item.boxIcon,
      SizeUtils.dp2px(68f),
      SizeUtils.dp2px(45f),
      true
    )
    // A tap on the cell calls onBoxSelected with constant arguments rather than with fields of the
    // item.
    holder.getView<View>(R.id.item)
        .setOnClickListener {
          onBoxSelected(0, "")
        }
  }
}

/*
 * Binds gift goods into cards of equal width, each showing a cash price, a name, a background that
 * depends on the rank, and a resized product image.
 */
package com.telvito.qyyz.ui.adapter

import com.bumptech.glide.Glide

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.response.GiftEntity
import com.dtw.mw.R
import util.ImageLoader
import java.math.BigDecimal

class AutoPollRecyclerViewAdapter(private var itemWidth: Int) :
  BaseQuickAdapter<GiftEntity.GoodsVosBean, BaseViewHolder>(R.layout.item_new_openbox_layout, null) {

  override fun convert(
    holder: BaseViewHolder,
    item: GiftEntity.GoodsVosBean
  ) {
    val layout = holder.getView<View>(R.id.layout)
    val params = layout.layoutParams
    // Every card is given itemWidth from the constructor, whatever width the layout file sets.
    params.width = itemWidth
    layout.layoutParams = params
    // stripTrailingZeros followed by toPlainString drops trailing zeros without using exponent
    // notation, so 12.50 shows as 12.5 and 100.00 as 100.
    holder.setText(
      R.id.subtitle, context.getString(
        R.string.text_rmb, BigDecimal(item.priceCash).stripTrailingZeros()
            .toPlainString()
      )
    )
    holder.setText(R.id.title, item.name)

    ImageLoader.loadRankBackground(
      context,
      holder.getView<ImageView>(R.id.iamgeBg),
      item.prizeRanks
    )
      // The query suffix asks the image server to fit the icon inside a box of 100 dp by 100 dp,
      // converted to pixels.
      Glide.with(context).load(
      item.icon + "?x-oss-process=image/resize,m_lfit,h_" + SizeUtils.dp2px(100f) + ",w_" + SizeUtils.dp2px(
        100f
      )
    )
      .into(holder.getView<ImageView>(R.id.shopImage))
  }

}

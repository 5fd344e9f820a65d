/*
 * Renders a list of mall items of several kinds. Layouts are registered for types 0, 1, 3 and 4,
 * and item.index picks how each row is bound. Index 0 and index 1 are product cards: 0 loads its
 * image at 128 by 128 dp and 1 at 343 by 165 dp, and both show a name, a coin price and a cash
 * price in two parts. Index 3 binds a button that opens the main screen with mode 3, and other
 * indexes bind nothing.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.MallListEntity
import com.dtw.mw.R
import util.ImageLoader

class CollectionAdapter(val onItemAction: (Int, MallListEntity, boolean: Boolean) -> Unit) : BaseMultiItemQuickAdapter<MallListEntity, BaseViewHolder>(null) {

  init {
    addItemType(0, R.layout.item_recommend_collection)
    addItemType(1, R.layout.item_recommend)
    addItemType(4, R.layout.item_recommend_empty)
    addItemType(3, R.layout.item_collection_empty)
  }

  override fun convert(
    holder: BaseViewHolder,
    item: MallListEntity
  ) {
    when (item.index) {
      0,
      1 -> {
        ImageLoader.loadWithPlaceholder(
          context,
          holder.getView<ImageView>(R.id.ivThumb), item.icon, R.mipmap.placeholder_small,
          SizeUtils.dp2px(if (item.index == 0) 128f else 343f),
          SizeUtils.dp2px(if (item.index == 0) 128f else 165f)
        )
        holder.setText(R.id.tvDescription, item.name)
        holder.setText(R.id.tvCoin, item.priceFb)
        // The coin price is shown only when its numeric value is greater than zero.
        holder.setVisible(R.id.tvCoin, item.priceFbDouble > 0.0)
        val priceRMB = item.priceCash
        // The cash price is indexed twice: the first element goes to money and the second to
        // money1.
        holder.setText(R.id.money, priceRMB[0])
        holder.setText(R.id.money1, priceRMB[1])
        holder.getView<View>(R.id.layout)
            .setOnClickListener {
              Navigator.openPreview(context as Activity, item.id)
            }
        // For index 0 this replaces the preview listener set above, so a tap on the row reports
        // true to onItemAction and cancel reports false, each with the holder's current position.
        if (item.index == 0) {
          holder.getView<View>(R.id.tvCancel)
              .setOnClickListener {
                onItemAction(holder.adapterPosition, item, false)
              }
          holder.getView<View>(R.id.layout)
              .setOnClickListener {
                onItemAction(holder.adapterPosition, item, true)
              }

        }
        if (item.index == 1) {
          holder.getView<View>(R.id.layout)
              .setOnClickListener {
                Navigator.openPreview(context as Activity, item.id)
              }
        }

      }
      3 -> {
        holder.getView<View>(R.id.empty_enter)
            .setOnClickListener {
              Navigator.openMainWithLaunchMode(context as Activity, 3)
            }

      }
      else -> {

      }
    }
  }
}

/*
 * Binds the user's cards into rows styled by cardType and status. For cardType 2 the box gets one
 * background and its image is set through ImageLoader; other types get a different background and
 * Glide loads the card's own box icon. For status 1 the button is active and passes the item to
 * onCardClick, and the expiry is formatted by PriceFormatter. Any other status shows the used
 * button, the day part of endDate, and a label reading used or expired.
 */
package com.telvito.qyyz.ui.adapter

import com.bumptech.glide.Glide

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MyCardEntity
import com.dtw.mw.R
import util.ImageLoader
import util.PriceFormatter

class CardAdapter(
  var index: String,
  private var onCardClick: (MyCardEntity) -> Unit
) :
  BaseQuickAdapter<MyCardEntity, BaseViewHolder>(R.layout.item_card_layout, null) {

  @SuppressLint("UseCompatLoadingForDrawables")
  override fun convert(
    holder: BaseViewHolder,
    item: MyCardEntity
  ) {
    val layoutBg = holder.getView<FrameLayout>(R.id.layout_bg)
    val boxBg = holder.getView<FrameLayout>(R.id.box_bg)
    val btn = holder.getView<ImageView>(R.id.btn)
    val boxIcon = holder.getView<ImageView>(R.id.boxicon)
    val resources = context.resources
    if (item.cardType == 2) {
      boxBg.background = resources.getDrawable(R.mipmap.wannengchonchou)
      ImageLoader.loadImage(context, boxIcon, "")
    } else {
      boxBg.background = resources.getDrawable(R.mipmap.chonchou)
      Glide.with(context)
          .load(item.boxIcon)
          .into(boxIcon)
    }

    holder.setText(R.id.title, item.cardName)
    // Clears any listener left on a recycled row, so only rows with status 1 respond to taps.
    btn.setOnClickListener {

    }
    if (item.status == 1) {
      if (item.cardType == 2) {
        btn.setImageDrawable(resources.getDrawable(R.mipmap.chonchoulist_unused))
        btn.setOnClickListener {
          onCardClick(item)
        }
      } else {
        btn.setImageDrawable(resources.getDrawable(R.mipmap.chonchoulist_unused))
        btn.setOnClickListener {
          onCardClick(item)
        }
      }
      // Both time views get the formatted date, but only time stays visible in this state.
      holder.setText(R.id.time, PriceFormatter.formatDate(item.endDate))
      holder.setText(R.id.time1, PriceFormatter.formatDate(item.endDate))
      holder.setGone(R.id.time1, true)
      holder.setGone(R.id.time, false)
      holder.setText(R.id.btnText, "去使用")
      holder.setText(R.id.subtitle, "有效期")
      holder.setTextColor(R.id.btnText, resources.getColor(R.color.color_000000))
    } else {
      //已使用或已过期
      btn.setImageDrawable(resources.getDrawable(R.mipmap.chonchoulist_used))
      val endDate = item.endDate
      // Keeps only the text before the first space, so a day followed by a time of day shows just
      // the day.
      holder.setText(R.id.time, endDate.split(" ")[0])
      holder.setText(R.id.time1, item.endDate.split(" ")[0])
      holder.setGone(R.id.time1, false)
      holder.setGone(R.id.time, true)
      holder.setText(R.id.subtitle, "有效期至")
      // Status 0 is labelled as used; every other status that is not 1 is labelled as expired.
      holder.setText(R.id.btnText, if (item.status == 0) "已使用" else "已过期")
      holder.setTextColor(R.id.btnText, resources.getColor(R.color.white))
    }
  }


}

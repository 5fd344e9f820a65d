/*
 * Binds each app info item to a row: Glide loads the icon, skipping the memory cache and keeping
 * only the source data on disk. The row shows the app name, and a tap on the row shows that name
 * in a short toast.
 */
package com.telvito.qyyz.ui.adapter

import com.bumptech.glide.Glide

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.AppInfoVo
import com.dtw.mw.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AppInfoAdapter protected constructor() :
  BaseQuickAdapter<AppInfoVo, BaseViewHolder>(0) {
  override fun convert(
    holder: BaseViewHolder,
    item: AppInfoVo
  ) {
    Glide.with(context).load(item.icon)
        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(holder.getView<ImageView>(R.id.image))
    holder.setText(R.id.tvName, item.appName)
    holder.getView<View>(R.id.layout)
        .setOnClickListener {
          ToastUtils.showShort(item.appName)
        }
  }
}

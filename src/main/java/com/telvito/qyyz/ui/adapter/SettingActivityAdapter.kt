/*
 * Binds settings rows by item id: id 9 is a switch row and every other id is a row with a title, a
 * subtitle and an optional arrow, and a tap on a row runs the action for its id. The switch does
 * not toggle itself; it reports its position and current state through onClick.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.SettingEntity
import com.telvito.qyyz.ui.PhoneStateActivity
import com.dtw.mw.R
import util.CacheManager

class SettingActivityAdapter(
    private val onClick: (Int, Boolean) -> Unit
) : BaseQuickAdapter<SettingEntity, BaseViewHolder>(R.layout.item_setting_layout) {
    override fun convert(holder: BaseViewHolder, item: SettingEntity) {
        if (item.id == 9) {
            val switch = holder.getView<View>(R.id.tvSwitch)
            // The switch's selected state reuses showRightIcon, which on the other rows controls
            // the arrow.
            switch.isSelected = item.showRightIcon
            holder.setGone(R.id.layout0, false)
            holder.setGone(R.id.layout1, true)
            switch.setOnClickListener {
                onClick(holder.adapterPosition, item.showRightIcon)
            }
        } else {
            holder.setText(R.id.title, item.title)
            holder.setText(R.id.subtitle, item.subtitle)
            holder.setGone(R.id.right, item.showRightIcon.not())
            holder.setGone(R.id.layout0, true)
            holder.setGone(R.id.layout1, false)
        }
        // Rows 0, 3 and 7 show the line divider and hide line1, and all other rows do the reverse.
        holder.setGone(R.id.line, item.id != 0 && item.id != 3 && item.id != 7)
        holder.setGone(R.id.line1, item.id == 0 || item.id == 3 || item.id == 7)
        holder.getView<View>(R.id.layout).setOnClickListener {
            // Ids with no case here, such as 1 and 9, ignore row taps.
            when (item.id) {
                0 -> Navigator.openChangeName(context as Activity)
                8 -> PhoneUtils.dial(item.subtitle)
                3 -> Navigator.openReset(context as Activity, 1)
                2 -> Navigator.openWebWithMode(context as Activity, 1)
                7 -> Navigator.openWebWithMode(context as Activity, 2)
                4 -> Navigator.openAccountCancellation(context as Activity)
                5 -> {
                    // Clearing the cache rewrites this row's subtitle with the size read
                    // afterwards, without going through the adapter data.
                    CacheManager.clearAllCache(context)
                    holder.setText(R.id.subtitle, CacheManager.getCacheSize(context))
                }
                10 -> context.startActivity(Intent(context, PhoneStateActivity::class.java))
            }
        }
    }
}

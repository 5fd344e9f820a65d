/*
 * Binds the settings grid with an icon background and an HTML-parsed name for each entry. Every
 * tap first checks the login session: with no user logged in it opens login in a new task and
 * stops, and otherwise the entry's ids value picks the screen to open, with values outside 0 to 7
 * doing nothing.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.SettingFragmentEntity
import com.dtw.mw.R
import app.prefs.UserSession

class SettingAdapter(data: MutableList<SettingFragmentEntity>) : BaseQuickAdapter<SettingFragmentEntity, BaseViewHolder>(R.layout.item_setting, data) {
    override fun convert(holder: BaseViewHolder, item: SettingFragmentEntity) {
        holder.setBackgroundResource(R.id.ivSetting, item.iconRes)
        holder.getView<TextView>(R.id.tvSetting).text = Html.fromHtml(item.settingName)
        holder.getView<View>(R.id.layout).setOnClickListener {
            if (UserSession.getInstance().isLoggedIn().not()) {
                Navigator.openLoginInNewTask(context as Activity)
                return@setOnClickListener
            }
            when (item.ids) {
                0 -> Navigator.openManage(context as Activity)
                1 -> Navigator.openCollection(context as Activity)
                2 -> Navigator.openProblem(context as Activity)
                3 -> Navigator.openFeedback(context as Activity)
                // Entry 4 opens coupons in mode 0, and entry 7 opens the wish screen with "2" and
                // an empty string.
                4 -> Navigator.openCoupon(context as Activity, 0)
                5 -> Navigator.openMyCard(context as Activity)
                6 -> Navigator.openMatch(context as Activity)
                7 -> Navigator.openWish(context as Activity, "2", "")
            }
        }
    }
}

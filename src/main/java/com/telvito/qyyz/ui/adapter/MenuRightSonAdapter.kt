package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.store.app.Navigator
import com.telvito.qyyz.entity.MenuEntity
import com.dtw.mw.R
import util.ActivityStack
import util.ImageLoader

class MenuRightSonAdapter(data: MutableList<MenuEntity.SunTypesBean>) :
    BaseQuickAdapter<MenuEntity.SunTypesBean, BaseViewHolder>(R.layout.item_menu_right_son, data) {
    override fun convert(holder: BaseViewHolder, data: MenuEntity.SunTypesBean) {
        holder.setText(R.id.name, data.name)
        ImageLoader.loadWithPlaceholder(context,holder.getView(R.id.image),data.icon,R.mipmap.placeholder_small, SizeUtils.dp2px(64f), SizeUtils.dp2px(64f))
        holder.getView<View>(R.id.layout)
            .setOnClickListener { v ->
                // Connectivity is checked by ping before opening the book; when it fails, only a
                // toast is shown. The cast needs the adapter's context to be an Activity.
                // The setting app.pingHost names the host to ping (unset: the library's default).
                Thread {
                    val available = NetworkUtils.isAvailableByPing(System.getProperty("app.pingHost"))
                    v.post {
                        if(available){
                            Navigator.openBook(context as Activity,data.id.toString())
                        }else{
                            ActivityStack.getInstance().showToast(context.getString(R.string.text_network_error))
                        }
                    }
                }.start()
            }
    }
}

package com.telvito.qyyz.ui.setting

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.OnClick
import com.blankj.utilcode.util.TimeUtils
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseActivity
import com.dtw.mw.R
import com.google.gson.JsonParser
import com.qiyukf.unicorn.api.Unicorn
import app.presenter.MainPresenter

class TextActivity : BaseActivity<MainPresenter>() {


    override fun initEvents() {
        // Reads the last service message and the unread count again on every call.
        val message = Unicorn.queryLastMessage()
        val unreadCount = Unicorn.getUnreadCount()
        findViewById<LinearLayout>(R.id.server_layout).isSelected = unreadCount > 0
        var messageText = ""
        if (message != null) {
            // attachStr must hold a JSON object. Its "content" field comes first, then
            // message.content, then empty.
            messageText = if (!TextUtils.isEmpty(message.attachStr)) {
                val o = JsonParser().parse(message.attachStr).asJsonObject

                val content = o.get("content")
                content?.asString ?: if (!TextUtils.isEmpty(message.content)) {
                    message.content
                } else {
                    ""
                }

            } else if (!TextUtils.isEmpty(message.content)) {
                message.content
            } else {
                ""
            }
            // The time is set only when a message exists.
            findViewById<TextView>(R.id.time).text = TimeUtils.millis2String(message!!.time)
        }

        // An empty result shows the no-message text.
        findViewById<TextView>(R.id.message).text =
            if (TextUtils.isEmpty(messageText)) getString(R.string.text_no_message) else messageText
        findViewById<LinearLayout>(R.id.server_layout).setOnClickListener {
            Navigator.openWechatCustomerService(
                this,
                "",
                getString(R.string.text_user_setting)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume refreshes the unread state and message preview after returning from
        // chat.
        initEvents()
    }


    @OnClick(R.id.invite, R.id.ivBack)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_text
    }
    
    override fun initInjector() {
    }
}

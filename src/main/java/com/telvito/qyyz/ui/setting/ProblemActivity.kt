/*
 * Shows the FAQ list as an accordion, plus customer-service and feedback entries. The list loads
 * once from the presenter. After it arrives, load-more and pull-to-refresh are switched off, so
 * only onReload fetches it again. Tapping a row first closes any other open rows, then refreshes
 * the tapped one, 200 ms later if anything was closed. The title is the app name followed by 客服.
 */
package com.telvito.qyyz.ui.setting

import android.os.Handler
import android.view.View
import app.presenter.ProblemPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.ProblemContract
import com.telvito.qyyz.entity.ProblemEntity
import com.telvito.qyyz.ui.adapter.ProblemAdapter
import com.dtw.mw.R
import kotlinx.android.synthetic.main.activity_problem.*
import java.util.ArrayList

/**
 * @Description:常见问题
 */
class ProblemActivity : BaseListActivity<ProblemEntity?, ProblemPresenter>(),
    ProblemContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_problem
    }

    override fun initEvents() {
        super.initEvents()
        initUrl()
    }

    override fun getEmptyImage(): Int {
        return R.mipmap.default_noorder
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_problem
    }

    override fun getTitles(): String {
        return getString(R.string.app_name) + "客服"
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // Only the position reaches this callback; it closes other rows but never changes the
        // tapped entry's isOpen itself.
        return ProblemAdapter { position ->
            val list = listAdapter.data as ArrayList<ProblemEntity?>
            var isRefresh = false
            //点击展开代表
            //关闭其他的
            for ((index, entity) in list.withIndex()) {
                // Example: rows 0 and 2 open, tap row 1; both get isOpen false and are refreshed,
                // isRefresh becomes true, and row 1 is refreshed 200 ms later.
                if (index != position) {
                    if (entity!!.isOpen) {
                        entity.isOpen = false
                        listAdapter.notifyItemChanged(index)//关闭其他的
                        isRefresh = true
                    }
                }
            }
            //移除动画完成后
            //开启自己
            if (isRefresh) {
                val handler = Handler()
                handler.postDelayed(
                    { listAdapter.notifyItemChanged(position) },
                    200
                ) //延时200ms刷新
            } else listAdapter.notifyItemChanged(position)
        }
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initUrl() {
        mPresenter.getListData()
    }

    override fun onReload() {
        // Reload fetches the whole list again, because the data has no pages.
        super.onReload()
        initUrl()
    }

    override fun setListData(list: List<ProblemEntity?>?) {
        callBack.onNext(list as ArrayList<ProblemEntity?>)
        // Runs after the data is delivered, so the single full list is the only load on this
        // screen.
        setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
    }

    override fun onClicks(view: View) {
        // openQy opens customer service with the user-setting string and openFeedback opens
        // feedback; any other view is ignored.
        if (view === openQy) Navigator.openWechatCustomerService(this, "", getString(
                R.string.text_user_setting
            )
        ) else if (view === openFeedback) Navigator.openFeedback(this)
    }
}

/*
 * Shows the delivery trace for the order named by the "ORDERID" intent extra. initEvents sets up
 * the list and adapter and then asks the presenter for the data. The presenter answers through
 * setListData, which replaces the adapter contents.
 */
package com.telvito.qyyz.ui.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvito.qyyz.R.id
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.LogisticsContract
import com.telvito.qyyz.entity.KdStateEntity
import com.telvito.qyyz.ui.adapter.LogisticsAdapter
import com.dtw.mw.R
import app.presenter.LogisticsPresenter

class LogisticsActivity : BaseActivity<LogisticsPresenter?>(), LogisticsContract.View {

    private var adapter: LogisticsAdapter? = null
    private val viewCache = mutableMapOf<Int, android.view.View?>()
    /**
     * Caches each found view by id; a null result is not cached, so the lookup is retried.
     */
    private fun <T : android.view.View> getViewById(viewId: Int): T? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics
    }

    override fun initInjector() {
        mActivityComponent!!.inject(this)
    }

    override fun initEvents() {
        getViewById<RecyclerView>(id.rv_list)!!.setLayoutManager(LinearLayoutManager(this))
        adapter = LogisticsAdapter()
        getViewById<RecyclerView>(id.rv_list)!!.adapter = adapter
        // The adapter must exist before this request, because setListData calls adapter!!.
        mPresenter!!.getListData(intent.getStringExtra("ORDERID"))
    }


    override fun setListData(data: MutableList< KdStateEntity.TracesBean>) {
        dismiss()
        // Replaces the whole list instead of appending to it.
        adapter!!.setNewInstance(data)
    }

}

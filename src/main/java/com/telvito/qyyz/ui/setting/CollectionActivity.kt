/*
 * Shows the user's favourite goods in a two-column grid on top of BaseListActivity's paging and
 * refresh. Pages are fetched by pagerNumber through the presenter and handed to callBack. Each
 * adapter click either opens the goods preview or asks the presenter to remove the favourite. The
 * previewed item is remembered so that onResume can re-query its favourite status on return.
 * Removing the last item triggers a refresh.
 */
package com.telvito.qyyz.ui.setting

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.CollectionPresenter
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.CollectionContract
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.ui.adapter.CollectionAdapter
import com.dtw.mw.R
import kotlinx.android.synthetic.main.activity_collection.*
import java.util.ArrayList

/**
 * 收藏
 */
class CollectionActivity : BaseListActivity<MallListEntity?, CollectionPresenter?>(),
    CollectionContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_collection
    }

    override fun initEvents() {
        super.initEvents()
        initUrl()
        layoutAction.visibility = View.VISIBLE
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun getNextText(): String {
        return getString(R.string.text_next_collection)
    }

    override fun getEmptyImage(): Int {
        return R.mipmap.default_nofavorites
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_collection
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // isPreview picks the branch: preview stores the entity and position first so onResume can
        // re-check them, otherwise the favourite at that position is cancelled.
        return CollectionAdapter { position, entity, isPreview ->
            if (isPreview) {
                selectedEntity = entity
                selectedPosition = position
                Navigator.openPreview(this, entity.goodsId)
            } else mPresenter!!.cancelCommodity(position, entity)
        }
    }

    override fun getLayoutLayoutManager(): RecyclerView.LayoutManager? {
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items whose index is 1 take one of the two spans, and all others fill the row; with
            // no adapter every position takes both spans. Two consecutive index-1 items therefore
            // share one row.
            override fun getSpanSize(i: Int): Int {
                return if (listAdapter == null) 2 else {
                    val entity = listAdapter.data[i] as MallListEntity
                    if (entity.index == 1) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
        return gridLayoutManager
    }

    override fun initUrl() {
        // pagerNumber comes from the base list class; initEvents calls this once after
        // super.initEvents has set up the list.
        mPresenter!!.getCollectionData(pagerNumber)
    }

    override fun setListData(data: List<MallListEntity?>?) {
        dismiss()
        callBack.onNext(data as ArrayList<MallListEntity?>)
    }

    override fun onEmptyClick() {
        super.onEmptyClick()
        Navigator.openMainWithLaunchMode(this, 3)
    }

    /**
     * The entity is removed by value but the removal is announced by position, so the two must
     * refer to the same row. When the list becomes empty, autoRefresh reloads it.
     */
    override fun cancelSuccessful(position: Int, entity: MallListEntity?) {
        dismiss()
        listAdapter.data.remove(entity)
        listAdapter.notifyItemRemoved(position)
        if (listAdapter.data.size == 0) {
            refreshLayout.autoRefresh()
        }
    }

    override fun error() {
        dismiss()
        // List failures reach the base class as a Throwable with an empty message.
        callBack.onError(Throwable(""))
    }

    @OnClick(R.id.ivBack)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            else -> {}
        }
    }

    /**
     * Set together when a preview opens and never cleared here, so every later resume re-queries
     * the same item.
     */
    var selectedEntity: MallListEntity? = null
    var selectedPosition = -1//选中的哪一个

    // 从商品预览返回后重新查询所选商品的收藏状态
    override fun onResume() {
        super.onResume()
        selectedEntity?.let {
            if (selectedPosition != -1) {
                // Passes both position and entity so the presenter's answer can be tied back to
                // the row.
                mPresenter!!.getIsCollection(selectedPosition, selectedEntity)
            }
        }
    }
}

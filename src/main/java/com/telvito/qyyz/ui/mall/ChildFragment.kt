/*
 * Shows one category's product list as a two-column grid in which items tagged 0 span both
 * columns. It loads pages through MallChildPresenter with the category id from its arguments and
 * an optional start/end time window. A host drives it through applyFilter, setListener and the
 * visibility callbacks. The fragment reports header state and its position back through
 * OnScrollListener. Reloads are coordinated by flags: needsReload defers a filter change until the
 * fragment becomes visible, pendingScroll defers scrolling until data or views exist, and
 * lastRequestTime drops requests made within one second of the previous one.
 */
package com.telvito.qyyz.ui.mall

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.MallChildContract
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.ui.adapter.RecommendAdapter
import com.telvito.qyyz.widget.dialog.NoticeDialog
import com.dtw.mw.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.presenter.MallChildPresenter
import logging.Logger
import java.util.Date

class ChildFragment : BaseListFragment<MallListEntity, MallChildPresenter>(), MallChildContract.View {

    /**
     * Filter index set by applyFilter. Index 0 enables the header tracking in the scroll listener
     * and changes where scrollToTop lands.
     */
    private var index = 0
    private var visible = false
    /**
     * For index 0, true once the first item has scrolled almost out of view. For any other index
     * it is forced to true.
     */
    private var atTop = false
    /**
     * False after applyFilter while hidden, which makes the next onFragmentVisible load with the
     * new filter.
     */
    private var needsReload = true
    private var pendingScroll = false
    private var lastRequestTime = 0L
    private var listener: OnScrollListener? = null
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Time window sent with every request. onRefresh clears both when they are set.
     */
    private var etime = ""
    private var stime = ""

    interface OnScrollListener {
        fun onPositionChanged(position: Int)
        fun onLoadState(isTop: Boolean, state: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child
    }

    override fun getLayoutLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(context, 2)
        // Items tagged index 0 take the full row and all others take one of the two columns. A
        // full row is also used while no adapter exists.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = listAdapter ?: return 2
                val item = adapter.data[position] as MallListEntity
                return if (item.index == 0) 2 else 1
            }
        })
        return layoutManager
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // A click with index 0 asks the presenter for point data, whose answer arrives in
        // loadPointData. Any other index opens a notice dialog, but only when a URL is present.
        return RecommendAdapter { index, url ->
            if (index == 0) {
                mPresenter.getPointData()
            } else {
                if (TextUtils.isEmpty(url)) return@RecommendAdapter
                NoticeDialog.getInstance(url)
                    .show(childFragmentManager, "NoticeDialog")
            }
        }
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_shop
    }

    override fun getEmptyImage(): Int {
        return R.mipmap.default_noproduct
    }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun initUrl() {
        val now = Date().time
        // Throttles requests. With a request at 5000 ms and another at 5600 ms, the gap is 600,
        // which is not above 1000, so the second is dropped and only the loading indicator is
        // closed.
        if (now - lastRequestTime > 1000) {
            lastRequestTime = now
            mPresenter.getData(
                requireArguments().getString(idsKey),
                pagerNumber, stime, etime
            )
        } else {
            closeLoading()
        }
    }

    /**
     * A true answer from the presenter reloads the list. A false answer opens the second-kill
     * screen, which requires the context to be an Activity.
     */
    override fun loadPointData(flag: Boolean) {
        if (flag) {
            refreshLayout.autoRefresh()
        } else {
            Navigator.openSecondKill(context as Activity)
        }
    }

    override fun onErrors() {
        callBack.onError(Throwable(""))
    }

    override fun onFragmentFirst() {
        super.onFragmentFirst()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (index == 0) {
                    val layoutManager = rv.layoutManager as GridLayoutManager?
                    if (layoutManager!!.findFirstVisibleItemPosition() == 0) {
                        // Checks whether the bottom edge of item 0 is above 36 dp. For example,
                        // top -300 and height 320 give 20 px, which counts as at top whenever 36
                        // dp is more than 20 px.
                        val top = (layoutManager.findViewByPosition(0)!!.top +
                                layoutManager.findViewByPosition(0)!!.height) < SizeUtils.dp2px(0f + 36)
                        // Skips the notice only when the state stays true. While the header
                        // remains visible, every scroll event reports false again.
                        if (atTop && top) return
                        atTop = top
                        if (listener != null) {
                            listener!!.onLoadState(atTop, 1)
                        }
                    } else {
                        // Past the first item, the listener hears "at top" only on the change from
                        // false.
                        if (!atTop) {
                            if (listener != null) {
                                listener!!.onLoadState(true, 1)
                            }
                        }
                        atTop = true
                    }
                } else {
                    if (!atTop) {
                        if (listener != null) {
                            listener!!.onLoadState(true, 1)
                        }
                    }
                    atTop = true
                }
            }
        })
        // A scroll requested before the views existed is run half a second after setup.
        if (pendingScroll) {
            pendingScroll = false
            Handler().postDelayed({ scrollToTop() }, 500)
        }
        if (listAdapter.data.size == 0) {
            if (refreshLayout != null) {
                Logger.log(" ------ initUrl3")
                initUrl()
            }
        }
        if (listener != null) {
            // This local index is the position passed in newInstance, not the filter field of the
            // same name.
            val index = requireArguments().getInt(indexKey)
            if (index == 0) {
                Handler().postDelayed({ listener!!.onPositionChanged(index) }, 500)
            } else {
                listener!!.onPositionChanged(index)
            }
        }
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        visible = false
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        visible = true
        // Consumes the deferred reload left by applyFilter and skips the expiry check below.
        if (!needsReload) {
            needsReload = true
            Logger.log(" ------ initUrl5")
            initUrl()
            return
        }
        if (listAdapter.data.size > 0) {
            val firstItem = listAdapter.data[0] as MallListEntity
            val seckillList = firstItem.seckillBoxVoListBeans
            if (seckillList != null && seckillList.size > 0) {
                // Takes the seconds from now to the first box's segment end. A value below -1
                // means that segment ended more than a second ago, so page 1 is reloaded.
                val endTime = TimeUtils.getTimeSpanByNow(seckillList[0].segmentEndTime, TimeConstants.SEC)
                if (endTime < -1) {
                    needsReload = true
                    pagerNumber = 1
                    Logger.log(" ------ initUrl4")
                    initUrl()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pagerNumber = 1
        needsReload = true
        // With a time window active, a pull-to-refresh clears the window and reports state 0 to
        // the listener instead of loading. Without one, it reloads normally.
        if (!TextUtils.isEmpty(stime)) {
            etime = ""
            stime = etime
            if (listener != null) {
                listener!!.onLoadState(false, 0)
            }
        } else {
            Logger.log(" ------ initUrl 1")
            initUrl()
        }
    }

    fun isHeaderVisible(): Boolean {
        // Reports the header as visible for any nonzero index. For index 0 it follows the scroll
        // tracking.
        return if (index != 0) true else atTop
    }

    override fun setListData(data: List<MallListEntity>, hasMore: Boolean) {
        callBack.onNext(data as ArrayList<MallListEntity>)
        // Performs the scroll that applyFilter left pending once the first data has arrived.
        if (pendingScroll) {
            scrollToTop()
            pendingScroll = false
        }
    }

    fun reloadIfEmpty() {
        // Loads only when the views exist and the list holds no items.
        if (refreshLayout == null || listAdapter.data.size != 0) return
        initUrl()
    }

    /**
     * Index 0 goes to position 0 with no offset. Other indexes go to position 1, offset by 36 dp.
     */
    fun scrollToTop() {
        if (list == null || list.layoutManager == null) return
        (list.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
            if (index == 0) 0 else 1,
            SizeUtils.dp2px(if (index == 0) 0f else 0f + 36)
        )
    }

    fun getListener(): OnScrollListener? {
        return listener
    }

    fun getIndex(): Int {
        return index
    }

    fun isAtTop(): Boolean {
        return atTop
    }

    fun setAtTop(top: Boolean) {
        atTop = top
    }

    fun setListener(listener: OnScrollListener) {
        this.listener = listener
    }

    fun markVisible() {
        visible = true
    }

    fun clearCachedViews() {
        viewCache.clear()
    }

    /**
     * Drops cached views so none outlive the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * Stores the new window and index, and restarts paging at page 1. When every value is empty or
     * 0 and the current index is already 0, it stops there. The next onFragmentVisible then loads,
     * because needsReload is false. Otherwise it also scrolls to the top, at once if items exist
     * or after loading if not. It loads immediately when visible; when hidden, it leaves the load
     * for the next onFragmentVisible.
     */
    fun applyFilter(start: String, end: String, idx: Int) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end) && idx == 0 && index == 0) {
            stime = start
            etime = end
            index = idx
            pagerNumber = 1
            needsReload = false
            atTop = idx != 0
            return
        }
        stime = start
        etime = end
        index = idx
        pagerNumber = 1
        needsReload = false
        atTop = idx != 0
        pendingScroll = true
        if (listAdapter.data.size > 0) {
            pendingScroll = false
            scrollToTop()
        }
        if (visible) {
            needsReload = true
            Logger.log(" ------ initUrl6")
            initUrl()
        }
    }

    companion object {
        private var ARG_IDS = "IDS"
        private var ARG_INDEX = "INDEX"

        /**
         * Stores the category id and position under the current key names. onFragmentFirst and
         * initUrl read them back through the same keys, so changing idsKey or indexKey after
         * creation breaks that lookup.
         */
        fun newInstance(item: MallListTypeEntity, index: Int): ChildFragment {
            val fragment = ChildFragment()
            val args = Bundle()
            args.putString(idsKey, item.id)
            args.putInt(indexKey, index)
            fragment.arguments = args
            return fragment
        }

        /**
         * Mutable key name backed by ARG_IDS. Setting it changes the key for all later writes and
         * reads.
         */
        var idsKey: String
            get() = ARG_IDS
            set(value) {
                ARG_IDS = value
            }

        var indexKey: String
            get() = ARG_INDEX
            set(value) {
                ARG_INDEX = value
            }
    }
}

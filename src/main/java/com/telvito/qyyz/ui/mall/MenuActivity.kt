/*
 * Shows a two-list menu: the left list holds categories, the right list holds their content, and
 * the two stay in step. Data from the presenter arrives in setAllType, which marks the first
 * category selected and feeds both adapters. Tapping a left row calls selectMenu and jumps the
 * right list to that row. Every scroll of the right list calls selectMenu with its first visible
 * item, and selectMenu's early return on an unchanged index keeps these frequent calls cheap.
 * Views are looked up through findCachedView.
 */
package com.telvito.qyyz.ui.mall

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.telvito.store.app.Navigator
import com.telvito.qyyz.R
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.MenuContract
import com.telvito.qyyz.entity.MenuEntity
import com.telvito.qyyz.ui.adapter.MenuLeftAdapter
import com.telvito.qyyz.ui.adapter.MenuRightAdapter

import app.presenter.MenuPresenter

/**
 * 选项菜单，侧栏分类、右侧所有
 */
class MenuActivity : BaseActivity<MenuPresenter>(), MenuContract.View {
    private var leftAdapter: MenuLeftAdapter? = null
    private var rightAdapter: MenuRightAdapter? = null
    /**
     * Readable from outside but only assigned in initEvents; it snaps its target to whichever edge
     * is nearer.
     */
    var leftScroller: LinearSmoothScroller? = null
        private set
    /**
     * Snaps its target to the top; selectMenu and initEvents use it to scroll the left list.
     */
    private var rightScroller: LinearSmoothScroller? = null
    /**
     * Layout manager of the left list; selectMenu reads its visible range.
     */
    private var layoutManager: LinearLayoutManager? = null

    private var autoSelect = true
    /**
     * Index last handled by selectMenu; starts at 0 to match the first row being selected by
     * default.
     */
    private var currentIndex = 0    //当前选中

    /**
     * 点击搜索
     */
    private fun onSearchClick(view: View?) {
        Navigator.openHistory(this)
    }

    override fun setAllType(data: MutableList<MenuEntity>) {
        // Posts the work to the UI thread because it changes adapters.
        runOnUiThread {
            if (data.size > 0) {
                data[0].isSelect = true //默认第一项选中
                data[0].selectInt = 0
            }
            // Passes the right adapter the layout view's height as it is at the time the data
            // arrives.
            rightAdapter!!.setWidth(findCachedView(R.id.layout)!!.height)
            leftAdapter!!.setNewInstance(data)
            // The extra MenuEntity(1) is appended after the left adapter receives the list and
            // just before the right adapter receives it.
            data.add(MenuEntity(1))
            rightAdapter!!.setNewInstance(data)
        }
    }


    override fun onReload() {
        mPresenter!!.getAllType()
    }

    override fun onErrors() {

    }


    fun selectMenu(it: Int) {
        // The right list's scroll listener calls this on every scroll step, so repeats of the same
        // index stop here.
        if (currentIndex == it) return  //索引没变化时不处理
        var i = 0
        // Clears every selected row, redraws it and its neighbours, and writes the new index into
        // each row's selectInt.
        for (item in leftAdapter!!.data) {
            if (item.isSelect) {
                item.isSelect = false
                leftAdapter!!.notifyItemChanged(i)
                leftAdapter!!.notifyItemChanged(i + 1)
                leftAdapter!!.notifyItemChanged(i - 1)

            }
            item.selectInt = it
            i++
        }
        val item = leftAdapter!!.data[it]
        // The loop has cleared all flags, so negating the flag selects this row.
        item.isSelect = !leftAdapter!!.data[it].isSelect
        leftAdapter!!.notifyItemChanged(it + 1)
        leftAdapter!!.notifyItemChanged(it - 1)
        leftAdapter!!.notifyItemChanged(it)
        currentIndex = it
        (findCachedView(R.id.rightList) as RecyclerView).isSelected = it == 0
        val firstItemPosition =
            layoutManager!!.findFirstVisibleItemPosition()             //第一个可见项位置
        val lastItemPosition =
            layoutManager!!.findLastVisibleItemPosition()              //最后一个可见项位置
        // Scrolls the left list when the selection leaves its visible window: upward straight to
        // the row, downward by one row. For example, with rows 3 to 10 visible, selecting 10 gives
        // 9 < 10, so the target is 4 and the list moves down one row.
        if (firstItemPosition > it) { //可见项从后面滚回前面
            rightScroller!!.targetPosition = it //当前选中索引
            (findCachedView(R.id.leftList) as RecyclerView).layoutManager!!.startSmoothScroll(rightScroller)
        }
        if (lastItemPosition - 1 < it) { //可见项从前面往后滚
            rightScroller!!.targetPosition = firstItemPosition + 1 //可见项第 1 位
            (findCachedView(R.id.leftList) as RecyclerView).layoutManager!!.startSmoothScroll(rightScroller)
        }
    }

    override fun initEvents() {
        layoutManager = LinearLayoutManager(this)
        (findCachedView(R.id.leftList) as RecyclerView).layoutManager = layoutManager //左侧列表布局管理器
        val rightLayoutManager = LinearLayoutManager(this) //右侧列表布局管理器
        leftScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_ANY
            }
        }
        (leftScroller as LinearSmoothScroller).targetPosition = 0
        rightScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        (rightScroller as LinearSmoothScroller).targetPosition = 0
        (findCachedView(R.id.rightList) as RecyclerView).layoutManager = rightLayoutManager   //右侧
        (findCachedView(R.id.leftList) as RecyclerView).layoutManager!!.startSmoothScroll(rightScroller)
        // A tap selects the row and puts that position at the top of the right list; when the
        // resulting scroll leaves it first, the listener calls selectMenu with the same index,
        // which returns at once.
        leftAdapter = MenuLeftAdapter {
            selectMenu(it)
            leftScroller!!.targetPosition = it
            rightLayoutManager.scrollToPositionWithOffset(it, 0)
        }
        (findCachedView(R.id.leftList) as RecyclerView).adapter = leftAdapter
        rightAdapter = MenuRightAdapter(findCachedView(R.id.layout)!!.height)
        (findCachedView(R.id.rightList) as RecyclerView).adapter = rightAdapter
        (findCachedView(R.id.rightList) as RecyclerView).isSelected = true
        (findCachedView(R.id.rightList) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll step reports the right list's first visible item as the selected
                // category.
                selectMenu(rightLayoutManager.findFirstVisibleItemPosition())
            }
        })

        mPresenter!!.getAllType()

        findCachedView(R.id.etSearch)!!.setOnClickListener { v: View? -> onSearchClick(v) }  //搜索框点击
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return com.dtw.mw.R.layout.activity_menu
    }

    private val viewCache: MutableMap<Int, View?> = HashMap()
    /**
     * Memoizes findViewById; only views that are found get stored, so an id with no view is looked
     * up again on each call.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}

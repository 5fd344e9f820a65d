/*
 * Shows the mall tabs in a ViewPager, with a drop-down popup for choosing a time range. initView
 * wires the views, fills selectTypes from a string array with the first entry selected, and asks
 * the presenter for the tab list. getTypeList builds the pager adapter. Choosing a range in the
 * popup updates the label and passes the range index, with its left and right bounds, to the
 * adapter. The adapter's callback and the page listener keep the background state and the range
 * choice in step with the pages. currentPage is taken from page changes and is the page that
 * onResume refreshes.
 */
package com.telvito.qyyz.ui.mall

import android.animation.Animator
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.prefs.UserSession

import com.blankj.utilcode.util.BarUtils
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment
import com.telvito.qyyz.contract.MallContract
import com.telvito.qyyz.entity.SelectTypeEntity
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.ui.adapter.MyPagerAdapter
import com.telvito.qyyz.ui.adapter.SelectorTabAdapter
import com.dtw.mw.R

import app.presenter.MallTypePresenter

import per.goweii.anylayer.Layer

class MallFragment2 : BaseLazyLoadFragment<MallTypePresenter>(), MallContract.View {
    companion object

    private var barView: View? = null
    private var searchView: View? = null
    private var bgView: View? = null
    private var viewPager: ViewPager? = null
    private var selectIntervalView: TextView? = null
    /**
     * Range options shared by the popup adapter and the pager callback; the code here always
     * leaves exactly one entry flagged isSelector.
     */
    private val selectTypes: ArrayList<SelectTypeEntity> = ArrayList()
    /**
     * Built by showPopup on first use and dropped in onDestroyView, so each new view gets its own
     * layer.
     */
    private var popupLayer: per.goweii.anylayer.popup.PopupLayer? = null
    private var totalBeansView: TextView? = null
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Index of the last selected page, or the value given to setCurrentPage; onResume refreshes
     * only this page.
     */
    private var currentPage = 0

    /**
     * 点击选项事件
     */
    private fun onOptionClick(view: View) {
        Navigator.openMenu(mActivity)
    }

    /**
     * 点击搜索框事件
     */
    private fun onSearchClick(view: View) {
        Navigator.openHistory(activity)
    }

    /**
     * 点击日期选择
     */
    private fun onIntervalClick(view: View) {
        // The label stays selected while the popup is open; PopupDismissListener clears it once
        // the popup starts to dismiss.
        view.isSelected = true
        showPopup(view)
    }

    /**
     * 日期选择弹窗内容
     */
    private fun setupPopupContent(layer: Layer) {
        val rvSelect = layer.getView(R.id.selectedList) as RecyclerView?
        var selectedAdapter: SelectorTabAdapter? = null
        selectedAdapter = SelectorTabAdapter(selectTypes) {
            //日期选择回调
            var i = 0
            for (item in selectedAdapter!!.data) {
                if (item.isSelector) {
                    item.isSelector = false
                    selectedAdapter!!.notifyItemChanged(i)
                }
                i++
            }
            val item = selectedAdapter!!.data[it]
            item.isSelector = true
            selectedAdapter!!.notifyItemChanged(it)
            selectIntervalView!!.text = item.title //显示右上角日期范围
            layer.dismiss()

            //请求数据
            val leftArray = resources.getStringArray(R.array.selector_range_left)
            val rightArray = resources.getStringArray(R.array.selector_range_right)
            // Until getTypeList has run there is no adapter, so a choice only changes the label
            // and the flags.
            if (pagerAdapter != null) {
                pagerAdapter?.updateFragments(it, leftArray[it], rightArray[it])
            }
        }
        rvSelect!!.layoutManager = LinearLayoutManager(activity)
        rvSelect.adapter = selectedAdapter
    }

    /**
     * Receives the tab list through MallContract.View and replaces the pager adapter with one
     * built from it.
     */
    override fun getTypeList(data: List<MallListTypeEntity>) {
        // At position 1 the page's selected state is copied onto the background; at any other
        // position the range choice goes back to its first entry, the background is cleared and
        // the default label text returns.
        pagerAdapter = MyPagerAdapter(childFragmentManager, data) { isSelected, position ->
            if (position == 1) {
                bgView!!.isSelected = isSelected
            } else {
                //选中默认第一个
                var i = 0
                for (item in selectTypes) {
                    item.isSelector = (i == 0)
                    i++
                }
                //恢复默认
                bgView!!.isSelected = false
                selectIntervalView!!.text = getString(R.string.text_qd_qj)
            }
        }
        // With the limit equal to the tab count, every page is kept alive off screen, so switching
        // tabs does not rebuild them.
        viewPager!!.offscreenPageLimit = data.size //数据更新完成，设置限制
        viewPager!!.adapter = pagerAdapter
    }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        barView = view.findViewById(R.id.bar) //状态栏
        searchView = view.findViewById(R.id.search) //搜索框
        bgView = view.findViewById(R.id.bg)
        selectIntervalView = view.findViewById(R.id.select_interval)
        totalBeansView = view.findViewById(R.id.totalBeans) //当前趣豆
        viewPager = view.findViewById(R.id.vpPager)
        view.findViewById<View>(R.id.ivOption).setOnClickListener(this::onOptionClick)   //打开菜单
        // Sizes the bar spacer to the status bar height so the content starts below the status
        // bar.
        barView!!.layoutParams = barView!!.layoutParams.apply {
            height = BarUtils.getStatusBarHeight()  //状态栏适配
        }
        searchView!!.setOnClickListener(this::onSearchClick)    //打开搜索
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                //背景更新
                if (pagerAdapter != null && bgView != null) {
                    // The background follows whether the adapter reports the newly shown page as
                    // ready, and only once both the adapter and the view exist.
                    bgView!!.isSelected = pagerAdapter!!.isFragmentReady(position)
                }
            }
        })
        var array = resources.getStringArray(R.array.selector_range)
        totalBeansView!!.text = UserSession.getInstance().loginEntity.accountVo.fbCount.toString()
        // Rebuilt on every initView so that a recreated view does not append duplicate options;
        // entry i gets index i and only entry 0 starts selected.
        selectTypes.clear()
        for (i in array.indices) {
            val selectTypeEntity = SelectTypeEntity(array[i], i)
            selectTypeEntity.isSelector = (i == 0)
            selectTypes.add(selectTypeEntity)
        }
        selectIntervalView!!.setOnClickListener(this::onIntervalClick)   //日期选择
        mPresenter!!.setTypeList()
    }

    override fun onErrors() {
        //加载失败

    }

    /**
     * 弹窗消失时取消目标View的选中状态
     */
    private class PopupDismissListener(private val view: View) : Layer.OnDismissListener {
        override fun onDismissed(layer: Layer) {
        }

        /**
         * Runs as the dismiss begins, not after it ends, so the label loses its selected state
         * while the popup animates out.
         */
        override fun onDismissing(layer: Layer) {
            view.isSelected = false
        }
    }

    /**
     * Slides the popup content in from the top and back out toward it.
     */
    private class TopAnimation : Layer.AnimatorCreator {
        override fun createInAnimator(target: View): Animator {
            return per.goweii.anylayer.utils.AnimatorHelper.createTopInAnim(target)
        }

        override fun createOutAnimator(target: View): Animator {
            return per.goweii.anylayer.utils.AnimatorHelper.createTopOutAnim(target)
        }
    }

    /**
     * Changes only which page onResume refreshes; the ViewPager does not move.
     */
    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun getPagerAdapter(): MyPagerAdapter? {
        return pagerAdapter
    }

    fun getIntervalView(): TextView? {
        return selectIntervalView
    }

    /**
     * Returns the live list, so changes made through it are seen by the popup and by the pager
     * callback.
     */
    fun getSelectTypes(): ArrayList<SelectTypeEntity> {
        return selectTypes
    }

    fun getBgView(): View? {
        return bgView
    }

    /**
     * 弹出日期弹窗
     */
    fun showPopup(view: View) {
        // The layer is built on the first show after each view creation and reused until the view
        // is destroyed. Its content setup and dismiss listener are attached when it is built, and
        // the listener keeps the view from that call.
        if (popupLayer == null) {
            popupLayer = per.goweii.anylayer.AnyLayer.popup(view)
                    .contentView(R.layout.popup_mall_layout)
                    .contentAnimator(TopAnimation())
                    .cancelableOnTouchOutside(true)
                    .backgroundDimDefault()
                    .cancelableOnKeyBack(true)
                    .onDismissListener(PopupDismissListener(view))
                    .bindData {
                        // Binds the popup's list to selectTypes and installs the range-choice
                        // handler.
                        setupPopupContent(it)
                    } as per.goweii.anylayer.popup.PopupLayer
        }
        popupLayer!!.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall2
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Each refresh is skipped while its target is still null, for example on a resume before the
     * views or the pager adapter exist.
     */
    override fun onResume() {
        super.onResume()
        //重新获取趣豆数量
        if(totalBeansView!=null) totalBeansView!!.text =
            UserSession.getInstance().loginEntity.accountVo.fbCount.toString()
        //重新请求数据
        if(pagerAdapter!=null) pagerAdapter!!.refreshFragment(currentPage)
    }

    private val viewCache: MutableMap<Int, View?> = HashMap()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        // Cleared so the next showPopup builds a layer anchored to the new view.
        popupLayer = null
    }
}

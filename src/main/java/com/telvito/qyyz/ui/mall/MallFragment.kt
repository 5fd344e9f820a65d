/*
 * MallFragment shows mall categories as ViewPager pages under a TabLayout, along with a balance
 * counter and a range-picker popup. initView binds the views, builds the range options from a
 * string array, attaches the tab listener and asks the presenter for the type list. getTypeList
 * then creates the pager adapter. Its callback, and onPageSelected, switch the header between a
 * white theme and a black-and-orange theme depending on isFragmentReady or isShow. Picking a range
 * in the popup flags one SelectTypeEntity and passes the matching bounds, taken from two parallel
 * arrays, to the pager adapter.
 */
package com.telvito.qyyz.ui.mall

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.prefs.UserSession
import app.presenter.MallTypePresenter
import com.blankj.utilcode.util.BarUtils
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment
import com.telvito.qyyz.contract.MallContract
import com.telvito.qyyz.entity.SelectTypeEntity
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.ui.adapter.MyPagerAdapter
import com.telvito.qyyz.ui.adapter.SelectorTabAdapter
import com.dtw.mw.R
import com.google.android.material.tabs.TabLayout
import per.goweii.anylayer.Layer

class MallFragment : BaseLazyLoadFragment<MallTypePresenter>(), MallContract.View {

    private var statusBar: View? = null
    private var searchView: View? = null
    private var mallTopView: View? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var rangeLayout: View? = null
    private var intervalView: TextView? = null
    private var totalBeans: TextView? = null
    private var loadView: View? = null
    private var popupLayer: per.goweii.anylayer.popup.PopupLayer? = null
    /**
     * Range options shared by initView, the popup adapter and the pager callback; each of those
     * updates leaves only one entry flagged isSelector.
     */
    private val selectTypes = ArrayList<SelectTypeEntity>()
    private var tabTextView: TextView? = null
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Last position reported by onPageSelected, so onResume knows which page to refresh.
     */
    private var currentPage = 0
    /**
     * Views looked up by id for findCachedView; emptied in onDestroyView so views from a destroyed
     * hierarchy are not handed out again.
     */
    private val viewCache: MutableMap<Int, View> by lazy { mutableMapOf() }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall
    }

    override fun initView(view: View) {
        super.initView(view)
        statusBar = view.findViewById(R.id.bar)
        loadView = view.findViewById(R.id.tvLoad)
        searchView = view.findViewById(R.id.search)
        mallTopView = view.findViewById<View>(R.id.select_mall_top)
        tabLayout = view.findViewById(R.id.tabChild)
        rangeLayout = view.findViewById<View>(R.id.select_range_layout)
        intervalView = view.findViewById(R.id.select_interval)
        totalBeans = view.findViewById(R.id.totalBeans)
        rangeLayout!!.setOnClickListener { onRangeLayoutClick(it) }
        viewPager = view.findViewById(R.id.vpPager)
        view.findViewById<View>(R.id.ivOption).setOnClickListener { onOptionClick(this, it) }
        // Sizes the spacer view to the system status bar height so the header sits below it.
        val layoutParams = statusBar!!.layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        statusBar!!.layoutParams = layoutParams

        searchView!!.setOnClickListener { onSearchClick(this, it) }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Applies, for the newly selected page, the same theme the adapter callback applies: a
            // ready page shows the range layout, black tab text, an orange indicator, a selected
            // top view and orange custom tab text, while any other page gets all-white styling.
            override fun onPageSelected(position: Int) {
                currentPage = position
                if (pagerAdapter == null) return
                if (tabLayout == null) return
                if (rangeLayout != null) {
                    rangeLayout!!.visibility = if (pagerAdapter!!.isFragmentReady(position)) View.VISIBLE else View.GONE
                }
                if (!pagerAdapter!!.isFragmentReady(position)) {
                    tabLayout!!.setSelectedTabIndicatorColor(Color.WHITE)
                    tabLayout!!.setTabTextColors(Color.WHITE, Color.WHITE)
                } else {
                    tabLayout!!.setTabTextColors(Color.BLACK, Color.BLACK)
                    tabLayout!!.setSelectedTabIndicatorColor(resources.getColor(R.color.color_ff8827))
                }
                if (mallTopView != null) {
                    mallTopView!!.isSelected = pagerAdapter!!.isFragmentReady(position)
                }

                if (tabTextView != null) {
                    tabTextView?.setTextColor(if (pagerAdapter!!.isFragmentReady(position)) resources.getColor(R.color.color_ff8827) else Color.WHITE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // index is incremented after each entity is built, so the first entry gets index 0 and is
        // the only one whose isSelector test (index == 1) is true.
        var index = 0
        for (type in resources.getStringArray(R.array.selector_range)) {
            val selectorTypeEntity = SelectTypeEntity(type, index++)
            selectorTypeEntity.isSelector = index == 1
            selectTypes.add(selectorTypeEntity)
        }
        // Balance is read once here and read again in onResume so it picks up changes made
        // elsewhere.
        totalBeans!!.text = "" + UserSession.getInstance().getLoginEntity().getAccountVo().getFbCount()
        intervalView!!.setOnClickListener { onIntervalClick(this, it) }
        view.findViewById<View>(R.id.select_interval1).setOnClickListener { onInterval1Click(this, it) }
        setupTabSelectedListener()
        // The presenter answers with getTypeList on success or onErrors on failure.
        mPresenter.setTypeList()
    }

    /**
     * The popup is built on the first call and reused afterwards, so its listeners and bound list
     * belong to that first build; intervalView stays selected while it is shown.
     */
    private fun showPopup(src: View) {
        intervalView!!.isSelected = true
        if (popupLayer == null) {
            popupLayer = per.goweii.anylayer.AnyLayer.popup(findCachedView(com.telvito.qyyz.R.id.viewss) as TextView?)
                .contentView(R.layout.popup_mall_layout)
                .contentAnimator(TopAnimators())
                .cancelableOnTouchOutside(true)
                .backgroundDimDefault()
                .gravity(5)
                .cancelableOnKeyBack(true)
                .onDismissListener(object : per.goweii.anylayer.Layer.OnDismissListener {
                    override fun onDismissed(dialogLayer: per.goweii.anylayer.Layer) {
                    }

                    // Clears the highlight as soon as dismissal starts rather than after the
                    // animation ends.
                    override fun onDismissing(dialogLayer: per.goweii.anylayer.Layer) {
                        intervalView!!.isSelected = false
                    }

                })
                .bindData {
                    setupSelectorList(this, it)
                } as per.goweii.anylayer.popup.PopupLayer
        }
        popupLayer!!.show()

    }

    /**
     * The loading view doubles as a retry button that re-requests the type list.
     */
    override fun onErrors() {
        loadView!!.visibility = View.VISIBLE
        loadView!!.setOnClickListener { onRetryClick(this, it) }
    }

    /**
     * The adapter callback receives a show flag and a position. Position 1 is themed from isShow.
     * Any other position resets the range selection to the first option, clears the interval label
     * and forces the white theme.
     */
    override fun getTypeList(data: List<MallListTypeEntity>) {
        loadView!!.visibility = View.GONE
        pagerAdapter = MyPagerAdapter(childFragmentManager, data, { isShow, pos ->
            if (pos == 1) {
                rangeLayout!!.visibility = if (isShow) View.VISIBLE else View.GONE
                if (!isShow) {
                    tabLayout!!.setTabTextColors(Color.WHITE, Color.WHITE)
                    tabLayout!!.setSelectedTabIndicatorColor(Color.WHITE)
                } else {
                    tabLayout!!.setTabTextColors(Color.BLACK, Color.BLACK)
                    tabLayout!!.setSelectedTabIndicatorColor(resources.getColor(R.color.color_ff8827))
                }
                mallTopView!!.isSelected = isShow
                tabTextView!!.setTextColor(if (isShow) resources.getColor(R.color.color_ff8827) else Color.WHITE)
            } else {
                val iterator = selectTypes.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    // The comparison uses index before it is incremented, so only the first entry
                    // becomes selected.
                    iterator.next().isSelector = index++ == 0
                }
                rangeLayout!!.visibility = View.GONE
                tabLayout!!.setSelectedTabIndicatorColor(Color.WHITE)
                tabLayout!!.setTabTextColors(Color.WHITE, Color.WHITE)
                mallTopView!!.isSelected = false
                tabTextView!!.setTextColor(Color.WHITE)
                intervalView!!.text = ""
            }
        })
        // Keeps data.size pages on each side alive, so no category fragment is destroyed while
        // swiping.
        viewPager!!.offscreenPageLimit = data.size
        viewPager!!.adapter = pagerAdapter
        tabLayout!!.setupWithViewPager(viewPager)
        // Fewer than five categories share the width in fixed mode; for example, four tabs are
        // fixed and five scroll.
        if (data.size < 5) {
            tabLayout!!.tabMode = TabLayout.MODE_FIXED
        } else {
            tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    /**
     * Refreshes the balance and the current page each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (totalBeans != null) {
            totalBeans!!.text = "" + UserSession.getInstance().getLoginEntity().getAccountVo().getFbCount()
        }
        if (pagerAdapter != null) pagerAdapter!!.refreshFragment(currentPage)
    }

    companion object {

        private fun onRangeLayoutClick(view: View) {
        }

        private fun onOptionClick(fragment: MallFragment, it: View) {
            Navigator.openMenu(fragment.mActivity)
        }

        private fun onSearchClick(fragment: MallFragment, it: View) {
            Navigator.openHistory(fragment.activity)
        }

        private fun onIntervalClick(fragment: MallFragment, it: View) {
            it.isSelected = true
            fragment.showPopup(it)
        }

        /**
         * Opens the same popup as onIntervalClick, but highlights intervalView rather than the
         * tapped view.
         */
        private fun onInterval1Click(fragment: MallFragment, it: View) {
            fragment.intervalView!!.isSelected = true
            fragment.showPopup(it)
        }

        private fun onRetryClick(fragment: MallFragment, it: View) {
            fragment.mPresenter.setTypeList()
        }

        /**
         * Fills the popup list. A tap clears every flagged item, flags the tapped one, shows its
         * title, dismisses the popup, then sends the bounds at the same index from
         * selector_range_left and selector_range_right. Both arrays therefore need at least as
         * many entries as selector_range.
         */
        private fun setupSelectorList(fragment: MallFragment, layer: Layer) {
            // Declared before construction so the click lambda can reach the adapter created in
            // the same statement.
            var adapter: SelectorTabAdapter? = null
            val selectedList = layer.getView(R.id.selectedList) as RecyclerView?
            adapter = SelectorTabAdapter(fragment.selectTypes) {
                var index = 0
                for (item in adapter!!.data) {
                    if (item.isSelector) {
                        item.isSelector = false
                        adapter!!.notifyItemChanged(index)
                    }
                    index++
                }
                val selectTypeEntity = adapter!!.data[it]
                selectTypeEntity.isSelector = true
                adapter!!.notifyItemChanged(it)
                fragment.intervalView!!.text = selectTypeEntity.title
                layer.dismiss()
                val rangeFrom = fragment.resources.getStringArray(R.array.selector_range_left)
                val rangeTo = fragment.resources.getStringArray(R.array.selector_range_right)
                if (fragment.pagerAdapter != null) {
                    fragment.pagerAdapter?.updateFragments(it, rangeFrom[it], rangeTo[it])
                }
            }
            selectedList!!.layoutManager = LinearLayoutManager(fragment.activity)
            selectedList.adapter = adapter
        }

        /**
         * Creates the fragment with an empty argument bundle.
         */
        @JvmStatic
        fun newInstance(): MallFragment {
            val bundle = Bundle()
            val fragment = MallFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The return inside getOrPut exits the function without storing anything when the view or id
     * is missing, so a later call looks again instead of caching null.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id)?: return null
        }
    }

    /**
     * The selected tab gets a fresh bold TextView as its custom view, stored in tabTextView so
     * page callbacks can recolor it; an unselected tab drops its custom view.
     */
    private fun setupTabSelectedListener() {
        tabLayout?:return
        tabLayout?.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabTextView = TextView(activity)
                // COMPLEX_UNIT_PX returns the value unchanged, so 18 is then applied as 18sp.
                val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f, resources.displayMetrics)
                tabTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                tabTextView!!.text = tab.text
                tabTextView!!.gravity = Gravity.CENTER
                // Needs pagerAdapter set; tabs exist only after setupWithViewPager in getTypeList,
                // which assigns the adapter first.
                tabTextView!!.setTextColor(if (pagerAdapter!!.isFragmentReady(tab.position)) resources.getColor(R.color.color_ff8827) else Color.WHITE)
                tabTextView!!.setTypeface(null, Typeface.BOLD); // 设置加粗
                tab.customView = tabTextView
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }


        })
    }

    /**
     * Drops cached views together with the view hierarchy they belong to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

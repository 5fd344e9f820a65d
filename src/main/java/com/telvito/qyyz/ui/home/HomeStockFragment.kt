/*
 * Hosts the stock home screen: a ViewPager2 with category tabs and two counters for goods and
 * boxes. The presenter's getUserTreasure request fills the counters through setUserTreasure, and
 * onErrors resets both counters to 0. The request is sent when the views are set up, on every
 * resume, and whenever a main-thread EventBus message with id 3 arrives.
 */
package com.telvito.qyyz.ui.home

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.telvito.qyyz.R as QyyzR
import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment
import com.telvito.qyyz.contract.SettingFragmentContract
import com.telvito.qyyz.entity.EventBusMessage
import com.telvito.qyyz.entity.response.ByGoodsContEntity
import com.telvito.qyyz.entity.response.LoginEntity
import com.telvito.qyyz.entity.response.TreasureEntity
import com.telvito.qyyz.ui.adapter.StockPageAdapter
import com.dtw.mw.R
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.SettingPresenter

class HomeStockFragment : BaseLazyLoadFragment<SettingPresenter>(), SettingFragmentContract.View {

    var pageAdapter: StockPageAdapter? = null

    override fun supportEventBus(): Boolean {
        return true
    }


    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_home
    }

    override fun initView(view: View?) {
        super.initView(view)
    }

    override fun initViews() {
        super.initViews()


        // Top padding equal to the status bar height keeps the bar's text below the system status
        // bar.
        requireView().findViewById<TextView>(QyyzR.id.bar).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        val tabArrays = resources.getStringArray(R.array.arrayOfCategory)
            .toMutableList()

        pageAdapter =
            StockPageAdapter(
                requireActivity()
            )

        requireView().findViewById<ViewPager2>(QyyzR.id.vpStock).run {
            // Keeps up to two pages on each side of the current one alive, so switching between
            // nearby tabs does not recreate them.
            offscreenPageLimit = 2
            adapter = pageAdapter
        }

        // Tab titles come from arrayOfCategory by position, so the array needs at least as many
        // entries as the page adapter has pages. The two true flags make the tabs refresh when the
        // adapter changes and make tab switches scroll smoothly.
        TabLayoutMediator(requireView().findViewById(QyyzR.id.tab_category), requireView().findViewById(QyyzR.id.vpStock), true, true) { tab, position ->
            tab.text = tabArrays[position]
        }.attach()
        mPresenter.getUserTreasure()
    }

    override fun onErrors() {
        requireView().findViewById<TextView>(QyyzR.id.tvCount).text = "0"
        requireView().findViewById<TextView>(QyyzR.id.tvBox).text = "0"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EventBusMessage) {
        if (message.id == 3) {
            mPresenter?.getUserTreasure()
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次都刷新
        mPresenter?.let {
            it.getUserTreasure()
            pageAdapter?.doNothing()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setEmpty() {

    }

    override fun setUserData(entity: LoginEntity?) {

    }

    override fun setUserTreasure(entity: TreasureEntity?) {
        // A null entity throws at the !!, and both counts are shown as plain integers through
        // toString.
        requireView().findViewById<TextView>(QyyzR.id.tvCount).text = entity!!.goodsCount.toString()
        requireView().findViewById<TextView>(QyyzR.id.tvBox).text = entity.boxCount.toString()
    }

    override fun setOrderData(entity: ByGoodsContEntity?) {

    }

}

/*
 * Shows the user's profile area: avatar, account name, resource counts, order-status badges and a
 * three-column grid of setting entries. initViews wires the clicks and builds the grid adapter
 * from SettingFragmentEntity's settingData. Each onResume asks the presenter for user data, and
 * results arrive through the overridden contract callbacks setEmpty, setUserData, setUserTreasure
 * and setOrderData. setEmpty and setUserTreasure both rename the grid entries with ids 4 and 5 in
 * place and then refresh the adapter, so the adapter's list is state shared between them.
 */
package com.telvito.qyyz.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.telvito.store.app.Navigator
import com.telvito.qyyz.base.fragment.BaseFragment
import com.telvito.qyyz.contract.SettingFragmentContract
import com.telvito.qyyz.entity.SettingFragmentEntity
import com.telvito.qyyz.entity.response.ByGoodsContEntity
import com.telvito.qyyz.entity.response.LoginEntity
import com.telvito.qyyz.entity.response.TreasureEntity
import com.telvito.qyyz.ui.adapter.SettingAdapter
import com.dtw.mw.R
import kotlinx.android.synthetic.main.fragment_my.*
import app.prefs.UserSession
import app.presenter.SettingPresenter
import java.math.BigDecimal
import util.ImageLoader
import util.PriceFormatter

class SettingFragment : BaseFragment<SettingPresenter>(),
    SettingFragmentContract.View {

    /**
     * Null until initViews runs; while it is null, setEmpty and setUserTreasure skip the grid
     * update.
     */
    private var settingAdapter : SettingAdapter?= null

    companion object SettingFragmentFactory {

        @JvmStatic
        fun newInstance(): SettingFragment {
            // An empty Bundle is still attached, so arguments is non-null even though nothing is
            // passed.
            val args = Bundle()

            val fragment = SettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // Every view listed here routes to onViewClicked. A view left out gets no click handling
        // from this fragment, and a listed view without a matching branch does nothing.
        setClickListeners(
            ivPreference, ivAvatars, layoutOrder, layoutPayment,
            layoutDeliver, lly_goods_count, lly_gudou_count, lly_box_count,
            layoutReceive, iv_customer_service_notice
        )
        rvSetting!!.layoutManager = GridLayoutManager(activity, 3)
        // The adapter keeps the entity list, and later callbacks rename its entries through
        // adapter.data.
        settingAdapter = SettingAdapter(SettingFragmentEntity().settingData)
        rvSetting!!.adapter = settingAdapter
    }

    override fun initEvents() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the name, avatar and counts are requested again after returning
        // from any opened screen.
        mPresenter!!.getUserData()
    }

    fun onViewClicked(view: View) {
        // Branches match by view identity. Order tabs use indices 0 to 3 for order, payment,
        // deliver and receive. Stock opens at 0 for both the goods and gudou counts, and at 1 for
        // the box count.
        when (view) {
            ivPreference -> {
                // The preference icon opens settings only for a logged-in session; otherwise it
                // opens login in a new task.
                if (UserSession.getInstance().isLoggedIn)
                    Navigator.openSetting(activity)
                else{
                    Navigator.openLoginInNewTask(activity)
                }
            }
            ivAvatars -> {
                Navigator.openChangeHeader(requireActivity(), ivAvatars)
            }
            layoutOrder -> {
                Navigator.openOrderList(activity, 0)
            }
            layoutPayment -> {
                Navigator.openOrderList(activity, 1)
            }
            layoutDeliver -> {
                Navigator.openOrderList(activity, 2)
            }
            layoutReceive -> {
                Navigator.openOrderList(activity, 3)
            }
            lly_gudou_count -> {
                Navigator.openStock(activity, 0)
            }
            lly_goods_count -> {
                Navigator.openStock(activity, 0)
            }
            lly_box_count -> {
                Navigator.openStock(activity, 1)
            }
            iv_customer_service_notice -> {
                Navigator.openText(activity)
            }
        }
    }

    /** Routes clicks on all given views to [onViewClicked]. */
    fun setClickListeners(vararg ids: View) {
        for (id in ids) {
            id.setOnClickListener { onViewClicked(it) }
        }
    }

    override fun setEmpty() {
        // Resets to the logged-out look: placeholder counts, a login prompt that opens login when
        // tapped, an empty avatar URL with the logo resource, cleared badges and plain grid names.
        val content = resources.getString(R.string.text_star)
        tvBean!!.text = content
        tvAccount!!.text =
            resources.getString(R.string.text_loginorrigest)
        tv_box_count.text = content
        tv_goods_count.text = content
        ImageLoader.load(
            activity,
            ivAvatars,
            "",
            R.mipmap.logo_goodwu,
            SizeUtils.dp2px(70f),
            SizeUtils.dp2px(70f)
        )
        tvAccount!!.setOnClickListener {
            Navigator.openLoginInNewTask(activity)
        }
        layoutPayment!!.isSelected = false
        layoutDeliver!!.isSelected = false
        layoutReceive!!.isSelected = false
        settingAdapter?.let {
            // The cast assumes the adapter holds a mutable list of SettingFragmentEntity. Entries
            // are changed in place, so notifyDataSetChanged is what makes the grid redraw them.
            val listData = it.data as MutableList<SettingFragmentEntity>
            listData.forEach {
                if (it.ids == 4)
                    it.settingName = getString(R.string.text_coupon)
                if (it.ids == 5)
                    it.settingName = getString(R.string.text_mycard)
            }
            settingAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setUserData(data: LoginEntity) {
        // Replaces the login handler that setEmpty installed, so tapping the name no longer opens
        // login.
        tvAccount!!.setOnClickListener {  }
        tvAccount!!.text =
            if (TextUtils.isEmpty(UserSession.getInstance().loginEntity.nickName)) PriceFormatter.maskPhone(data.phone) else UserSession.getInstance().loginEntity.nickName
        ImageLoader.load(
            activity,
            ivAvatars,
            data.headerUrl ,
            R.mipmap.logo_goodwu,
            SizeUtils.dp2px(70f),
            SizeUtils.dp2px(70f)
        )
    }

    /** 资源计数设置
     * @param entity TreasureEntity
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun setUserTreasure(entity: TreasureEntity) {
        val viewGoodsBeans = entity.fbCount
        // Below 10000 the raw count is shown. Otherwise it is divided by 10000 and rounded half-up
        // to two places: 12345 becomes 1.23万, and 15000 becomes 1.50万 because scale 2 keeps the
        // trailing zero.
        if (viewGoodsBeans < 10000)
            tvBean.text = viewGoodsBeans.toString()
        else {
            val decimal = BigDecimal(viewGoodsBeans)
            tvBean.text =
                "${decimal.divide(BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP)}万"
        }
        tv_box_count.text = entity.boxCount.toString()
        tv_goods_count.text = entity.goodsCount.toString()
        settingAdapter?.let {
            val listData = it.data as MutableList<SettingFragmentEntity>
            listData.forEach {
                val couponName = getString(R.string.text_coupon)
                if (it.ids == 4)
                    // A positive count turns the name into markup text with the count inside a
                    // colored font tag; zero or less restores the plain resource string.
                    it.settingName  = if (entity.couponCount>0)
                        "优惠券<font color=\"#21D1CA\">(${entity.couponCount})</font>" else couponName
                val cardName = getString(R.string.text_mycard)
                if (it.ids == 5)
                    it.settingName = if (entity.cardCount>0)
                        "我的卡包<font color=\"#21D1CA\">(${entity.cardCount})</font>" else cardName
            }
            settingAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setOrderData(data: ByGoodsContEntity) {
        //待支付，待发货，待收货
        layoutPayment!!.isSelected = data.waitobligation > 0
        layoutDeliver!!.isSelected = data.waitdeliver > 0
        layoutReceive!!.isSelected = data.waitreceive > 0
    }

    override fun onErrors() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

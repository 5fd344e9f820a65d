/*
 * Shows the coupons that can be used for one box. On setup it asks the presenter for effective
 * coupons, passing the box id and count read from the launch intent. The returned list goes to the
 * base list's callback, and a failure is reported to the same callback as an error. Load-more is
 * turned off at setup and again after each result. The companion exposes the extra key names so
 * callers can build the launching intent.
 */
package com.telvito.qyyz.ui.setting

import app.presenter.SelectorCouponPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.SelectorCouponContract
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.ui.adapter.SelectCouponAdapter
import com.dtw.mw.R

class SelectorCouponActivity : BaseListActivity<CouponEntity, SelectorCouponPresenter>(), SelectorCouponContract.View {

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        return SelectCouponAdapter();
    }

    /**
     * super.initEvents() runs first so the base list is set up before initUrl starts the request.
     */
    override fun initEvents() {
        super.initEvents();
        initUrl();
        setEnableLoadMore(false);
    }

    override fun initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Missing extras default to -1 for the box id and 0 for the count, so the presenter always
     * receives two ints.
     */
    override fun initUrl() {
        mPresenter.getEffectiveCoupon(
                intent.getIntExtra(EXTRA_BOX_DATA, -1),
                intent.getIntExtra(EXTRA_BOX_COUNT, 0));
    }

    /**
     * The cast requires the presenter to hand over an ArrayList. Load-more is disabled again after
     * every result, so the list stays a single page.
     */
    override fun loadAvailableCoupon(paging: MutableList<CouponEntity>) {
        callBack.onNext(paging as ArrayList<CouponEntity>);
        setEnableLoadMore(false);
    }

    override fun onErrors() {
        callBack.onError(Throwable(""));
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_selector_coupon;
    }

    override fun getEmptyImage(): Int {
        return R.drawable.icon_coupon_empty
    }

    override fun getEmptyText(): Int {
        return R.string.text_coupon_empty
    }
    /**
     * EXTRA_ITEM_DATA is only exposed through getItemDataKey and is not read by this activity.
     */
    companion object {
        private val EXTRA_BOX_DATA = "boxData";
        private val EXTRA_ITEM_DATA = "ITEM_DATA";
        private val EXTRA_BOX_COUNT = "boxCount";
        fun getItemDataKey(): String {
        return EXTRA_ITEM_DATA
        }

        fun getBoxDataKey(): String {
        return EXTRA_BOX_DATA
        }

        fun getBoxCountKey(): String {
        return EXTRA_BOX_COUNT
        }
    }
}

/*
 * Lists one kind of coupon in a paged, pull-to-refresh list and lets the user act on a usable
 * coupon. initEvents turns the tab index into a request type, builds the adapter with an empty
 * view and asks CouponPresenter for page 1 of 20 rows. Pages come back through loadCouponData.
 * Tapping a use control fetches the coupon's target box, which arrives in loadTargetBox. A
 * CouponEvent, a pull-down refresh and onReload all restart from page 1.
 */
package com.telvito.qyyz.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.gdw.utils.ListSpaceItemDecoration;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.CouponContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.event.CouponEvent;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.ui.adapter.CouponAdapter;
import com.dtw.mw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import presenter.CouponPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 优惠券 - 列表
 **/
public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rvCoupon)
    public RecyclerView rvCoupon;

    public CouponAdapter adapter;
    /**
     * Last page the presenter delivered. onLoadMore derives the next page number from it and
     * requests nothing while it is null.
     */
    public Paging<CouponEntity> paging;

    /**
     * Request type sent to the presenter, not the tab index; it stays 0 when the arguments carry
     * an index other than 0, 1 or 2.
     */
    public int couponType;
    public boolean clickable = true;

    public static CouponFragment newInstance(int couponType, boolean clickable) {
        Bundle args = new Bundle();
        args.putInt("couponType", couponType);
        args.putBoolean("ONCLICK", clickable);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Tabs 0 and 1 swap values: tab 0 requests type 1, tab 1 requests type 0, and tab 2
            // keeps 2.
            int type = arguments.getInt("couponType");
            //页面序号转换为列表请求使用的类型
            if (type == 0) {
                couponType = 1;
            } else if (type == 1) {
                couponType = 0;
            } else if (type == 2) {
                couponType = 2;
            }
            clickable = arguments.getBoolean("ONCLICK");
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new CouponAdapter(R.layout.item_coupon_list,couponType,clickable);
        rvCoupon.addItemDecoration(new ListSpaceItemDecoration(AutoSizeUtils.dp2px(mActivity, 15)));

        // Shown when the list is empty; its tvJump button opens the main screen through Navigator
        // with argument 2.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_coupon_empty, null, false);
        view.findViewById(R.id.tvJump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMainWithLaunchMode(mActivity, 2);
            }
        });
        adapter.setEmptyView(view);
        adapter.setUseEmpty(true);

        //点击使用优惠券
        adapter.addChildClickViewIds(R.id.iv_use_state, R.id.tv_use_state);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the type-1 list, which is tab 0, reacts to the use controls, and only while
                // clickable is set.
                if (couponType == 1) {
                    if (view.getId() == R.id.iv_use_state || view.getId() == R.id.tv_use_state) {
                        if (clickable) {
                            CouponEntity couponEntity = CouponFragment.this.adapter.getItem(position);
                            int targetId = couponEntity.getTargetId();
                            int couponId = couponEntity.getId();
                            try {
                                // multiCount arrives as text. If it does not parse, the exception
                                // is printed and no request is made.
                                int chooseMode = Integer.parseInt(couponEntity.getMultiCount());
                                mPresenter.getTargetBox(targetId, couponId, chooseMode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCoupon.setAdapter(adapter);
        mPresenter.getCouponList(1, 20, couponType);
    }

    @Override
    public boolean supportEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCouponEvent(CouponEvent couponEvent) {
        onReload();
    }

    @Override
    public void loadCouponData(Paging<CouponEntity> paging) {
        this.paging = paging;
        // Page 1 replaces the rows and later pages append. Once pageNo reaches totalPage, for
        // example page 3 of 3, the footer switches to no-more-data; otherwise the matching refresh
        // or load-more indicator is closed.
        if (this.paging.getPageNo() == 1L) {
            adapter.setNewInstance(this.paging.getData());
            if (this.paging.getPageNo() >= this.paging.getTotalPage()) {
                //全部加载有数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            adapter.addData(this.paging.getData());
            if (this.paging.getPageNo() >= this.paging.getTotalPage()) {
                //全部加载有数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void loadTargetBox(CaseEntity result, int couponId, int chooseMode) {
        // Any isOnSale value other than 1 stops here with a toast, before canOpen is checked.
        if (result.getIsOnSale() != 1) {
            toast(getString(R.string.text_box_offline));
            return;
        }
        // When getCanOpen is false, the box fields are packed into a BoxEntity and opened through
        // Navigator with the coupon id and chooseMode. When it is true, levelReturnMsg is shown
        // instead.
        if (!result.getCanOpen()) {
            BoxEntity boxEntity = new BoxEntity(result.getId(), result.getName(), result.getIcon(), result.getPrice(), result.getLevelList());
            Navigator.openNote(mActivity, 1, boxEntity, chooseMode, couponId);
        } else {
            toast(result.getLevelReturnMsg());
        }
    }

    /**
     * Updates the flag read by the click listener and redraws all rows with the adapter's enabled
     * state; adapter is built in initEvents, so call this only after that.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        adapter.setEnabled(this.clickable);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        refreshLayout.finishLoadMore(2000);
        // The footer is already set to close after 2000 ms whether or not data arrives. The next
        // page is pageNo + 1, so 3 is requested once page 2 has loaded.
        if (paging != null) {
            mPresenter.getCouponList((int) paging.getPageNo() + 1, 20, couponType);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(2000);
        //刷新重置
        onReload();
    }

    @Override
    public void onReload() {
        mPresenter.getCouponList(1, 20, couponType);
    }
}

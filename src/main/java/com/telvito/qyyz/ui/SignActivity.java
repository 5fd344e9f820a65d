/*
 * Shows a sign-in calendar grid and lets the user sign in for today. initEvents builds the grid
 * and adapter, then asks the presenter for data. The presenter answers through loadClockData,
 * which sets the grid shape and the cells, and through setLabel, which stores a ClockEntity and
 * the button state. Both sign-in paths, a cell tap and the tv_sign button, read that stored
 * entity: they open the welfare dialog when it allows, and otherwise call punchTheClock.
 * punchSuccessful then reloads the data so the grid and the label reflect the new sign-in.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.gdw.adapters.SignMultipleNewAdapter;
import com.telvito.gdw.ui.widget.GridSpacingItemDecoration;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SignContract;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.PunchEntity;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.telvito.qyyz.widget.dialog.GiftDialog;
import com.telvito.qyyz.widget.dialog.SignWelfareDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;

import java.util.List;

import app.presenter.SignPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.View {
    public static String dataKey = "DATA";
    public static String indexTypeKey = "INDEX_TYPE";

    @BindView(R.id.rvSign)
    public RecyclerView rvSign;
    @BindView(R.id.tv_continue_sign_days)
    public TextView tvContinueSignDays;
    @BindView(R.id.tv_sign)
    public TextView tvSign;

    @BindView(R.id.iv_status_bar)
    public ImageView ivStatusBar;

    @BindView(R.id.iv_sign_top_bg)
    public ImageView ivSignTopBg;
    /**
     * Set only by setLabel; while it is still null, every sign-in tap skips the welfare dialog and
     * punches directly.
     */
    public ClockEntity clockEntity;

    public SignMultipleNewAdapter adapter;
    public GridLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_new;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);

        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    public void initEvents() {
        // 空出状态栏
        ivStatusBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Turns off nested scrolling for the grid so it does not take scroll events as a nested
        // child of the page.
        rvSign.setNestedScrollingEnabled(false);

        // Starts with 7 columns; loadClockData swaps this for 3 or 4 once the list size is known.
        layoutManager = new GridLayoutManager(this, 7);
        rvSign.setLayoutManager(layoutManager);
        adapter = new SignMultipleNewAdapter();
        rvSign.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        // Fetches the data for the first time, once the views and adapter exist.
        onReload();
    }

    /**
     * Only reacts to cells whose body reports isCanSign == 1; taps on any other cell do nothing.
     * The parameter shadows the field, so the data is read through this.adapter.
     */
    private void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 签到逻辑
        SignMultipleEntity entity = this.adapter.getData().get(position);
        if (entity.getBody().getIsCanSign() == 1) {
            // Same decision as the tv_sign branch in onViewClicked, so both entry points behave
            // alike.
            if (clockEntity != null && clockEntity.isCanOpen()) {
                SignWelfareDialog.checkShow(clockEntity, this, getSupportFragmentManager(), null);
            } else {
                mPresenter.punchTheClock();
            }
        }
    }

    @Override
    public void onReload() {
        mPresenter.getPunchClockData();
    }

    @OnClick({R.id.tv_sign, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                // 展示网页
                Navigator.openWebWithMode(this, 5);
                break;
            case R.id.tv_sign:
                // 签到逻辑
                if (clockEntity != null && clockEntity.isCanOpen()) {
                    SignWelfareDialog.checkShow(clockEntity, this, getSupportFragmentManager(), null);
                } else {
                    mPresenter.punchTheClock();
                }
                break;
        }
    }

    @Override
    public void loadClockData(List<SignMultipleEntity> list) {
        // A null or empty list skips all layout changes, but it is still handed to the adapter
        // below.
        if (CollectionUtils.isNotEmpty(list)) {
            final int size = list.size();
            // 7 days get 3 columns, and 14 and 30 days get 4 columns, each with its own header
            // image. Any other size also gets 4 columns and keeps the current header image.
            if (size == 7) {
                layoutManager.setSpanCount(3);
                // Adds the spacing decoration only when none is present, so repeated reloads do
                // not stack extra spacing.
                if (rvSign.getItemDecorationCount() == 0) {
                    rvSign.addItemDecoration(new GridSpacingItemDecoration(3,
                            AutoSizeUtils.dp2px(mActivity, 10),
                            true));
                }
                ivSignTopBg.setImageResource(R.drawable.qiandao_bg);
            } else if (size == 14) {
                layoutManager.setSpanCount(4);
                if (rvSign.getItemDecorationCount() == 0) {
                    rvSign.addItemDecoration(new GridSpacingItemDecoration(4,
                            AutoSizeUtils.dp2px(mActivity, 10),
                            true));
                }
                ivSignTopBg.setImageResource(R.drawable.qiandao_bg_14);
            } else if (size == 30) {
                layoutManager.setSpanCount(4);
                if (rvSign.getItemDecorationCount() == 0) {
                    rvSign.addItemDecoration(new GridSpacingItemDecoration(4,
                            AutoSizeUtils.dp2px(mActivity, 10),
                            true));
                }
                ivSignTopBg.setImageResource(R.drawable.qiandao_bg_30);
            } else {
                layoutManager.setSpanCount(4);
                if (rvSign.getItemDecorationCount() == 0) {
                    rvSign.addItemDecoration(new GridSpacingItemDecoration(4,
                            AutoSizeUtils.dp2px(mActivity, 10),
                            true));
                }
            }

            // The final cell is widened so the last row is filled. For 7 items on 3 columns,
            // positions 0–5 fill two rows and position 6 spans 3. For 14 or 30 items on 4 columns,
            // 13 or 29 cells leave a single cell on the last row, so the final item spans the
            // remaining 3.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (size == 7) {
                        if (position == 6) {
                            return 3;
                        } else {
                            return 1;
                        }
                    } else if (size == 14) {
                        if (position == 13) {
                            return 3;
                        } else {
                            return 1;
                        }
                    } else if (size == 30) {
                        if (position == 29) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }

                    // 最后一项占满当前行剩余的列
                    int fn = size % 4;
                    if (position == size - 1) {
                        if (fn == 0) {
                            return 1;
                        }

                        return 5 - fn;
                    }
                    return 1;
                }
            });
        }
        // Replaces the adapter data on every call, including an empty list.
        adapter.setNewInstance(list);
    }

    @Override
    public void punchSuccessful(PunchEntity e) {
        toast("签到成功");
        // When a gift dialog is shown, the reload waits until it is cancelled. Without a dialog,
        // the data reloads right away.
        if (e.isDialog()) {
            BaseDialog giftDialog = GiftDialog.getInstance(e.getDialogTitle(), e.getDialogImage());
            giftDialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    mPresenter.getPunchClockData();
                }
            });
            giftDialog.show(getSupportFragmentManager(), "GiftDialog");
        } else {
            mPresenter.getPunchClockData();
        }
    }

    @Override
    public void setLabel(ClockEntity e, String label, boolean isCanSign) {
        // Stores the entity for both click paths. The button is always shown, but it is enabled
        // only while signing in is still possible.
        clockEntity = e;
        tvContinueSignDays.setText(label);

        tvSign.setVisibility(View.VISIBLE);
        tvSign.setEnabled(isCanSign);
        tvSign.setText(isCanSign ? "立即签到" : "已签到");
    }
}

/*
 * Shows a ranking list in a RecyclerView. initEvents sets up the list and adapter, then calls
 * onReload, which asks the presenter for data. The presenter answers through loadRankData, which
 * replaces the adapter's items. The back control closes the screen.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.RankContract;
import com.telvito.qyyz.entity.response.RankEntity;
import com.telvito.qyyz.ui.adapter.RankAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;

import java.util.List;

import app.presenter.RankPresenter;

public class RankActivity extends BaseActivity<RankPresenter> implements RankContract.View {

    @BindView(R.id.rvRank)
    public RecyclerView rvRank;
    @BindView(R.id.tvRank)
    public TextView tvRank;

    public RankAdapter rankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, false);
    }

    @Override
    public void initEvents() {
        // The adapter must be attached before onReload runs, since loadRankData writes into
        // rankAdapter.
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter(R.layout.item_rank_new);
        rvRank.setAdapter(rankAdapter);
        onReload();
    }

    @Override
    public void onReload() {
        mPresenter.getRankData();
    }

    @Override
    public void loadRankData(List<RankEntity> data) {
        // The list is replaced even when data is null or empty. The label text is set only when
        // there is at least one entry, so an empty result leaves the label as it was.
        rankAdapter.setNewInstance(data);
        if (CollectionUtils.isNotEmpty(data)) {
            tvRank.setText("每周一更新");
        }
    }

    @OnClick(R.id.layoutBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutBack) {
            finish();
        }
    }

}

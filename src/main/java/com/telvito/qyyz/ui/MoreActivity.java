/*
 * Shows a vertical list of boxes from the presenter and opens a box's detail screen when one is
 * tapped. initEvents sets the title from the "modeUniversal" extra, wires the adapter and scroll
 * listener, then calls onReload to request the list. The presenter answers through loadBoxList,
 * which replaces the adapter's data, and scrolling drives updateActionAlpha.
 */
package com.telvito.qyyz.ui;

import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.MoreContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.ui.adapter.MoreAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.MoreBoxPresenter;

import logging.Logger;

import com.google.gson.Gson;

public class MoreActivity extends BaseActivity<MoreBoxPresenter> implements MoreContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.rvBox)
    public RecyclerView rvBox;
    @BindView(R.id.nsv_more_box)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.layoutAction)
    public ConstraintLayout layoutAction;

    public MoreAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        StatusBarPlus.setTransparent(this);
        // Any value other than 1, including a missing extra (default 0), gets the string-resource
        // title; only 1 gets the fixed literal.
        if (getIntent().getIntExtra("modeUniversal", 0) != 1) {
            tvAction.setText(R.string.text_more);
        } else {
            tvAction.setText("万能卡");
        }
        rvBox.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreAdapter(R.layout.item_more_box);
        // The lambda's own adapter parameter shadows the field, so the item is read through
        // MoreActivity.this.adapter; every tap records an analytics event with the box name before
        // navigating.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BoxEntity item = MoreActivity.this.adapter.getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put("type", "点击盲盒");
            map.put("name", item.getName());
            MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
            Navigator.openCommodity(MoreActivity.this, item);
        });
        rvBox.setAdapter(adapter);

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> updateActionAlpha(view, i, i1, i2, i3));
        // Runs last because loadBoxList writes into adapter, which must already exist and be
        // attached.
        onReload();
    }

    // The title bar turns from transparent to white as the page scrolls down.
    private void updateActionAlpha(NestedScrollView view, int i, int i1, int i2, int i3) {
        // i1 is the new vertical scroll offset in pixels, clamped to 0..255: offset 100 gives
        // alpha 100, and offset 400 gives 255, fully white.
        int alpha = (i1 <= 0 ? 0 : Math.min(i1, 255));
        int currentColor = Color.argb(alpha, 255, 255, 255);
        layoutAction.setBackgroundColor(currentColor);
    }

    @Override
    public void loadBoxList(List<BoxEntity> boxList) {
        for (BoxEntity entity : boxList) {
            // A new Gson serializes each entity for logging only; the list reaches the adapter
            // unchanged.
            Logger.log(" ----- " + new Gson().toJson(entity));
        }
        adapter.setNewInstance(boxList);
    }

    @Override
    public void onReload() {
        mPresenter.getBoxList("0");
    }
}

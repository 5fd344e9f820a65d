/*
 * Shows the user's saved addresses and, when launched with launchMode 1, works as a picker that
 * returns the tapped address to the caller. Each onResume asks ManagePresenter for page 1 with up
 * to 100 entries, which arrives in loadManageAddress. So returning from the add or edit screens
 * opened through Navigator refreshes the list.
 */
package com.telvito.qyyz.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ManageContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.ui.adapter.ManageAdapter;
import com.dtw.mw.R;

import java.util.List;

import app.presenter.ManagePresenter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @Description: ManageActivity
 **/

public class ManageActivity extends BaseActivity<ManagePresenter> implements ManageContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvPlus)
    public TextView tvPlus;
    @BindView(R.id.rvManage)
    public RecyclerView rvManage;
    @BindView(R.id.layoutNew)
    public View layoutNew;

    public ManageAdapter adapter;
    /**
     * 1 turns row taps into a selection result. 0, the default when the extra is missing, leaves
     * rows inert except for their edit control.
     */
    public int launchMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_address);
        // Stays hidden until loadManageAddress receives at least one address.
        layoutNew.setVisibility(View.GONE);

        launchMode = getIntent().getIntExtra("launchMode", 0);
        adapter = new ManageAdapter(R.layout.item_manage);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_manage_empty, null, false);
        view.findViewById(R.id.tvJump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openNewEditor(mActivity);
            }
        });
        adapter.setEmptyView(view);
        adapter.setUseEmpty(true);

        // Only the layoutEdit child reacts; it opens the editor for that row's entry.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layoutEdit) {
                    ManageEntity manageEntity = ManageActivity.this.adapter.getItem(position);
                    Navigator.openEditEditor(mActivity, manageEntity);
                }
            }
        });
        // Picker mode: the chosen ManageEntity goes back under launchData with RESULT_OK and the
        // screen closes, so it reaches the activity that started this one for a result.
        if (launchMode == 1) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (launchMode == 1) {
                        ManageEntity manageEntity = ManageActivity.this.adapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("launchData", manageEntity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
        rvManage.setLayoutManager(new LinearLayoutManager(this));
        rvManage.setAdapter(adapter);
    }

    @Override
    public void loadManageAddress(Paging<ManageEntity> result) {
        List<ManageEntity> data = result.getData();
        adapter.setNewInstance(data);
        // A null or empty list hides the new-address bar, which leaves the empty view's own button
        // as the way to add an address.
        layoutNew.setVisibility(CollectionUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReload() {
        mPresenter.getManageAddress(1, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        onReload();
    }

    @OnClick({R.id.ivBack, R.id.tvPlus, R.id.layoutNew})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.tvPlus) {

        } else if (view.getId() == R.id.layoutNew) {
            Navigator.openNewEditor(this);
        }
    }
}

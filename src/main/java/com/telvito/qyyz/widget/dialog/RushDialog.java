/*
 * Displays a CombinationEntity as two lists: a grid of its parent gift types laid out in one row,
 * and a vertical list of its child products. The caller creates the dialog with getInstance,
 * passes the entity with the chained setData, and then shows it. Once the views are bound,
 * initEvents builds both RecyclerViews from that entity. The close view dismisses the dialog.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.gdw.utils.ListSpaceItemDecoration;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.ui.adapter.ProductAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.dtw.mw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 抢购对话框
 */
public class RushDialog extends BaseDialog {
    @BindView(R.id.rvType)
    public RecyclerView rvType; // 类型列表
    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct; // 商品列表
    private TypeAdapter typeAdapter; // 类型适配器
    private ProductAdapter productAdapter; // 商品适配器
    /**
     * This is a plain field, so setData must run before the views are bound.
     */
    private CombinationEntity data; // 数据对象

    /**
     * 获取抢购对话框实例
     *
     * @return RushDialog实例
     */
    public static RushDialog getInstance() {
        Bundle args = new Bundle();
        RushDialog fragment = new RushDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvents() {
        // With no data, neither list gets a layout manager or an adapter.
        if (null == data) return;
        List<GiftEntity> parent = data.getParent();
        // The span count equals the number of parent entries, so they all sit in one row; three
        // types give three columns. A null or empty list falls back to one span, since
        // GridLayoutManager rejects a span count below 1.
        rvType.setLayoutManager(new GridLayoutManager(requireContext(), CollectionUtils.isEmpty(parent) ? 1 : parent.size()));
        typeAdapter = new TypeAdapter(R.layout.item_type);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setNewInstance(parent);

        rvProduct.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds 15 dp of spacing, converted to pixels, between product rows through
        // ListSpaceItemDecoration.
        rvProduct.addItemDecoration(new ListSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 15)));
        productAdapter = new ProductAdapter(R.layout.item_product);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        rvProduct.setAdapter(productAdapter);
        // The product list is filled from data.getChild(), after the adapter has been attached to
        // rvProduct.
        productAdapter.setNewInstance(data.getChild());
    }

    /**
     * 处理视图点击事件
     *
     * @param view 被点击的视图
     */
    @OnClick(R.id.layoutClose)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutClose) {
            dismiss();
        }
    }

    /**
     * 设置数据
     *
     * @param data 数据对象
     * @return RushDialog实例
     */
    public RushDialog setData(CombinationEntity data) {
        this.data = data;
        return this;
    }

    /**
     * 获取布局资源ID
     * @return 返回布局资源ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_rush;
    }

}

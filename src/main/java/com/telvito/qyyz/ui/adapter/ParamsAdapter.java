/*
 * Lists a product's attribute keys, with each row showing the key's name above a nested
 * RecyclerView of its values. convert creates the nested NestedAdapter once per row view and
 * rebinds it when the view is reused, and this adapter registers itself as the nested item click
 * listener. A tap then marks the value as selected on the attribute key and notifies the
 * OnParamClickListener, if one is set.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.dtw.mw.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ParamsAdapter extends BaseQuickAdapter<CommodityEntity.GoodsAttrKeyVosDTO, BaseViewHolder> implements OnItemClickListener {


    public ParamsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityEntity.GoodsAttrKeyVosDTO item) {
        helper.setText(R.id.tvHeader, item.getAttrName());
        RecyclerView view = helper.getView(R.id.rvNested);
        // The layout manager is set only once per row view, since recycled rows already have one.
        if (view.getLayoutManager() == null) {
            FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
            manager.setFlexDirection(0);
            manager.setJustifyContent(0);
            view.setLayoutManager(manager);
        }

        List<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO> goodsAttrValVos = item.getGoodsAttrValVos();
        RecyclerView.Adapter viewAdapter = view.getAdapter();
        // A row view that was bound before keeps its NestedAdapter. That adapter is pointed at the
        // new key before it gets the new values, so its rows compare against the right target id.
        if (viewAdapter == null) {
            viewAdapter = new NestedAdapter(R.layout.item_nested, goodsAttrValVos, item);
            view.setAdapter(viewAdapter);
        } else if (viewAdapter instanceof NestedAdapter) {
            NestedAdapter adapter = (NestedAdapter) viewAdapter;
            adapter.setAttrKey(item);
            adapter.setNewInstance(goodsAttrValVos);
        }
        // The click listener is set on every bind, whether the nested adapter was just created or
        // reused.
        if (viewAdapter instanceof NestedAdapter) {
            NestedAdapter adapter = (NestedAdapter) viewAdapter;
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof NestedAdapter) {
            NestedAdapter nestedAdapter = (NestedAdapter) adapter;
            nestedAdapter.selectItem(position);
            if (listener != null) {
                listener.onParamClick();
            }
        }
    }

    /**
     * May stay null, and taps still change the selection.
     */
    public OnParamClickListener listener;

    public void setOnParamClickListener(OnParamClickListener listener) {
        this.listener = listener;
    }

    public interface OnParamClickListener {
        void onParamClick();
    }
}

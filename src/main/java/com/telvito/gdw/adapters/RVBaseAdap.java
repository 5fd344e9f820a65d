/*
 * RecyclerView base adapter that wraps a list supplied by getItems with an optional header view at
 * position 0 and an optional footer view at the last position, and tracks tapped items in single-
 * or multi-select mode. getItemCount pulls the list and caches it in data, which onBindViewHolder
 * and the click listener later index. Binding maps adapter positions to data indices, records each
 * holder under its index in viewHolders and stores the index as the item view's tag. The click
 * listener reads that tag back, updates selectedItems and the selected state of the recorded
 * holders, then calls onItemClick.
 */
package com.telvito.gdw.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  带有头部尾部的RecyclerView适配器
 * */
public abstract class RVBaseAdap<VH extends RecyclerView.ViewHolder,DATA>  extends RecyclerView.Adapter<VH> {

    /**
     * The three view types are fixed values, and getItemViewType returns only these, so
     * createItemViewHolder is reached with defaultViewType for every data row.
     */
    public final int headerViewType = 987654320;

    public final int footerViewType = 987654321;

    public final int defaultViewType = 987654322;

    public View headerView;
    public View footerView;

    /**
     * Holds the result of the last getItems call made by getItemCount; it stays null until the
     * RecyclerView first asks for the count.
     */
    public List<DATA> data;

    public  SwipeRefreshLayout swipeRefreshLayout;

    public Context context;


    // 存放点击的数据
    public List<DATA> selectedItems = new ArrayList<>();

    /**
     * Holders keyed by data index, not adapter position; written on each bind and read by the
     * click listener to change selected state.
     */
    public SparseArray<VH> viewHolders = new SparseArray<>();


    // 默认单选

    public int selectedPosition = -1;

    /**
     * False keeps at most one item in selectedItems, tracked by selectedPosition (-1 when none);
     * true toggles each tapped item on its own.
     */
    public boolean multiSelect = false;

    /**
     * Rebinds every row, which also refetches the list through getItemCount, and stops a running
     * pull-to-refresh spinner if one is attached.
     */
    public void refreshComplete() {
        super.notifyDataSetChanged();
        if(null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // 所有的数据
    public abstract List<DATA> getItems();

    public List<DATA> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The list is refetched on every count query, so a new list returned by getItems shows up
        // on the next notify call.
        data = getItems();
        if(data == null) return 0;
        int count = data.size();
        // Example: 5 items with both header and footer give 7 positions (header 0, items 1..5,
        // footer 6); with only one of the two it is 6.
        if(headerView == null && footerView == null) {
            return count;
        } else if(headerView != null && footerView != null) {
            return count + 2;
        }else {
            return count + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with header, footer and an empty list, position 0 is the
        // header and 1 the footer.
        if(headerView == null && footerView == null) {
            return defaultViewType;
        } else if(headerView != null && position == 0) {
            return headerViewType;
        } else if(footerView != null && position == getItemCount() - 1) {
            return footerViewType;
        }else {
            return defaultViewType;
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if(holder == null) return;
        // 绑定普通条目数据
        if(getItemViewType(position) == defaultViewType) {
            // Turns the adapter position into a data index; with a header, adapter position 3
            // becomes index 2.
            if(headerView != null)
                position -= 1;

            viewHolders.put(position,holder);

            // The tag carries the data index to the click listener, which casts it back to int.
            holder.itemView.setTag(position);
            bindItem(holder, position , data.get(position));
        } else if(getItemViewType(position) == headerViewType
                || getItemViewType(position) == footerViewType) { // 头部与尾部不绑定数据
            return;
        } else {
            viewHolders.put(position,holder);
            holder.itemView.setTag(position);
            bindItem(holder, position , data.get(position));
        }
        // Selected state is restored on every bind from selectedItems, compared with DATA.equals,
        // so a recycled view does not keep another row's highlight.
        if (selectedItems.contains(data.get(position))) {
            viewHolders.get(position).itemView.setSelected(true);
        } else {
            viewHolders.get(position).itemView.setSelected(false);
        }
    }

    public abstract void bindItem(VH holder, int position , DATA data);

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for use by subclasses.
        context = parent.getContext();
        // 头部与尾部的处理逻辑
        if(headerView != null && viewType == headerViewType){
            // Header and footer each reuse their single configured view inside an anonymous holder
            // cast unchecked to VH; binding returns early for them.
            return (VH) new RecyclerView.ViewHolder(headerView){};
        }else if(footerView != null && viewType == footerViewType){
            return (VH) new RecyclerView.ViewHolder(footerView){};
        }
        VH holder = createItemViewHolder(parent,viewType);
        if (null != holder) {
            View itemView = holder.itemView;
            if (null != itemView) {
                // The listener is set once per holder and finds the row through the tag at click
                // time, so it follows the holder when it is rebound.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        DATA item = data.get(position);
                        // In single-select mode, a different item replaces the selection, and
                        // clicking the selected position clears it. The old row is unselected first:
                        // its holder may since have been recycled to the tapped row.
                        if (!multiSelect) {
                            // 单选
                            if (selectedPosition >= 0) {
                                if (selectedPosition != position) {
                                    selectedItems.clear();
                                    selectedItems.add(item);
                                    viewHolders.get(selectedPosition).itemView.setSelected(false);
                                    viewHolders.get(position).itemView.setSelected(true);
                                } else {
                                    selectedItems.clear();
                                    viewHolders.get(position).itemView.setSelected(false);
                                }
                            } else {
                                selectedItems.add(item);
                                viewHolders.get(position).itemView.setSelected(true);
                            }
                            // An unselected row leaves nothing selected, so the next tap selects again.
                            selectedPosition = selectedItems.isEmpty() ? -1 : position;
                        } else {
                            // 多选
                            if (selectedItems.contains(item)) {
                                selectedItems.remove(item);
                                viewHolders.get(position).itemView.setSelected(false);
                            } else {
                                selectedItems.add(item);
                                viewHolders.get(position).itemView.setSelected(true);
                            }
                        }

                        // Runs after the selection update in both modes and passes the data index,
                        // not the adapter position.
                        onItemClick(viewHolders.get(position), v, position, item);
                    }
                });
            }
        }

        return holder;
    }

    public void onItemClick(VH holder, View view, int position, DATA data){}



}

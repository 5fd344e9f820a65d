/*
 * Adds a fixed gap after every item of a RecyclerView except the last, plus optional gaps before
 * the first and after the last item. setEdgeFlags chains off the constructor, and getItemOffsets
 * applies the gaps to left/right or top/bottom depending on the layout manager.
 */
package com.telvito.gdw.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 列表间隔: space between the items of a linear list (either orientation), optionally before the
// first and after the last item too.
public class ListSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    /**
     * Both edge flags start false, so without setEdgeFlags the list has no outer gaps.
     */
    private boolean startEdge;
    private boolean endEdge;

    public ListSpaceItemDecoration(int space) {
        this.space = space;
    }

    public ListSpaceItemDecoration setEdgeFlags(boolean startEdge, boolean endEdge) {
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        // Each inner gap belongs only to the item before it, so neighbours never double it: with
        // space 8 and three items the offsets are 0/8, 0/8, 0/0, and the last becomes 0/8 when
        // endEdge is set.
        int before = position == 0 ? (startEdge ? space : 0) : 0;
        int after = position < count - 1 ? space : (endEdge ? space : 0);
        if (horizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}

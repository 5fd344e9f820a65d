/*
 * Sets the offsets around each RecyclerView item so that a grid with spanCount columns has even
 * gaps. The column is the adapter position modulo spanCount. includeEdge chooses whether the outer
 * left, right, top and bottom edges get spacing too.
 */
package com.telvito.gdw.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 网格间隔
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Each column gives up spacing/spanCount more on its left, so adjacent gaps add up to
            // spacing. Example with spanCount 3 and spacing 30: column 0 gets 30/10, column 1 gets
            // 20/20, column 2 gets 10/30 (left/right).
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Positions below spanCount are the first row, so only they get a top margin; every
            // item gets a bottom margin.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, spanCount 3 and spacing 30 give columns 0/20, 10/10 and 20/0
            // (left/right), so inner gaps are 30 and outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}

/*
 * Lays out RecyclerView items in one horizontal row whose positions wrap modulo the item count, so
 * scrolling either way never reaches an end. onLayoutChildren fills the width starting at
 * firstPosition. scrollHorizontallyBy adds views on the side coming into view, shifts all children
 * and recycles those that have left. It always consumes the full dx.
 */
package com.telvito.qyyz.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Horizontal layout that wraps around: after the last item the first one follows again. */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    /** The item laid out first, at the left edge. */
    private int firstPosition;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = 0;
        // The loop stops once the row passes the right edge or each item has been placed once; a
        // zero-width item also stops it, since left would not advance.
        for (int i = 0; i < getItemCount() && left <= getWidth(); i++) {
            int width = layoutItem(recycler, (firstPosition + i) % getItemCount(), left, false);
            if (width <= 0) {
                break;
            }
            left += width;
        }
    }

    @Override
    public void scrollToPosition(int position) {
        firstPosition = position;
        requestLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children there is nothing to extend from, so the scroll is refused.
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // Filling happens before the shift, so the gap the shift opens is already covered.
        fill(dx, recycler);
        offsetChildrenHorizontal(-dx);
        recycle(recycler);
        return dx;
    }

    /** Adds items on the side the content moves away from, wrapping the positions around. */
    private void fill(int dx, RecyclerView.Recycler recycler) {
        if (dx > 0) {
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                int right = getDecoratedRight(last);
                // Content moves left by dx; the loop stops when the last item's right edge would
                // still lie past the width. For example, with width 1000, right 1020 and dx 30,
                // 990 is inside, so the next item is added.
                if (right - dx > getWidth()) {
                    break;
                }
                int next = (getPosition(last) + 1) % getItemCount();
                if (layoutItem(recycler, next, right, false) <= 0) {
                    break;
                }
            }
        } else {
            while (true) {
                View first = getChildAt(0);
                int left = getDecoratedLeft(first);
                if (left - dx < 0) {
                    break;
                }
                // Positions wrap backwards: with 5 items, the one before position 0 is (0 - 1 + 5)
                // % 5 = 4.
                int prev = (getPosition(first) - 1 + getItemCount()) % getItemCount();
                if (layoutItem(recycler, prev, left, true) <= 0) {
                    break;
                }
            }
        }
    }

    /** Lays item position out starting at x (or ending at x when before); returns its width. */
    private int layoutItem(RecyclerView.Recycler recycler, int position, int x, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int left = before ? x - width : x;
        layoutDecorated(view, left, 0, left + width, height);
        return width;
    }

    /** Drops the views that left the screen. */
    private void recycle(RecyclerView.Recycler recycler) {
        // The walk goes from the end, so removing a child does not shift the indices still to
        // visit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}

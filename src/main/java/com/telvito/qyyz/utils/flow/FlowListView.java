/*
 * Arranges an adapter's views in rows that wrap at the available width and hides rows past
 * maxLines. setAdapter links the adapter back to this view and builds the children through
 * onDataChanged. onMeasure counts every row into lineCount but sizes the view only from the first
 * maxLines rows. onLayout repeats the same row walk to place the children and gives later rows
 * zero bounds. maxLines and lineCount are protected so a subclass can fold the rows and read how
 * many exist.
 */
package com.telvito.qyyz.utils.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import adapter.FoldAdapter;

/**
 * Lays out an adapter's views left to right in rows, starting a new row when one is full.
 * Rows past maxLines are not shown.
 */
public class FlowListView extends ViewGroup {

    /**
     * onDataChanged reads this, so setAdapter must run before any data change is reported.
     */
    protected FoldAdapter adapter;
    protected int maxLines = Integer.MAX_VALUE;
    /** Rows the children need, counted by the last measure. */
    protected int lineCount;

    public FlowListView(Context context) {
        super(context);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FoldAdapter adapter) {
        this.adapter = adapter;
        adapter.setListView(this);
        onDataChanged();
    }

    /** Rebuilds the children from the adapter. */
    public void onDataChanged() {
        // Children are rebuilt from scratch on each change, so earlier views are not reused.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width left for children inside the padding; a row wraps once its
        // margin-inclusive width would pass it.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width gives no limit to wrap at, so every child stays on row one while
        // measuring.
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens row one; a later child opens a new row only
            // when the current row is non-empty and would overflow. With 300 px free and children
            // 120 px wide, two fill 240 px, and the third (360 > 300) starts row two.
            if (lineCount == 0 || (wraps && lineWidth > 0 && lineWidth + childWidth > maxWidth)) {
                // The finished row adds to the size only within maxLines, while lineCount keeps
                // counting every row.
                if (lineCount > 0 && lineCount <= maxLines) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                lineCount++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // This adds the last open row; with no visible children lineCount stays 0 and only the
        // padding is measured.
        if (lineCount > 0 && lineCount <= maxLines) {
            width = Math.max(width, lineWidth);
            height += lineHeight;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wider than the row is still placed, alone, when x sits at the left padding;
            // unlike onMeasure this test does not look at the width spec.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
                line++;
            }
            if (line > maxLines) {
                // folded away: no room on screen
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins sit inside each slot, so the next child starts after this one's right
            // margin.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

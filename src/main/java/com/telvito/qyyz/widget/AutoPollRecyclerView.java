package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The prize wheel: scrolls on its own while running; stop() slows it onto a target item, and the
 * list goes idle when it rests there.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME = 16;
    private static final int STEP = 30;

    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP, 0);
                postDelayed(this, FRAME);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        removeCallbacks(poll);
        running = true;
        postDelayed(poll, FRAME);
    }

    /** Stops the scrolling and settles with item position offset pixels from the left edge. */
    public void stop(int position, LinearLayoutManager layoutManager, int offset) {
        running = false;
        removeCallbacks(poll);
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        if (firstView == null) {
            layoutManager.scrollToPositionWithOffset(position, offset);
            return;
        }
        int dx = firstView.getLeft() + (position - first) * firstView.getWidth() - offset;
        smoothScrollBy(dx == 0 ? 1 : dx, 0);
    }

    public void onDestroy() {
        running = false;
        removeCallbacks(poll);
    }
}

/*
 * Scrolls a RecyclerView sideways as a ticker: start posts a Runnable that moves the list one
 * pixel right and re-posts itself every delay ms while running is true. stop and detaching from
 * the window both clear the flag and drop any pending post.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A ticker over a wrap-around list: start(delay) moves it a pixel every delay ms. */
public class LooperRecyclerView extends RecyclerView {

    private long delay;
    private boolean running;

    /**
     * Re-posts itself only while running is set, so clearing the flag ends the chain even if a run
     * was already queued. With delay 10 it moves about 100 px a second.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(1, 0);
                postDelayed(this, delay);
            }
        }
    };

    public LooperRecyclerView(Context context) {
        super(context);
    }

    public LooperRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LooperRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start(int delayMillis) {
        // Drops any queued tick first, so calling start twice does not leave two chains each
        // moving the list a pixel.
        removeCallbacks(tick);
        delay = delayMillis;
        running = true;
        postDelayed(tick, delay);
    }

    /** Stops the ticker; a position of 0 or more is then scrolled into view. */
    public void stop(int position) {
        running = false;
        removeCallbacks(tick);
        if (position >= 0) {
            scrollToPosition(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting once the view leaves its window, so the Runnable does not keep re-posting
        // for a view no longer shown.
        running = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

/*
 * Provides the box-opening screen's header and open button. It inflates the layout, sizes a bar
 * view to the status bar height, finishes the host Activity when the back view is tapped, and
 * plays an SVGA animation when the button is pressed. On release, the registered Listener is
 * notified, but only while isEnter is true. setIsEnabled toggles that flag together with the back
 * view and the button's enabled state, and setBackGone hides only the back view.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.telvito.qyyz.widget.SVGAImageViewS;
import com.dtw.mw.R;

public class OpenBoxView extends LinearLayout {
    /**
     * Callback fired when the open button is released while isEnter is true; register it through
     * setListener.
     */
    public interface Listener {
        void onClick();
    }

    /**
     * Stays null until setListener is called, and the touch handler checks for null before calling
     * it.
     */
    public Listener listener;

    public Listener getListener() {
        return listener;
    }

    public TextView subtitle;

    public View llBack;
    public View btn;

    /**
     * Checked on ACTION_UP. It starts true, so a new view reacts to releases before setIsEnabled
     * is ever called.
     */
    public boolean isEnter = true;

    public OpenBoxView(Context context) {
        super(context);
        initView(context);
    }

    public OpenBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OpenBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.include_open_box_view_layout, this);
        subtitle = mView.findViewById(R.id.subtitle);
        AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate).setInterpolator(new LinearInterpolator());
        SVGAImageViewS svgImageView = mView.findViewById(R.id.svgOpenBox);
        btn = mView.findViewById(R.id.btn);
        llBack = mView.findViewById(R.id.llBack);
        View barV = mView.findViewById(R.id.bar);
        // Setting the bar view's height to the status bar height makes the content laid out after
        // it start below the status bar.
        ViewGroup.LayoutParams lp = barV.getLayoutParams();
        lp.height = BarUtils.getStatusBarHeight();
        barV.setLayoutParams(lp);
        // Requires an Activity context; any other context makes this cast throw when the back view
        // is tapped.
        llBack.setOnClickListener(v -> ((Activity) context).finish());
        //触摸动画
        btn.setOnTouchListener((v, event) -> {
            // On press, the SVGA view is shown and started, and its completion callback hides it
            // again. The callback returns null because its type requires a return value.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                svgImageView.setVisibility(View.VISIBLE);
                svgImageView.start(() -> {
                    svgImageView.setVisibility(View.GONE);
                    return null;
                });
            }
            // The listener fires on release, not on press, so a press that never ends in
            // ACTION_UP, such as a cancelled gesture, does not call it.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isEnter) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling,
            // such as its pressed state, still runs after this listener.
            return false;
        });
    }

    public void setTitle(String title, Typeface typeface) {
        // The null check guards calls made before initView has found the subtitle view.
        if (subtitle != null) {
            subtitle.setText(title);
            subtitle.setTypeface(typeface);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Disabling hides the back view, disables the button, and clears isEnter so that ACTION_UP
     * skips the listener. Enabling restores all three.
     */
    public void setIsEnabled(boolean enabled) {
        isEnter = enabled;
        if (llBack != null) {
            llBack.setVisibility(enabled ? VISIBLE : GONE);
        }
        if (btn != null) {
            btn.setEnabled(enabled);
        }
    }

    /**
     * Hides only the back view and leaves the button and isEnter unchanged; a later
     * setIsEnabled(true) shows the back view again.
     */
    public void setBackGone() {
        if (llBack != null) {
            llBack.setVisibility(GONE);
        }
    }
}

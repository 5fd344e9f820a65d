/*
 * Plays an SVGA animation a single pass and then runs a caller's Kotlin function. The one-argument
 * start plays whatever video item is already set. The two-argument start decodes an asset file
 * asynchronously, sets it, and hands on to the first. When decoding fails, the caller's function
 * still runs, so a flow waiting on the animation goes on.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** SVGA view that plays its animation once and then calls back. */
public class SVGAImageViewS extends SVGAImageView {

    public SVGAImageViewS(Context context) {
        super(context);
    }

    public SVGAImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageViewS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the animation already set on the view; onFinished runs when it ends. */
    public void start(Function0<Unit> onFinished) {
        // Replaces any callback set earlier, so only the latest onFinished is called; the pause,
        // repeat and step events are ignored.
        setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (onFinished != null) {
                    onFinished.invoke();
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // One loop, so onFinished fires after a single pass instead of after each repeat.
        setLoops(1);
        startAnimation();
    }

    /** Loads the animation from assets/, plays it, then calls onFinished. */
    public void start(String assetName, Function0<Unit> onFinished) {
        new SVGAParser(getContext()).decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The decoded item must be set before start, which plays the item already on the
                // view.
                setVideoItem(videoItem);
                start(onFinished);
            }

            @Override
            public void onError() {
                // A decode error still calls onFinished, so callers waiting for the end are not
                // left stuck.
                if (onFinished != null) {
                    onFinished.invoke();
                }
            }
        }, null);
    }
}

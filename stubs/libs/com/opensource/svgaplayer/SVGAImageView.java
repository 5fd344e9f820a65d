// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// an ImageView that plays nothing; a started animation reports itself finished at once, after
// its loops (0, the default, repeats without end and never finishes).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private boolean animating;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void startAnimation() {
        animating = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (animating && loops > 0) {
                    animating = false;
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });
    }

    public void pauseAnimation() {
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation(boolean clear) {
        animating = false;
    }
}

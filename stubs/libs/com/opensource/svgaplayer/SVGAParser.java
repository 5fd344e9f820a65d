// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// "decodes" an asset by answering on the main thread with an empty SVGAVideoEntity.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, final ParseCompletion callback, PlayCallback playCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new SVGAVideoEntity());
            }
        });
    }
}

package com.telvito.qyyz.utils.flow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowListView folded to two rows; tapping it when it holds more rows unfolds it, tapping again
 * folds it back. The listener hears each change.
 */
public class JDFoldLayout extends FlowListView {

    private static final int FOLDED_LINES = 2;

    public interface OnFoldListener {
        void onFold(boolean folded);
    }

    private OnFoldListener listener;
    private boolean folded = true;

    public JDFoldLayout(Context context) {
        this(context, null);
    }

    public JDFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = FOLDED_LINES;
        setOnClickListener(v -> {
            if (lineCount > FOLDED_LINES) {
                setFolded(!folded);
            }
        });
    }

    public void setListener(OnFoldListener listener) {
        this.listener = listener;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
        maxLines = folded ? FOLDED_LINES : Integer.MAX_VALUE;
        requestLayout();
        if (listener != null) {
            listener.onFold(folded);
        }
    }
}

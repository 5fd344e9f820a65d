// Stand-in for AnyLayer 3.x (per.goweii.anylayer.dialog), which no registry here serves:
// a dialog over the whole window: content layout, gravity, dim, cancel rules, animators.
package per.goweii.anylayer.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {

    private static final float DIM_DEFAULT = 0.6F;

    private int mContentLayoutId;
    private int mGravity = Gravity.CENTER;
    private float mDim;
    private boolean mCancelableOnKeyBack = true;
    private boolean mCancelableOnTouchOutside = true;
    private AnimatorCreator mContentAnimator;
    private FrameLayout mRoot;
    private View mContent;

    public DialogLayer(Context context) {
        super(context);
    }

    public DialogLayer contentView(int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mDim = DIM_DEFAULT;
        return this;
    }

    public DialogLayer cancelableOnKeyBack(boolean cancelable) {
        mCancelableOnKeyBack = cancelable;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator animatorCreator) {
        mContentAnimator = animatorCreator;
        return this;
    }

    /** Top of the area that holds the background and the content, in window pixels. */
    protected int getAreaTop() {
        return 0;
    }

    @Override
    protected View onCreateChild(ViewGroup parent) {
        mRoot = new FrameLayout(mActivity);
        View background = new View(mActivity);
        background.setBackgroundColor(Color.argb(Math.round(mDim * 255), 0, 0, 0));
        mRoot.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContent = LayoutInflater.from(mActivity).inflate(mContentLayoutId, mRoot, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        params.gravity = mGravity;
        mRoot.addView(mContent, params);
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mCancelableOnTouchOutside) {
                    Rect rect = new Rect();
                    mContent.getHitRect(rect);
                    if (!rect.contains((int) event.getX(), (int) event.getY())) {
                        dismiss();
                    }
                }
                // The layer takes every touch, so the screen below stays untouched.
                return true;
            }
        });
        mRoot.setFocusableInTouchMode(true);
        mRoot.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnKeyBack) {
                    dismiss();
                }
                return true;
            }
        });
        return mRoot;
    }

    @Override
    protected void onShow() {
        mRoot.setPadding(0, getAreaTop(), 0, 0);
        mRoot.requestFocus();
    }

    @Override
    protected View getAnimatedView() {
        return mContent;
    }

    @Override
    protected AnimatorCreator getAnimatorCreator() {
        return mContentAnimator;
    }
}

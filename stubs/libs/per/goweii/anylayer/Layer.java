// Stand-in for AnyLayer 3.x (per.goweii.anylayer), which no registry here serves:
// a view put over the activity's window, with data binding and dismiss callbacks.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissed(Layer layer);

        void onDismissing(Layer layer);
    }

    protected final Activity mActivity;
    private final List<DataBinder> mDataBinders = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
    private View mChild;
    private boolean mShown;
    private boolean mDismissing;

    protected Layer(Context context) {
        mActivity = findActivity(context);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("AnyLayer needs an Activity context");
    }

    /** Builds the whole layer view, once. */
    protected abstract View onCreateChild(ViewGroup parent);

    /** The view the in/out animators act on, or null for none. */
    protected abstract View getAnimatedView();

    protected abstract AnimatorCreator getAnimatorCreator();

    /** Called on each show, right after the layer view is added. */
    protected void onShow() {
    }

    public Layer bindData(DataBinder dataBinder) {
        mDataBinders.add(dataBinder);
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
        return this;
    }

    public void show() {
        if (mShown) {
            return;
        }
        ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView();
        if (mChild == null) {
            mChild = onCreateChild(parent);
        }
        parent.addView(mChild, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow();
        mShown = true;
        mDismissing = false;
        for (DataBinder binder : mDataBinders) {
            binder.bindData(this);
        }
        final View target = getAnimatedView();
        final AnimatorCreator creator = getAnimatorCreator();
        if (target != null && creator != null) {
            target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    target.getViewTreeObserver().removeOnPreDrawListener(this);
                    Animator in = creator.createInAnimator(target);
                    if (in != null) {
                        in.start();
                    }
                    return true;
                }
            });
        }
    }

    public void dismiss() {
        if (!mShown || mDismissing) {
            return;
        }
        mDismissing = true;
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissing(this);
        }
        View target = getAnimatedView();
        AnimatorCreator creator = getAnimatorCreator();
        Animator out = target != null && creator != null ? creator.createOutAnimator(target) : null;
        if (out == null) {
            detach();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                detach();
            }
        });
        out.start();
    }

    private void detach() {
        ViewGroup parent = (ViewGroup) mChild.getParent();
        if (parent != null) {
            parent.removeView(mChild);
        }
        mShown = false;
        mDismissing = false;
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissed(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return mChild == null ? null : (V) mChild.findViewById(id);
    }
}

// Stand-in for AnyLayer 3.x (per.goweii.anylayer.utils), which no registry here serves:
// the slide animators the app's layers use.
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    private static Animator translateY(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
        animator.setInterpolator(new DecelerateInterpolator(1.5F));
        return animator;
    }

    /** Distance that moves the target just below its parent's bottom edge. */
    private static float belowParent(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        return (parent != null ? parent.getHeight() : target.getBottom()) - target.getTop();
    }

    public static Animator createTopInAnim(View target) {
        return translateY(target, -target.getBottom(), 0);
    }

    public static Animator createTopOutAnim(View target) {
        return translateY(target, target.getTranslationY(), -target.getBottom());
    }

    public static Animator createBottomInAnim(View target) {
        return translateY(target, belowParent(target), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return translateY(target, target.getTranslationY(), belowParent(target));
    }
}

/*
 * Supplies AnyLayer top-in and top-out animators; MallFragment uses them so its range popup enters
 * and leaves from the top.
 */
package com.telvito.qyyz.ui.mall

import android.animation.Animator
import android.view.View
import per.goweii.anylayer.utils.AnimatorHelper
import per.goweii.anylayer.Layer

class TopAnimators : Layer.AnimatorCreator {
    override fun createOutAnimator(target: View): Animator {
        return AnimatorHelper.createTopOutAnim(target)
    }

    override fun createInAnimator(target: View): Animator {
        return AnimatorHelper.createTopInAnim(target)
    }

}

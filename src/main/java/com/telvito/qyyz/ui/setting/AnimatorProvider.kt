/*
 * Supplies slide-from-bottom entry and exit animations. StockFragment passes it to an AnyLayer
 * dialog as the content animator, so it matches the dialog's bottom gravity.
 */
package com.telvito.qyyz.ui.setting

import android.animation.Animator
import android.view.View
import per.goweii.anylayer.utils.AnimatorHelper
import per.goweii.anylayer.Layer

/**
 * Supplies the dialog's two animators, both delegating to AnimatorHelper.
 */
class AnimatorProvider : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator {
        return AnimatorHelper.createBottomInAnim(target)
    }
    
    override fun createOutAnimator(target: View): Animator {
        return AnimatorHelper.createBottomOutAnim(target)
    }
    
    
}

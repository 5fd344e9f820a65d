package com.telvito.qyyz.ui.setting

import android.animation.Animator
import android.view.View
import k6.a_2
import per.goweii.anylayer.d_2

/**
 * Supplies the dialog's two animators, both delegating to k6.a_2.
 */
class AnimatorProvider : d_2.i_2 {
    override fun a(target: View): Animator {
        return a_2.e(target)
    }
    
    override fun b(target: View): Animator {
        return a_2.h(target)
    }
    
    
}

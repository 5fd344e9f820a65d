package com.telvito.qyyz.ui.mall

import android.animation.Animator
import android.view.View
import k6.a_2
import per.goweii.anylayer.d_2

class TopAnimators : d_2.i_2 {
    /**
     * Supplies the two animators that the mall popup layer uses.
     */
    override fun b(target: View): Animator {
        return a_2.B(target)
    }

    override fun a(target: View): Animator {
        return a_2.z(target)
    }

}

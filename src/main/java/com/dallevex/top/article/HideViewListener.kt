/*
 * Removes the given view from the detail root layout once the animation it listens to finishes, so
 * the faded view leaves the hierarchy.
 */
package com.dallevex.top.article

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideViewListener(val view: View, val observer: MomentObserver) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        getBinding(observer.activity).rootLayout.removeView(view)
    }
}

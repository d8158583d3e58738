/*
 * Inflates a layout holding a text view and a selector Lottie view into this LinearLayout, then
 * adjusts them once in the constructor. The text view gets a small negative start margin and the
 * Lottie view gets a fixed-size static drawable with auto-start turned off. After construction,
 * the only outside control is setText.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.core.view.SelectorLottieAnimationView
import com.dallevex.top.R

class FlavorSelectorLottieAnimationView constructor(
        context: Context,
        attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * The lookup is lazy because the child only exists after the inflate call in init; reading
     * this property before that call would make the !! throw.
     */
    private val textViewLazy = lazy { findViewById<TextView>(R.id.tv_text_view)!! }

    private val textView by textViewLazy

    private val lottieViewLazy = lazy { findViewById<SelectorLottieAnimationView>(R.id.lottie)!! }

    private val selectorLottieAnimationView by lottieViewLazy

    init {
        // This must stay the first step of init, because every later step reads a lazily found
        // child.
        LayoutInflater.from(context).inflate(R.layout.layout_flavor_selector_lottie_animation, this, true)

        val dp2 = resources.getDimensionPixelOffset(R.dimen.sw_2dp)
        val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The new params replace any size set in the inflated XML with wrap_content, and the
        // negative start margin pulls the text 2dp back over the preceding view.
        layoutParams.marginStart = -dp2
        textView.layoutParams = layoutParams

        // Playback is left to whoever drives the selector, so nothing animates just because the
        // view was shown.
        selectorLottieAnimationView.startAnimationAuto = false

        val dp20 = resources.getDimensionPixelOffset(R.dimen.sw_20dp)
        // If the drawable resource resolves to null, the Lottie view keeps whatever the layout
        // gave it; otherwise the drawable is given 20dp square bounds.
        context.getDrawable(R.drawable.selector_moment_favour)?.let { drawable ->
            drawable.setBounds(0, 0, dp20, dp20)
            selectorLottieAnimationView.setImageDrawable(drawable)
        }
    }


    fun setText(text: String) {
        textView.text = text
    }

}

/*
 * Narrows the standard tab strip indicator by the sw_12dp dimension on each side and draws it one
 * thickness lower than the strip's given y.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.dallevex.top.R
import com.ogaclejapan.smarttablayout.SmartTabStrip

class HomepageSmartTabStrip2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : SmartTabStrip(context, attrs) {

    private val dp10Lazy = lazy { context.resources.getDimensionPixelOffset(R.dimen.sw_12dp) }
    private val dp10 by dp10Lazy

    override fun drawIndicator(canvas: Canvas?, left: Int, right: Int, y: Int, thickness: Float, position: Int) {
        // The y value is shifted by thickness and truncated to an int, so fractional thickness
        // loses its fraction.
        super.drawIndicator(canvas, left + dp10, right - dp10, (y + thickness).toInt(), thickness, position)
    }
}

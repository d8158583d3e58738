/*
 * Tab strip indicator drawn as two slanted quadrilaterals centred under the tab. The left part, in
 * orange, covers 7/12 of a fixed 24dp width and the dark part covers the rest, with the two
 * sharing one slanted edge. The slant is 2dp, and the bar's vertical centre sits half of a 2dp
 * thickness above y.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R
import com.ogaclejapan.smarttablayout.SmartTabStrip

class HomepageSmartTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : SmartTabStrip(context, attrs) {

    private val leftRatio = 7 / 12f

    /**
     * This is the horizontal slant offset; the top edge of each shape is shifted 2dp relative to
     * its bottom edge.
     */
    private val rectDiffLazy = lazy { context.resources?.getDimensionPixelOffset(R.dimen.sw_2dp)?.toFloat() ?: 0f }
    private val rectDiff by rectDiffLazy

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorThicknessLazy = lazy { context.resources.getDimensionPixelOffset(R.dimen.sw_2dp) }
    private val indicatorThickness by indicatorThicknessLazy

    private val indicatorWidthLazy = lazy { context.resources.getDimensionPixelOffset(R.dimen.sw_24dp) }
    private val indicatorWidth by indicatorWidthLazy

    override fun drawIndicator(canvas: Canvas?, left: Int, right: Int, y: Int, thickness: Float, position: Int) {
        // Only the vertical centre uses the fixed 2dp value; the drawn height comes from the
        // thickness parameter.
        val centerHeight = y - indicatorThickness / 2f
        val top = centerHeight - thickness / 2f
        val bottom = centerHeight + thickness / 2f

        indicatorPaint.color = ResourceUtils.getColor2(context, R.color.color_ff603c)

        // This is the inset on each side that centres the indicator. For example, a 100px tab with
        // a 24px indicator gives 38, so the colour split falls at 38+14=52px from left.
        val width = (Math.abs(left - right) - indicatorWidth) / 2f
        Path().also {
            val leftRight = left + width + indicatorWidth * leftRatio
            it.moveTo(left + width + rectDiff, top)
            it.lineTo(left + width, bottom)
            it.lineTo(leftRight - rectDiff, bottom)
            it.lineTo(leftRight, top)
            it.close()
            canvas?.drawPath(it, indicatorPaint)
        }

        Path().also {
            val rightLeft = right - width
            val leftRight = left + width + indicatorWidth * leftRatio

            it.moveTo(leftRight, top)
            it.lineTo(leftRight - rectDiff, bottom)
            it.lineTo(rightLeft - rectDiff, bottom)
            it.lineTo(rightLeft, top)
            it.close()
            // The colour is set again before each shape, so the orange fill is restored on every
            // draw.
            indicatorPaint.color = ResourceUtils.getColor2(context, R.color.color_222222)
            canvas?.drawPath(it, indicatorPaint)
        }
    }
}

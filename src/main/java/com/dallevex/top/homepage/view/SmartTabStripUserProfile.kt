/*
 * Draws the selected-tab indicator for the profile tab strip as two slanted pieces of fixed total
 * width, centred under the tab. The orange left piece covers 7/12 of that width, and the dark
 * right piece covers the rest. The base strip calls drawIndicator with the tab's horizontal bounds
 * and the indicator height, and both pieces are built from those values on each call.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R
import com.ogaclejapan.smarttablayout.c_2
import kotlin.math.abs

/**
 * @desc 头条tabStrip
 */
class SmartTabStripUserProfile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : c_2(context, attrs) {

    private val rectDiff by lazy {
        context.resources?.getDimensionPixelOffset(R.dimen.sw_2dp)?.toFloat() ?: 0f
    }

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val indicatorThickness by lazy { context.resources.getDimensionPixelOffset(R.dimen.sw_2dp) }

    private val indicatorWidth by lazy { context.resources.getDimensionPixelOffset(R.dimen.sw_80dp) }

    private var leftRatio: Float = 7 / 12f

    override fun drawIndicator(canvas: Canvas?, left: Int, right: Int, height: Int, indicatorHeight: Float, color: Int) {

        // The bar is centred on a line half the thickness above the bottom, and its vertical
        // extent comes from indicatorHeight, not indicatorThickness.
        val centerY = height - indicatorThickness / 2f
        val top = centerY - indicatorHeight / 2f
        val bottom = centerY + indicatorHeight / 2f

        indicatorPaint.color = ResourceUtils.getColor2(context!!, R.color.color_ff603c)
        // Example: a 200 px tab with an 80 px indicator gives 60 px of padding, so the left piece
        // spans 60 to about 106.7 and the right piece spans 106.7 to 140, measured from the tab's
        // left edge.
        val paddingWidth = (abs(left - right) - indicatorWidth) / 2f

        val leftPathLeft = left + paddingWidth
        val leftPathRight = left + paddingWidth + indicatorWidth * leftRatio
        // The top edge runs from left + rectDiff to right and the bottom edge from left to right −
        // rectDiff, making a parallelogram that leans right by rectDiff.
        val leftPath = Path().apply {
            moveTo(leftPathLeft + rectDiff, top)
            lineTo(leftPathLeft, bottom)
            lineTo(leftPathRight - rectDiff, bottom)
            lineTo(leftPathRight, top)
            close()
        }
        canvas?.drawPath(leftPath, indicatorPaint)

        val rightPathLeft = left + paddingWidth + indicatorWidth * leftRatio
        val rightPathRight = right - paddingWidth
        // Uses the same lean as the left piece, so the two pieces share the slanted seam at
        // rightPathLeft with no gap or overlap.
        val rightPath = Path().apply {
            moveTo(rightPathLeft, top)
            lineTo(rightPathLeft - rectDiff, bottom)
            lineTo(rightPathRight - rectDiff, bottom)
            lineTo(rightPathRight, top)
            close()
        }
        indicatorPaint.color = ResourceUtils.getColor2(context!!, R.color.color_222222)

        canvas?.drawPath(rightPath, indicatorPaint)

    }

}

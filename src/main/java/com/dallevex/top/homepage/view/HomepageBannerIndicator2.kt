/*
 * Rectangle banner indicator that sizes itself to fit its bars exactly and draws the current page
 * as one wider bar. onMeasure and onDraw both read the same indicator config, so the measured
 * width matches the drawn layout. With zero or one page, nothing is drawn and the parent class
 * measurement is kept.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.RectangleIndicator

class HomepageBannerIndicator2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RectangleIndicator(context, attrs, defStyleAttr) {

    /**
     * This single rect is reused for every bar on every draw, so no objects are allocated in
     * onDraw.
     */
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val config = this.config
        val indicatorSize: Int = config.indicatorSize
        if (indicatorSize <= 1) return

        // There are n-1 normal bars, n-1 gaps and exactly one selected bar. For example, with n=3,
        // space 4, normal 6 and selected 16, the width is 8+12+16=36.
        val selectedNum = indicatorSize - 1
        var width = config.indicatorSpace * selectedNum
        width += config.normalWidth * selectedNum + config.selectedWidth
        val height = config.height
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val config = this.config
        val indicatorSize = config.indicatorSize
        if (indicatorSize <= 1) return

        // The left edge carries from bar to bar. Each bar is given its own width plus one gap, so
        // the last bar ends flush with the measured width.
        var left = 0f
        var top: Float
        var right: Float
        var bottom: Float
        for (index in 0 until indicatorSize) {
            mPaint.color =
                    if (config.currentPosition == index) config.selectedColor else config.normalColor
            val width =
                    (if (config.currentPosition == index) config.selectedWidth else config.normalWidth).toFloat()
            top = 0f
            right = left + width
            bottom = config.height.toFloat()
            rect.set(left, top, right, bottom)
            left += width + config.indicatorSpace
            canvas!!.drawRoundRect(rect, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        }
    }
}

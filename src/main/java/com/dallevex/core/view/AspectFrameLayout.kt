/*
 * A FrameLayout that keeps width/height = aspectRatio by rebuilding one measure spec from the
 * other. An exact width fixes the height; otherwise an exact height fixes the width; with neither
 * exact, it measures like a plain FrameLayout. The ratio comes from the aspectRatio XML attribute
 * (default 1.0) and can be changed later, which triggers a new layout.
 */
package com.dallevex.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.core.R
import kotlin.math.roundToInt

/**
 * 宽高比 FrameLayout，当 LayoutParams.width/height 为 ViewGroup.LayoutParams.matchParent 或者固定像素值时起作用
 *
 * @param context 是一个 [Context] 对象
 * @param attributes   是 [AttributeSet] 对象，包含了属性
 */
open class AspectFrameLayout : FrameLayout {
    /**
     * 钳值 width/height
     */
    var aspectRatio: Float = 1.0f
        set(value) {
            // Skips requestLayout when the ratio is unchanged.
            if (field == value) {
                return
            }
            field = value
            requestLayout()
        }

    /**
     * Only the two XML-style constructors exist, so an AttributeSet is required to create this
     * view.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initAttributes(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        initAttributes(attributes)
    }

    /**
     * 初始化属性值
     */
    private fun initAttributes(set: AttributeSet) {
        val array = context.obtainStyledAttributes(set, R.styleable.AspectFrameLayout)
        aspectRatio = array.getFloat(R.styleable.AspectFrameLayout_aspectRatio, 1.0f)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Width wins when both specs are exact. For example, width 300 with ratio 1.5 gives an
        // exact height of round(300 / 1.5) = 200, and the parent's height is ignored.
        if (widthMode == MeasureSpec.EXACTLY) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                    MeasureSpec.makeMeasureSpec(
                            (widthSize / aspectRatio).roundToInt(), MeasureSpec.EXACTLY))
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // For example, height 200 with ratio 0.5 gives an exact width of round(200 × 0.5) =
            // 100.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                            (heightSize * aspectRatio).roundToInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

/*
 * Measures a view with no size limits and returns the width and height it wants as a pair.
 */
package com.dallevex.top.util

import android.view.View

/**
 * 计算View的宽高
 */
fun View.calculateSize(): Pair<Int, Int> {
    // UNSPECIFIED on both axes lets the view report its natural size, ignoring any parent
    // constraints.
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    return Pair(this.measuredWidth, this.measuredHeight)
}

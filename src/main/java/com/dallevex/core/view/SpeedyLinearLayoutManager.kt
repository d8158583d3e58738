/*
 * A LinearLayoutManager whose smooth scrolls run through PositionScroller, at 5/densityDpi ms per
 * pixel. At 480 dpi that is about 0.0104 ms per pixel, so scrolling 1000 px takes about ceil(10.4)
 * = 11 ms.
 */
package com.dallevex.core.view

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 可调节滑动速度的 RecyclerView LinearLayoutManager
 */
class SpeedyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    companion object

    class PositionScroller(private val view: RecyclerView, context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        /**
         * 调节滚动速度：每像素耗时为 5 / densityDpi
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return if (displayMetrics == null) {
                super.calculateSpeedPerPixel(displayMetrics)
            } else {
                // This is five times less time per pixel than the library's default of 25 ms per
                // inch, so scrolling is faster.
                5f / displayMetrics.densityDpi
            }
        }
    }

    /**
     * 控制滚动速度
     */
    override fun smoothScrollToPosition(view: RecyclerView?, state: RecyclerView.State?, position: Int) {
        super.smoothScrollToPosition(view, state, position)
        // This replaces the scroller started by super, because startSmoothScroll stops a running
        // scroller first. view must be non-null here, or this line throws.
        val slowlyScroller = PositionScroller(view!!, view.context)
        slowlyScroller.targetPosition = position
        startSmoothScroll(slowlyScroller)
    }
}

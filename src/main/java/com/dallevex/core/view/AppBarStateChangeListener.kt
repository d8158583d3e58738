/*
 * Turns AppBarLayout offset callbacks into three states and calls onStateChanged only when the
 * state differs from the previous one, so subclasses hear each transition once. Offset 0 is
 * EXPANDED, |offset| ≥ totalScrollRange is COLLAPSED, and anything in between is IDLE. For
 * example, with a range of 300, offsets −120 and −300 give IDLE and COLLAPSED.
 */
package com.dallevex.core.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * 状态
     */
    enum class AppBarState {
        /**
         * 展开
         */
        EXPANDED,

        /**
         * 折叠
         */
        COLLAPSED,

        /**
         * 中间
         */
        IDLE
    }

    /**
     * This starts as IDLE, so a first callback that lands mid-scroll does not fire onStateChanged.
     */
    private var state = AppBarState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        state = when {
            verticalOffset == 0 -> {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED)
                }
                AppBarState.EXPANDED
            }
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED)
                }
                AppBarState.COLLAPSED
            }
            else -> {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE)
                }
                AppBarState.IDLE
            }
        }
    }


    protected abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
}

package com.effective.android.panel.utils

import android.content.Context

/**
 * Stand-in for the panel-switch library's display helper.
 */
object DisplayUtil {
    @JvmStatic
    fun dip2px(context: Context, dipValue: Float): Int {
        return (dipValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dallevex.top.R

/**
 * Stand-in for the panel-switch library: the content above the panels; a tap on the view its
 * `reset_view` attribute names is reported to the click listeners (which close the panels).
 */
class LinearContentContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val resetViewId: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearContentContainer)
        resetViewId = a.getResourceId(R.styleable.LinearContentContainer_reset_view, NO_ID)
        a.recycle()
    }
}

package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.top.R

/**
 * Stand-in for the panel-switch library: one bottom panel, opened by the view whose id its
 * `panel_trigger` attribute names.
 */
class PanelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), IPanelView {
    override val triggerViewId: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PanelView)
        triggerViewId = a.getResourceId(R.styleable.PanelView_panel_trigger, NO_ID)
        a.recycle()
    }
}

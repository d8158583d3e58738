package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.effective.android.panel.view.content.LinearContentContainer
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

/**
 * Stand-in for the panel-switch library: a vertical layout of a [LinearContentContainer] above a
 * [PanelContainer], which PanelSwitchHelper drives.
 */
class PanelSwitchLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    internal fun panelContainer(): PanelContainer? = find(this, PanelContainer::class.java).firstOrNull()

    internal fun panels(): List<PanelView> = panelContainer()?.let { find(it, PanelView::class.java) } ?: emptyList()

    internal fun resetViews(): List<View> = find(this, LinearContentContainer::class.java)
        .mapNotNull { if (it.resetViewId != NO_ID) findViewById<View>(it.resetViewId) else null }

    private fun <T : View> find(view: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        if (type.isInstance(view)) {
            found.add(type.cast(view)!!)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                found.addAll(find(view.getChildAt(i), type))
            }
        }
        return found
    }
}

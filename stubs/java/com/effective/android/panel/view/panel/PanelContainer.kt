package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the panel-switch library: holds the [PanelView]s below the content.
 */
class PanelContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

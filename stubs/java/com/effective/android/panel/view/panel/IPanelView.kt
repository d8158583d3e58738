package com.effective.android.panel.view.panel

/**
 * Stand-in for the panel-switch library: what a panel tells the helper (the view that opens it).
 */
interface IPanelView {
    val triggerViewId: Int
}

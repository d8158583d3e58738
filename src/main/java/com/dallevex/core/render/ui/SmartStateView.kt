package com.dallevex.core.render.ui

import android.view.View
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Copies only the layout and child ids; this view inflates its own views on attach.
 */
class SmartStateView constructor(defaultStateView: BaseStateView) : BaseStateView(
        defaultStateView.layoutId,
        defaultStateView.textViewId,
        defaultStateView.actionViewId,
        defaultStateView.iconViewId
) {

    override fun addItemView(contentParentView: ViewGroup,
                             index: Int,
                             listener: View.OnClickListener,
                             tag: Int,
                             layoutParams: ViewGroup.LayoutParams) {
        // Parents other than SmartRefreshLayout get nothing attached.
        if (contentParentView is SmartRefreshLayout) {
            actionView?.run {
                this.tag = tag
                setOnClickListener(listener)
            }
            // Layout params go on the view itself, since a takes only the view.
            rootView?.let {
                it.layoutParams = layoutParams
                contentParentView.a(it)
            }
            // Tag 1 passes false to c, and any other tag passes true; b always receives false.
            if (tag == 1) {
                contentParentView.c(false)
                contentParentView.b(false)
            } else {
                contentParentView.c(true)
                contentParentView.b(false)
            }
        }
    }
}

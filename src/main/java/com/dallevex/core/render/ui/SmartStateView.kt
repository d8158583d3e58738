package com.dallevex.core.render.ui

import android.view.View
import android.view.ViewGroup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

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
            // Layout params go on the view itself, since setRefreshContent takes only the view.
            rootView?.let {
                it.layoutParams = layoutParams
                contentParentView.setRefreshContent(it)
            }
            // Tag 1 turns refresh off and any other tag turns it on; load more is always off.
            if (tag == 1) {
                contentParentView.setEnableRefresh(false)
                contentParentView.setEnableLoadMore(false)
            } else {
                contentParentView.setEnableRefresh(true)
                contentParentView.setEnableLoadMore(false)
            }
        }
    }
}

/*
 * Variant of StateLayoutManager for content inside a SmartRefreshLayout: BaseStateView styles are
 * wrapped in SmartStateView, and restoring content hands the view to the refresh layout instead of
 * swapping children.
 */
package com.dallevex.core.datasource

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dallevex.core.render.ui.BaseStateView
import com.dallevex.core.render.ui.RenderView
import com.dallevex.core.render.ui.SmartStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmartStateLayout(
    context: Context, builder: Builder
) : StateLayoutManager(context,builder) {

    override fun attachView(renderView: RenderView?): RenderView {
        return if (renderView is BaseStateView) {
            SmartStateView(renderView).also {
                // container is non-null here because the base init throws when it finds no
                // container.
                it.attach(context, container!!)
            } // 确保绑定到锚点容器
        } else {
            super.attachView(renderView)
        }
    }

    /**
     * group 为 SmartRefreshLayout 时，把 view 设置为其内容
     */
    override fun replaceChild(group: ViewGroup?, index: Int, view: View?) {
        // Other group types are left unchanged, because the base remove-and-add is not called.
        if (group is SmartRefreshLayout) {
            group.setRefreshContent(view!!)
            group.setEnableRefresh(true)
            group.setEnableLoadMore(true)
        }
    }

}

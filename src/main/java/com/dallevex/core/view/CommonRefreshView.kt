/*
 * A SmartRefreshLayout that creates its own full-size RecyclerView as content and installs
 * RefreshHeaderView and RefreshFooterView; callers reach the list through recyclerView.
 */
package com.dallevex.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 常用下拉刷新列表控件
 */
class CommonRefreshView : SmartRefreshLayout {

    /**
     * This is assigned by the only constructor, so it is set before any caller can read it.
     */
    lateinit var recyclerView: RecyclerView
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        recyclerView = RecyclerView(context).apply {
            layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
            )
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            this@CommonRefreshView.addView(this)
        }

        setRefreshHeader(RefreshHeaderView(context))
        setRefreshFooter(RefreshFooterView(context))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the adapter on detach releases its item views; if the view is attached again,
        // its adapter must be set anew.
        recyclerView.adapter = null
    }
}

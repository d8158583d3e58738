/*
 * A scroll listener added to the homepage list whose onScrolled only calls the base
 * implementation.
 */
package com.dallevex.top.homepage

import androidx.recyclerview.widget.RecyclerView

class TopicScrollListener internal constructor():RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}

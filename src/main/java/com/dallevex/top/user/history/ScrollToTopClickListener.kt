/*
 * Click listener that jumps the given RecyclerView straight to its first item, with no smooth
 * scroll.
 */
package com.dallevex.top.user.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollToTopClickListener(
    private val recyclerView: RecyclerView
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.recyclerView.scrollToPosition(0)
    }
}

/*
 * Sets item offsets so a grid with spanCount columns gets even gaps, with or without an outer
 * border of the same width.
 */
package com.dallevex.top.picture

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
            private val spanCount: Int,
            private val spacing: Int,
            private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            if (includeEdge) {
                // Worked example with spanCount 4, spacing 4: columns 0 to 3 get left 4,3,2,1 and
                // right 1,2,3,4, so each inner gap is 4 (1+3) and both outer edges are 4.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // Same example without edges: left 0,1,2,3 and right 3,2,1,0, giving inner gaps of
                // 4 and no outer margin.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Only rows after the first get top spacing, so there is no gap above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }

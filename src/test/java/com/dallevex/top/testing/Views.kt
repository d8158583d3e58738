package com.dallevex.top.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The list's row at [position], after laying the list out on a tall phone screen. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** True when a shown text view under this view reads [text]. */
fun View.shows(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text && isShown
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}

/*
 * Callbacks for taps on a moment and its follow, like and share controls, plus item display; like
 * carries the requested favor state.
 */
package com.dallevex.top.moment

import android.view.View
import android.widget.TextView
import com.dallevex.top.moment.bean.MomentItemBean

interface MomentActionListener {
    fun onItemClick(view: View, item: MomentItemBean)

    fun onFollowClick(view: View, item: MomentItemBean)

    fun onLikeClick(favor: Boolean, textView: TextView, item: MomentItemBean)

    fun onShareClick(view: View, item: MomentItemBean)

    fun onItemDisplayed(item: MomentItemBean)
}

/*
 * Gives all five MomentActionListener callbacks an empty body, so a subclass such as the action
 * handler reacts to only some actions and the rest do nothing.
 */
package com.dallevex.top.moment

import android.view.View
import android.widget.TextView
import com.dallevex.top.moment.bean.MomentItemBean

/**
 * 空实现，方便子类只覆写需要的方法
 */

open class EmptyMomentActionListener : MomentActionListener {

    override fun onItemClick(view: View, item: MomentItemBean) {
    }

    override fun onItemDisplayed(item: MomentItemBean) {
    }

    override fun onLikeClick(favor: Boolean, textView: TextView, item: MomentItemBean) {

    }

    override fun onFollowClick(view: View, item: MomentItemBean) {

    }

    override fun onShareClick(view: View, item: MomentItemBean) {

    }

}

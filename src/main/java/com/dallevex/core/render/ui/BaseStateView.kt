/*
 * Shows a placeholder state view from a layout resource, with optional message, action and icon
 * views found by id. attach must run first: it inflates the layout and finds the child views. The
 * setters then update those views and do nothing when an id was 0 or a lookup failed. addItemView
 * places the inflated root in a parent at an index, replacing the child there.
 */
package com.dallevex.core.render.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

open class BaseStateView(
        val layoutId: Int,
        val textViewId: Int = 0,
        val actionViewId: Int = 0,
        val iconViewId: Int = 0
) : RenderView {
    protected var rootView: View? = null
        private set
    private var messageView: TextView? = null
    protected var actionView: View? = null
        private set
    private var iconView: ImageView? = null

    override fun attach(context: Context, contentParentView: ViewGroup) {
        // Zero means no resource; only the layout is required, and the other ids may stay 0.
        if (0 == layoutId) {
            throw IllegalStateException("The layoutId must be not null !")
        }
        // attachToRoot is false, so the root is not added here; addItemView adds it later.
        rootView = LayoutInflater.from(context)
                .inflate(layoutId, contentParentView, false)

        if (0 != textViewId) {
            messageView = rootView?.findViewById(textViewId)
        }
        if (0 != actionViewId) {
            actionView = rootView?.findViewById(actionViewId)
        }
        if (0 != iconViewId) {
            iconView = rootView?.findViewById(iconViewId)
        }
    }

    override fun setLabel(label: String?) {
        if (!TextUtils.isEmpty(label)) {
            messageView?.text = label
        }
    }

    override fun setIndex(index: Int) {
        // index is used as a drawable resource id; zero or negative values leave the icon
        // unchanged.
        if (index > 0) {
            iconView?.setImageResource(index)
        }
    }

    override fun setVisible(visible: Boolean) {
        actionView?.visibility = if (visible) View.VISIBLE else View.GONE

    }

    override fun setSubtitle(label: String?) {
        if (!TextUtils.isEmpty(label)) {
            // The subtitle goes into the action view, and only when that view is a TextView.
            if (actionView is TextView) {
                (actionView as TextView).text = label
            }
        }
    }

    override fun addItemView(contentParentView: ViewGroup,
                             index: Int,
                             listener: View.OnClickListener,
                             tag: Int,
                             layoutParams: ViewGroup.LayoutParams) {
        // Any child already at index is removed first, so repeated calls swap state views instead
        // of stacking them.
        val child = contentParentView.getChildAt(index)
        if (child != null) {
            contentParentView.removeView(child)
        }
        actionView?.run {
            this.tag = tag
            setOnClickListener(listener)
        }
        contentParentView.addView(rootView, index, layoutParams)
    }
}

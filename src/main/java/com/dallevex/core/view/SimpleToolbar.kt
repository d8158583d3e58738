/*
 * A FrameLayout toolbar whose children are built in code from XML attributes. A start-aligned nav
 * icon appears when navIcon is set, a centered bold title is always created, and an end-aligned
 * menu text appears when menuText is set. Optional parts that are absent leave their fields null,
 * and setNavIcon, setMenuText and setMenuEnable then do nothing.
 */
package com.dallevex.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.core.R

@Suppress("MemberVisibilityCanBePrivate")
class SimpleToolbar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var navImageView: ImageView? = null
    var titleTextView: TextView? = null
    var menuTextView: TextView? = null

    init {
        // Start and end padding come from the sw_8dp dimension, which keeps the children off the
        // edges; vertical padding is zero.
        setPaddingRelative(
            resources.getDimensionPixelOffset(R.dimen.sw_8dp),
            0,
            resources.getDimensionPixelOffset(R.dimen.sw_8dp),
            0
        )
        val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar)
        val navIcon = array.getResourceId(R.styleable.SimpleToolbar_navIcon, 0)
        // getResourceId yields the default 0 when the attribute is absent, so only a real resource
        // reference creates the icon view.
        if (navIcon > 0) {
            navImageView = ImageView(context).apply {
                layoutParams = LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.sw_36dp),
                    resources.getDimensionPixelSize(R.dimen.sw_36dp)
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                addView(this)
                setImageResource(navIcon)
            }
        }
        val titleText = array.getString(R.styleable.SimpleToolbar_titleText)
        val titleColor = array.getColor(R.styleable.SimpleToolbar_titleColor, 0)
        titleTextView = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // In a FrameLayout, CENTER centers the title across the whole toolbar, whether or
                // not the nav icon or menu is present.
                gravity = Gravity.CENTER
            }
            addView(this)
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops the text size from
            // being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.sw_16sp).toFloat())
            text = titleText
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(titleColor)
        }
        val menuText = array.getString(R.styleable.SimpleToolbar_menuText)
        // A color state list lets the menu text use a different color when setMenuEnable(false)
        // disables it.
        val menuTextColor = array.getColorStateList(R.styleable.SimpleToolbar_menuTextColor)
        if (menuText != null) {
            menuTextView = TextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
                addView(this)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.sw_16sp).toFloat())
                // Padding on all four sides makes the menu view's bounds larger than its text.
                setPaddingRelative(
                    resources.getDimensionPixelOffset(R.dimen.sw_8dp),
                    resources.getDimensionPixelOffset(R.dimen.sw_8dp),
                    resources.getDimensionPixelOffset(R.dimen.sw_8dp),
                    resources.getDimensionPixelOffset(R.dimen.sw_8dp)
                )
                text = menuText
                if (menuTextColor != null) setTextColor(menuTextColor)
            }
        }
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        array.recycle()
    }

    fun setNavIcon(resId: Int) {
        navImageView?.setImageResource(resId)
    }

    fun setTitle(text: String) {
        titleTextView?.text = text
    }

    fun setMenuText(text: String) {
        menuTextView?.text = text
    }

    fun setMenuEnable(enable: Boolean) {
        menuTextView?.isEnabled = enable
    }
}

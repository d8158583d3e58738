/*
 * Builds one share button by inflating a layout holding an icon and a title into itself. It then
 * applies the optional shareIcon and shareText XML attributes over the layout's defaults. Both
 * attributes are read before the typed array is recycled, and are only applied afterwards.
 */
package com.dallevex.top.share

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.top.R

class ShareItemView constructor(context: Context,
                                attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_share_item, this, true)
        val icon = findViewById<ImageView>(R.id.iv_share_icon)
        val title = findViewById<TextView>(R.id.iv_share_text)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareItemView, 0, 0)
        // -1 means the attribute is absent, and the
        // layout's own image is kept.
        val iconResId = typedArray.getResourceId(R.styleable.ShareItemView_shareIcon, -1)
        val iconTitle = typedArray.getText(R.styleable.ShareItemView_shareText)
        typedArray.recycle()

        if (iconResId != -1) {
            icon.setImageResource(iconResId)
        }
        // An absent or empty shareText leaves the layout's own title in place.
        if (!TextUtils.isEmpty(iconTitle)) {
            title.text = iconTitle
        }
    }
}

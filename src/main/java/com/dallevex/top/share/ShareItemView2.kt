/*
 * Works like ShareItemView, but inflates a second item layout and also accepts shareText given as
 * a string resource id.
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

class ShareItemView2 constructor(context: Context,
                                 attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_share_item2, this, true)
        val icon = findViewById<ImageView>(R.id.iv_share_icon)
        val title = findViewById<TextView>(R.id.iv_share_text)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareItemView, 0, 0)
        val iconResId = typedArray.getResourceId(R.styleable.ShareItemView_shareIcon, -1)
        val iconTitle = typedArray.getText(R.styleable.ShareItemView_shareText)
        // shareText may also be a string resource for the title.
        val iconTitleId = typedArray.getResourceId(R.styleable.ShareItemView_shareText, -1)
        typedArray.recycle()

        if (iconResId != -1) {
            icon.setImageResource(iconResId)
        }

        // When shareText references a string resource, both this branch and the one below run, and
        // the text from getText is applied last. A plain literal gives -1 here, so only the branch
        // below applies.
        if (iconTitleId != -1) {
            title.setText(iconTitleId)
        }

        if (!TextUtils.isEmpty(iconTitle)) {
            title.text = iconTitle
        }
    }
}

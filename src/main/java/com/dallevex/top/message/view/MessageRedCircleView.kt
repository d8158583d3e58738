/*
 * Compound view that inflates an icon, a title and a number badge into itself, fills the icon and
 * title from XML attributes in the constructor, and lets callers show or hide the badge through
 * setNum.
 */
package com.dallevex.top.message.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.top.R

class MessageRedCircleView : ConstraintLayout {
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        LayoutInflater.from(context).inflate(R.layout.layout_message_red_circle_view, this, true)
        val iv = findViewById<ImageView>(R.id.iv_icon)
        val tv = findViewById<TextView>(R.id.tv_title)

        context.obtainStyledAttributes(set, R.styleable.MessageRedCircleView, 0, 0)
            .apply {
                val imageId = getResourceId(R.styleable.MessageRedCircleView_circleIcon, -1)
                val textId = getResourceId(R.styleable.MessageRedCircleView_circleTitle, -1)
                val textString = getText(R.styleable.MessageRedCircleView_circleTitleText)
                // The three values are already copied to locals, so the array can be recycled
                // before they are applied.
                recycle()

                if (imageId != -1) {
                    iv.setImageResource(imageId)
                }

                if (textId != -1) {
                    tv.setText(textId)
                }

                // This runs after the resource check, so when both circleTitle and circleTitleText
                // are set, the literal text wins.
                if (!TextUtils.isEmpty(textString)) {
                    tv.text = textString
                }
            }
    }


    /**
     * Lazy, so the lookup runs on first use, after the constructor has inflated the layout; a
     * plain initializer would run before inflation.
     */
    private val numView by lazy { findViewById<TextView>(R.id.tv_num) }

    fun setNum(num: String?) {
        // Null hides the badge entirely; any non-null value, even an empty string, makes it
        // visible.
        if (num == null) {
            numView.visibility = View.GONE
        } else {
            numView.visibility = View.VISIBLE
            numView.text = num
        }
    }
}

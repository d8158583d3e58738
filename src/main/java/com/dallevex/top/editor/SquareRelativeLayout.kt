package com.dallevex.top.editor

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Height follows the width spec and the parent's height spec is ignored: an exact width of 300px
 * measures as 300x300.
 */
class SquareRelativeLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    // the width spec is used for both dimensions so the layout stays square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

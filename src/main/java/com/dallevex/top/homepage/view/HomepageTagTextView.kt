/*
 * Homepage tag label that restyles itself on selection. Selected, it switches to bold, the larger
 * sw_20sp size and text_black_1. Deselected, it returns to normal weight, sw_14sp and
 * text_black_4.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R

class HomepageTagTextView constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs){

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX keeps it from being
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(if (selected) R.dimen.sw_20sp else R.dimen.sw_14sp))
        setTextColor(
            ResourceUtils.getColor2(
                context!!,
                if (selected) R.color.text_black_1 else R.color.text_black_4
            )
        )
    }

}

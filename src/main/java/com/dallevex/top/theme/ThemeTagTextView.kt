/*
 * Tag text that restyles itself whenever its selection changes: bold in the darker colour when
 * selected, normal weight in the lighter colour otherwise.
 */
package com.dallevex.top.theme

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R

class ThemeTagTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        typeface = if (selected) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Size is reapplied in pixels from the dimension on every selection change, replacing any
        // text size set elsewhere.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sw_12sp))
        setTextColor(ResourceUtils.getColor2(context!!, if (selected) R.color.text_black_1 else R.color.text_black_4))
    }
}

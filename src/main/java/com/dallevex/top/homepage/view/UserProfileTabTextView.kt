/*
 * Tab label for the user profile that keeps one fixed text size and changes only weight and colour
 * on selection. Selected, it is bold with text_black_1; otherwise it is normal weight with
 * text_black_4. The init block applies the unselected look, so a new view starts in that state.
 */
package com.dallevex.top.homepage.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R

class UserProfileTabTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sw_16sp))
        setTextColor(ResourceUtils.getColor2(context, R.color.text_black_4))
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The size is reapplied as sw_16sp in both states, so selection never changes the text
        // size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sw_16sp))
        setTextColor(
            ResourceUtils.getColor2(
                context!!,
                if (selected) R.color.text_black_1 else R.color.text_black_4
            )
        )
    }

}

/*
 * Restyles the tag whenever its selected state changes: selected tags get bold text, the sw_16sp
 * size and text_black_1 color, and unselected tags get normal weight, sw_13sp and text_black_4.
 */
package com.dallevex.top.theme.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R

class AllThemeTagTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The size uses pixels because getDimension already converts the resource to pixels, so an
        // SP unit would scale it twice.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                if (selected) {
                    R.dimen.sw_16sp
                } else {
                    R.dimen.sw_13sp
                }
            )
        )
        setTextColor(ResourceUtils.getColor2(context, if (selected) R.color.text_black_1 else R.color.text_black_4))
    }
}

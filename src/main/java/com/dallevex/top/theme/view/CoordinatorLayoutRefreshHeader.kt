package com.dallevex.top.theme.view

import android.content.Context
import android.util.AttributeSet

import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R
import com.scwang.smartrefresh.layout.a.f_2
import com.scwang.smartrefresh.layout.d.b_2
import com.scwang.smartrefresh.layout.f.c_2

/**
 * Whatever color is passed to a is also applied to l's text.
 */
class CoordinatorLayoutRefreshHeader(context: Context, attributeSet: AttributeSet?) : b_2(context, attributeSet), f_2 {
    init {
        // Goes through the override below, so l starts white too.
        a(ResourceUtils.getColor2(context, R.color.white))
    }

    /**
     * Delegates to a, so both calls recolor l.
     */
    override fun b(i: Int): c_2 = a(i) as c_2

    override fun a(i: Int): b_2 {
        // super.a runs first, then l gets the same color i.
        return super.a(i).also { l.setTextColor(i) }
    }
}

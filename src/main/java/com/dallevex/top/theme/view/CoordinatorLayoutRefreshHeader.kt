package com.dallevex.top.theme.view

import android.content.Context
import android.util.AttributeSet

import com.dallevex.core.util.ResourceUtils
import com.dallevex.top.R
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader

/**
 * Whatever color is passed to setAccentColor is also applied to the title text.
 */
class CoordinatorLayoutRefreshHeader(context: Context, attributeSet: AttributeSet?) : ClassicsHeader(context, attributeSet), RefreshHeader {
    init {
        // Goes through the override below, so the title starts white too.
        setAccentColor(ResourceUtils.getColor2(context, R.color.white))
    }

    /**
     * Delegates to setAccentColor, so both calls recolor the title.
     */
    override fun setPrimaryColor(i: Int): ClassicsHeader = setAccentColor(i)

    override fun setAccentColor(i: Int): ClassicsHeader {
        // super runs first, then the title gets the same color i.
        return super.setAccentColor(i).also { mTitleText.setTextColor(i) }
    }
}

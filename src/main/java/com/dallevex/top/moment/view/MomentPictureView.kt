/*
 * Sizes a rounded picture from its "width*height" size string into one of three fixed boxes (wide,
 * tall or square) and then loads the picture URL into itself. setData parses the string,
 * calculateSize picks the box by comparing the parsed width and height, and the result is written
 * straight into the existing layout params. The grey rounded background and FIT_XY scaling are set
 * once in init, so the image is stretched to fill the chosen box.
 */
package com.dallevex.top.moment.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.widget.ImageView
import com.duowan.topplayer.TopPictureInfo
import com.dallevex.core.util.NumberUtils
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R

class MomentPictureView(context: Context, attrs: AttributeSet? = null) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private var wideWidth = resources.getDimensionPixelOffset(R.dimen.sw_230dp)

    private var narrowWidth = resources.getDimensionPixelOffset(R.dimen.sw_172dp)

    private var tallHeight = resources.getDimensionPixelOffset(R.dimen.sw_186dp)

    private var cornerRadius = resources.getDimensionPixelOffset(R.dimen.sw_10dp)

    init {
        setBackgroundResource(R.drawable.shape_rectangle_10radius_solid_e5e5e5)
        scaleType = ImageView.ScaleType.FIT_XY
    }

    fun setData(topPictureInfo: TopPictureInfo) {
        // Expected as two integers joined by "*", for example "1080*720"; a missing or non-numeric
        // part falls back to 0.
        val sSize = topPictureInfo.sSize
        val list = sSize.split("*")

        val parseWidth = if (list.isNotEmpty()) {
            list[0]
        } else {
            "0"
        }
        val parseHeight = if (list.size >= 2) {
            list[1]
        } else {
            "0"
        }
        // Only the ratio between the parsed numbers matters, and the three dimension fields are
        // passed in as the target sizes. Example: "1080*720" gives 1080 and 720, which chooses the
        // wide box; an empty string gives 0 and 0, which chooses the square box.
        val calculateSize = calculateSize(NumberUtils.parseIntOrDefault(parseWidth, 0),
                NumberUtils.parseIntOrDefault(parseHeight, 0),
                wideWidth,
                narrowWidth,
                tallHeight)

        // Layout params must already be set on this view when setData runs, since their fields are
        // changed in place.
        layoutParams.width = calculateSize.first
        layoutParams.height = calculateSize.second
        loadCorner(topPictureInfo.sSourceUrl, cornerRadius)
    }

    /**
     * 计算显示size
     * 宽图 width > height size = 230 * 172
     * 窄图 width < height size = 172 * 230
     * 正方图 width == height size = 186 * 186
     */
    private fun calculateSize(parseWidth: Int, parseHeight: Int, wideWidth: Int, narrowWidth: Int, tallHeight: Int): Pair<Int, Int> {
        var width: Int
        var height: Int
        // Taller pictures get narrowWidth by wideWidth (172 by 230 dp), equal sides get tallHeight
        // on both axes (186 dp), and wider pictures get wideWidth by narrowWidth (230 by 172 dp).
        if (parseHeight > parseWidth) {
            //窄图 width < height size = 172 * 230
            height = wideWidth
            width = narrowWidth
        } else if (parseHeight == parseWidth) {
            //正方图 width == height size = 186 * 186
            width = tallHeight
            height = width
        } else {
            //宽图 width > height size = 230 * 172
            width = wideWidth
            height = narrowWidth
        }
        return Pair(width, height)
    }
}

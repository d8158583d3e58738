/*
 * Extension functions that set a TextView's typeface to an Akrobat font read from the app's
 * assets; every call loads the font file again.
 */
package com.dallevex.top.util

import android.graphics.Typeface
import android.widget.TextView

/**
 * 加载特殊字体
 */
fun TextView.setSemiBoldTextStyle() {
    typeface = Typeface.createFromAsset(resources.assets, "font/Akrobat-SemiBold.otf")
}

fun TextView.setBoldTextStyle() {
    typeface = Typeface.createFromAsset(resources.assets, "font/Akrobat-Bold.otf")
}

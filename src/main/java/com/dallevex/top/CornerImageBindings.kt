package com.dallevex.top

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dallevex.core.util.loadCorner

/**
 * Binding adapter that loads an image with rounded corners into an ImageView.
 */
object CornerImageBindings {

    /**
     * With requireAll, this adapter applies only when both cornerImgUrl and cornerPx are set.
     */
    @JvmStatic
    @BindingAdapter("cornerImgUrl", "cornerPx", requireAll = true)
    fun setCornerImage(imageView: ImageView, url: String?, px: Int) {
        imageView.loadCorner(url, px)
    }
}

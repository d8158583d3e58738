/*
 * Glide extensions that load URLs, resource ids or URIs into an ImageView with centre crop, centre
 * inside, rounded, per-corner or circular shaping. Most defaults use a light grey ColorDrawable
 * for placeholder and error. The Float per-corner loadCorner is the base that the Int-radius URL
 * overload delegates to. loadCornerWithLogo draws a rounded logo layer locally and swaps in the
 * loaded image only on success.
 */
package com.dallevex.core.util

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dallevex.core.R

/**
 * Parameters run top-left, top-right, bottom-left, bottom-right. GranularRoundedCorners takes
 * top-left, top-right, bottom-right, bottom-left, so the last two are swapped below.
 */
fun ImageView.loadCorner(
    url: String?,
    topLeft: Float,
    topRight: Float,
    bottomLeft: Float,
    bottomRight: Float,
    placeholder: Drawable = ColorDrawable(Color.rgb(238, 238, 238)),
    error: Drawable = ColorDrawable(Color.rgb(238, 238, 238))
) {
    val requestOptions = RequestOptions()
        .transform(
            CenterCrop(),
            GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)
        )

    // Placeholder and error are loaded as their own requests with the same options, so they get
    // the same crop and corners as the image. The thumbnail shows until the main load finishes.
    Glide.with(this)
        .load(url)
        .apply(requestOptions)
        .thumbnail(Glide.with(context).load(placeholder).apply(requestOptions))
        .error(Glide.with(context).load(error).apply(requestOptions))
        .into(this)
}

/**
 * The radius is in pixels and applies to all four corners through RoundedCorners.
 */
fun ImageView.loadCorner(
    resId: Int?,
    radius: Int,
    placeholder: Int = 0,
    error: Int = 0
) {
    val requestOptions = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(radius)
        )

    Glide.with(this).load(resId)
        .apply(requestOptions)
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * Each corner gets the same Float value, for example 8 becomes 8f for all four.
 */
fun ImageView.loadCorner(
    url: String?,
    radius: Int,
    placeholder: Drawable = ColorDrawable(Color.rgb(238, 238, 238)),
    error: Drawable = ColorDrawable(Color.rgb(238, 238, 238))
) {
    loadCorner(
        url,
        radius.toFloat(),
        radius.toFloat(),
        radius.toFloat(),
        radius.toFloat(),
        placeholder,
        error
    )
}

/**
 * One radius is used for all four corners of both the logo background and the loaded image.
 */
fun ImageView.loadCornerWithLogo(
    url: String?,
    radius: Int
) {
    loadCornerWithLogo(url, radius, radius, radius, radius)
}

fun ImageView.loadCornerWithLogo(
    url: String?,
    topLeft: Int,
    topRight: Int,
    bottomLeft: Int,
    bottomRight: Int
) {

    // RoundRectShape takes an x and y radius per corner, clockwise from top-left, so each value
    // appears twice and bottom-right comes before bottom-left. The null arguments mean no inner
    // cutout.
    val shapeDrawable = ShapeDrawable(
        RoundRectShape(
            floatArrayOf(
                topLeft.toFloat(),
                topLeft.toFloat(),
                topRight.toFloat(),
                topRight.toFloat(),
                bottomRight.toFloat(),
                bottomRight.toFloat(),
                bottomLeft.toFloat(),
                bottomLeft.toFloat()
            ), null, null
        )
    ).apply {
        paint.color = Color.rgb(248, 248, 248)
    }

    val resources = context.resources
    val logoSource = BitmapFactory.decodeResource(context.resources, R.drawable.icon_logo)
    // Centre gravity keeps the logo at its own size in the middle of the layer instead of
    // stretching it.
    val resourceBitmap = BitmapDrawable(resources, logoSource).apply {
        gravity = Gravity.CENTER
    }
    val layerDrawable = LayerDrawable(arrayOf(shapeDrawable, resourceBitmap))

    // The current scale type is saved so it can be restored once the real image arrives. FIT_XY
    // stretches the rounded background to fill the view.
    val defaultScaleType = this.scaleType
    this.scaleType = ImageView.ScaleType.FIT_XY
    this.setImageDrawable(layerDrawable)

    val options = RequestOptions()
        .transform(
            CenterCrop(),
            GranularRoundedCorners(
                topLeft.toFloat(),
                topRight.toFloat(),
                bottomRight.toFloat(),
                bottomLeft.toFloat()
            )
        )
    // A custom target is used instead of into(this), so the logo stays visible until a successful
    // load replaces it.
    Glide.with(this).asDrawable().load(url).apply(options)
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@loadCornerWithLogo.scaleType = defaultScaleType
                this@loadCornerWithLogo.setImageDrawable(resource)
            }

            // On failure the logo layer and FIT_XY scale type remain.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            // Clearing leaves the current drawable in place.
            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
}

fun ImageView.loadCenterCrop(
    resId: Int?,
    placeholder: Drawable? = ColorDrawable(Color.rgb(238, 238, 238)),
    error: Drawable? = ColorDrawable(Color.rgb(238, 238, 238))
) {
    Glide.with(this)
        .load(resId)
        .centerCrop()
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

fun ImageView.loadCenterCrop(
    url: String?,
    placeholder: Drawable? = ColorDrawable(Color.rgb(238, 238, 238)),
    error: Drawable? = ColorDrawable(Color.rgb(238, 238, 238))
) {
    Glide.with(this)
        .load(url)
        .centerCrop()
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * centerInside scales the image down to fit the view without cropping.
 */
fun ImageView.loadCenter(
    url: String?,
    placeholder: Drawable? = ColorDrawable(Color.rgb(238, 238, 238)),
    error: Drawable? = ColorDrawable(Color.rgb(238, 238, 238))
) {
    Glide.with(this)
        .load(url)
        .centerInside()
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * No placeholder, error or explicit transform is set here.
 */
fun ImageView.loadRes(resId: Int) {
    Glide.with(this)
        .load(resId)
        .into(this)
}

fun ImageView.loadCircle(
    resId: Int?,
    placeholder: Int = R.drawable.bg_image_placeholder_circle,
    error: Int = R.drawable.bg_image_placeholder_circle
) {
    // Glide does not transform placeholder or error drawables, so circular placeholder resources
    // are used by default.
    val requestOptions = RequestOptions.circleCropTransform()
    Glide.with(this)
        .load(resId)
        .placeholder(placeholder)
        .error(error)
        .apply(requestOptions)
        .into(this)
}

fun ImageView.loadCircle(
    url: String?,
    placeholder: Int = R.drawable.bg_image_placeholder_circle,
    error: Int = R.drawable.bg_image_placeholder_circle
) {
    val requestOptions = RequestOptions.circleCropTransform()
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .error(error)
        .apply(requestOptions)
        .into(this)
}

/**
 * Glide loads a frame from the video URI. skipMemoryCache keeps the result out of the memory
 * cache, and the request is tied to the context rather than the view.
 */
fun ImageView.loadVideo(
    uri: Uri,
    placeholder: Drawable? = ColorDrawable(Color.rgb(238, 238, 238)),
    error: Drawable? = ColorDrawable(Color.rgb(238, 238, 238))
) {
    Glide.with(context).load(uri)
        .centerCrop()
        .skipMemoryCache(true)
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/*
 * Shows up to three thumbnails of a moment's pictures in an inflated layout, each inside a
 * clickable container that reports its zero-based index to onImageClickedListener. setData loads
 * the first three picture URLs, hides the third slot when fewer than three pictures arrive, and
 * shows a "+N" label for the pictures beyond three. All image views and containers are looked up
 * once in init; the count label is instead fetched through the lazy per-id cache in
 * findCachedViewById.
 */
package com.dallevex.top.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.topplayer.TopPictureInfo
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import io.reactivex.functions.Consumer

class MomentMultiImageView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Created on the first findCachedViewById call and kept for the view's lifetime, mapping a
     * view id to its looked-up child.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private lateinit var firstContainer: View

    private lateinit var secondContainer: View

    private lateinit var thirdContainer: View

    private lateinit var firstImage: ImageView

    private lateinit var secondImage: ImageView

    private lateinit var thirdImage: ImageView

    private var gap = 0

    private var smallGap = 0

    private var thumbSize = 0

    /**
     * Receives 0, 1 or 2 for the first, second or third container; while null, taps do nothing.
     */
    var onImageClickedListener: Consumer<Int>? = null

    init {
        gap = context.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
        smallGap = context.resources.getDimensionPixelOffset(R.dimen.sw_4dp)
        thumbSize = context.resources.getDimensionPixelOffset(R.dimen.sw_44dp)
        View.inflate(context, R.layout.item_layout_moment_mutlti_image, this)
        firstImage = findViewById(R.id.image_1)!!
        secondImage = findViewById(R.id.image_2)!!
        thirdImage = findViewById(R.id.image_3)!!

        firstContainer = findViewById(R.id.img_container_1)!!
        secondContainer = findViewById(R.id.img_container_2)!!
        thirdContainer = findViewById(R.id.img_container_3)!!

        firstContainer.setOnClickListener {
            onImageClickedListener?.accept(0)
        }

        secondContainer.setOnClickListener {
            onImageClickedListener?.accept(1)
        }

        thirdContainer.setOnClickListener {
            onImageClickedListener?.accept(2)
        }
    }

    fun setData(listImage: ArrayList<TopPictureInfo>) {
        // The size is clamped into 2..3 before the test, so the third slot is hidden exactly when
        // fewer than three pictures are given: 1 picture clamps to 2 and hides it, 5 pictures
        // clamp to 3 and show it.
        if (listImage.size.coerceAtLeast(2).coerceAtMost(3) < 3) {
            thirdContainer.visibility = View.GONE
        } else {
            thirdContainer.visibility = View.VISIBLE
        }

        if (listImage.size >= 1) {
            // Each slot is filled only when the list has that many entries; the 10dp gap value is
            // passed as loadCorner's second argument.
            firstImage.loadCorner(listImage[0].sSourceUrl, gap)
        }
        if (listImage.size >= 2) {
            secondImage.loadCorner(listImage[1].sSourceUrl, gap)
        }
        if (listImage.size >= 3) {
            thirdImage.loadCorner(listImage[2].sSourceUrl, gap)
        }

        // Counts pictures that have no slot: 5 pictures give 2 and the label reads "+2", while 3
        // or fewer give zero or less and the label is hidden.
        val numMore = listImage.size - 3

        if (numMore > 0) {
            findCachedViewById<TextView>(R.id.tv_num_more).text = "+" + numMore.toString()
            findCachedViewById<TextView>(R.id.tv_num_more).visibility = View.VISIBLE
        } else {
            findCachedViewById<TextView>(R.id.tv_num_more).visibility = View.GONE
        }
    }

    /**
     * Looks up a child once and returns the stored view afterwards; a null lookup result is stored
     * as null, so that id is searched again on the next call.
     */
    fun <T : View?> findCachedViewById(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cache: View? = viewCache!![id]
        if (cache == null) {
            cache = findViewById<View>(id)
            viewCache!![id] = cache
        }
        // Unchecked cast: the caller's type argument must match the real view type, or the cast
        // fails at the use site.
        return cache as T
    }

}

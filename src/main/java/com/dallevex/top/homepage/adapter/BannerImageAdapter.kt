/*
 * Feeds banner entries into the banner carousel library, turning each entry into a full-size
 * ImageView whose picture is loaded from the entry's image URL. setData swaps the base adapter's
 * backing list in place and redraws every page, and holder creation and binding go through private
 * helpers.
 */
package com.dallevex.top.homepage.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.BannerInfo
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.top.R
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(data: List<BannerInfo>) :
    BannerAdapter<BannerInfo, BannerImageAdapter.ImageViewHolder>(data) {

    private var spacing = 0

    fun setData(data: List<BannerInfo>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindView(holder: ImageViewHolder, data: BannerInfo, position: Int, size: Int) {
        bindImage(holder, data, position, size)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return createImageHolder(parent, viewType)
    }

    private fun createImageHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Zero marks the spacing as not yet read, so the dimension is looked up once, on the first
        // holder created.
        if (spacing == 0) {
            spacing = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
        }
        return ImageViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
        })
    }

    private fun bindImage(holder: ImageViewHolder, data: BannerInfo, position: Int, size: Int) {
        holder.imageView.loadCenterCrop(data.imageUrl)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because createImageHolder only ever builds the holder around a plain
         * ImageView.
         */
        val imageView = view as ImageView
    }
}

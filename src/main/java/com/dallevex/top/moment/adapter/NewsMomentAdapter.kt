/*
 * Shows one moment as a news-style row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row through data binding, and onBindViewHolder fills it from a MomentItemBean. The
 * cover is picked in order: video preview first, then the first image, otherwise the cover is
 * hidden. The title falls back to the body text, and taps on the row are passed to onItemClick.
 */
package com.dallevex.top.moment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemVideoCoverBinding
import com.dallevex.top.moment.bean.MomentItemBean

class NewsMomentAdapter : ItemViewDelegate<MomentItemBean, NewsMomentAdapter.NewsViewHolder>(), Cloneable {

    /**
     * Read only when a row is tapped, not when it is bound, so it can be set or replaced after
     * binding; while it is null, taps do nothing.
     */
    var onItemClick: ((MomentItemBean) -> Unit)? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // 創建條目的 ViewHolder
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): NewsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemVideoCoverBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_moment_news_style,
            parent,
            false
        )
        return NewsViewHolder(binding)
    }

    // 綁定條目數據
    override fun onBindViewHolder(holder: NewsViewHolder, item: MomentItemBean) {
        item.let {
            holder.itemView.run {
                val videoUrl = it.previewUrl ?: ""
                // Every branch sets both visibilities explicitly because rows are recycled and
                // would otherwise keep the previous item's state; only the video branch shows the
                // play icon.
                if (!TextUtils.isEmpty(videoUrl)) {
                    holder.binding.imgContainer.visibility = View.VISIBLE
                    holder.binding.startPlay.visibility = View.VISIBLE
                    holder.binding.img.loadCorner(
                        videoUrl,
                        DimenUtils.dpToPx(holder.itemView.context, 10f)
                    )
                } else if (it.listImage != null && it.listImage!!.isNotEmpty()) {

                    // With no preview, the first picture's sSourceUrl becomes the cover and the
                    // play icon stays hidden.
                    holder.binding.imgContainer.visibility = View.VISIBLE
                    holder.binding.startPlay.visibility = View.GONE
                    holder.binding.img.loadCorner(
                        it.listImage!![0].sSourceUrl,
                        DimenUtils.dpToPx(holder.itemView.context, 10f)
                    )
                } else {
                    holder.binding.imgContainer.visibility = View.GONE
                    holder.binding.startPlay.visibility = View.GONE

                }

                // An empty title falls back to the content; for example, title "" and content
                // "Hello" shows "Hello".
                holder.binding.txtTitle.text = if (TextUtils.isEmpty(it.momentTitle ?: "")) {
                    it.momentContent
                } else {
                    it.momentTitle
                }
                val top = it.isTop
                // Set in both cases so a recycled row does not keep a stale pinned tag.
                if (top) {
                    holder.binding.txtTop.visibility = View.VISIBLE
                } else {
                    holder.binding.txtTop.visibility = View.GONE
                }
                // For example, readQty 25 displays "25阅读".
                holder.binding.txtViewer.text = it.readQty.toString() + "阅读"
                // The listener captures this bind's item, and rebinding the row replaces it.
                setOnClickListener {onItemClick?.invoke(item)}
            }
        }
    }

    inner class NewsViewHolder(val binding: ItemVideoCoverBinding) :
        RecyclerView.ViewHolder(binding.root)

}

/*
 * Lists local media behind a leading take-photo cell, so adapter positions are list indices plus
 * one. Selection lives in checkedMedia rather than in the views, so it survives recycling. Each
 * MediaViewHolder reads that set on bind and updates it when its checkbox toggles, then reports
 * the whole list, the list index and the new state to onItemCheck. Taps on a media cell must pass
 * duration and size limits before they reach onItemClick.
 */
package com.dallevex.top.picture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.loadVideo
import com.dallevex.media.model.LocalMedia
import com.dallevex.top.R

internal class PictureSelectorAdapter(
    var list: ArrayList<LocalMedia>,
    private val showCheckbox: Boolean,
    private val mediaType: Int,
    private val onItemClick: ((LocalMedia, Int) -> Unit)?,
    private val onItemCheck: ((ArrayList<LocalMedia>, Int, Boolean) -> Unit)?,
    private val onTakePhotoClick: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Checked state is kept here instead of on LocalMedia, with membership decided by LocalMedia's
     * equals and hashCode.
     */
    private val checkedMedia = HashSet<LocalMedia>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 1) MediaViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.picture_selector_item, parent, false)
        )
        else TakePhotoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.picture_selector_take_photo_item, parent, false)
        )

    /**
     * The extra row is the take-photo cell at position 0, so an empty list still gives a count of
     * 1.
     */
    override fun getItemCount() = list.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Media rows subtract one from the position, so position 1 maps to list[0].
        if (holder is MediaViewHolder) holder.bind(list[position - 1])
        else if (holder is TakePhotoViewHolder) holder.bind()
    }

    // Position 0 is the take-photo item, media items follow it
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    private inner class TakePhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<ImageView>(R.id.imageView)!!
        fun bind() {
            // mediaType 1 shows the photo icon; any other value shows the video icon.
            imageView.setImageResource(if (mediaType == 1) R.drawable.icon_take_photo else R.drawable.icon_take_video)
            imageView.setOnClickListener {
                onTakePhotoClick()
            }
        }
    }

    private inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView = itemView.findViewById<ImageView>(R.id.imageView)!!
        private val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)!!

        private lateinit var media: LocalMedia

        fun bind(localMedia: LocalMedia) {
            media = localMedia
            this.checkBox.visibility = if (showCheckbox) View.VISIBLE else View.GONE
            imageView.loadVideo(localMedia.uri)

            itemView.setOnClickListener(clickListener)
            // The listener is detached before isChecked is restored. Otherwise restoring state on
            // a recycled view would fire checkListener and add or remove media in checkedMedia.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = checkedMedia.contains(localMedia)
            checkBox.setOnCheckedChangeListener(checkListener)
        }

        private val clickListener =
            View.OnClickListener {
                // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. Longer media show a toast
                // and are not passed to onItemClick.
                if (media.duration() > 30 * 60 * 1000) {
                    ToastUtils.showToast("视频时长超出30分钟，请重新选择")
                    return@OnClickListener
                }
                // 100 * 1024 * 1024 = 104,857,600 bytes; larger files are rejected the same way.
                if (media.size() > 100 * 1024 * 1024) {
                    ToastUtils.showToast("文件大小超过100M，请重新选择")
                    return@OnClickListener
                }
                // Subtracting one from adapterPosition gives the list index, so adapter position 3
                // becomes list[2].
                onItemClick?.invoke(media, adapterPosition - 1)
            }

        private val checkListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedMedia.add(media) else checkedMedia.remove(media)
                // checkedMedia is updated before the callback runs. The callback receives the full
                // list and the index, not the checked set.
                onItemCheck?.invoke(list, adapterPosition - 1, isChecked)
            }

    }

}

/*
 * Feeds the emoticon keys from DefaultSmile into a RecyclerView, one bitmap per cell, and reports
 * taps back through onSelect with the tapped key and its adapter position.
 */
package com.dallevex.top.group

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.smile.emoticon.data.DefaultSmile
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp

class EmotionAdapter(
        val onSelect: (key: String, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Snapshot taken once at construction; item count and every position index come from this
     * array, so keys added to DefaultSmile later are not shown.
     */
    val keys = DefaultSmile.getAllKeys().toTypedArray()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindEmotion(holder as EmotionViewHolder, position)
    }

    fun bindEmotion(holder: EmotionViewHolder, position: Int) {
        // Decodes the asset bitmap synchronously on every bind, and no cache is kept here.
        val image = DefaultSmile.loadAssetBitmap(BaseApp.getInstance(), keys[position])
        holder.setImage(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createEmotionHolder(parent, viewType);
    }

    fun createEmotionHolder(parent: ViewGroup, viewType: Int): EmotionViewHolder {
        var holder = EmotionViewHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.emotion_item, parent, false));
        return holder;
    }

    override fun getItemCount(): Int {
        return keys.size
    }

    inner class EmotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val clickListener = View.OnClickListener {
            // Position is read at click time rather than at bind time, so a moved cell still
            // reports its current key; NO_POSITION means the holder is detached or pending layout,
            // and the tap is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION){
                val key = keys[adapterPosition]
                onSelect(key, adapterPosition)
            }
        }

        fun setImage(image: Bitmap) {
            imageView.setImageBitmap(image)
            itemView.setOnClickListener (clickListener)
        }
    }
}

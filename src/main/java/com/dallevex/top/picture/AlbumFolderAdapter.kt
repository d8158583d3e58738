/*
 * Shows one row per local folder and keeps a single selection among them. setFolders installs the
 * list, turning null into an empty list, and onBindViewHolder draws each row from its LocalFolder.
 * A row click clears isChecked on every folder, marks the clicked one, redraws all rows and
 * reports the folder through the PictureCallback. setFolders must run before RecyclerView asks for
 * the item count, because folders is lateinit and reading it unset throws.
 */
package com.dallevex.top.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.util.loadCorner
import com.dallevex.media.model.LocalFolder
import com.dallevex.top.R
import com.dallevex.top.databinding.FolderItemBaseBinding

class AlbumFolderAdapter : RecyclerView.Adapter<AlbumFolderAdapter.FolderViewHolder>() {

    private lateinit var folders: ArrayList<LocalFolder>
    private var listener: PictureCallback? = null

    fun setFolders(folders: ArrayList<LocalFolder>?) {
        if (folders == null) {
            this.folders = arrayListOf()
        } else {
            this.folders = folders
        }
        notifyDataSetChanged()
    }

    class FolderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        DataBindingUtil.inflate<FolderItemBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.picture_album_folder_item,
            parent,
            false
        ).root
    ) {
        /**
         * The root was inflated through DataBindingUtil, so findBinding gets that binding back
         * from itemView. It is nullable, and onBindViewHolder skips the row's content when it is
         * null.
         */
        val binding: FolderItemBaseBinding? = DataBindingUtil.findBinding(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): FolderViewHolder {
        return FolderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        val binding = holder.binding
        binding?.apply {
            // The folderName variable receives the folder's image count as text, and visible
            // follows the folder's isChecked flag.
            this.setFolderName(folder.imageCount().toString())
            this.setVisible(folder.isChecked)
            this.firstImage.loadCorner(
                folder.firstImagePath(),
                root.resources.getDimensionPixelOffset(R.dimen.sw_4dp)
            )
            this.label.text = folder.name()
        }
        holder.itemView.setOnClickListener {
            // Selection only changes when a listener is set; without one a click does nothing at
            // all. Clearing every flag first keeps at most one folder checked, and
            // notifyDataSetChanged also redraws the row that was selected before.
            listener?.apply {
                for (i in 0 until folders.size) {
                    folders[i].isChecked = false
                }
                folder.isChecked = true
                notifyDataSetChanged()
                onResult(
                    position,
                    folder.isCamera,
                    folder.id(),
                    folder.name(),
                    folder.images()
                )
            }
        }
    }

    override fun getItemCount() = folders.size

    fun setListener(listener: PictureCallback?) {
        this.listener = listener
    }

}

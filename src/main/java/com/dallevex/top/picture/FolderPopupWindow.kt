/*
 * Shows a full-width drop-down list of media folders whose tappable background closes it. Callers
 * pass the folders through setFolders and the selection callback through setOnItemSelectListener,
 * and both go straight to one shared AlbumFolderAdapter. After new folders are set, the list is
 * measured on the next layout pass and capped at 60% of the screen height.
 */
package com.dallevex.top.picture

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.dallevex.media.model.LocalFolder
import com.dallevex.top.R
import com.dallevex.top.databinding.RecyclerLayoutBindingBase
import com.dallevex.vod_player.videoplayer.util.ScreenUtil

class FolderPopupWindow(context: Context) : PopupWindow(-1, -2) {

    private var binding: RecyclerLayoutBindingBase? = null

    private val folderAdapter by lazy { AlbumFolderAdapter() }

    private var popupHeight = 0

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.picture_window_folder, null, false)

        contentView = binding?.rootLayout

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        update()

        // Upper limit for the list height, for example a 2000 px tall screen gives 1200.
        popupHeight = (ScreenUtil.getScreenHeight(context, false) * 0.6).toInt()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding?.let { binding ->
            binding.recyclerView.adapter = folderAdapter
            // The root layout fills the area around the list, so a tap outside the list closes the
            // popup.
            binding.rootLayout.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setFolders(folders: ArrayList<LocalFolder>?) {
        folderAdapter.setFolders(folders)
        binding?.recyclerView?.let { rv ->
            rv.post {
                if (rv.height > popupHeight) {
                    rv.layoutParams.height = popupHeight
                    rv.requestLayout()
                }
            }
        }
    }

    fun setOnItemSelectListener(listener: PictureCallback?) {
        folderAdapter.setListener(listener)
    }

}

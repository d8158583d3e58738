/*
 * Receives the save path produced by SavePathBuilder and downloads the message media's url to that
 * path with DownloadUtils, passing SaveResultHandler to handle the outcome.
 */
package com.dallevex.top.group

import android.content.Context
import com.dallevex.top.api.DownloadUtils
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.editor.model.EditorMediaItem
import io.reactivex.functions.Consumer

internal class MediaUploader(
    val media: EditorMediaItem,
    val activity: GroupChatActivity,
    val message: GroupMessage,
    val context: Context
) : Consumer<String> {
    override fun accept(savePath:String) {
        val filePath = media.url
        DownloadUtils.download(
            context,
            filePath,
            savePath,
            SaveResultHandler
        )

    }
}

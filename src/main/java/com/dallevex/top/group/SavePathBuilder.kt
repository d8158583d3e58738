/*
 * Maps its input to a local file path for saving a message's media: the directory comes from
 * CacheDirs with the pictures or movies folder and the app name, and the file name combines a
 * timestamp with the extension found in the media url.
 */
package com.dallevex.top.group

import android.content.Context
import android.os.Environment
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.editor.model.EditorMediaItem
import io.reactivex.functions.Function
import java.io.File

internal class SavePathBuilder(
    val media: EditorMediaItem,
    val activity: GroupChatActivity,
    val message: GroupMessage,
    val context: Context
) : Function<Int, String> {
    /**
     * The Int argument is ignored; it only carries the chain started by Observable.just.
     */
    override fun apply(t: Int): String {
        // message type 2 is a picture, anything else is saved as a movie
        val mediaDir = if (message.msgType == 2) Environment.DIRECTORY_PICTURES
        else Environment.DIRECTORY_MOVIES
        val dir =
            activity
                .let {
                    CacheDirs.createDir(
                        it,
                        mediaDir,
                        ResourceUtils.getString2(it, R.string.app_name)
                    )
                }
        val file4 = File(dir)
        // Creates the directory, with any parents, when it is missing.
        if (!file4.exists()) {
            file4.mkdirs()
        }
        val files4 = "$dir" + "media_$${System.currentTimeMillis()}"
        val filePath4 = media.url
        // Query and fragment are cut off, then the text after the final dot of the last path
        // segment is kept: a url ending in clip.mp4?t=1 gives mp4, while one ending in clip gives
        // an empty string, so no dot is added.
        val ext4 = filePath4.substringBefore("?").substringBefore("#")
            .substringAfterLast("/").substringAfterLast(".", "")
        val savePath = if (ext4.isEmpty()) files4 else "$files4.$ext4"
        KLog.info("GroupChatActivity","savePath $savePath")
        return savePath
    }
}

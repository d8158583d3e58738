/*
 * Stand-in for the video player UI library's position store (outside code): keeps the last
 * position of up to 100 urls in memory for the life of the process.
 */
package com.dallevex.vod_player_ui

import android.util.LruCache
import com.dallevex.vod_player.videoplayer.player.ProgressManager

object VideoProgressManager : ProgressManager() {
    private val cache = LruCache<String, Long>(100)

    override fun saveProgress(url: String?, progress: Long) {
        if (url.isNullOrEmpty()) return
        if (progress <= 0) cache.remove(url) else cache.put(url, progress)
    }

    override fun getSavedProgress(url: String?): Long {
        if (url.isNullOrEmpty()) return 0
        return cache.get(url) ?: 0
    }
}

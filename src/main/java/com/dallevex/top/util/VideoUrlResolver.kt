/*
 * Chooses a playable URL for a video, taking the last definition whose URL contains
 * "playlist.m3u8" and otherwise the video's own URL.
 */
package com.dallevex.top.util

import com.duowan.topplayer.TopMomentInfo
import com.duowan.topplayer.TopVideoInfo

/**
 * 获取视频播放地址
 * 从后往前遍历多分辨率列表，取第一条包含"playlist.m3u8"的规格的播放地址，否则返回视频自身的地址
 */
class VideoUrlResolver {
    companion object {

        fun getFirstVideoUrl(momentInfo: TopMomentInfo): String {
            // When the attachment has no videos, the result is an empty string.
            return momentInfo.tAttachment.vListData.vVideo.getOrNull(0)?.let { getPlaybackUrl(it) } ?: ""
        }

        fun getPlaybackUrl(videoInfo: TopVideoInfo): String {
            // findLast searches from the end, so the later matching definition is taken.
            val vid = videoInfo.vDefinition.findLast { it.sUrl.contains("playlist.m3u8") }
            return vid?.sUrl ?: videoInfo.sUrl
        }
    }
}

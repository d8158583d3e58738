/*
 * Converts a server TopMomentInfo into the MomentItemBean the list shows, and registers the moment
 * adapters. toMoment copies text, user, counts, topic, top comment and theme. From the attachment
 * it picks a view type from 0 to 6, plus an analytics type and status. bindAdapter registers the
 * given adapter with six copies, and its linker uses the item's view type as the delegate index,
 * so both methods must agree on that 0 to 6 range.
 */
package com.dallevex.top.moment

import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.ThemeAndTabInfo
import com.duowan.topplayer.TopMomentInfo
import com.dallevex.core.util.NumberUtils
import com.dallevex.top.moment.adapter.MomentItemAdapter
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.util.VideoUrlResolver

object MomentMapper {

    /**
     * Null yields an empty string; anything between angle brackets is removed, so "<b>Hi</b>"
     * becomes "Hi".
     */
    private fun stripHtml(html: String?): String {
        if (null == html) {
            return ""
        }

        return html.replace("</?[^>]+>".toRegex(), "").replace(
                "<a>\\s*|\t|\r|\n</a>".toRegex(),
                ""
        )
    }

    fun toMoment(momentInfo: TopMomentInfo): MomentItemBean {
        val moment = MomentItemBean()

        momentInfo.tAttachment?.apply {
            moment.momentTitle = vListData.sTitle
            moment.momentContent = stripHtml(vListData.sIntroduction)
        }

        moment.momentId = momentInfo.sMomid
        momentInfo.tUser?.apply {
            moment.userId = uid
            moment.nickName = nickname
            // Multiplied by 1000 in Long arithmetic, and set only when the moment has a user.
            moment.time = momentInfo.iCTime * 1000L
            moment.avatarUrl = avatarUrl
        }

        // Type stays "word" and view type stays 0 when there is no attachment, its type is not 2,
        // 3 or 4, or its picture or video list is empty.
        var type = "word"
        // 展示类型：1 横图，2 竖图，3 方图，4 多图，5 横屏视频，6 竖屏视频，其余为 0
        var viewType = 0
        momentInfo.tAttachment?.apply {
            when (iType) {
                2 -> {
                    if (vListData != null && vListData.vPicture != null && vListData.vPicture.size > 0) {
                        for (picInfo in vListData.vPicture) {
                        }
                        moment.listImage = vListData.vPicture
                        val size = moment.listImage?.size
                        if (size != null) {
                            if (size > 1) {
                                viewType = 4
                            } else if (size == 1) {
                                moment.listImage?.getOrNull(0)?.also {
                                    // sSize reads as width*height: "800*600" gives 1, "600*800"
                                    // gives 2 and "600*600" gives 3; a missing height part is
                                    // taken as "0".
                                    val sizes = it.sSize.split("*")
                                    val width = if (sizes.isNotEmpty()) sizes[0] else "0"
                                    val height = if (sizes.size < 2) "0" else sizes[1]
                                    val iWidth = NumberUtils.parseIntOrDefault(width, 0)
                                    val iHeight = NumberUtils.parseIntOrDefault(height, 0)
                                    viewType = when {
                                        iWidth == iHeight -> {
                                            3
                                        }
                                        iWidth > iHeight -> {
                                            1
                                        }
                                        else -> {
                                            2
                                        }
                                    }
                                }


                            }
                        }
                        type = "picture"
                    }
                }
                // Types 3 and 4 are both handled as video, and only the first video is used.
                3,
                4 -> {
                    if (vListData != null && vListData.vVideo != null && vListData.vVideo.size > 0) {
                        vListData.vVideo[0].apply {
                            moment.videoId = lVid.toString()
                            moment.videoUrl = VideoUrlResolver.getPlaybackUrl(this)
                            moment.duration = iDurationInSeconds
                            // Dimensions come from the first definition when one exists, otherwise
                            // from sSize; any part that is absent or not an integer becomes 1.
                            if (vDefinition.isNotEmpty()) {
                                var iWidth: Int
                                var iHeight: Int
                                try {
                                    iWidth = vDefinition.getOrNull(0)?.width?.toIntOrNull() ?: 1
                                } catch (e: Exception) {
                                    iWidth = 1
                                }

                                try {
                                    iHeight = vDefinition.getOrNull(0)?.height?.toIntOrNull() ?: 1
                                } catch (e: Exception) {
                                    iHeight = 1
                                }
                                moment.videoWidth = iWidth
                                moment.videoHeight = iHeight
                            } else {
                                val sizes = sSize.split('*')
                                if (sizes.size == 2) {
                                    val iWidth2 = try {
                                        sizes[0].toIntOrNull() ?: 1
                                    } catch (e: Exception) {
                                        1
                                    }
                                    moment.videoWidth = iWidth2
                                    val iHeight2 = try {
                                        sizes[1].toIntOrNull() ?: 1
                                    } catch (e: Exception) {
                                        1
                                    }
                                    moment.videoHeight = iHeight2
                                } else {
                                    moment.videoWidth = 1
                                    moment.videoHeight = 1
                                }
                            }
                            moment.previewUrl = sCover
                            // Equal sizes count as landscape: 720 by 1280 gives 6, while 1 by 1
                            // from missing data gives 5.
                            viewType = if (moment.videoWidth >= moment.videoHeight) {
                                5
                            } else {
                                6
                            }
                            type = "video"
                        }
                    }
                }
            }
        }
        moment.viewType = viewType

        momentInfo.tTopics?.also {
            if (it.size > 0) {
                val topicInfo = it[0]
                moment.topicId = topicInfo.id
                moment.topicName = topicInfo.topicName
            }
        }

        // Status becomes "comment" when godComments is non-empty, and its first entry is kept as
        // the top comment.
        var status = "nocomment"
        momentInfo.godComments?.also {
            if (it.size > 0) {
                moment.topCommentInfo = it[0]
                status = "comment"
            }
        }

        // The share thumbnail is the first picture's source URL or the video cover; word moments
        // and null values leave it empty.
        var shareThumb = ""
        when (type) {
            "picture" -> {
                moment.listImage?.get(0)?.apply {
                    shareThumb = sSourceUrl ?: ""
                }
            }
            "video" -> {
                shareThumb = moment.previewUrl ?: ""
            }
        }

        // Only thumded equal to 1 counts as liked.
        moment.isFavor = momentInfo.thumded == 1
        moment.lFavorCount = momentInfo.lFavorCount
        moment.lCommentCount = momentInfo.lCommentCount
        moment.lShareCount = momentInfo.lShareCount
        moment.sShareThumb = shareThumb

        // The theme is taken only from the first entry and only if its id is positive; otherwise
        // the bean's themeInfo is left unset.
        momentInfo.themeInfo?.apply {
            if (this.size > 0) {
                val themeAndTab: ThemeAndTabInfo? = this.getOrNull(0)
                themeAndTab?.themeInfo?.apply {
                    if (id > 0) {
                        moment.themeInfo = this
                    }
                }
            }
        }

        moment.analyticsType = type
        moment.analyticsStatus = status
        moment.readQty = momentInfo.readQty

        return moment
    }

    fun bindAdapter(multiTypeAdapter: MultiTypeAdapter, momentItemAdapter: MomentItemAdapter) {
        // The seven delegates are indexed 0 to 6 in this order, so viewType 4, the multi-picture
        // case, selects the fourth copy.
        multiTypeAdapter.register(MomentItemBean::class.java)
                .to(
                        momentItemAdapter,
                        momentItemAdapter.copy(),
                        momentItemAdapter.copy(),
                        momentItemAdapter.copy(),
                        momentItemAdapter.copy(),
                        momentItemAdapter.copy(),
                        momentItemAdapter.copy()
                ).withLinker { _, item ->
                    item.viewType
                }

    }

}

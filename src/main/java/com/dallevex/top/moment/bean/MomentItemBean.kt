/*
 * Holds one moment feed entry: its author, text, pictures, video, topic, counters, pinned flag and
 * list metadata. @Parcelize generates the Parcelable code, so instances can be put into Bundles or
 * Intents. Every field has a default and is mutable, so an empty instance can be built and filled
 * in afterwards.
 */
package com.dallevex.top.moment.bean

import android.os.Parcelable
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopPictureInfo
import kotlinx.android.parcel.Parcelize

/**
 * The nested types TopCommentInfo, TopPictureInfo and ThemeInfo must themselves be types that
 * Parcelize can write into a Parcel.
 */
@Parcelize
data class MomentItemBean(
    var momentId: String = "", // 动态id
    var momentTitle: String = "",
    var momentContent: String = "",
    var userId: Long = 0, // 发表动态用户id
    var nickName: String = "",
    var avatarUrl: String = "",
    var time: Long = 0,
    /*一条热评*/
    var topCommentInfo: TopCommentInfo? = null,
    /*图片数组*/
    var listImage: ArrayList<TopPictureInfo>? = null,
    /*视频id*/
    var videoId: String = "",
    /*视频地址*/
    var videoUrl: String = "",
    /*视频宽度，*/
    var videoWidth: Int = 1,
    /*视频高度，*/
    var videoHeight: Int = 1,
    /*视频封面图片，*/
    var previewUrl: String = "",
    /*视频播放时长*/
    var duration: Int = 0,
    var topicId: Long = 0,//话题id
    var topicName: String = "",//话题名称
    var isFavor: Boolean = false,//本人是否点赞
    var lFavorCount: Long = 0,//点赞总数
    var lCommentCount: Long = 0,//评论总数
    var lShareCount: Long = 0,//分享总数
    var sShareThumb: String = "",//分享图url
    var themeInfo: ThemeInfo? = null,
    /**
     * Int 视图类型
     */
    var viewType: Int = 0,
    /**
     * Long 位置
     */
    var position: Long = 0,
    var analyticsType: String = "",
    var analyticsStatus: String = "",
    var isTop: Boolean = false,
    var readQty: Int = 0
) : Parcelable

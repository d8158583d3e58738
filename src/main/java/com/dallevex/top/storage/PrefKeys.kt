/*
 * Holds the key names used for stored user and app preferences; the private constructor keeps it
 * from being instantiated. Both const val and @JvmField entries reach Java as static fields, but
 * the @JvmField ones are var and can be reassigned at runtime.
 */
package com.dallevex.top.storage

class PrefKeys private constructor() {
    companion object {
        const val KEY_UID = "uid"
        const val KEY_NICK_NAME = "nickName"
        const val KEY_AVATAR = "avatar"
        const val KEY_SEX = "sex"
        const val KEY_UDB_ID = "udbId"
        @JvmField
        var KEY_MOMENT_HISTORY = "momentHistory"
        @JvmField
        var KEY_TOPIC_HISTORY = "topicHistory"
        // 首页推荐缓存
        const val KEY_HOMEPAGE_FEED_HISTORY = "homepageFeedHistory"
        const val KEY_HOMEPAGE_FEED_HISTORY_SEED = "homepageFeedHistory_Seed"
        @JvmField
        var KEY_INSTALL_TIME = "installTime"
        @JvmField
        var KEY_IS_VIDEO_MUTED = "isVideoMuted"
        //全局隐私状态
        @JvmField
        var KEY_IS_PRIVACY_SHOW = "isPrivacyShow"
    }
}

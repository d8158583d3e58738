/*
 * Opens a third-party share dialog for the moment shown on the detail screen. It reports a share
 * click, then builds the post URL, title, cover image and analytics payload from the view model's
 * current moment.
 */
package com.dallevex.top.article

import android.view.View
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.share.ShareAnalyticsBean
import com.dallevex.top.share.ShareUrls
import com.dallevex.top.share.ThirdShareDialog
import com.duowan.topplayer.TopMomentInfo
import java.util.HashMap

class ShareClickListener(val runnable: CommentScrollRunnable) : View.OnClickListener {
    override fun onClick(v: View?) {
        UmengEvent.USR_CLICK_SHARE_POSTDETAIL.report("ID", runnable.info.sMomid)

        // Reads the moment from the view model rather than runnable.info; a null value means no
        // dialog opens.
        getViewModel(runnable.observer.activity).moment.value?.run {
            // Takes the first video's cover, else the first picture's source URL, else an empty
            // string. An empty video list falls through to the pictures, because getOrNull(0)
            // yields null.
            val coverUrl = this
                .tAttachment
                ?.vListData
                ?.vVideo
                ?.getOrNull(0)
                ?.sCover
                ?: this
                    .tAttachment
                    ?.vListData
                    ?.vPicture
                    ?.getOrNull(0)
                    ?.sSourceUrl
                ?: ""
            ThirdShareDialog
                .create(
                    "${ShareUrls.postUrl}${runnable.observer.tag}",
                    this.title,
                    coverUrl,
                    runnable.observer.activity.getString(R.string.share_content_article),
                    analyticsBean = ShareAnalyticsBean(
                        UmengEvent.USR_CLICK_SHARE_PLATFORM_POST_DETAIL,
                        HashMap<String, String>().apply {
                            // The platform-choice event carries the moment id under the key "ID".
                            put("ID", sMomid)
                        }
                    )
                )
                .show(
                    runnable.observer.activity.supportFragmentManager,
                    ThirdShareDialog::class.java.simpleName
                )
        }
    }
}

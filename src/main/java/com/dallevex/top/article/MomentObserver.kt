/*
 * Renders a loaded moment on the detail activity each time its observed data changes. A render
 * fades out any skeleton placeholder and reports a show event with mapped status and type labels.
 * It then takes one of two paths. Unpublished moments owned by someone else get only a status
 * page. Other moments get their title, rich HTML body, media and like and dislike handlers. Those
 * renders finally post a CommentScrollRunnable 300 ms later, which loads comments and wires the
 * comment and share buttons.
 */
package com.dallevex.top.article

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.duowan.topplayer.TopMomentInfo
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.cache.MomentHistoryCache

class MomentObserver(val activity: DetailActivity, val tag: String) : Observer<Any> {
    /**
     * Any emitted value that is not a TopMomentInfo throws ClassCastException here.
     */
    override fun onChanged(info: Any) = render(info as TopMomentInfo)

    fun render(info: TopMomentInfo) {
        // Runs only for a non-null skeleton view. The skeleton and the header both fade over 500
        // ms, one out and one in, and HideViewListener removes the skeleton when its fade ends.
        getSkeletonView(activity)?.run {
            getBinding(activity).headerContainer.visibility = View.VISIBLE
            setSkeletonView(activity, null)
            this
                .animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(HideViewListener(this, this@MomentObserver))
                .start()

            getBinding(activity)
                .headerContainer
                .alpha = 0f
            getBinding(activity)
                .headerContainer
                .animate()
                .alpha(1f)
                .setDuration(500L)
                .start()
        }

        // State 2 and any unknown state report as "notpass". For example, momState 2 reports
        // "notpass" yet shows the auditing icon below.
        val state = when (info.momState) {
            0 -> "reviewing"
            1 -> "published"
            3 -> "return"
            4 -> "undercarriage"
            else -> "notpass"
        }
        // This label comes from momType, while the media choice further down uses
        // tAttachment.iType.
        val type = when (info.momType) {
            2 -> "picture"
            3, 4 -> "video"
            else -> "character"
        }
        UmengEvent.SYS_SHOW_POSTDETAIL.report(
            "ID", info.sMomid,
            "from", activity.intent.getStringExtra("from"),
            "status", state,
            "type", type
        )

        // Unpublished moments of other users only show a status page
        if (info.momState != 1 && info.lUid != UserManager.getInstance().uid
        ) {
            // Hides the comment input on the status page.
            showPictureMomentStatic(activity, info)
            getBinding(activity).inputLayout.visibility = View.GONE
            // If no render view is created, the icon and label are skipped, but content is still
            // hidden and rendering still stops.
            getLoadingHelper(activity)?.createRenderView()?.run {
                val (icon, text) = when (info.momState) {
                    0, 2 -> {
                        R.drawable.detail_post_auditing_icon to R.string.post_auditing_tips
                    }
                    3 -> {
                        R.drawable.detail_post_auditing_icon to R.string.post_invalidate_tips
                    }
                    else -> {
                        R.drawable.no_data_moment to R.string.post_delete_tips
                    }
                }
                setIndex(icon)
                setLabel(activity.getString(text))
            }
            hideContent(activity)
            // Returning here skips the body, like handlers and CommentScrollRunnable, so no
            // comments are loaded for this case.
            return
        } else if (info.momState != 1 && info.lUid == UserManager.getInstance().uid) {
            // The owner still sees the full content of an unpublished moment, but cannot comment
            // on it.
            getBinding(activity).inputLayout.visibility = View.GONE
        } else {
            // Only published moments, state 1, are added to the history cache.
            MomentHistoryCache.addMoment(info.sMomid)
        }
        hideSkeleton(activity)
        val completeData = info.tAttachment.vCompleteData
        // A null, empty or whitespace-only title hides the title view.
        if (completeData.sTitle.isNullOrBlank()) {
            getBinding(activity).titleTextView.visibility = View.GONE
        } else {
            getBinding(activity).titleTextView.visibility = View.VISIBLE
            getBinding(activity).titleTextView.text = completeData.sTitle
        }

        val htmlDoc = completeData.sHtmlDoc
        if (TextUtils.isEmpty(htmlDoc)) {
            getBinding(activity).richView.visibility = View.GONE
        } else {
            getBinding(activity).richView.visibility = View.VISIBLE
            getBinding(activity).richView.setHtml(htmlDoc)
            // The link callback is set only when there is HTML, but the image listener below is
            // set in every case.
            getBinding(activity).richView.setOnLinkCallback(LinkClickListener(this))
        }
        getBinding(activity).richView.setOnImageClickListener(RichTextChangeListener(this))
        // Attachment types 3 and 4 go to showMomentStatic; every other type is rendered as a
        // picture moment.
        if ((info.tAttachment.iType == 4 || info.tAttachment.iType == 3)) {
            showMomentStatic(activity, info)
        } else {
            showPictureMomentStatic(activity, info)
        }
        getBinding(activity).scrollLayout.visibility = View.VISIBLE
        if (info.momState != 1) {
            getBinding(activity).inputLayout.visibility = View.GONE
        }
        getBinding(activity).likeTextView.setOnClickListener(LikeClickListener(this, info))
        getBinding(activity).unlikeTextView.setOnClickListener(DislikeClickListener(this, info))
        // Posting on richView delays comment loading and the button wiring by 300 ms, until after
        // the view pass.
        getBinding(activity).richView.postDelayed(CommentScrollRunnable(this, info), 300L)
        observeMomentStatic(activity, info)
    }
}

/*
 * Runs once the moment has been rendered. It reads comment ids from the launching intent and asks
 * the view model for comments. It then attaches the comment and share handlers, passing itself so
 * both listeners can reach the observer's activity and the moment info.
 */
package com.dallevex.top.article

import com.duowan.topplayer.TopMomentInfo

class CommentScrollRunnable(val observer: MomentObserver, val info: TopMomentInfo) : Runnable {
    override fun run() {
        with(observer.activity) {
            // Each of the three ids defaults to -1 when the intent lacks its extra.
            val commentId = this.intent.getLongExtra(
                "comment_id_extra",
                -1
            )
            val parentCommentId = this.intent.getLongExtra(
                "parent_comment_id_extra",
                -1
            )
            val replyCommentId = this.intent.getLongExtra(
                "reply_comment_id_extra",
                -1
            )
            // Only a positive reply id takes this branch, and then all four ids are passed on.
            // With 0, -1 or a missing extra, both comment lists are loaded instead.
            if (replyCommentId > 0) {
                getViewModel(observer.activity).deleteComments(
                    info.sMomid,
                    commentId,
                    parentCommentId,
                    replyCommentId
                )
            } else {
                getViewModel(observer.activity).loadNormalComments(info.sMomid)
                getViewModel(observer.activity).loadTopComments(info.sMomid)
            }
        }

        // Until this runs, the comment and share buttons have none of these handlers.
        with(observer.activity) {
            getBinding(observer.activity)
                .commentTextView
                .setOnClickListener(CommentClickListener(this@CommentScrollRunnable))
            getBinding(observer.activity)
                .shareTextView
                .setOnClickListener(ShareClickListener(this@CommentScrollRunnable))
        }
    }
}

package com.dallevex.top.article

import com.duowan.topplayer.TopMomentInfo

class CommentScrollRunnable(val observer: MomentObserver, val info: TopMomentInfo) : Runnable {
    override fun run() {
        with(observer.activity) {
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
            // Missing extras default to -1. A positive reply id loads only that comment target;
            // otherwise the normal and top lists load.
            if (replyCommentId > 0) {
                getViewModel(observer.activity).loadCommentTarget(
                    info,
                    commentId,
                    parentCommentId,
                    replyCommentId
                )
            } else {
                getViewModel(observer.activity).loadNormalCommentsFor(info)
                getViewModel(observer.activity).loadTopCommentsFor(info)
            }
        }

        with(observer.activity) {
            // Comment and share clicks are bound only here, once MomentObserver.render's delayed
            // post runs.
            getBinding(observer.activity)
                .commentButton
                .setOnClickListener(CommentClickListener(this@CommentScrollRunnable))
            getBinding(observer.activity)
                .shareButton
                .setOnClickListener(ShareClickListener(this@CommentScrollRunnable))
        }
    }
}

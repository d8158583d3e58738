/*
 * Keeps the comment most recently bound, so listeners made once per holder act on the current
 * item.
 */
package com.dallevex.top.article.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TopCommentInfo

abstract class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var commentInfo : TopCommentInfo? = null
        private set

    open fun bind(info: TopCommentInfo) {
        commentInfo = info
    }
}

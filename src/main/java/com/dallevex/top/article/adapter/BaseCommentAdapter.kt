package com.dallevex.top.article.adapter

import com.d.a.e_2
import com.duowan.topplayer.TopCommentInfo

abstract class BaseCommentAdapter<VH : CommentViewHolder>() : e_2<TopCommentInfo, VH>() {

    /**
     * Every bind goes through holder.bind, which keeps commentInfo in step with the shown item.
     */
    override fun a(holder: VH, item: TopCommentInfo) {
        holder.bind(item)
    }
}

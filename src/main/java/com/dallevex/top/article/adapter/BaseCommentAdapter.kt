/*
 * Declares the base multitype delegate that binds each comment by calling the holder's own bind.
 */
package com.dallevex.top.article.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.duowan.topplayer.TopCommentInfo

abstract class BaseCommentAdapter<VH : CommentViewHolder>() : ItemViewDelegate<TopCommentInfo, VH>() {

    override fun onBindViewHolder(holder: VH, item: TopCommentInfo) {
        holder.bind(item)
    }
}

/*
 * Tells the multitype adapter which delegate renders each comment: top-level comments (comLevel 1)
 * and replies (any other level) get different layouts.
 */
package com.dallevex.top.article

import com.drakeet.multitype.ItemViewDelegate
import com.duowan.topplayer.TopCommentInfo
import com.dallevex.top.article.adapter.CommentAdapter
import com.dallevex.top.article.adapter.ReplyAdapter
import kotlin.reflect.KClass

/**
 * 评论类型映射
 */
object CommentViewTypeMapper :
    Function2<Int, TopCommentInfo, KClass<out ItemViewDelegate<TopCommentInfo, *>>> {
    override fun invoke(
        position: Int,
        item: TopCommentInfo
    ): KClass<out ItemViewDelegate<TopCommentInfo, *>> {
        // The position argument is ignored; only the comment level decides. For example, comLevel
        // 2 maps to ReplyAdapter.
        return if (item.comLevel == 1) CommentAdapter::class else ReplyAdapter::class
    }
}

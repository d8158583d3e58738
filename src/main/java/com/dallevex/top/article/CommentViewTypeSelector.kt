/*
 * Chooses the multitype delegate class for a comment by nesting level, using the same rule as
 * CommentViewTypeMapper.
 */
package com.dallevex.top.article

import com.drakeet.multitype.ItemViewDelegate
import com.duowan.topplayer.TopCommentInfo
import com.dallevex.top.article.adapter.CommentAdapter
import com.dallevex.top.article.adapter.ReplyAdapter
import kotlin.reflect.KClass

/**
 * 评论类型选择者
 */
object CommentViewTypeSelector :
    Function2<Int, TopCommentInfo, KClass<out ItemViewDelegate<TopCommentInfo, *>>> {
    override fun invoke(
        position: Int,
        item: TopCommentInfo
    ): KClass<out ItemViewDelegate<TopCommentInfo, *>> {
        // comLevel 1 yields CommentAdapter; 0, 2 or any other value yields ReplyAdapter. The
        // position is unused.
        return if (item.comLevel == 1) CommentAdapter::class else ReplyAdapter::class
    }
}

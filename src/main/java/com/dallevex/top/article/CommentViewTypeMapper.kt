package com.dallevex.top.article

import com.d.a.e_2
import com.duowan.topplayer.TopCommentInfo
import com.dallevex.top.article.adapter.CommentAdapter
import com.dallevex.top.article.adapter.ReplyAdapter
import kotlin.reflect.KClass

/**
 * 评论类型映射
 */
object CommentViewTypeMapper :
    Function2<Int, TopCommentInfo, KClass<out e_2<TopCommentInfo, *>>> {
    override fun invoke(
        position: Int,
        item: TopCommentInfo
    ): KClass<out e_2<TopCommentInfo, *>> {
        // This follows the same rule as CommentViewTypeSelector: level 1 maps to CommentAdapter,
        // and every other level maps to ReplyAdapter.
        return if (item.comLevel == 1) CommentAdapter::class else ReplyAdapter::class
    }
}

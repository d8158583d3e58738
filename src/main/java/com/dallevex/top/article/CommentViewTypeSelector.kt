package com.dallevex.top.article

import com.d.a.e_2
import com.duowan.topplayer.TopCommentInfo
import com.dallevex.top.article.adapter.CommentAdapter
import com.dallevex.top.article.adapter.ReplyAdapter
import kotlin.reflect.KClass

/**
 * 评论类型选择者
 */
object CommentViewTypeSelector :
    Function2<Int, TopCommentInfo, KClass<out e_2<TopCommentInfo, *>>> {
    override fun invoke(
        position: Int,
        item: TopCommentInfo
    ): KClass<out e_2<TopCommentInfo, *>> {
        // Only level-1 comments use CommentAdapter; any other comLevel value goes to ReplyAdapter.
        return if (item.comLevel == 1) CommentAdapter::class else ReplyAdapter::class
    }
}

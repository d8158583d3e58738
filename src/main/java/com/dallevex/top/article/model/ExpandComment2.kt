/*
 * Expand item with a mutable loading flag and expanded size, plus a seed and version.
 */
package com.dallevex.top.article.model

import com.duowan.topplayer.TopCommentInfo

data class ExpandComment2(val parentComment: TopCommentInfo, var loading: Boolean, val seed: Long, var currentExpandSize : Int, val version: Int)

/*
 * Expand-row item: its parent comment, a loading flag, and a seed that also counts toward
 * equality.
 */
package com.dallevex.top.article.model

import com.duowan.topplayer.TopCommentInfo

data class ExpandComment1(val parentComment: TopCommentInfo, val loading: Boolean = false, val seed: Long = 0L)

/*
 * Pairs a TopicInfo with an observable checked flag that bound views follow.
 */
package com.dallevex.top.editor.model

import androidx.databinding.ObservableField
import com.duowan.topplayer.TopicInfo

class TopicItem(val topicInfo: TopicInfo, checked: Boolean) {
    val checked = ObservableField(checked)
}

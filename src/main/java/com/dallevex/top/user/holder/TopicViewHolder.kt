/*
 * Fills a topic list row with a circular icon from item.icon, the topic name, the introduction,
 * and two prefixed counters built from topicView and mNum.
 */
package com.dallevex.top.user.holder

import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.TopicInfo
import com.dallevex.core.util.loadCircle
import com.dallevex.top.databinding.ItemTopicBinding

class TopicViewHolder(private val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TopicInfo) {
        binding.imgAvatar.loadCircle(item.icon)
        binding.txtTitle.text = item.topicName
        binding.txtDesc.text = item.introduction
        binding.txtBrowse.text = "浏览: ${item.topicView}"
        binding.txtNumMoments.text = "帖子: ${item.mNum}"
    }
}

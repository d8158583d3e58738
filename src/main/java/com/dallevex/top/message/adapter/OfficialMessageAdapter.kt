/*
 * Binds each stored official message to one row of item_layout_official_message, taking the text
 * from the parsed push payload when there is one. The adapter holds the caller's list itself, so
 * changes to that list show only after the caller's notify calls.
 */
package com.dallevex.top.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessagePushInfo
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemCheckBinding
import com.dallevex.top.db.OfficialMessage
import com.dallevex.top.util.TimeFormatUtils

/**
 * The official messages, oldest first: title, text and time, with a dot on the unread ones.
 */
class OfficialMessageAdapter(private val messages: ArrayList<OfficialMessage>) :
    RecyclerView.Adapter<OfficialMessageAdapter.OfficialMessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialMessageViewHolder {
        val binding = DataBindingUtil.inflate<ItemCheckBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_official_message,
            parent,
            false
        )
        return OfficialMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfficialMessageViewHolder, position: Int) {
        val message = messages[position]
        // parsedMsg is null when the message JSON failed to parse, and then the raw msg text is
        // shown instead of the payload's content.
        val pushInfo = message.parsedMsg as? MessagePushInfo
        holder.binding.tvTitle.text = message.title
        // An empty title, which is what is stored when the payload had none, hides the title row.
        holder.binding.tvTitle.visibility = if (message.title.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.tvContent.text = pushInfo?.content ?: message.msg
        holder.binding.tvTime.text = TimeFormatUtils.formatRelativeTime(holder.binding.root.context, message.sendTime)
        // The dot follows the stored unread flag, which OfficialMessageManager.markAllRead clears.
        holder.binding.unreadView.visibility = if (message.unread) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    class OfficialMessageViewHolder(val binding: ItemCheckBinding) : RecyclerView.ViewHolder(binding.root)
}

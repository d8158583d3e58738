/*
 * Delegate for official group messages. Each row inflates a single-text layout and shows only the
 * message's msg field, with no avatar, time or quoted reply. The holder finds its text view once
 * at creation, so binding only assigns text.
 */
package com.dallevex.top.group.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage

class OfficialMessageAdapter : ItemViewDelegate<GroupMessage, OfficialMessageAdapter.OfficialMessageViewHolder>() {

    override fun onBindViewHolder(holder: OfficialMessageViewHolder, item: GroupMessage) {
        holder.contentView.text = item.msg
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): OfficialMessageViewHolder {
        val binding = LayoutInflater.from(context).inflate(
            R.layout.chat_official_item,
            parent,
            false
        )
        return OfficialMessageViewHolder(binding)
    }

    class OfficialMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: TextView = itemView.findViewById(R.id.textView)
    }
}

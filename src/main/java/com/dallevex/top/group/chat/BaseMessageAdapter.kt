/*
 * Base delegate for group-message rows that passes each bound message to its holder's bind method.
 */
package com.dallevex.top.group.chat

import com.drakeet.multitype.ItemViewDelegate
import com.dallevex.top.db.GroupMessage

abstract class BaseMessageAdapter<U : MessageViewHolder> : ItemViewDelegate<GroupMessage, U>() {

    override fun onBindViewHolder(holder: U, item: GroupMessage) {
        holder.bind(item)
    }
}

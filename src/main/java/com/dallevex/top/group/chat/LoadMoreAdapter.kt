/*
 * Provides a list row that shows a load-more layout and ignores the message it is given. Each time
 * the row is bound, the supplied callback runs, so it fires again whenever the row is scrolled
 * back into view or rebound, not just once.
 */
package com.dallevex.top.group.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage

class LoadMoreAdapter(private val loadMoreCallback: ()->Unit) : ItemViewDelegate<GroupMessage, LoadMoreAdapter.LoadMoreViewHolder>() {

    // binding this item is what requests more messages
    override fun onBindViewHolder(holder: LoadMoreViewHolder, item: GroupMessage) {
        loadMoreCallback.invoke()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): LoadMoreViewHolder {
        // The view is inflated unattached because the RecyclerView adds the row to the parent
        // itself.
        val binding = LayoutInflater.from(context).inflate(
            R.layout.group_chat_loadmore_item,
            parent,
            false
        )
        return LoadMoreViewHolder(binding)
    }

    class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Fills in BaseUserMessageFragment for the notices of message type 0: its layout, the refresh view
 * and list from that layout, the adapter and the empty-list text.
 */
package com.dallevex.top.message.fragment

import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessageVo
import com.dallevex.top.R
import com.dallevex.top.databinding.CommonRefreshBinding
import com.dallevex.top.message.adapter.CommentAdapter

/**
 * The message center tab of message type 0.
 */
class CommentMessageFragment : BaseUserMessageFragment<CommonRefreshBinding, RecyclerView.ViewHolder, CommentAdapter>() {

    override val logTag = "CommentMessageFragment"

    override fun getContentView(): Int {
        return R.layout.fragment_comment_message
    }

    override fun getPageType(): Int {
        // This must stay equal to this tab's index in MessageCenterActivity, which builds this
        // fragment for index 0 and marks that index read.
        return 0
    }

    override fun initViews() {
        setRefreshView(mBinding.refreshView)
        setRecyclerView(mBinding.refreshView.recyclerView)
    }

    override fun createAdapter(messages: ArrayList<MessageVo>): CommentAdapter {
        return CommentAdapter(messages)
    }

    override fun getEmptyText(): String {
        return getString(R.string.message_comment_empty)
    }
}

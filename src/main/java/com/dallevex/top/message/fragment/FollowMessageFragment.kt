/*
 * Fills in BaseUserMessageFragment for the notices of message type 2: its layout, the refresh view
 * and list from that layout, the adapter and the empty-list text.
 */
package com.dallevex.top.message.fragment

import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessageVo
import com.dallevex.top.R
import com.dallevex.top.databinding.CommonRefreshBinding
import com.dallevex.top.message.adapter.FollowAdapter

/**
 * The message center tab of message type 2.
 */
class FollowMessageFragment : BaseUserMessageFragment<CommonRefreshBinding, RecyclerView.ViewHolder, FollowAdapter>() {

    override val logTag = "FollowMessageFragment"

    override fun getContentView(): Int {
        return R.layout.fragment_follow_message
    }

    override fun getPageType(): Int {
        // This must stay equal to this tab's index in MessageCenterActivity, which builds this
        // fragment for any index past 1 and marks that index read.
        return 2
    }

    override fun initViews() {
        setRefreshView(mBinding.refreshView)
        setRecyclerView(mBinding.refreshView.recyclerView)
    }

    override fun createAdapter(messages: ArrayList<MessageVo>): FollowAdapter {
        return FollowAdapter(messages)
    }

    override fun getEmptyText(): String {
        return getString(R.string.message_follow_empty)
    }
}

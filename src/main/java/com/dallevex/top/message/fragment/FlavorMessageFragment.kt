/*
 * Fills in BaseUserMessageFragment for the notices of message type 1: its layout, the refresh view
 * and list from that layout, the adapter and the empty-list text.
 */
package com.dallevex.top.message.fragment

import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessageVo
import com.dallevex.top.R
import com.dallevex.top.databinding.CommonRefreshBinding
import com.dallevex.top.message.adapter.LikeAdapter

/**
 * The message center tab of message type 1.
 */
class FlavorMessageFragment : BaseUserMessageFragment<CommonRefreshBinding, RecyclerView.ViewHolder, LikeAdapter>() {

    override val logTag = "FlavorMessageFragment"

    override fun getContentView(): Int {
        return R.layout.fragment_flavor_message
    }

    override fun getPageType(): Int {
        // This must stay equal to this tab's index in MessageCenterActivity, which builds this
        // fragment for index 1 and marks that index read.
        return 1
    }

    override fun initViews() {
        setRefreshView(mBinding.refreshView)
        setRecyclerView(mBinding.refreshView.recyclerView)
    }

    override fun createAdapter(messages: ArrayList<MessageVo>): LikeAdapter {
        return LikeAdapter(messages)
    }

    override fun getEmptyText(): String {
        return getString(R.string.message_flavor_empty)
    }
}

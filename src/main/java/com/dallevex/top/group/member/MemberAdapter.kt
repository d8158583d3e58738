/*
 * Renders a group member row with the nickname, a round avatar, and a badge shown only for the
 * host. The member's id is stored as the root view's tag. A click reads it back, opens that user's
 * profile and reports an analytics event with this adapter's userId as ID and the clicked member's
 * id as ID2.
 */
package com.dallevex.top.group.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemLayoutGroupMemberBinding
import com.dallevex.top.group.model.GroupMemberBean
import com.dallevex.top.user.activity.UserProfileActivity

class MemberAdapter(val userId: Long) : ItemViewBinder<GroupMemberBean, MemberAdapter.MemberViewHolder>() {

    override fun onBindViewHolder(holder: MemberViewHolder, item: GroupMemberBean) {
        with(holder.binding) {
            tvNickName.text = item.userName
            ivAvatar.loadCircle(item.avatar)
            tvHost.visibility = if (item.isHost) View.VISIBLE else View.GONE
            // The id stays a Long here, so the type check in the click listener matches it.
            root.tag = item.userId
        }
        // the clicked member's id is read back from the root view's tag
        holder.binding.root.setOnClickListener {
            val tag = it?.tag
            // A missing tag, or one that is not a Long, makes the click do nothing.
            if (tag is Long) {
                UserProfileActivity.start(it.context, tag)
                UmengEvent.USR_CLICK_HEAD_GROUP_MEMBER.report("ID", userId, "ID2", tag)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MemberViewHolder {
        // Data binding inflates the row unattached, with the parent's context; the holder keeps
        // the generated binding so rebinding needs no view lookups.
        val binding = DataBindingUtil.inflate<ItemLayoutGroupMemberBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_group_member,
            parent,
            false
        )
        return MemberViewHolder(binding)
    }

    class MemberViewHolder(val binding: ItemLayoutGroupMemberBinding) : RecyclerView.ViewHolder(binding.root)
}

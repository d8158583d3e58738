/*
 * Shows group chats as rows with a name, an online count, a live or offline icon and up to two
 * preview message lines. bindItem picks the message layout from the number of chat contents; past
 * two it starts a GroupChatMessageAnimator and keeps it in the tag of messageOneCopy, so a later
 * bind of the same recycled holder can cancel it first. Each holder remembers its current group,
 * and one shared click listener opens that group's chat screen and reports the click with sourceId
 * and the group id.
 */
package com.dallevex.top.homepage.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.duowan.smile.SmileText
import com.duowan.topplayer.GroupInfoExternal
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemGroupChatBinding
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.view.GroupChatMessageAnimator

class GroupChatAdapter(private var dataList: ArrayList<GroupInfoExternal>, val sourceId: Long) :
    RecyclerView.Adapter<GroupChatAdapter.GroupChatViewHolder>() {

    private var spacing = 0

    override fun onBindViewHolder(holder: GroupChatViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): GroupChatViewHolder {
        return createItemHolder(group, viewType)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    private fun createItemHolder(parent: ViewGroup, viewType: Int): GroupChatViewHolder {
        // Zero means not yet read, so the dimension is fetched only on the first holder creation.
        if (spacing == 0) {
            spacing = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
        }
        val binding: ItemGroupChatBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_group_chat_list,
            parent, false
        )
        return GroupChatViewHolder(binding)
    }

    private fun bindItem(holder: GroupChatViewHolder, position: Int) {
        val group = dataList[position]
        holder.binding.groupName.text = group.cname
        holder.binding.groupOnline.text =
            holder.binding.groupOnline.resources.getString(R.string.homepage_hot_group_chat_online, group.onlineQty)
        //live
        if (group.hasStream == 1) {
            // A hasStream of exactly 1 shows the static living icon; any other value loads the
            // animation file instead.
            holder.binding.groupIcon.setImageResource(R.drawable.icon_group_chat_living)
        } else {
            //offline
            holder.binding.groupIcon.setAnimation("lottiefiles/group_chat_online.json")
        }
        // Holders are recycled, so an animator started for an earlier group is cancelled here;
        // without it the old group's messages would keep cycling in this row.
        holder.binding.messageOneCopy.tag?.let {
            if (it is ValueAnimator) it.cancel()
        }

        // Visibility is reset because a previous bind may have hidden messageTwo or shown the copy
        // view.
        holder.binding.messageOne.visibility = View.VISIBLE
        holder.binding.messageTwo.visibility = View.VISIBLE
        holder.binding.messageOneCopy.visibility = View.GONE
        //message
        if (group.chatContents.size == 0) {
            // With no chat contents, both lines fall back to the two tip strings.
            holder.binding.messageOne.setText(R.string.homepage_hot_group_chat_tips1)
            holder.binding.messageTwo.setText(R.string.homepage_hot_group_chat_tips2)
        } else if (group.chatContents.size == 1) {
            setMessageText(holder.binding.messageOne, group.chatContents[0].msg)
            // With exactly one message, the second line is hidden.
            holder.binding.messageTwo.visibility = View.GONE
        } else if (group.chatContents.size == 2) {
            setMessageText(holder.binding.messageOne, group.chatContents[0].msg)
            setMessageText(holder.binding.messageTwo, group.chatContents[1].msg)
        } else if (group.chatContents.size > 2) {
            // With three or more messages, the animator cycles them through the two lines, using
            // messageOneCopy as the extra view.
            val animator = GroupChatMessageAnimator.createAnimator(
                holder.binding.messageOne,
                holder.binding.messageOneCopy,
                holder.binding.messageTwo,
                group.chatContents
            )
            animator.start()
            // Kept on the view so the next bind of this holder finds and cancels it.
            holder.binding.messageOneCopy.tag = animator
        }
        // Called on every bind, so a click always acts on the group shown now.
        holder.setGroup(group)
    }

    private fun setMessageText(textView: TextView, text: String) {
        val context = textView.context
        val paint = textView.paint
        // Parsed at the view's current text size in pixels, truncated to an Int.
        textView.text = SmileText.parseWithSize(context, text, paint.textSize.toInt())
    }

    inner class GroupChatViewHolder(val binding: ItemGroupChatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until setGroup runs; a click before that does nothing.
         */
        private var group: GroupInfoExternal? = null

        private val clickListener = View.OnClickListener { v ->
            if (ClickFilter.isFastClick()) return@OnClickListener
            // A local copy lets the nullable property be used through let without being re-read.
            val `group` = group
            `group`?.let {
                GroupChatActivity.start(
                    v.context,
                    groupId = it.groupId,
                    groupName = it.cname,
                    from = "group"
                )
                UmengEvent.USR_CLICK_GROUP_THEME_DETAIL_GROUP_THEME_DETAIL.report(
                    "ID", sourceId,
                    "ID2", it.groupId
                )
            }
        }

        fun setGroup(item: GroupInfoExternal) {
            this.group = item
            itemView.setOnClickListener(clickListener)
        }
    }
}

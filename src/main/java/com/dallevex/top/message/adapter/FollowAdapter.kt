/*
 * Turns follow notifications into item_layout_user_message_follow rows showing the first detail's
 * avatar, nickname and relative time. onCreateViewHolder and onBindViewHolder only cast and hand
 * off to createHolder and bindItem. Each bind attaches a FollowClickListener holding that detail.
 * A click always reports an analytics event. When the detail has a user, the click also reports a
 * profile view and opens UserProfileActivity for that uid.
 */
package com.dallevex.top.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessageDetailVo
import com.duowan.topplayer.MessageVo
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemBadgeBinding
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.util.TimeFormatUtils
import java.util.ArrayList

/**
 * dataList is read directly at bind time, so the adapter must be notified after the list changes.
 */
class FollowAdapter(private val dataList: ArrayList<MessageVo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as FollowViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        var binding: ItemBadgeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_user_message_follow,
            parent,
            false
        )
        return FollowViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun bindItem(holder: FollowViewHolder, position: Int) {
        var messageVo: MessageVo? = dataList.get(position)
        // The row is cleared first, so a recycled row with empty details or no user shows no old
        // avatar, nickname or time.
        holder.binding.root.findViewById<ImageView>(R.id.iv_avatar).setImageDrawable(null)
        holder.binding.root.findViewById<TextView>(R.id.tv_nick_name).text = null
        holder.binding.root.findViewById<TextView>(R.id.tv_time).text = null
        // Only details[0] is shown. Any further details in the message are ignored.
        var detailVo: MessageDetailVo? = if (messageVo!!.details.isNotEmpty()) messageVo.details[0] else null
        detailVo?.run {
            user?.run {
                holder.binding.root.findViewById<ImageView>(R.id.iv_avatar).loadCircle(avatarUrl)
                holder.binding.root.findViewById<TextView>(R.id.tv_nick_name).text = nickname
            }
            // The time is set whenever a detail exists, even if its user is null. In that case the
            // row shows a time with no avatar or name.
            holder.binding.root.findViewById<TextView>(R.id.tv_time).text = TimeFormatUtils.formatRelativeTime(
                holder.binding.root.context,
                detailVo.time
            )
        }
        // The listener is attached even when detailVo is null, so every row stays clickable.
        holder.binding.root.setOnClickListener(FollowClickListener(detailVo))
    }

    class FollowViewHolder(val binding: ItemBadgeBinding) : RecyclerView.ViewHolder(binding.root)
    private class FollowClickListener(private val detail: MessageDetailVo?) : View.OnClickListener {
        override fun onClick(view: View) {
            // The click is reported before the null checks. A row with no detail or no user
            // therefore reports a null uid and then does nothing more.
            UmengEvent.user_click_user_myfollowmessage.report("UID", detail?.user?.uid)
            detail?.run {
                if (detail.user != null) {
                    UmengEvent.sys_show_personalpage.report("UID", detail.user.uid, "from", "mymessage")
                    UserProfileActivity.start(view.context, detail.user.uid)
                }
            }
        }
    }
}

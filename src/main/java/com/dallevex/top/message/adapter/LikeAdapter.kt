/*
 * Turns like notifications into item_layout_user_message_flavor rows with the liker's avatar,
 * nickname and time, a tip line, and the liked item's title or body. onCreateViewHolder and
 * onBindViewHolder only cast and hand off to createHolder and bindItem. bindItem resets every text
 * field, fills them according to targetType and targetIsDeleted, and then sets the title colour.
 * Each bind attaches a LikeClickListener with the id chosen by targetType. A click reports an
 * analytics event and then shows a toast or opens DetailActivity with ids parsed from strings.
 */
package com.dallevex.top.message.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.MessageDetailVo
import com.duowan.topplayer.MessageVo
import com.dallevex.core.util.NumberUtils
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.ItemTitleBinding
import com.dallevex.top.util.TimeFormatUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class LikeAdapter(private val dataList: ArrayList<MessageVo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder only ever makes LikeViewHolder instances; viewType
        // is not used.
        bindItem(holder as LikeViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): LikeViewHolder {
        var binding: ItemTitleBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_user_message_flavor,
                parent,
                false
            )
        return LikeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun bindItem(holder: LikeViewHolder, position: Int) {
        var messageVo: MessageVo? = dataList.get(position)
        Log.i("testing", "messageVo is $messageVo")
        // Only the first detail is shown. With empty details, avatar, nickname and time are
        // cleared.
        var detailVo: MessageDetailVo? = if (messageVo!!.details.isNotEmpty()) messageVo.details[0] else null
        holder.binding.root.findViewById<ImageView>(R.id.iv_avatar).setImageDrawable(null)
        holder.binding.root.findViewById<TextView>(R.id.tv_nick_name).text = ""
        holder.binding.root.findViewById<TextView>(R.id.tv_time).text = ""
        detailVo?.run {
            user?.run {
                holder.binding.root.findViewById<ImageView>(R.id.iv_avatar).loadCircle(avatarUrl)
                holder.binding.root.findViewById<TextView>(R.id.tv_nick_name).text = nickname
            }
            // The time is written whenever a detail exists, even when its user is null and the
            // avatar and name stay cleared.
            holder.binding.root.findViewById<TextView>(R.id.tv_time).text =
                TimeFormatUtils.formatRelativeTime(holder.binding.tvTitle.context, detailVo.time)

        }
        // The id, tip and title are reset on each bind so a recycled row keeps nothing from its
        // earlier item. They stay "" when datas is null or targetType is not 1 or 2, and a click
        // then passes "" as the id.
        var idRef = Ref.ObjectRef<String>()
        idRef.element = ""
        holder.binding.tvTips.text = ""
        holder.binding.tvTitle.text = ""
        messageVo.datas?.run {
            when (messageVo.targetType) {
                // For a liked post (type 1), the tip message_flavor_tips1 is always shown. The
                // title is sTitle only when targetIsDeleted is 0; any other value shows
                // message_tips2. The id is targetId.
                1 -> {
                    holder.binding.tvTips.text = holder.binding.root.resources.getString(R.string.message_flavor_tips1)
                    if (messageVo.targetIsDeleted == 0) {
                        holder.binding.tvTitle.text = sTitle
                    } else {
                        holder.binding.tvTitle.setText(R.string.message_tips2)
                    }
                    idRef.element = messageVo.targetId

                }
                // For a liked comment (type 2), the tip is message_flavor_tips2. The title is
                // sHtmlDoc when targetIsDeleted is 0, otherwise message_tips. The id is
                // targetParentId.
                2 -> {
                    holder.binding.tvTips.text = holder.binding.root.resources.getString(R.string.message_flavor_tips2)
                    if (messageVo.targetIsDeleted == 0) {
                        holder.binding.tvTitle.text = sHtmlDoc
                    } else {
                        holder.binding.tvTitle.setText(R.string.message_tips)
                    }
                    idRef.element = messageVo.targetParentId
                    // the parsed value is not used
                    messageVo.targetId.run {
                        NumberUtils.parseLongOrDefault(this, -1)
                    }
                }
                else -> {
                }
            }
        }

        // The colour is set in both branches so a recycled row never keeps the other colour. Only
        // exactly 1 selects gray, while the branches above test for 0. A value of 2, for example,
        // shows the placeholder text in black.
        if (messageVo.targetIsDeleted == 1) {
            holder.binding.tvTitle.setTextColor(
                ResourceUtils.getColor2(
                    holder.binding.tvTitle.context,
                    R.color.text_gray_1
                )
            )
        } else {
            holder.binding.tvTitle.setTextColor(
                ResourceUtils.getColor2(
                    holder.binding.tvTitle.context,
                    R.color.text_black_1
                )
            )
        }
        // A fresh listener replaces the one left over from the row's earlier item.
        holder.binding.root.setOnClickListener(LikeClickListener(idRef, messageVo, detailVo))
    }

    class LikeViewHolder(val binding: ItemTitleBinding) : RecyclerView.ViewHolder(binding.root)
    private class LikeClickListener(private val idRef: Ref.ObjectRef<String>, private val vo: MessageVo, private val detail: MessageDetailVo?) : View.OnClickListener {

        override fun onClick(view: View) {
            // The event is sent before the branch, so clicks are counted whether they end in a
            // toast or in navigation.
            UmengEvent.user_click_post_mylikemessage.report("ID", idRef.element)
            // parentIsDeleted alone decides whether the click shows a toast. The row text shown in
            // bindItem is driven by targetIsDeleted.
            if (vo.parentIsDeleted == 1) {
                ToastUtils.showToastResource(R.string.message_tips2)
            } else {
                // Each id string is parsed with -1L as the default. A row with empty details
                // therefore passes null for commentId, which falls back to -1L.
                var commentId = NumberUtils.parseLongOrDefault(detail?.detailId, -1L)
                var topicId = NumberUtils.parseLongOrDefault(vo.targetTopId, -1L)
                var moduleId = NumberUtils.parseLongOrDefault(vo.targetId, -1L)
                DetailActivity.startDetailActivity(view.context, idRef.element, "mymessage1", false, true, topicId, commentId, moduleId)
            }
        }
    }
}

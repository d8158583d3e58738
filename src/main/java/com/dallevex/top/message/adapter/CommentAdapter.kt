/*
 * Turns a list of comment notifications (MessageVo) into rows built from
 * item_layout_user_message_comment. The RecyclerView overrides only cast and hand off to
 * createHolder and bindItem. bindItem fills the sender, time and reply text from the first detail,
 * then builds a gray tip followed by the target's title or body from the message's datas. Each
 * bind attaches a new CommentClickListener that holds the id chosen by targetType. On a click,
 * that listener reports an analytics event and then either shows a toast or opens DetailActivity
 * with ids parsed from strings.
 */
package com.dallevex.top.message.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.dallevex.top.databinding.ItemSimpleBinding
import com.dallevex.top.util.TimeFormatUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The list is kept by reference, so whoever changes dataList must notify this adapter afterwards.
 */
class CommentAdapter(private val dataList: ArrayList<MessageVo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only place holders are made, and it always
        // returns a CommentViewHolder.
        bindItem(holder as CommentViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // attachToParent is false because RecyclerView attaches the row to the parent itself.
        var binding: ItemSimpleBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_user_message_comment,
                parent,
                false
            )
        return CommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun bindItem(holder: CommentViewHolder, position: Int) {
        var messageVo: MessageVo? = dataList.get(position)
        Log.i("testing", "messageId is ${messageVo!!.id},targetType is ${messageVo.targetType},messageVo is ${messageVo} ")
        // Only the first detail is shown. Avatar, nickname, time and title are cleared first, so
        // they stay empty when details is empty.
        holder.binding.root.findViewById<ImageView>(R.id.iv_avatar).setImageDrawable(null)
        holder.binding.root.findViewById<TextView>(R.id.tv_nick_name).text = ""
        holder.binding.root.findViewById<TextView>(R.id.tv_time).text = ""
        holder.binding.tvTitle.text = ""
        var detailVo: MessageDetailVo? = if (messageVo.details.isNotEmpty()) messageVo.details[0] else null
        detailVo?.run {
            user?.run {

                holder.binding.root.findViewById<ImageView>(R.id.iv_avatar).loadCircle(avatarUrl)
                holder.binding.root.findViewById<TextView>(R.id.tv_nick_name).text = nickname
            }
            var tv_time = holder.binding.root.findViewById<TextView>(R.id.tv_time)
            // The time comes from the first detail only, formatted relative to the current time
            // with the title view's context.
            tv_time.text = TimeFormatUtils.formatRelativeTime(holder.binding.tvTitle.context, detailVo!!.time)
            // Only the value 1 counts as a deleted reply. Any other value shows datas?.sHtmlDoc,
            // and a null datas leaves the title at the "" set above.
            if (detailIsDeleted == 1) {
                holder.binding.tvTitle.setText(R.string.message_tips)
            } else {
                holder.binding.tvTitle.text = datas?.sHtmlDoc
            }
        }
        var tip = ""
        var description = ""
        // The id sits in a Ref holder that the click listener keeps. It starts as "", so rows with
        // null datas or a targetType other than 1 or 2 pass "" as the id when clicked.
        var idRef = Ref.ObjectRef<String>()
        idRef.element = ""
        messageVo.datas?.run {
            when (messageVo.targetType) {
                // For a comment on a post (type 1), a deleted target or deleted top item gives
                // only message_tips2. Otherwise the text is message_comment_tips1 followed by
                // sTitle. The id is targetId.
                1 -> {

                    if (messageVo.targetIsDeleted == 1 || messageVo.targetTopIsDeleted == 1) {
                        tip = holder.binding.root.resources.getString(R.string.message_tips2)
                    } else {
                        tip = holder.binding.root.resources.getString(R.string.message_comment_tips1)
                        description = sTitle
                    }
                    idRef.element = messageVo.targetId

                }
                // For a reply to a comment (type 2), deletion gives only message_tips. Otherwise
                // the text is message_comment_tips2 followed by sHtmlDoc. The id is
                // targetParentId.
                2 -> {

                    if (messageVo.targetIsDeleted == 1 || messageVo.targetTopIsDeleted == 1) {
                        tip = holder.binding.root.resources.getString(R.string.message_tips)

                    } else {

                        tip = holder.binding.root.resources.getString(R.string.message_comment_tips2)
                        description = sHtmlDoc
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

        val spanStr = SpannableString(tip + description)
        // Only the tip's characters are grayed. For example, a 6-character tip plus "Nice post"
        // makes a 15-character string, where indices 0 to 5 get text_gray_2 and the description
        // keeps the view's own colour. An empty tip gives a zero-length span.
        spanStr.setSpan(ForegroundColorSpan(ResourceUtils.getColor2(holder.binding.root.context, R.color.text_gray_2)), 0, tip!!.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        holder.binding.tvDescription.text = spanStr
        // A new listener is set on every bind, replacing the one a recycled row carried for its
        // earlier item.
        holder.binding.root.setOnClickListener(CommentClickListener(idRef, messageVo, detailVo))
    }

    class CommentViewHolder(val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    private class CommentClickListener(private val idRef: Ref.ObjectRef<String>, private val vo: MessageVo, private val detail: MessageDetailVo?) : View.OnClickListener {

        override fun onClick(view: View) {
            // The event is reported before the branch, so both the toast path and the navigation
            // path are counted.
            UmengEvent.user_click_post_mycommentmessage.report("ID", idRef.element)
            // Here parentIsDeleted decides the outcome, while bindItem's text depends on
            // targetIsDeleted and targetTopIsDeleted.
            if (vo.parentIsDeleted == 1) {
                ToastUtils.showToastResource(R.string.message_tips2)
            } else {
                // Each of the three ids is a string parsed with -1L as the default. For example, a
                // null detail passes null for commentId and so falls back to -1L.
                var commentId = NumberUtils.parseLongOrDefault(detail?.detailId, -1L)
                var topicId = NumberUtils.parseLongOrDefault(vo.targetTopId, -1L)
                var moduleId = NumberUtils.parseLongOrDefault(vo.targetId, -1L)
                DetailActivity.startDetailActivity(view.context, idRef.element, "mymessage1", false, true, topicId, commentId, moduleId)
            }
        }
    }
}

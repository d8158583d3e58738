package com.dallevex.top.topic

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.duowan.topplayer.TopicInfo
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.EventEnum
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.loadCornerRadius
import com.dallevex.top.R
import com.dallevex.top.databinding.TopicDetailsCardBinding
import com.dallevex.top.util.setBoldTextStyle
import com.dallevex.top.web.WebActivity

class TopicDetailsCardView : ConstraintLayout {

    private val binding: TopicDetailsCardBinding
    private var mOperationUrl: String = ""

    private var topicId: Long = 0
    private var navigationId: Long = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is attached to this view, so the card's children live directly inside this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_topic_details_card_view,
            this,
            true
        ) as TopicDetailsCardBinding

        binding.momentNum.setBoldTextStyle()
        binding.browseNum.setBoldTextStyle()
    }

    fun getBinding(): TopicDetailsCardBinding {
        return binding
    }

    fun setupData(topicInfo: TopicInfo) {
        binding.setTopicInfo(topicInfo)

        topicId = topicInfo.id
        navigationId = topicInfo.navigationId

        // The operation button appears only when both recText and url are non-empty; a null or
        // empty value in either hides it.
        if (!TextUtils.isEmpty(topicInfo.recText) && !TextUtils.isEmpty(topicInfo.url)) {
            binding.operation.text = topicInfo.recText
            mOperationUrl = topicInfo.url
            // The listener reads mOperationUrl, topicId and navigationId when clicked, so it
            // always uses the values from the latest setupData call.
            binding.operation.setOnClickListener {
                WebActivity.launcher.start(
                    it.context,
                    Uri.parse(mOperationUrl)
                )
                AnalyticsUtils.onEvent(
                    EventEnum.USR_CLICK_RECOMMEND_TOPIC_DETAIL.eventId,
                    EventEnum.USR_CLICK_RECOMMEND_TOPIC_DETAIL.description,
                    "ID", topicId,
                    "ID2", navigationId
                )
            }
            binding.operation.visibility = View.VISIBLE
        } else {
            // Any earlier listener stays attached, but the hidden view cannot be tapped.
            binding.operation.visibility = View.GONE
        }

        binding.topicIcon.loadCornerRadius(
            topicInfo.icon,
            resources.getDimensionPixelOffset(R.dimen.sw_4dp)
        )
    }

    fun setFollowState(isFollow: Boolean) {
        val btnFollow = binding.follow
        if (isFollow) {
            btnFollow.setText(R.string.follow_already)
            btnFollow.setBackgroundResource(R.drawable.shape_rectangle_2radius_solid_f7f9fa)
            btnFollow.setTextColor(ResourceUtils.getColor(btnFollow.context!!, R.color.text_gray_1))
        } else {
            btnFollow.setText(R.string.follow)
            btnFollow.setBackgroundResource(R.drawable.shape_rectangle_2radius_solid_fa0029)
            btnFollow.setTextColor(ResourceUtils.getColor(btnFollow.context!!, R.color.white))
        }
        // isSelected mirrors the follow state, so it can be read back from the view.
        btnFollow.isSelected = isFollow
    }

    fun setFollowListener(listener: View.OnClickListener) {
        binding.follow.setOnClickListener(listener)
    }

    /**
     * This replaces the listener that setupData installs, and a later setupData with both recText
     * and url replaces this one again, so call order decides which runs.
     */
    fun setOperateListener(listener: View.OnClickListener) {
        binding.operation.setOnClickListener(listener)
    }

}

/*
 * Shows a topic's details card: the constructor inflates the data-bound layout into this view,
 * setupData pushes a TopicInfo into the binding and decides whether the operation link is shown,
 * and setFollowState restyles the follow button. Outside code supplies click handling through
 * setFollowListener and setOperateListener. setupData installs its own operation-link handler, so
 * a listener given to setOperateListener is kept only if it is set after the last setupData call.
 */
package com.dallevex.top.topic

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.duowan.topplayer.TopicInfo
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.databinding.TopicDetailsCardBinding2
import com.dallevex.top.util.setBoldTextStyle
import com.dallevex.top.web.WebActivity

class TopicDetailsCardView : ConstraintLayout {

    private val binding: TopicDetailsCardBinding2
    /**
     * The click handler reads this when clicked, so the link opens the URL from the most recent
     * setupData call that had both recText and url.
     */
    private var mOperationUrl: String = ""

    // The stats binding covers the counts, name, icon and introduction; the follow button and the
    // operation link are plain views of the same layout.
    private val follow: TextView by lazy { findViewById<TextView>(R.id.follow) }
    private val operation: TextView by lazy { findViewById<TextView>(R.id.operation) }

    private var topicId: Long = 0
    private var navigationId: Long = 0

    /**
     * attachToRoot is true, so the layout's views become children of this view, which is what lets
     * the lazy findViewById lookups above find them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_topic_details_card_view,
            this,
            true
        ) as TopicDetailsCardBinding2

        binding.momentCountView.setBoldTextStyle()
        binding.viewCountView.setBoldTextStyle()
    }

    fun getBinding(): TopicDetailsCardBinding2 {
        return binding
    }

    fun setupData(topicInfo: TopicInfo) {
        binding.setTopicInfo(topicInfo)

        topicId = topicInfo.id
        navigationId = topicInfo.navigationId

        // The link is shown only when both recText and url are non-empty; if either is missing,
        // the view is GONE and takes no space.
        if (!TextUtils.isEmpty(topicInfo.recText) && !TextUtils.isEmpty(topicInfo.url)) {
            operation.text = topicInfo.recText
            mOperationUrl = topicInfo.url
            // The handler reads topicId and navigationId from the fields when clicked, so the
            // analytics event carries the values from the latest setupData call.
            operation.setOnClickListener {
                WebActivity.start(
                    it.context,
                    Uri.parse(mOperationUrl)
                )
                AnalyticsUtils.trackEvent(
                    UmengEvent.USR_CLICK_RECOMMEND_TOPIC_DETAIL.eventId,
                    UmengEvent.USR_CLICK_RECOMMEND_TOPIC_DETAIL.description,
                    "ID", topicId,
                    "ID2", navigationId
                )
            }
            operation.visibility = View.VISIBLE
        } else {
            operation.visibility = View.GONE
        }

        binding.topicImageView.loadCorner(
            topicInfo.icon,
            resources.getDimensionPixelOffset(R.dimen.sw_4dp)
        )
    }

    fun setFollowState(isFollow: Boolean) {
        val btnFollow = follow
        if (isFollow) {
            btnFollow.setText(R.string.follow_already)
            btnFollow.setBackgroundResource(R.drawable.shape_rectangle_2radius_solid_f7f9fa)
            btnFollow.setTextColor(ResourceUtils.getColor2(btnFollow.context!!, R.color.text_gray_1))
        } else {
            btnFollow.setText(R.string.follow)
            btnFollow.setBackgroundResource(R.drawable.shape_rectangle_2radius_solid_fa0029)
            btnFollow.setTextColor(ResourceUtils.getColor2(btnFollow.context!!, R.color.white))
        }
        // isSelected mirrors isFollow, so a handler set through setFollowListener can read the
        // current state from the clicked view.
        btnFollow.isSelected = isFollow
    }

    fun setFollowListener(listener: View.OnClickListener) {
        follow.setOnClickListener(listener)
    }

    fun setOperateListener(listener: View.OnClickListener) {
        operation.setOnClickListener(listener)
    }

}

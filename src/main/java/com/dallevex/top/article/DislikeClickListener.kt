/*
 * Handles the dislike button on the moment detail screen. It optimistically flips the button's
 * selected state, sends the toggle to the view model, and then offers the notification prompt.
 */
package com.dallevex.top.article

import android.view.View
import com.duowan.topplayer.TopMomentInfo
import com.dallevex.top.R
import com.dallevex.top.util.NotificationPrompts

class DislikeClickListener(
    private val observer: MomentObserver,
    private val info: TopMomentInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        observer.activity.let {
            // A cleared like button blocks this click, so like and dislike requests cannot
            // overlap.
            if (DetailActivity.isLoggedIn(it) && it.mBinding.likeTextView.isClickable) {
                // Disabling this button blocks repeat dislikes and, through LikeClickListener's
                // guard, likes as well.
                it.mBinding.unlikeTextView.isClickable = false

                // For example, booed 0 means not yet disliked, so the button shows selected before
                // the server replies.
                it.mBinding.unlikeTextView.isSelected = info.booed == 0
                it.viewModel.toggleUnlike(info.sMomid, info.booed)

                NotificationPrompts.showNotificationDialog(it, R.string.open_notification_recevice_tips1)
            }
        }
    }


}

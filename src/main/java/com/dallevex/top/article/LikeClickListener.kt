/*
 * Handles the like button on the moment detail screen. It first reports an analytics event
 * carrying the moment id, login state and current like status. When the user is logged in and no
 * dislike is pending, it disables the button and flips its selected state optimistically. It then
 * asks the view model to toggle the like.
 */
package com.dallevex.top.article

import android.view.View
import com.duowan.topplayer.TopMomentInfo
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.NotificationPrompts

class LikeClickListener(
    private val observer: MomentObserver,
    private val info: TopMomentInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The event is reported on every click, before the login check. Status is "liked" when
        // thumded is greater than 0.
        UmengEvent.USR_CLICK_LIKE_POSTDETAIL.report(
            "ID",
            info.sMomid,
            "login",
            if (UserManager.getInstance().isLoggedIn) "logined" else "unlogined",
            "status",
            if (info.thumded > 0) "liked" else "unliked"
        )
        observer.activity.let {
            // A disabled dislike button means a dislike request is in flight, so the like click is
            // dropped.
            if (DetailActivity.isLoggedIn(it) && it.mBinding.unlikeTextView.isClickable) {
                it.mBinding.likeTextView.isClickable = false
                // With thumded 0, the button becomes selected, reflecting the like being added.
                it.mBinding.likeTextView.isSelected = info.thumded == 0
                it.viewModel.toggleLikeWithError(info.sMomid, info.thumded)
                NotificationPrompts.showNotificationDialog(it, R.string.open_notification_recevice_tips1)
            }
        }

    }
}

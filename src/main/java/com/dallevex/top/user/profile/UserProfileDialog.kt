/*
 * Shows a profile card for one user, whose uid and group id come from the fragment arguments; the
 * group id is used only in event reports. initViews fills in the name, avatar and sex, and wires
 * the homepage and follow taps. It takes that data from UserManager when the card is the viewer's
 * own, and from a getUserInfo request otherwise. onStart fetches the relation and the two counts
 * each time the dialog starts. The followState field is shared by loadRelation, the follow tap
 * handler and refreshFollowButton, and every request is tied to ON_DESTROY through autoDisposable.
 */
package com.dallevex.top.user.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.duowan.topplayer.GetFollowTopicCountReq
import com.duowan.topplayer.GetFollowTopicCountRsp
import com.duowan.topplayer.RelationshipReq
import com.duowan.topplayer.RelationshipTotalReq
import com.duowan.topplayer.RelationshipTotalRsp
import com.duowan.topplayer.UserReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserProfileActivity

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class UserProfileDialog : BaseDialogFragment() {

    companion object Factory {
        /**
         * The two keys must match the ones the lazy fields below read, or both values fall back to
         * 0.
         */
        fun newInstance(groupId: Long, uid: Long): UserProfileDialog {
            return UserProfileDialog().apply {
                arguments = Bundle().apply {
                    putLong("group_id_extra", groupId)
                    putLong("EXTRA_UID", uid)
                }
            }
        }
    }

    /**
     * Read lazily, so the value comes from arguments set by newInstance; missing arguments or a
     * missing key give 0, which initViews treats as nothing to show.
     */
    private val targetUidLazy = lazy { arguments?.getLong("EXTRA_UID", 0L) ?: 0L }
    private val targetUid: Long by targetUidLazy

    /**
     * Only passed as the "ID" parameter of the click reports.
     */
    private val groupIdLazy = lazy { arguments?.getLong("group_id_extra", 0) ?: 0L }
    private val groupId: Long by groupIdLazy

    // Relation to the shown user; 1 and 3 mean it is already followed
    private var followState: Int = 0

    override fun getLayoutId(): Int = R.layout.dialog_fragment_user_profile

    /**
     * When the uid is 0, this returns before setting any click listener, but onStart still runs
     * its loaders with uid 0.
     */
    override fun initViews() {
        val uid = targetUid
        if (uid == 0L) {
            KLog.error("UserProfileDialog", "uid is 0")
            return
        }

        // For the viewer's own card, the locally held profile is used and no request is sent.
        if (UserManager.getInstance().uid == uid) {
            UserManager.getInstance()?.let {
                bindUserCard(it.nickname, it.avatarUrl, it.sex, it.uid)
            }
        } else {
            val req = UserReq().apply {
                tId = UserManager.getInstance().userId
                this.uid = targetUid
            }
            val ui = NS.get(UI::class.java)
            ui.getUserInfo(req).compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    // A null response or null tInfo leaves the card fields as laid out.
                    it?.let { rsp ->
                        rsp.tInfo?.let { info ->
                            KLog.info("UserProfileDialog", "info is $info")
                            bindUserCard(info.nickname, info.avatarUrl, info.sex, info.uid)
                        }
                    }
                }, DialogErrorLogger)
        }
        // The report and navigation happen only when the clicked view still has a context.
        view!!.findViewById<TextView>(R.id.tv_homepage).setOnClickListener { v ->
            v?.context?.let {
                UmengEvent.USR_CLICK_ENTER_USERCARD.report("ID", groupId, "ID2", targetUid)
                UserProfileActivity.start(it, targetUid)
            }
        }

        view!!.findViewById<LinearLayout>(R.id.layout_folllow).setOnClickListener {
            // States 0 and 2 count as not followed, 1 and 3 as followed; any other value makes the
            // tap do nothing.
            when (followState) {
                0, 2 -> {
                    UmengEvent.USR_CLICK_FOLLOW_USERCARD.report("ID", groupId, "ID2", targetUid)
                    followUser()
                }
                1, 3 -> unfollowUser()
            }
        }
    }

    /**
     * The uid argument is only shown as the ID text. The early return covers a detached fragment,
     * for example when getUserInfo answers after the dialog was closed.
     */
    private fun bindUserCard(nickname: String, avatarUrl: String, sex: Int, uid: Long) {
        if (context == null || targetUid == 0L) {
            return
        }

        val ctx = context!!

        view!!.findViewById<TextView>(R.id.tv_id).text = "ID: $uid"
        view!!.findViewById<TextView>(R.id.tv_nick_name).text = nickname
        // Sex 1 picks the male icon and 2 the female; any other value yields null, which clears
        // the image.
        val sexResId = when (sex) {
            1 -> R.drawable.ic_male
            2 -> R.drawable.ic_female
            else -> null
        }
        // -1 marks "no background", so for an unknown sex the layout's own background stays.
        val bgResId = when (sex) {
            1 -> R.drawable.shape_oval_332d5fff
            2 -> R.drawable.shape_oval_33fe5959
            else -> -1
        }
        view!!.findViewById<ImageView>(R.id.iv_sex).setImageDrawable(sexResId?.let { ctx.getDrawable(it) })
        if (bgResId != -1) {
            view!!.findViewById<ImageView>(R.id.iv_sex).setBackgroundResource(bgResId)
        }
        view!!.findViewById<ImageView>(R.id.iv_avatar).loadCircle(avatarUrl)
    }

    /**
     * Running on every start means the relation and counts are fetched again after returning from
     * LoginActivity or UserProfileActivity.
     */
    override fun onStart() {
        super.onStart()
        val uid = targetUid
        val userId = UserManager.getInstance().uid
        KLog.info("UserProfileDialog", "uidShow is $uid,userId is $userId")
        loadRelation()
        loadFollowersCount()
        loadFollowingCount()
    }

    /**
     * The button flips before the request is sent: state 0 becomes 1 and 2 becomes 3, so the
     * second value of each pair is kept.
     */
    private fun followUser() {
        if (UserManager.getInstance().isLoggedIn) {
            val preState = followState
            followState = if (followState == 2) 3 else 1
            refreshFollowButton()
            val req = RelationshipReq().apply {
                tId = UserManager.getInstance().userId
                // Type 0 asks the follow endpoint to follow; unfollowUser sends the same request
                // with type 1.
                this.type = 0
                this.uid = UserManager.getInstance().uid
                this.uid2 = targetUid
            }
            val service = NS.get(UI::class.java)
            service.follow(req).compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ rsp ->
                    KLog.info("MyFollowingUsersFragment", "follow success")
                    // Only the follower count is reloaded, since following someone changes their
                    // followers and not their following total.
                    loadFollowersCount()
                }, {
                    KLog.error("MyFollowingUsersFragment", it)
                    ToastUtils.showToast("关注失败")
                    // On failure the saved state is restored rather than reversed, so a 2 that
                    // became 3 goes back to 2.
                    followState = preState
                    refreshFollowButton()
                })

        } else {
            // A signed-out tap changes no state and only opens the login screen.
            LoginActivity.start(context!!)
        }
    }

    private fun unfollowUser() {
        if (UserManager.getInstance().isLoggedIn) {
            val preState = followState
            // Mirror of followUser: 3 becomes 2 and 1 becomes 0 before the request.
            followState = if (followState == 3) 2 else 0
            refreshFollowButton()
            val req = RelationshipReq().apply {
                tId = UserManager.getInstance().userId
                this.type = 1
                this.uid = UserManager.getInstance().uid
                this.uid2 = targetUid
            }
            val service = NS.get(UI::class.java)
            service.follow(req).compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ rsp ->
                    KLog.info("UserProfileActivity", "unfollow success")
                    loadFollowersCount()
                }, {
                    KLog.error("UserProfileActivity", it)
                    ToastUtils.showToast("取消关注失败")
                    followState = preState
                    refreshFollowButton()
                })
        } else {
            LoginActivity.start(context!!)
        }
    }

    /**
     * Three cases: viewing someone else while signed in queries the relation; while signed out it
     * only shows the button; viewing oneself hides it.
     */
    private fun loadRelation() {
        val uid = UserManager.getInstance().uid
        if (uid != targetUid) {
            if (UserManager.getInstance().isLoggedIn) {
                val req = RelationshipReq().apply {
                    tId = UserManager.getInstance().userId
                    this.uid = UserManager.getInstance().uid
                    this.uid2 = targetUid
                }
                val service = NS.get(UI::class.java)
                service.getRelation(req).compose(RxUtils.newTransformer())
                    .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe({ rsp ->
                        followState = rsp.relations.relation
                        refreshFollowButton()
                    }, RelationErrorLogger)
            } else {
                // followState stays 0 here, so a tap goes to followUser, which opens the login
                // screen.
                view!!.findViewById<LinearLayout>(R.id.layout_folllow).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.layout_folllow).visibility = View.GONE
            view!!.findViewById<View>(R.id.divider).visibility = View.GONE
        }
    }

    /**
     * Type 1 with getFollowersCount gives the number of users following the shown user; failures
     * only log and keep the old text.
     */
    private fun loadFollowersCount() {
        val req = RelationshipTotalReq().apply {
            tId = UserManager.getInstance().userId
            uid = targetUid
            type = 1
        }
        NS.get(UI::class.java).getFollowersCount(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ rsp ->
                view!!.findViewById<TextView>(R.id.tv_follower).text = rsp.total.toString()
            }, FollowersErrorLogger)
    }

    /**
     * Type 0 here, against 1 in loadFollowersCount.
     */
    private fun loadFollowingCount() {
        val r1 = RelationshipTotalReq().apply {
            tId = UserManager.getInstance().userId
            uid = targetUid
            type = 0
        }
        val r2 = GetFollowTopicCountReq().apply {
            tId = UserManager.getInstance().userId
            uid = targetUid
        }

        // Followed users and followed topics are shown as one number
        val ui = NS.get(UI::class.java)
        // zip emits only after both requests answer; for example, 5 followed users and 3 followed
        // topics show as 8. If either request fails, the error logger runs and the text is left
        // unchanged.
        Observable.zip(ui.getFolloweringCount(r1).map(FollowersCountMapper),
                ui.getFollowTopicCount(r2).map(TopicCountMapper),
                CountSumCombiner)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    view!!.findViewById<TextView>(R.id.tv_followering).text = it.toString()
                }, FollowingErrorLogger)
    }

    /**
     * Own card: the button and divider are hidden. Otherwise they are shown; when followed, the
     * label reads "already" and the icon next to it is hidden.
     */
    private fun refreshFollowButton() {
        val uid = targetUid
        val userId = UserManager.getInstance().uid
        if (uid == userId) {
            view!!.findViewById<LinearLayout>(R.id.layout_folllow).visibility = View.GONE
            view!!.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.layout_folllow).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_follow).text = if (followState == 1 || followState == 3)
                getString(R.string.follow_already) else getString(
                    R.string.follow
                )
            view!!.findViewById<ImageView>(R.id.iv_follow).visibility = if (followState == 1 || followState == 3)
                View.GONE else View.VISIBLE
        }
    }

    override fun getPosition(): Int = 2

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stateless singletons, so the same listener instance is reused by every subscription.
     */
    private object DialogErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileDialog", t)
        }
    }

    /**
     * Reduces the response to its total so zip can add it to the topic count.
     */
    private object FollowersCountMapper : Function<RelationshipTotalRsp, Int> {
        override fun apply(t: RelationshipTotalRsp): Int = t.total
    }

    /**
     * Takes the count field of the topic response for the same sum.
     */
    private object TopicCountMapper : Function<GetFollowTopicCountRsp, Int> {
        override fun apply(t: GetFollowTopicCountRsp): Int = t.count
    }

    /**
     * Plain Int addition of the user total (first) and topic total (second).
     */
    private object CountSumCombiner : BiFunction<Int, Int, Int> {
        override fun apply(t1: Int, t2: Int): Int = t1 + t2
    }

    /**
     * Used when either side of the zip fails.
     */
    private object FollowingErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }

    /**
     * Used when getRelation fails, so followState keeps its last value.
     */
    private object RelationErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }

    /**
     * Used when getFollowersCount fails, including the reloads after follow and unfollow.
     */
    private object FollowersErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }
}

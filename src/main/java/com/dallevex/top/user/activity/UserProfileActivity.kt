/*
 * Shows a user's profile page: a collapsing header with avatar, name, sex badge and counts, above
 * a three-tab pager of that user's moments, comments and likes. initViews wires the header, tabs
 * and buttons once. For the signed-in user's own profile it follows UserManager's live streams;
 * for anyone else it makes a single getUserInfo request. onStart then refreshes the follow
 * relation and the follower and following counts each time the page becomes visible. Follow
 * buttons are driven by followStatus: a click sets it optimistically, updateFollowButtons shows
 * the one matching button, and a failed request restores the earlier value.
 */
package com.dallevex.top.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.duowan.topplayer.GetFollowTopicCountReq
import com.duowan.topplayer.GetFollowTopicCountRsp
import com.duowan.topplayer.GetUserFollowThemeCountReq
import com.duowan.topplayer.GetUserFollowThemeCountRsp
import com.duowan.topplayer.RelationshipReq
import com.duowan.topplayer.RelationshipRsp
import com.duowan.topplayer.RelationshipTotalReq
import com.duowan.topplayer.RelationshipTotalRsp
import com.duowan.topplayer.UserReq
import com.duowan.topplayer.api.UI
import com.google.android.material.appbar.AppBarLayout
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.StatusBarUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.core.view.AppBarStateChangeListener
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.UserProfileBaseBinding
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.theme.AllThemeActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.history.UserCommentsFragment
import com.dallevex.top.user.history.UserFlavorMomentsFragment
import com.dallevex.top.user.history.MomentListFragment
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Layout comes from getLayoutId, and needToolbar returns false, so the page draws its own toolbar
 * inside the collapsing header. Every network call is bound to ON_DESTROY through autoDisposable.
 */
class UserProfileActivity : BaseDataBindingActivity<UserProfileBaseBinding>() {
    // Relation to the viewed user: 0 none, 1 I follow them, 2 they follow me, 3 mutual
    private var followStatus = 0
    /**
     * Profile owner's id, read lazily from EXTRA_UID with 0 as the default. start refuses 0, so a
     * 0 here arises only when the activity is launched some other way. Comparing it with
     * UserManager's uid decides whether this is the own profile.
     */
    private val uid by lazy { intent.getLongExtra(EXTRA_UID, 0) }
    /**
     * Status bar height, applied as the back button's top margin
     */
    private val statusBarHeight by lazy {
        // Measured on first use, which is the applyTopMargin call in initViews, and then kept for
        // the activity's lifetime.
        StatusBarUtils.getStatusBarHeight(this)
    }

    /**
     * Reached from the system back key and from both the top and bottom back buttons. The
     * other-user event fires only when uid differs from the signed-in uid, while the generic back
     * event fires every time.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (uid != UserManager.getInstance().uid) {
            UmengEvent.USR_CLICK_BACK_OTHER_PERSONAL_PAGE.report(
                "UID",
                uid
            )
        }
        UmengEvent.user_click_back_personalpage.report()
    }

    /**
     * Pushes the view below the status bar by editing its existing params. Views whose params are
     * not MarginLayoutParams are left unchanged.
     */
    private fun applyTopMargin(view: View) {
        val lp = view.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = statusBarHeight
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reads the same extra as the lazy uid property, so both hold the same value; the
        // listeners and requests below in this method capture this local.
        val uid = intent.getLongExtra(EXTRA_UID, 0)
        applyTopMargin(binding.btnBack)
        // The collapsing layout shows its scrim once its visible height falls below three toolbar
        // heights; for example, a 56px toolbar gives a 168px trigger.
        binding.toolbarLayout.scrimVisibleHeightTrigger = binding.toolbar.layoutParams.height * 3
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {}
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                KLog.info(
                    "UserProfileActivity",
                    "onOffsetChanged " + verticalOffset + " " + appBarLayout.y + " " + appBarLayout.totalScrollRange + " " + binding.toolbarLayout.scrimVisibleHeightTrigger
                )
                // Fades the collapsed toolbar in over the last two toolbar heights of collapse.
                // With a 100px toolbar, y of -500 and a scroll range of 560, the remaining 60 is
                // under 200, so alpha is 1 - 60/100/2 = 0.7. When the sum reaches 0, alpha is 1.
                if (appBarLayout.y + appBarLayout.totalScrollRange < binding.toolbar.height * 2) {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.toolbar.alpha =
                        1 - (appBarLayout.y + appBarLayout.totalScrollRange) / binding.toolbar.height / 2
                } else {
                    // Outside that band the toolbar is INVISIBLE rather than GONE, so it keeps its
                    // place in the layout.
                    binding.toolbar.visibility = View.INVISIBLE
                }
            }
        })
        binding.btnBack.setOnClickListener { onBackPressed() }
        // The adapter has three pages, so a limit of 3 keeps every page attached once created, and
        // switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page indexes follow pagerAdapter: 1 is comments and 2 is likes. Selecting page 0
            // reports nothing.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    UmengEvent.user_click_comment_personalpage.report("UID", uid)
                } else if (position == 2) {
                    UmengEvent.user_click_like_personalpage.report("UID", uid)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Tabs use the given item layout with tab_title as their text view, and setViewPager then
        // links them to the pager's pages and titles.
        binding.tabLayout.setCustomTabView(R.layout.layout_user_profile_tab_item, R.id.tab_title)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.txtId.text = "ID: $uid"
        // Own profile: the edit, following, followers and theme buttons get click handlers, and
        // the header follows UserManager's streams. For another user's profile these four handlers
        // are not set here.
        if (UserManager.getInstance().uid == uid) {
            binding.btnEdit.visibility = View.VISIBLE
            binding.btnEdit.setOnClickListener(View.OnClickListener {
                UmengEvent.user_click_information_me.report()
                UmengEvent.USR_CLICK_INFORMATION_PERSONAL_PAGE.report()
                startActivity(Intent(this@UserProfileActivity, UserInfoActivity::class.java))
            })
            binding.btnFollowing.setOnClickListener(View.OnClickListener {
                startActivity(
                    Intent(
                        this@UserProfileActivity,
                        UserFollowingActivity::class.java
                    )
                )
            })
            binding.btnFollowers.setOnClickListener(View.OnClickListener {
                startActivity(
                    Intent(
                        this@UserProfileActivity,
                        UserFollowersActivity::class.java
                    )
                )
            })
            binding.btnTheme.setOnClickListener {
                AllThemeActivity.start(this)
            }
            // Each subscription stays live until ON_DESTROY, so every value UserManager emits
            // rewrites the header while the page exists.
            UserManager.getInstance()
                .avatarUrlSubject
                .`as`(autoDisposable<String>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer { e ->
                    binding.imgAvatar.loadCircle(e)
                })
            UserManager.getInstance()
                .nicknameSubject
                .`as`(autoDisposable<String>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer { e ->
                    binding.txtName.text = e
                    binding.txtNameCollapsed.text = e
                })
            // Sex codes: 0 hides the badge, 1 shows the male icon and background, and 2 shows the
            // female ones. Any other value shows the badge with no image and no background.
            UserManager.getInstance()
                .sexSubject
                .`as`(autoDisposable<Int>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer { e: Int ->
                    if (e == 0) {
                        binding.imgSex.visibility = View.GONE
                    } else {
                        binding.imgSex.visibility = View.VISIBLE
                        var drawable: Drawable? = null
                        if (e == 1) {
                            drawable = getDrawable(R.drawable.ic_male)
                        } else if (e == 2) {
                            drawable = getDrawable(R.drawable.ic_female)
                        }
                        if (e == 1) {
                            binding.imgSex.background= getDrawable(R.drawable.bg_male_round_rect)
                        } else if (e == 2) {
                            binding.imgSex.background=getDrawable(R.drawable.bg_female_round_rect)
                        } else {
                            binding.imgSex.background = null
                        }
                        binding.imgSex.setImageDrawable(drawable)
                    }
                })
        } else {
            // Another user's profile: one getUserInfo request fills the name, sex badge and
            // avatar, using the same sex rules as above. On error, UserInfoErrorLogger only logs,
            // and the header keeps its layout defaults.
            binding.btnEdit.visibility = View.GONE
            val req = UserReq()
            // tId carries the caller's own userId, while uid names the profile to fetch. The count
            // requests below use the same split.
            req.tId = UserManager.getInstance().userId
            req.uid = uid
            NS.get(UI::class.java)
                .getUserInfo(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(
                    Consumer { v ->
                        binding.txtName.text = v.tInfo.nickname
                        binding.txtNameCollapsed.text = v.tInfo.nickname
                        if (v.tInfo.sex == 0) {
                            binding.imgSex.visibility = View.GONE
                        } else {
                            binding.imgSex.visibility = View.VISIBLE
                            var drawable: Drawable? = null
                            if (v.tInfo.sex == 1) {
                                drawable = getDrawable(R.drawable.ic_male)
                            } else if (v.tInfo.sex == 2) {
                                drawable = getDrawable(R.drawable.ic_female)
                            }
                            if (v.tInfo.sex == 1) {
                                binding.imgSex.background=getDrawable(R.drawable.bg_male_round_rect)
                            } else if (v.tInfo.sex == 2) {
                                binding.imgSex.background=getDrawable(R.drawable.bg_female_round_rect)
                            } else {
                                binding.imgSex.background = null
                            }
                            binding.imgSex.setImageDrawable(drawable)
                        }
                        binding.imgAvatar.loadCircle(v.tInfo.avatarUrl)
                    },
                    UserInfoErrorLogger
                )
        }
        // In updateFollowButtons these four buttons match followStatus 0, 2, 1 and 3, in that
        // order. The first two follow and the last two unfollow. The analytics status numbers
        // reported here (2, 4, 1, 3) are separate codes, not followStatus values.
        binding.btnFollowNoFollowing.setOnClickListener(View.OnClickListener {
            UmengEvent.user_click_follow_personalpage.report(
                "UID",
                uid,
                "status",
                2
            )
            onFollowClick()
        })
        binding.btnFollowOtherFollowing.setOnClickListener(View.OnClickListener {
            UmengEvent.user_click_follow_personalpage.report(
                "UID",
                uid,
                "status",
                4
            )
            onFollowClick()
        })
        binding.btnFollowSelfFollowing.setOnClickListener(View.OnClickListener {
            UmengEvent.user_click_follow_personalpage.report(
                "UID",
                uid,
                "status",
                1
            )
            onUnfollowClick()
        })
        binding.btnFollowEachFollowing.setOnClickListener(View.OnClickListener {
            UmengEvent.user_click_follow_personalpage.report(
                "UID",
                uid,
                "status",
                3
            )
            onUnfollowClick()
        })
        // Both back buttons go through onBackPressed, so its analytics events run for each of
        // them.
        binding.btnBackBottom.setOnClickListener { onBackPressed() }
        // Runs once per creation, unlike the counts reloaded in onStart.
        loadFollowThemeCount()
    }

    /**
     * Fetches how many themes uid follows into txtNumSubscription, which shows 0 if the request
     * fails. seq is the current time in milliseconds as a string, so each call sends a different
     * value.
     */
    fun loadFollowThemeCount() {
        val req = GetUserFollowThemeCountReq()
        req.tId = UserManager.getInstance().userId
        req.uid = uid
        req.seq = System.currentTimeMillis().toString()
        NS.get(UI::class.java)
            .getUserFollowThemeCount(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer<GetUserFollowThemeCountRsp> { rsp ->
                    binding.txtNumSubscription.text = rsp.count.toString()
                },
                Consumer<Throwable> {
                    binding.txtNumSubscription.text = "0"
                }
            )

    }

    /**
     * Runs on every return to the page. Counts and the follow state are therefore re-read after
     * visiting the following or followers lists, or after coming back from LoginActivity.
     */
    override fun onStart() {
        super.onStart()
        checkFollowRelation()
        loadFollowersCount()
        loadFollowingCounts()
    }

    /**
     * Acts only on another user's profile. When logged in, it asks for the relation between the
     * signed-in uid and this uid and stores it in followStatus. When logged out, it shows the
     * plain follow button, whose click then opens LoginActivity. Errors are only logged, leaving
     * the buttons as they were.
     */
    private fun checkFollowRelation() {
        if (UserManager.getInstance().uid != uid) {
            if (UserManager.getInstance().isLoggedIn) {
                val req = RelationshipReq()
                req.tId = UserManager.getInstance().userId
                req.uid = UserManager.getInstance().uid
                req.uid2 = uid
                NS.get(UI::class.java)
                    .getRelation(req)
                    .compose(RxUtils.newTransformer())
                    .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe(
                        Consumer<RelationshipRsp> { rsp ->
                            followStatus = rsp.relations.relation
                            updateFollowButtons()
                        }, RelationErrorLogger
                    )
            } else {
                binding.btnFollowNoFollowing.visibility = View.VISIBLE
            }
        }
    }

    /**
     * type 1 asks for the follower total; loadFollowingCounts uses type 0 for the following total.
     * This also reruns after each successful follow or unfollow, so the number reflects the
     * change.
     */
    private fun loadFollowersCount() {
        val req = RelationshipTotalReq()
        req.tId = UserManager.getInstance().userId
        req.uid = uid
        req.type = 1
        NS.get(UI::class.java)
            .getFollowersCount(req)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer<RelationshipTotalRsp> { rsp ->
                    binding.txtNumFollowers.text = rsp.total.toString()
                }, FollowersErrorLogger
            )
    }

    /**
     * Error sink for checkFollowRelation. It only logs, so followStatus and the buttons keep their
     * previous state.
     */
    object RelationErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }

    /**
     * The following figure is users followed plus topics followed, summed by zip: 12 users and 5
     * topics display 17. zip emits only when both requests succeed. If either fails,
     * FollowingsErrorLogger logs and the number stays as it was.
     */
    private fun loadFollowingCounts() {
        val relationTotalReq = RelationshipTotalReq()
        relationTotalReq.tId = UserManager.getInstance().userId
        relationTotalReq.uid = uid
        relationTotalReq.type = 0
        val topicTotalReq = GetFollowTopicCountReq()
        topicTotalReq.tId = UserManager.getInstance().userId
        topicTotalReq.uid = uid
        Observable.zip(
            NS.get(UI::class.java)
                .getFolloweringCount(relationTotalReq)
                .map(Function { total: RelationshipTotalRsp ->
                    total.total
                }),
            NS.get(UI::class.java)
                .getFollowTopicCount(topicTotalReq)
                .map(Function { total: GetFollowTopicCountRsp ->
                    total.count
                }),
            BiFunction { count1: Int, count2: Int -> count1 + count2 }
        )
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                Consumer { c ->
                    binding.txtNumFollowerings.text =
                        c.toString()
                }, FollowingsErrorLogger
            )
    }

    /**
     * Error sink for loadFollowingCounts; it logs only.
     */
    object FollowingsErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }

    /**
     * Error sink for loadFollowersCount; it logs only, so the follower number keeps its last
     * value.
     */
    object FollowersErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }

    /**
     * On the own profile all four buttons are hidden; otherwise only the button matching
     * followStatus is shown. A value outside 0..3 leaves all four invisible.
     */
    private fun updateFollowButtons() {
        if (uid == UserManager.getInstance().uid) {
            binding.btnFollowEachFollowing.visibility = View.INVISIBLE
            binding.btnFollowNoFollowing.visibility = View.INVISIBLE
            binding.btnFollowSelfFollowing.visibility = View.INVISIBLE
            binding.btnFollowOtherFollowing.visibility = View.INVISIBLE
        } else {
            binding.btnFollowEachFollowing.visibility =
                if (followStatus == 3) View.VISIBLE else View.INVISIBLE
            binding.btnFollowOtherFollowing.visibility =
                if (followStatus == 2) View.VISIBLE else View.INVISIBLE
            binding.btnFollowSelfFollowing.visibility =
                if (followStatus == 1) View.VISIBLE else View.INVISIBLE
            binding.btnFollowNoFollowing.visibility =
                if (followStatus == 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Optimistic follow: 2 (they follow me) becomes 3 (mutual), and anything else becomes 1, with
     * the buttons updated before the request goes out. type 0 on the follow endpoint means follow.
     * On success the follower count is reloaded; on failure a toast appears and prevFollowStatus
     * is restored. Logged-out users are sent to LoginActivity with no state change.
     */
    private fun onFollowClick() {
        if (UserManager.getInstance().isLoggedIn) {
            val prevFollowStatus = followStatus
            followStatus =
                if (prevFollowStatus == 2) 3 else 1
            updateFollowButtons()
            val req = RelationshipReq()
            req.tId = UserManager.getInstance().userId
            req.type = 0
            req.uid = UserManager.getInstance().uid
            req.uid2 = uid
            NS.get(UI::class.java)
                .follow(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable<RelationshipRsp>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(
                    Consumer<RelationshipRsp> {
                        KLog.info("MyFollowingUsersFragment", "follow success")
                        loadFollowersCount()
                    },
                    Consumer<Throwable> { t ->
                        KLog.error("MyFollowingUsersFragment", t)
                        ToastUtils.showToast("关注失败")
                        followStatus = prevFollowStatus
                        updateFollowButtons()
                    }
                )
        } else {
            LoginActivity.start(this)
        }
    }

    /**
     * Mirror of onFollowClick: 3 becomes 2 and anything else becomes 0. The same follow endpoint
     * is called, with type 1. Success reloads the follower count, and failure shows a toast and
     * restores the earlier state.
     */
    private fun onUnfollowClick() {
        if (UserManager.getInstance().isLoggedIn) {
            val prevFollowStatus = followStatus
            followStatus =
                if (prevFollowStatus == 3) 2 else 0
            updateFollowButtons()
            val req = RelationshipReq()
            req.tId = UserManager.getInstance().userId
            req.type = 1
            req.uid = UserManager.getInstance().uid
            req.uid2 = uid
            NS.get(UI::class.java)
                .follow(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable<RelationshipRsp>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(
                    Consumer<RelationshipRsp> {
                        KLog.info("UserProfileActivity", "unfollow success")
                        loadFollowersCount()
                    },
                    Consumer<Throwable> { t ->
                        KLog.error("UserProfileActivity", t)
                        ToastUtils.showToast("取消关注失败")
                        followStatus = prevFollowStatus
                        updateFollowButtons()
                    }
                )
        } else {
            LoginActivity.start(this)
        }
    }

    /**
     * Error sink for the other-user getUserInfo request; it logs only.
     */
    object UserInfoErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            KLog.error("UserProfileActivity", t)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_profile
    }

    override fun needToolbar(): Boolean {
        return false
    }

    /**
     * Built lazily on first access in initViews. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
     * only the visible page; the other attached pages stay at most started.
     */
    private val pagerAdapter: PagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    // The moments page also gets a flag telling it whether this is the signed-in
                    // user's own profile.
                    0 -> MomentListFragment.newInstance(uid, uid == UserManager.getInstance().uid)
                    1 -> UserCommentsFragment.newInstance(uid)
                    else -> UserFlavorMomentsFragment.newInstance(uid)
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    0 -> getString(R.string.moment)
                    1 -> getString(R.string.comment)
                    else -> getString(R.string.like)
                }
            }

            /**
             * Must stay in step with getItem, getPageTitle and the indexes checked in
             * onPageSelected.
             */
            override fun getCount(): Int {
                return 3
            }
        }
    }

    companion object {
        const val EXTRA_UID = "EXTRA_UID"
        /**
         * 启动用户详情页
         */
        fun start(context: Context, uid: Long) {
            // A uid of 0, which is also the default the uid property falls back to, is rejected
            // with a warning and nothing is launched.
            if (uid == 0L) {
                KLog.warn("UserProfileActivity", "invalid uid")
                return
            }
            val i = Intent(context, UserProfileActivity::class.java)
            i.putExtra(EXTRA_UID, uid)
            context.startActivity(i)
        }
    }
}

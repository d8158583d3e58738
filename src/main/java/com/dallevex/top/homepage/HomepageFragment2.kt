package com.dallevex.top.homepage

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.top.R
import com.dallevex.top.databinding.HomepageBinding
import com.dallevex.top.db.OfficialMessage
import com.dallevex.top.group.GroupManager
import com.dallevex.top.homepage.viewmodel.HomepageUserFragmentViewModel
import com.dallevex.top.message.OfficialMessageManager
import com.dallevex.top.message.activity.MessageCenterActivity
import com.dallevex.top.s10.PushMessageBoxTipsDialog
import com.dallevex.top.s10.S10PushMessageBoxActivity
import com.dallevex.top.setting.FeedbackActivity
import com.dallevex.top.setting.SettingActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.AllThemeActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserFollowersActivity
import com.dallevex.top.user.activity.UserFollowingActivity
import com.dallevex.top.user.activity.UserHistoryActivity
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.web.WebActivity
import com.dallevex.top.Constant

class HomepageFragment2 : BaseBindingFragment<HomepageBinding>() {
    private var stopped = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(HomepageUserFragmentViewModel::class.java)
    }
    private val messageCountListener = object : OfficialMessageManager.OfficialMessageListener {
        override fun onMessagesChanged() {
            val groupCount = GroupManager.getInstance().messageStore.value ?: 0
            updateMessageCount(groupCount + (viewModel.messageCount.value
                ?: 0) + OfficialMessageManager.unreadCount.toInt())
        }

        override fun onMessagesLoaded(messages: MutableList<OfficialMessage>) {
        }

    }
    private val userChangeListener = UserManager.UserChangeListener {
        viewModel.userId.value = UserManager.getInstance().uid
        if (!stopped) {
            viewModel.loadFollowCounts(viewLifecycleOwner)
            viewModel.loadFollowersCount(viewLifecycleOwner)
            viewModel.loadFollowThemeCount(viewLifecycleOwner)
            viewModel.clearMessageCount()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_homepage_user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeMessageCount(viewLifecycleOwner)
        OfficialMessageManager.addListener(messageCountListener)

        UserManager.getInstance().avatarUrlSubject.`as`(
            autoDisposable<String>(
                viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        ).subscribe {
            mBinding.imgAvatar.loadCircle(it)
        }
        UserManager.getInstance().nicknameSubject.`as`(
            autoDisposable<String>(
                viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        ).subscribe {
            mBinding.txtName.text = it
        }
        UserManager.getInstance().sexSubject.`as`(
            autoDisposable<Int>(
                viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        ).subscribe {
            // 1 shows the male icon, 2 the female icon, anything else none
            val drawable = when (it) {
                1 -> {
                    activity!!.getDrawable(R.drawable.ic_male)
                }
                2 -> {
                    activity!!.getDrawable(R.drawable.ic_female)
                }
                else -> {
                    null
                }
            }
            mBinding.txtId.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            mBinding.txtId.compoundDrawablePadding =
                if (it != 0) activity!!.resources.getDimensionPixelSize(R.dimen.sw_8dp) else 0
        }
        UserManager.getInstance().addListener(userChangeListener)

        viewModel.userId.observe(viewLifecycleOwner, Observer {
            mBinding.txtId.text = "ID: $it"
        })
        viewModel.followingCount.observe(viewLifecycleOwner, Observer {
            mBinding.txtNumFollowerings.text = it.toString()
        })
        viewModel.followersCount.observe(viewLifecycleOwner, Observer {
            mBinding.txtNumFollowers.text = it.toString()
        })
        viewModel.followThemeCount.observe(viewLifecycleOwner, Observer {
            mBinding.txtNumSubscription.text = it.toString()
        })
        viewModel.messageCount.observe(viewLifecycleOwner, Observer {
            val groupCount = GroupManager.getInstance().messageStore.value ?: 0
            updateMessageCount(it + groupCount + OfficialMessageManager.unreadCount.toInt())
        })
        GroupManager.getInstance().messageStore.observe(viewLifecycleOwner, Observer {
            val homepageViewModelCount = viewModel.messageCount.value ?: 0
            updateMessageCount(it + homepageViewModelCount + OfficialMessageManager.unreadCount.toInt())
        })


        mBinding.itemHistory.setOnClickListener {
            UmengEvent.user_click_history_me.report()
            startActivity(Intent(activity!!, UserHistoryActivity::class.java))
        }
        mBinding.itemMyPublish.setOnClickListener {
            UmengEvent.user_click_mypublish_me.report()
            UserProfileActivity.start(activity!!, UserManager.getInstance().uid)
        }
        mBinding.itemMyMessage.setOnClickListener {
            UmengEvent.user_click_mymessage_me.report()
            startActivity(Intent(activity!!, MessageCenterActivity::class.java))
        }
        mBinding.itemProfile.setOnClickListener {
            UmengEvent.USR_CLICK_ENTER_PERSONAL_PAGE_ME.report()
            UserProfileActivity.start(activity!!, UserManager.getInstance().uid)
        }
        mBinding.itemSetting.setOnClickListener {
            UmengEvent.user_click_settings_me.report()
            startActivity(Intent(activity!!, SettingActivity::class.java))
        }
        mBinding.itemFeedback.setOnClickListener {
            UmengEvent.user_click_feedback_me.report()
            startActivity(Intent(activity!!, FeedbackActivity::class.java))
        }
        mBinding.itemFollowings.setOnClickListener {
            UmengEvent.user_click_follow_me.report()
            startActivity(Intent(activity, UserFollowingActivity::class.java))
        }
        mBinding.itemFollowers.setOnClickListener {
            UmengEvent.user_click_fans_me.report()
            startActivity(Intent(activity, UserFollowersActivity::class.java))
        }
        mBinding.itemSubscription.setOnClickListener {
            val defaultTheme = MmkvStore.getInstance().getLong("defaultTagByChannel")
            AllThemeActivity.start(activity!!, 0, defaultTheme)
            UmengEvent.USR_CLICK_SUBSCRIBE_MEE.report()
        }
        mBinding.s10PushSetting.visibility = if (DynamicConfigManager.getInstance()
                .getBoolean("s10_push_setting_enable", false)
        ) View.VISIBLE else View.GONE
        if (mBinding.s10PushSetting.visibility == View.VISIBLE) {
            UmengEvent.sys_show_pushmanage_me.report()
        }

        mBinding.s10PushSetting.setOnClickListener {
            UmengEvent.usr_click_pushmanage_me.report()
            WebActivity.start(requireActivity(), Uri.parse(Constant.PUSH_URL))
        }

        mBinding.s10PushMessageBox.visibility = if (DynamicConfigManager.getInstance()
                .getBoolean("s10_push_message_box_enable", false)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (mBinding.s10PushMessageBox.visibility == View.VISIBLE) {
            UmengEvent.sys_show_pushbox_me.report()
        }
        mBinding.s10PushMessageBox.setOnClickListener {
            UmengEvent.usr_click_pushbox_me.report()
            val intent = Intent(activity!!, S10PushMessageBoxActivity::class.java)
            intent.putExtra("EXTRA_FROM", "1")
            startActivity(intent)
        }
    }

    fun showPushBoxTips() {
        val enable = DynamicConfigManager.getInstance()
            .getBoolean("s10_push_message_box_enable", false)
        if (!enable || MmkvStore.getInstance().getBoolean("has_show_s10_message_box_tips", false)) {
            return
        }
        MmkvStore.getInstance().putBoolean("has_show_s10_message_box_tips", true)
        UmengEvent.sys_show_pushboxtips_me.report()
        // Show the tips at the message box entry's position once it has been laid out
        mBinding.s10PushMessageBox.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.s10PushMessageBox.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rect = Rect()
                rect.set(0, 0, mBinding.s10PushMessageBox.width, mBinding.s10PushMessageBox.height)
                (view as ViewGroup).offsetDescendantRectToMyCoords(mBinding.s10PushMessageBox, rect)
                PushMessageBoxTipsDialog.show(activity!!, rect.top)
            }
        })
    }

    override fun onDestroyView() {
        OfficialMessageManager.removeListener(messageCountListener)
        UserManager.getInstance().removeListener(userChangeListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFollowCounts(viewLifecycleOwner)
        viewModel.loadFollowersCount(viewLifecycleOwner)
        viewModel.clearMessageCount()
        viewModel.loadFollowThemeCount(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    private fun updateMessageCount(count: Int) {
        if (count == 0) {
            mBinding.tvMessageCount.visibility = View.GONE
        } else {
            mBinding.tvMessageCount.visibility = View.VISIBLE
            if (count > 99) {
                mBinding.tvMessageCount.text = "99+"
            } else {
                mBinding.tvMessageCount.text = count.toString()
            }
        }
    }
}

/*
 * Shows a group's settings screen: name, id, avatar, a foldable announcement, a horizontal member
 * strip, switches for pinning and do-not-disturb, QR code and member-list shortcuts, and a quit
 * flow. initViews attaches the listeners first. observeViewModel then subscribes to three LiveData
 * streams of GroupSettingViewModel and starts the three fetches for the group id read from the
 * launching intent. Switch taps go to viewModel.modifySetting. Member updates write server state
 * back into the switches while syncingToggles is set, so those writes are not treated as user
 * changes. Most user actions also report a UmengEvent carrying the group id.
 */
package com.dallevex.top.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.GroupMemberInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.core.view.NormalDialog
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.GroupSettingsBindingBase
import com.dallevex.top.databinding.IconTextItemBindingBase
import com.dallevex.top.user.activity.UserProfileActivity
import com.dallevex.top.util.TextLayoutUtils

class GroupSettingActivity : BaseDataBindingActivity<GroupSettingsBindingBase>() {

    companion object {
        /**
         * The group id travels as a Long extra, and this key must match the one read in groupId
         * below.
         */
        fun start(context: Context, groupId: Long) {
            val intent = Intent(context, GroupSettingActivity::class.java)
            intent.putExtra(" key_groud_id", groupId)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first use. With no intent or no extra this is 0L, and that 0 then goes to
     * every fetch and every reported event.
     */
    private val groupId: Long by lazy {
        intent?.getLongExtra(" key_groud_id", 0L) ?: 0L
    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so its LiveData outlives
     * configuration changes.
     */
    private val viewModel: GroupSettingViewModel by lazy { ViewModelProvider(this).get(GroupSettingViewModel::class.java) }

    /**
     * True only while the myMember observer writes switch states, and both switch listeners return
     * early during that window.
     */
    private var syncingToggles = false

    override fun getLayoutId(): Int {
        return R.layout.activity_group_setting;
    }

    override fun getToolbarLayoutId(): Int {
        return R.layout.layout_group_setting_toolbar;
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Makes the toolbar background transparent and hides its share button, which this screen
        // does not use.
        getCustomView()?.setBackgroundColor(ResourceUtils.getColor2(this, R.color.transparent))
        getCustomView()?.findViewById<ImageView>(R.id.share_btn)?.apply {
            visibility = View.GONE
        }
        // Listeners are in place before observeViewModel starts the fetches, so switch states set
        // later by myMember rely on syncingToggles to be skipped.
        setupListeners()
        observeViewModel()
        UmengEvent.SYS_SHOW_GROUP_INTRODUCE.report("ID", groupId)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is reported after the normal back handling has been started by super.
        UmengEvent.USR_CLICK_BACK_GROUP_INTRODUCE.report()
    }

    private fun setupListeners() {
        binding.memberRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.disturbToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingToggles) return@setOnCheckedChangeListener
            // Only the first argument is passed, carrying the do-not-disturb state, while the pin
            // switch below passes null here and its state second. Each switch therefore sends only
            // its own setting.
            viewModel.modifySetting(isChecked)
            UmengEvent.USR_SWITCH_DISTURB_GROUP_INTRODUCE.report(
                "ID", groupId, "status", if (isChecked) "on" else "off"
            )
        }
        binding.topToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingToggles) return@setOnCheckedChangeListener
            viewModel.modifySetting(null, isChecked)
            UmengEvent.USR_SWITCH_TOP_GROUP_INTRODUCE.report(
                "ID", groupId, "status", if (isChecked) "on" else "off"
            )
        }
        binding.exitButton.setOnClickListener {
            // This is the latest loaded member. If it has not arrived yet (null), the click goes
            // straight on to the quit dialog.
            val my = viewModel.myMember.value
            // members of type 3 only get a tip instead of the quit dialog
            if (my != null && my.memberType == 3) {
                ToastUtils.showToastResource(R.string.group_setting_quit_tips2)
                return@setOnClickListener
            }
            UmengEvent.USR_CLICK_EXIT_GROUP_INTRODUCE.report("ID", groupId)
            NormalDialog(this).setMessage(getString(R.string.group_setting_quit_tips)).setListener(object :
                NormalDialog.DialogListener {
                override fun onDismiss2() {
                }

                override fun onNegativeClick(view: View?) {
                    UmengEvent.USR_CLICK_NO_EXIT.report()
                }

                override fun onPositiveClick(view: View?) {
                    // The screen closes only when the callback gives true; null or false leaves it
                    // open. The YES event is reported at once, before the result comes back.
                    viewModel.quitGroup(groupId) { r ->
                        if (r != null && r) {
                            finish()
                        }
                    }
                    UmengEvent.USR_CLICK_YES_EXIT.report("ID", groupId)
                }
            }).show()
        }
        binding.qrcodeButton.setOnClickListener {
            // Tapping does nothing until group info has loaded.
            val groupInfo = viewModel.groupInfo.value
            groupInfo?.let { group ->
                GroupQrcodeActivity.start(it.context, group)
            }
        }
        binding.memberListButton.setOnClickListener {
            val groupInfo = viewModel.groupInfo.value
            groupInfo?.let { group ->
                GroupMemberListActivity.start(it.context, group)
                UmengEvent.USR_CLICK_ALL_GROUP_MEMBER_INTRODUCE.report("ID", group.groupId)
            }
        }
        binding.tvUnfold.setOnClickListener {
            // Unfolding is one way: it lifts the line limit and removes the button.
            binding.groupAnnouncement.maxLines = Integer.MAX_VALUE
            binding.tvUnfold.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.groupInfo.observe(this, Observer {
            if (it != null) {
                binding.groupName.text = it.cname
                binding.groupId.text = binding.groupId.resources.getString(R.string.group_setting_id, it.groupId.toString())
                binding.groupAvatar.loadCircle(it.iconUrl)

                if (!TextUtils.isEmpty(it.brief)) {
                    binding.groupAnnouncement.text = it.brief
                    // Lines are counted for the full text at the view's measured width before the
                    // 3-line cap is set below. For example, 5 lines shows the unfold button, while
                    // 3 lines does not.
                    val lineCount =
                        TextLayoutUtils.getVisibleLineCount(binding.groupAnnouncement, binding.groupAnnouncement.measuredWidth)
                    KLog.info(" GroupSettingActivity", "line is $lineCount")
                    if (lineCount > 3) {
                        binding.tvUnfold.visibility = View.VISIBLE
                    }
                    binding.groupAnnouncement.maxLines = 3
                } else {
                    // A null or empty brief shows the placeholder string instead.
                    binding.groupAnnouncement.setText(R.string.group_setting_announcement_tips)
                }

                // The member count is built into a fixed text here rather than taken from a string
                // resource.
                binding.memberCount.text = "查看${it.memberCount} 名群成员"
            }
        })
        viewModel.groupMembers.observe(this, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                // A new adapter is made for each non-empty list. A null or empty list leaves the
                // previous adapter and its members on screen.
                binding.memberRecyclerView.adapter = GroupMemberAdapter(list, groupId)
            }
        })
        viewModel.myMember.observe(this, Observer { member ->
            if (member != null) {
                // Any positive head value shows as pinned, and any positive block value shows as
                // do-not-disturb. A change of state made here is ignored by the toggle listeners
                // above.
                syncingToggles = true
                binding.topToggle.isChecked = member.head > 0
                binding.disturbToggle.isChecked = member.block > 0
                syncingToggles = false
            }
        })
        // The three requests start in this order, and their results arrive through the LiveData
        // observed above, so no view is filled in here.
        viewModel.fetchGroupSetting(groupId)
        viewModel.fetchMemberList(groupId)
        viewModel.fetchMyGroupSetting(groupId)
    }

    /**
     * Keeps a reference to the given list rather than a copy of its own. groupId is used only in
     * the click event.
     */
    class GroupMemberAdapter(private val listData: ArrayList<GroupMemberInfo>, val groupId: Long) :
        RecyclerView.Adapter<GroupMemberAdapter.MemberViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val itemBinding = DataBindingUtil.inflate<IconTextItemBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_group_setting_member,
                parent,
                false
            )
            return MemberViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // Position indexes the list directly, so its size must not change without the adapter
            // being notified.
            val item = listData[position]
            val avatarUrl = item.user?.avatarUrl
            holder.binding.ivAvatar.loadCircle(avatarUrl)
            val user = item.user;
            if (user != null) {
                holder.binding.textView.text = user.nickname
                // The uid is stored in the row's tag, and the click handler reads it back. The
                // profile opens only when the tag is a Long.
                holder.binding.root.tag = user.uid
                holder.binding.root.setOnClickListener {
                    val userId = it?.tag
                    if (userId is Long) {
                        UserProfileActivity.start(it.context, userId)
                        UmengEvent.USR_CLICK_GROUP_MEMBER_INTRODUCE.report(
                            "ID", groupId,
                            "ID2", userId
                        )
                    }
                }
            } else {
                // Recycled holders may still carry another member's text, tag and click, so rows
                // without a user clear all three.
                holder.binding.textView.text = null
                holder.binding.root.tag = null
                holder.binding.root.setOnClickListener(null)
            }
        }

        override fun getItemCount(): Int {
            return listData.size
        }

        /**
         * Holds the item binding so bind calls reach the avatar and text views without looking
         * them up.
         */
        class MemberViewHolder(val binding: IconTextItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    }

}

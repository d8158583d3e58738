/*
 * Runs the chat screen for one group: it reads the group id, name and invitor id from the intent,
 * loads info and history through GroupChatViewModel, and shows messages in a reversed RecyclerView
 * whose MultiTypeAdapter picks a row delegate by msgType and sender. The adapter's list is
 * replaced from viewModel.messages, from the stored-message LiveData and from GroupManager
 * callbacks that edit a copy of the items. Text, emoji, picture and video input end in view model
 * send calls, and a PanelSwitchHelper built on first start switches between keyboard and panels.
 * Non-members see a join bar, and onDestroy removes the listeners and any visitor registration.
 */
package com.dallevex.top.group

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.smile.SmileText
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.view.panel.PanelView
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.permission.ActivityResultLiveData
import com.dallevex.core.permission.PermissionRequester
import com.dallevex.core.permission.PermissionResult
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ScreenUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.view.MenuMonitorEditText
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.ChatRoomBinding
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.group.chat.LoadMoreAdapter
import com.dallevex.top.group.chat.OfficialMessageAdapter
import com.dallevex.top.group.chat.ReceivedPictureAdapter
import com.dallevex.top.group.chat.ReceivedTextAdapter
import com.dallevex.top.group.chat.SentPictureAdapter
import com.dallevex.top.group.chat.SentTextAdapter
import com.dallevex.top.group.chat.VideoAdapter
import com.dallevex.top.group.chat.VideoMessageAdapter
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.profile.UserProfileDialog
import com.dallevex.top.util.NotificationPrompts
import io.reactivex.Observable
import kotlin.reflect.KClass

class GroupChatActivity : BaseDataBindingActivity<ChatRoomBinding>() {

    /**
     * Invitor id from the intent, 0 when absent; it is passed to joinGroup, and loadGroupInfo
     * resets it to 0 when the user is already a member.
     */
    private var invitorId: Long = 0
    /**
     * Stays -1 until read from the intent; data loading, view wiring, observers and the group
     * listener happen only when it is above 0.
     */
    private var groupId: Long = -1

    /**
     * Built once in the first ON_START callback; until then the panel?. calls in the click, scroll
     * and back handlers do nothing.
     */
    private var panel: PanelSwitchHelper? = null

    /**
     * Assigned only in observeGroupData, which runs only when groupId > 0; onDestroy removes it
     * when it was assigned.
     */
    private lateinit var groupEventListener: GroupManager.GroupListener

    private val viewModel by lazy { ViewModelProvider(this).get(GroupChatViewModel::class.java) }
    private val items = ArrayList<Any>()
    override fun getLayoutId(): Int {
        return R.layout.group_chat_activity
    }

    /**
     * The emoji grid inside the emotion panel, separate from the message list in
     * binding.recyclerView.
     */
    private val recyclerView: RecyclerView by lazy { binding.panelEmotion.findViewById<RecyclerView>(R.id.recyclerView) }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra leaves groupId at -1, which skips all group setup below.
        groupId = intent.getLongExtra(GROUP_ID_EXTRA, -1)
        val groupName = intent.getStringExtra(GROUP_NAME_EXTRA)
        invitorId = intent.getLongExtra(GROUP_INVITOR_EXTRA,0L)
        // Reports entry with the caller-supplied from extra, which may be null.
        UmengEvent.USR_ENTER_GROUP.report("from", intent.getStringExtra("from"))

        binding.titleTextView.text = groupName

        // Only a positive id loads data and wires the message views; the title, buttons and
        // lifecycle observer below are set up in every case.
        if (groupId > 0) {
            loadGroupInfo(groupId)
            setupViews(groupId)
            observeGroupData(groupId)
        }

        binding.moreImageView.setOnClickListener {
            ScreenUtils.hideKeyboard(this)
            UmengEvent.USR_CLICK_INTRODUCE_GROUP_DETAIL.report("ID", groupId)
            GroupSettingActivity.start(this, groupId)
        }
        binding.backImageView.setOnClickListener {
            ScreenUtils.hideKeyboard(this)
            finish()
        }

        // On destroy, messages are marked read, the group listener is removed if observeGroupData
        // assigned it, the visitor registration made by loadGroupInfo is undone when the user is
        // still not a member, and userListener is removed.
        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                GroupManager.getInstance().setMessageReaded(groupId)
                if (::groupEventListener.isInitialized) {
                    GroupManager.getInstance().removeListener(groupEventListener)
                }
                if (GroupManager.getInstance().findGroupInfo(groupId) == null) {
                    GroupManager.getInstance().unRegisterGroup2(groupId)
                }
                UserManager.getInstance().removeListener(userListener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                ScreenUtils.hideKeyboard(this@GroupChatActivity)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // ON_START fires again on each return to the screen, so the null check keeps a
                // single helper.
                if (panel == null) {
                    panel = PanelSwitchHelper.Builder(this@GroupChatActivity)
                        .addEditTextFocusChangeListener {
                            // Focusing the input scrolls to the newest message and reports an
                            // event; losing focus does nothing.
                            onFocusChange { _, focus ->
                                if (focus) {
                                    scrollToTopDelayed()
                                    UmengEvent.USR_CLICK_DIALOG_GROUP_DETAIL.report("ID", groupId)
                                }
                            }
                        }
                        .addViewClickListener {
                            // Runs before the helper's own click handling: a tap on the view with
                            // id recyclerView resets the panel, the more and emotion buttons
                            // scroll to the newest message and report an event, and other views
                            // are ignored.
                            onClickBefore { view ->
                                when (view!!.id) {
                                    R.id.recyclerView -> {
                                        panel?.resetState()
                                    }
                                    R.id.moreInputImageView -> {
                                        scrollToTopDelayed()
                                        UmengEvent.USR_CLICK_MORE_GROUP_DETAIL.report("ID", groupId)
                                    }
                                    R.id.emotionImageView -> {
                                        UmengEvent.USR_CLICK_EMOJI_GROUP_DETAIL.report("ID", groupId)
                                        scrollToTopDelayed()
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                        .addPanelChangeListener {
                            // The emotion button stays selected only while the emotion panel is
                            // the one shown; switching to the keyboard or to no panel clears it.
                            onPanel { panelView ->
                                (panelView as? PanelView)?.run {
                                    binding.emotionImageView.isSelected = id == R.id.panel_emotion
                                    if (id == R.id.panel_emotion) {
                                        UmengEvent.SYS_SHOW_EMOJI.report("ID", groupId, "tab", "huya")
                                    }
                                    scrollToTopDelayed()
                                }
                            }
                            onKeyboard {
                                binding.emotionImageView.isSelected = false
                                scrollToTopDelayed()
                            }
                            onNone {
                                binding.emotionImageView.isSelected = false
                            }
                        }
                        .logTrack(false)
                        .build(true)
                }
            }

            // Marks the group's messages read at each start, but only for a logged-in user.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onResume() {
                if (UserManager.getInstance
                        ().isLoggedIn
                ) {
                    GroupManager.getInstance().setMessageReaded(groupId)
                }
            }
        })

        // A paste installs inputWatcher, which on the next text change removes itself and
        // re-parses the whole input with SmileText; copy, cut and select-all need no handling.
        binding.inputEdittext.setOnMenuClickListener(object : MenuMonitorEditText.OnMenuClickListener {
            override fun onPasteClick() {
                KLog.info("GroupChatActivity", "onPasteClick " + binding.inputEdittext.text)
                binding.inputEdittext.addTextChangedListener(inputWatcher)
            }

            override fun onCopyClick() {

            }

            override fun onCutClick() {

            }

            override fun onSelectAllClick() {

            }

        })
    }

    /**
     * History is always requested; a group GroupManager already knows is treated as joined and its
     * info published at once, otherwise visitor messages are loaded and the group registered for
     * the visit. Logged-in users then pull history, and others see the join bar.
     */
    private fun loadGroupInfo(groupId: Long) {
        val group = GroupManager.getInstance().findGroupInfo(groupId)
        viewModel.loadMoreHistory(groupId)
        if (group != null) {
            viewModel.groupInfo.value = group
            // A member has no use for the invitor id; clearing it means any later joinGroup call
            // passes 0.
            invitorId = 0
            UmengEvent.SYS_SHOW_GROUP_DETAIL.report("ID", groupId, "status", "join")
        } else {
            viewModel.loadVisitorChat(groupId)
            GroupManager.getInstance().registerGroup2(groupId)
            UmengEvent.SYS_SHOW_GROUP_DETAIL.report("ID", groupId, "status", "nojoin")
        }
        if (UserManager.getInstance().isLoggedIn) {
            viewModel.pullHistory(groupId)
        } else {
            binding.joinLayout.visibility = View.VISIBLE
        }
    }

    private fun setupViews(groupId: Long) {
        binding.joinLayout.setOnClickListener {
            // Fast repeated taps are dropped; a logged-in user joins with the current group info,
            // invitor id and loaded messages, nothing happens while groupInfo is still null, and a
            // logged-out user is sent to login.
            if (!ClickFilter.isFastClick()) {
                if (UserManager.getInstance().isLoggedIn
                ) {
                    UmengEvent.USR_CLICK_JOIN_GROUP_DETAIL.report("ID", groupId, "status", "logined")
                    viewModel.groupInfo.value?.run {
                        GroupManager.getInstance().joinGroup(this,
                            invitorId, viewModel.messages.value)
                    }
                } else {
                    UmengEvent.USR_CLICK_JOIN_GROUP_DETAIL.report("ID", groupId, "status", "unlogin")
                    LoginActivity.start(this)
                }
            }
        }

        // Six emoji per row in the panel grid.
        recyclerView.layoutManager = GridLayoutManager(this, 6)
        // Selecting an emoji appends its text code to the end of the whole input, not at the
        // cursor, re-parses the full text at the input's text size, and moves the cursor to the
        // end.
        recyclerView.adapter = EmotionAdapter(
            onSelect = { textCode, _ ->
                UmengEvent.USR_CLICK_EMOJI_EMOJI.report("ID", groupId, "tab", "huya")
                val cs = SmileText.parseWithSize(
                    this, (binding.inputEdittext.text.toString() + textCode),
                    binding.inputEdittext.paint.textSize.toInt()
                )
                binding.inputEdittext.setText(cs)
                binding.inputEdittext.text?.run { binding.inputEdittext.setSelection(binding.inputEdittext.text!!.length) }
            }
        )

        (binding.recyclerView.layoutManager as LinearLayoutManager).reverseLayout = true
        // The list uses reverseLayout, so position 0, the newest message, is drawn at the bottom.
        // Only a finger drag with dy below 0 resets the panel and hides the keyboard; settling
        // flings and programmatic scrolls leave them alone.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0 && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    panel?.resetState()
                    ScreenUtils.hideKeyboard(this@GroupChatActivity)
                }
            }
        })
        // Clearing the reply hides the reply bar through the replyMessage observer.
        binding.cancelReplyView.setOnClickListener {
            viewModel.setReplyMessage(null)
        }
        // All GroupMessage rows share one registration; the linker below decides which of these
        // eight delegates draws each item.
        adapter.register(GroupMessage::class.java)
            .to(
                OfficialMessageAdapter(),
                ReceivedTextAdapter(::onItemLongClick, itemClickListener),
                SentTextAdapter(::onItemLongClick, itemClickListener, ::onFailedClick),
                ReceivedPictureAdapter(::onItemLongClick, itemClickListener),
                SentPictureAdapter(::onItemLongClick, itemClickListener, ::onFailedClick),
                VideoAdapter(::onItemLongClick, itemClickListener),
                VideoMessageAdapter(::onItemLongClick, itemClickListener, ::onFailedClick),
                LoadMoreAdapter(loadMoreAction)
            )
            .withKotlinClassLinker(object : (Int, GroupMessage) -> KClass<out ItemViewDelegate<GroupMessage, *>> {
                // Checks run in order: load-more types first, then the current user's own
                // messages, then everyone else's. For example an own message with msgType 3 gets
                // VideoMessageAdapter and a received one VideoAdapter, type 22 is official from
                // either side, and any unlisted type, 0 included, falls to a text delegate.
                override fun invoke(position: Int, item: GroupMessage): KClass<out ItemViewDelegate<GroupMessage, *>> {
                    // message types: 0 text, 2 picture, 3 video, 22 official, 1000/1001 load more
                    return when {
                        item.msgType == 1000 -> {
                            return LoadMoreAdapter::class

                        }
                        item.msgType == 1001 -> {
                            return LoadMoreAdapter::class
                        }
                        item.uid == UserManager.getInstance().uid -> {
                            when (item.msgType) {
                                2 -> {
                                    return SentPictureAdapter::class

                                }
                                3 -> {
                                    return VideoMessageAdapter::class

                                }
                                22 -> {
                                    return OfficialMessageAdapter::class
                                }
                                else -> {
                                    return SentTextAdapter::class

                                }
                            }

                        }
                        else -> {
                            return when (item.msgType) {
                                2 -> {
                                    return ReceivedPictureAdapter::class

                                }
                                22 -> {
                                    return OfficialMessageAdapter::class

                                }
                                3 -> {
                                    return VideoAdapter::class

                                }
                                else -> ReceivedTextAdapter::class
                            }
                        }
                    }
                }

            })
        binding.recyclerView.adapter = adapter

        binding.inputEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A non-empty input shows the send button in place of the more-actions button;
            // clearing it swaps them back.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    binding.sendTextView.visibility = View.VISIBLE
                    binding.moreInputImageView.visibility = View.GONE
                } else {
                    binding.sendTextView.visibility = View.GONE
                    binding.moreInputImageView.visibility = View.VISIBLE
                }
            }
        })
        binding.sendTextView.setOnClickListener {
            sendText(groupId)
        }

        // Opens the picker with request code 1; on RESULT_OK the LocalMedia under media_extra is
        // sent as an image, while a cancel or a missing extra does nothing.
        binding.moreLayout.findViewById<ImageView>(R.id.selectImageImageView).setOnClickListener {
            val intent = Intent(
                this,
                PictureSelectorActivity::class.java
            )
            // A new ActivityResultLiveData is created for each tap and observed with this
            // activity's lifecycle.
            ActivityResultLiveData(this as AppCompatActivity)
                .startForResult(intent, 1)
                .observe(this@GroupChatActivity, Observer {
                    if (it.resultCode == Activity.RESULT_OK) {
                        (it.intent?.getParcelableExtra<LocalMedia>("media_extra"))?.let {
                            sendImage(groupId, it)
                        }
                    }
                })
        }

        binding.moreLayout.findViewById<ImageView>(R.id.selectVideoImageView).setOnClickListener {
            val intent = Intent(
                this,
                PictureSelectorActivity::class.java
            )
            // Same flow as the picture button except for media_type_extra 2 and request code 2,
            // and the result goes to sendVideo.
            intent.putExtra("media_type_extra", 2)

            ActivityResultLiveData(this as AppCompatActivity)
                .startForResult(intent, 2)
                .observe(this@GroupChatActivity, Observer {
                    if (it.resultCode == Activity.RESULT_OK) {
                        (it.intent?.getParcelableExtra<LocalMedia>("media_extra"))?.let {
                            sendVideo(groupId, it)
                        }
                    }
                })
        }
        binding.moreLayout.findViewById<TextView>(R.id.cancel).setOnClickListener {
            panel?.resetState()
        }
    }

    /**
     * Opens the profile dialog for a message's sender only when the clicked view's tag is a
     * GroupMessage; any other tag, or none, is ignored.
     */
    private val itemClickListener = View.OnClickListener {
        val message = it?.tag
        if (message is GroupMessage) {
            UmengEvent.USR_CLICK_HEAD_GROUP_DETAIL.report("ID", groupId)
            UserProfileDialog.newInstance(
                groupId, message.uid
            ).show(
                supportFragmentManager, UserProfileDialog::class.java.simpleName
            )
        }
    }

    /**
     * Builds a popup with item id 1 added ahead of the entries inflated from chat_item_menu, then
     * handles delete, reply and that copy-or-save item.
     */
    private fun onItemLongClick(view: View, chatMsg: GroupMessage) {
        UmengEvent.USR_HOLD_MESSAGE_GROUP_DETAIL.report("ID", groupId)

        val popup = PopupMenu(this, view)
        // Type 0 messages label the item as copy, every other type as save.
        val saveText = getString(if (chatMsg.msgType == 0) R.string.copy else R.string.save)
        popup.menu.add(Menu.NONE, 1, Menu.NONE, saveText)
        menuInflater.inflate(R.menu.chat_item_menu, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.chatDelete -> {
                    GroupManager.getInstance().deleteMessage(chatMsg)
                    UmengEvent.USR_DELETE_MESSAGE_GROUP_DETAIL.report("ID", groupId)
                }
                R.id.chatReply -> {
                    viewModel.setReplyMessage(chatMsg)
                    UmengEvent.USR_REPLY_MESSAGE_GROUP_DETAIL.report("ID", groupId)
                }
                // Item 1 saves types 2 and 3 after a storage permission request and copies type 0
                // to the clipboard; other types, such as 22, do nothing.
                1 -> {
                    when {
                        // picture or video: save to storage
                        chatMsg.msgType == 2 || chatMsg.msgType == 3 -> {
                            PermissionRequester(this)
                                .requestPermissions2(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                .observe(this@GroupChatActivity, Observer {
                                    // Only a granted result saves; both denial results just show a
                                    // toast and log, so the user has to grant access and try
                                    // again.
                                    if (it is PermissionResult.Granted) {
                                        KLog.info("GroupChatActivity", "permission granted")
                                        saveMedia(chatMsg)
                                    } else if (it is PermissionResult.ShowRationale) {
                                        ToastUtils.showToast("SD卡权限被拒绝，无法保存文件", 0)
                                        KLog.warn("GroupChatActivity", "permission deny")
                                    } else if (it is PermissionResult.Denied) {
                                        ToastUtils.showToast("SD卡权限被拒绝，请在应用权限页面打开", 0)
                                        KLog.warn("GroupChatActivity", "permission deny")
                                    }
                                })

                        }
                        // text: copy to clipboard
                        chatMsg.msgType == 0 -> {
                            // Copies the raw msg string, not the parsed smiley text.
                            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboardManager.setPrimaryClip(
                                ClipData.newPlainText(
                                    "Label",
                                    chatMsg.msg
                                )
                            )
                            ToastUtils.showToast("已复制")
                            UmengEvent.USR_COPY_MESSAGE_GROUP_DETAIL.report("ID", groupId)
                        }
                    }
                }
            }
            // Every item click counts as handled, whatever the item.
            true
        }
        popup.show()
    }

    /**
     * Builds a save path, then downloads the media into it; a message without mediaInfo is
     * skipped.
     */
    private fun saveMedia(chatMsg: GroupMessage) {
        val context = applicationContext
        val editorMediaItem = chatMsg.mediaInfo
        if (editorMediaItem != null) {
            // The single item only triggers SavePathBuilder, whose path goes to MediaUploader; an
            // exception in either is passed to ErrorLogger.
            Observable.just(1)
                .map(SavePathBuilder(editorMediaItem, this, chatMsg, context))
                .compose(RxUtils.newTransformer())
                .subscribe(
                    MediaUploader(editorMediaItem, this, chatMsg, context),
                    ErrorLogger
                )
        }
    }

    /**
     * Retries a failed send by type: 0 resends, 2 re-uploads, 3 retries the video message, and
     * other types are ignored.
     */
    private fun onFailedClick(chatMsg: GroupMessage) {
        when (chatMsg.msgType) {
            0 -> {
                viewModel.resendLocalMessage(chatMsg)
            }
            2 -> {
                viewModel.retryUpload(chatMsg)
            }
            3 -> {
                viewModel.retryVideoMessage(chatMsg)
            }
        }
    }

    /**
     * Shows the keyboard again after handing the media to the view model.
     */
    private fun sendImage(groupId: Long, localMedia: LocalMedia) {
        viewModel.sendImageMessage(groupId, localMedia)
        ScreenUtils.showKeyboard(this)
    }

    private fun sendVideo(groupId: Long, localMedia: LocalMedia) {
        viewModel.sendVideoMessage(groupId, localMedia)
        ScreenUtils.showKeyboard(this)
    }

    private val adapter = MultiTypeAdapter()

    /**
     * The stored-message LiveData currently observed, kept so observeMessages can detach it before
     * observing a new one.
     */
    private var groupMessagesLiveData: LiveData<*>? = null

    /**
     * Run by LoadMoreAdapter; it only calls stopPulling on the view model.
     */
    private val loadMoreAction: () -> Unit = {
        viewModel.stopPulling()
    }

    /**
     * The send status decides how the list is refreshed. 1 inserts at 0, the newest slot in the
     * reversed list. 2 changes 0 and inserts at 1. 0 and 3 redraw everything. Any other status
     * leaves the items unchanged. The stored messages are a joined group's; a visitor's list is
     * the server history in viewModel.messages, which they would otherwise replace.
     */
    private fun observeMessages() {
        val groupMessages = viewModel.loadGroupMessages(groupId)
        // Without removing the old observers, each user change would add one more observer and
        // refresh the list repeatedly.
        groupMessagesLiveData?.removeObservers(this)
        groupMessagesLiveData = groupMessages
        groupMessages.observe(this, Observer {
            if (GroupManager.getInstance().findGroupInfo(groupId) == null) return@Observer
            when (viewModel.getSendStatus()) {
                0 -> {
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
                1 -> {
                    adapter.items = it
                    adapter.notifyItemInserted(0)
                }
                2 -> {
                    adapter.items = it
                    it.forEach {
                        KLog.info("GroupChatActivity",it.msg)
                    }
                    adapter.notifyItemChanged(0)
                    adapter.notifyItemInserted(1)

                }
                3 -> {
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }


    /**
     * Registered in observeGroupData and removed in onDestroy; a user change pulls history again
     * and re-observes the stored messages.
     */
    private var userListener: UserManager.UserChangeListener = object : UserManager.UserChangeListener {
        override fun onUserChanged() {

            viewModel.pullHistory(groupId)
            observeMessages()
        }

    }

    /**
     * Called once from initViews for a positive groupId, so its observers and listeners exist only
     * then.
     */
    private fun observeGroupData(groupId: Long) {
        viewModel.groupInfo.observe(this, Observer { groupInfo ->
            binding.titleTextView.text = groupInfo.name
        })

        viewModel.memberInfo.observe(this, Observer {
            // The user counts as joined only when both groupId and memberType are positive;
            // otherwise the input and settings button are hidden and the join bar shown.
            if (it.groupId > 0 && it.memberType > 0) {
                binding.joinLayout.visibility = View.GONE
                binding.inputLayout.visibility = View.VISIBLE
                binding.moreImageView.visibility = View.VISIBLE
            } else {
                binding.joinLayout.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
                binding.moreImageView.visibility = View.GONE
            }
        })

        observeMessages()
        // Each emission replaces the whole list and redraws it; unlike the stored-message observer
        // this also applies to visitors.
        viewModel.messages.observe(this, Observer {
            adapter.items = it
            adapter.notifyDataSetChanged()
        })


        // Receives GroupManager events for this group and keeps adapter.items in step by editing a
        // copy and assigning it, leaving the previous list object unchanged.
        groupEventListener = object : GroupManager.GroupListener(groupId) {
            override fun onGroupRemoved() {
                // When the group is removed, the screen falls back to visitor messages.
                viewModel.pullVisitorMessages(groupId)
            }

            override fun onTips(tips: String) {
                ToastUtils.showToast(tips)
            }

            // A successful unmute shows the input, hides the join bar and offers the notification
            // prompt; otherwise the given tips, or a default text, is shown.
            override fun onMuteChanged(unmute: Boolean, tips: String?) {
                if (unmute) {
                    binding.inputLayout.visibility = View.VISIBLE
                    binding.joinLayout.visibility = View.GONE
                    binding.moreImageView.visibility = View.VISIBLE
                    ToastUtils.showToast("你已加入群聊")
                    NotificationPrompts.showNotificationDialog(
                        this@GroupChatActivity,
                        R.string.open_notification_recevice_tips3
                    )
                } else {
                    ToastUtils.showToast(tips ?: "加入失败")
                }

            }

            // A notice is shown and then closes the screen.
            override fun onNotice(tips: String) {
                ToastUtils
                    .showToast(tips)
                finish()
            }

            // Replaces the row whose id matches; with several matches the last one wins because
            // the scan never stops early. The view model is told of the status change even when no
            // row matched.
            override fun onMessage(message: GroupMessage) {
                var position = -1

                adapter.items.forEachIndexed { index, any ->
                    if (any is GroupMessage && any.id == message.id) {
                        position = index
                    }
                }
                if (position > -1) {
                    val newItems = ArrayList<Any>(adapter.items)
                    newItems[position] = message
                    adapter.items = newItems
                    adapter.notifyDataSetChanged()
                }
                viewModel.onMessageStatusChanged()
            }

            override fun onMessages(messages: ArrayList<GroupMessage>) {
                val newItems = ArrayList<Any>(adapter.items)
                // Reversing before inserting at 0 puts the last incoming message at position 0,
                // the bottom of the list: incoming [m1, m2] on [x] gives [m2, m1, x].
                newItems.addAll(0, messages.reversed())
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                isAtBottom()
            }

            // Removes the row whose msgId, not id, matches; the last match is taken, and nothing
            // changes when none matches.
            override fun onValueChanged(messageId: Long) {
                var position = -1
                adapter.items.forEachIndexed { index, any ->
                    if (any is GroupMessage && any.msgId == messageId) {
                        position = index
                    }
                }
                if (position > -1) {
                    val newItems = ArrayList<Any>(adapter.items)
                    newItems.removeAt(position)
                    adapter.items = newItems
                    adapter.notifyDataSetChanged()
                }
                isAtBottom()
            }
        }
        GroupManager.getInstance().addListener(groupEventListener)
        UserManager.getInstance().addListener(userListener)


        // Shows the reply bar while a reply is pending: type 0 is parsed with SmileText at the
        // bar's text size, types 2 and 3 get fixed labels, other types a bracket pair, and null
        // hides the bar.
        viewModel.replyMessage.observe(this, Observer {
            if (it != null) {
                binding.replyLayout.visibility = View.VISIBLE
                binding.replyNick.text = it.nick
                binding.replyContent.text = when (it.msgType) {
                    0 -> {
                        SmileText.parseWithSize(this, it.msg, binding.replyContent.textSize.toInt())
                    }
                    2 -> {
                        "[图片]"
                    }
                    3 -> {
                        "[视频]"
                    }
                    else -> {
                        "[]"
                    }
                }
            } else {
                binding.replyLayout.visibility = View.GONE
            }
        })

        // Send results only report events; failures also show the error text as a toast.
        viewModel.sendSuccess.observe(this, SendSuccessObserver(groupId))
        viewModel.errorMessage.observe(this, SendFailObserver(groupId))
    }

    /**
     * Installed by each paste and active for a single text change.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Removing itself first means the setText below does not call this watcher again.
            binding.inputEdittext.removeTextChangedListener(this)
            val cs = SmileText.parseWithSize(
                this@GroupChatActivity, binding.inputEdittext.text.toString(),
                binding.inputEdittext.paint.textSize.toInt()
            )
            binding.inputEdittext.setText(cs)
            cs?.run { binding.inputEdittext.setSelection(length) }
        }
    }

    private val mentionWatcher = object : TextWatcher {
        private var lineCount: Int = 0
        private var start = 0
        private var after = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            lineCount = binding.inputEdittext.lineCount
        }


        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this.start = start
            this.after = count

        }

        private fun replaceMention(mention: Editable, start: Int, endIndex: Int) {
            var realEnd = endIndex

            val cs = SmileText.parse(
                this@GroupChatActivity, mention.subSequence(start, endIndex)
                    .toString()
            )
            cs?.let {
                binding.inputEdittext.removeTextChangedListener(this)
                mention.replace(start, realEnd, it)
                binding.inputEdittext.setText(mention)
                binding.inputEdittext.addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            val endIndex = start + after
            replaceMention(s, start, endIndex)
            var newPos = endIndex
            if (newPos > s.length) {
                newPos = s.length
            }
            binding.inputEdittext.setSelection(newPos)
            binding.inputEdittext.removeTextChangedListener(this)
        }
    }

    /**
     * Null or whitespace-only input is rejected with a toast; sent text clears the input, which
     * also swaps the send button back.
     */
    private fun sendText(groupId: Long) {
        val text = binding.inputEdittext.text
        if (text != null && !text.toString().isBlank()) {
            viewModel.sendText(groupId, text.toString())
            binding.inputEdittext.setText("")
        } else {
            ToastUtils.showToast(getString(R.string.content_cant_null))
        }
    }

    /**
     * Scrolls to position 0, the newest message, 100 ms later on the list's queue rather than
     * inside the current focus or panel callback.
     */
    private fun scrollToTopDelayed() {
        binding.recyclerView.postDelayed({
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
        }, 100)
    }


    /**
     * True when the last visible position is the final adapter index, the oldest row in the
     * reversed list; an empty list gives -1 on both sides and so returns true.
     */
    private fun isAtBottom(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        return (lastVisibleItemPosition == adapter.itemCount - 1)
    }

    /**
     * An open panel consumes back first; the back event is reported only when the screen itself
     * handles it.
     */
    override fun onBackPressed() {
        if (panel?.hookSystemBackByPanelSwitcher() == true) {
            return
        }
        super.onBackPressed()
        UmengEvent.USR_CLICK_BACK_GROUP_DETAIL.report("ID", groupId)
    }


    companion object {
        private const val GROUP_ID_EXTRA = "group_id_extra"
        private const val GROUP_NAME_EXTRA = "group_name_extra"
        const val GROUP_INVITOR_EXTRA = "group_invitor_extra"

        /**
         * invitorId defaults to 0; from is stored under the plain key from and reported on entry.
         */
        fun start(context: Context, groupId: Long, groupName: String?,invitorId:Long=0L, from: String) {
            context.startActivity(
                createIntent(context, groupId,groupName,invitorId, from)
            )
        }

        fun createIntent(context: Context, groupId: Long, groupName: String?,invitorId: Long, from: String): Intent {
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra(GROUP_ID_EXTRA, groupId)
            intent.putExtra(GROUP_NAME_EXTRA, groupName)
            intent.putExtra(GROUP_INVITOR_EXTRA,invitorId)
            intent.putExtra("from", from)
            return intent
        }
    }
}

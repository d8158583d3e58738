/*
 * Shows a pull-to-refresh, paged list of pushed messages fetched from the mailbox history service,
 * and opens the screen each message points at when it is tapped. Refresh runs initStateView, which
 * replaces the shared items list with the first page. Load-more runs loadOlderPage, which appends
 * the page after the last item's msgId. Both paths map responses through PushHistoryParser, report
 * each shown push id and notify the adapter, which reads items directly. Whenever notifications
 * are off, onStart shows a prompt that opens the app's settings.
 */
package com.dallevex.top.s10

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.topplayer.GetImMailBoxHistoryByPageReq
import com.duowan.topplayer.MessagePushInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.loadCorner
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.PermissionBindingBase
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.NotificationPrompts
import com.dallevex.top.util.TimeFormatUtils
import com.dallevex.top.web.WebActivity
import okhttp3.internal.toLongOrDefault

class S10PushMessageBoxActivity : BaseDataBindingActivity<PermissionBindingBase>() {
    /**
     * Shared by both loaders and the adapter. It is changed only in subscribe callbacks, and each
     * change is followed by notifyDataSetChanged.
     */
    private val items = mutableListOf<ItemModel>()
    override fun getLayoutId(): Int {
        return R.layout.activity_s10_push_message_box
    }

    override fun initViews(bundle: Bundle?) {
        // If EXTRA_FROM is missing, the screen-show event reports "0".
        val from: String = intent.getStringExtra("EXTRA_FROM") ?: "0"
        UmengEvent.sys_show_pushbox.report("from", from)
        setTitleText("S10推送消息盒子")
        binding.refreshView.recyclerView.run {
            layoutManager = LinearLayoutManager(this@S10PushMessageBoxActivity, RecyclerView.VERTICAL, false)
            adapter = PushAdapter()

            addItemDecoration(DividerItemDecoration(this@S10PushMessageBoxActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(context.getDrawable(R.drawable.shape_moment_divider_news_style)!!)
            })
        }
        // Pull-to-refresh reloads from the first page and drops every page loaded earlier.
        binding.refreshView.setOnRefreshListener {
            initStateView()
        }
        binding.refreshView.setOnLoadMoreListener {
            loadOlderPage()
        }
        binding.refreshView.setEnableLoadMore(true)
        binding.refreshView.setEnableFooterFollowWhenNoMoreData(true)
        // Starting a refresh is what loads the first page, because initViews never calls
        // initStateView itself.
        binding.refreshView.autoRefresh()
        binding.permissionText.setOnClickListener {
            NotificationPrompts.openAppSettings(this)
            UmengEvent.usr_click_openpush_pushbox.report()
        }
        // Stays hidden until a non-empty first page arrives.
        binding.pushWarningText.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        UmengEvent.usr_click_back_pushbox.report()
    }

    override fun onStart() {
        super.onStart()
        // This check runs in onStart, so coming back from the settings screen updates the prompt.
        binding.permissionContainer.visibility = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Reported on every start while notifications are off.
        if (binding.permissionContainer.visibility == View.VISIBLE) {
            UmengEvent.sys_show_openpush_pushbox.report()
        }
    }

    override fun getLoadingView(): View? {
        return binding.refreshView.recyclerView
    }

    override fun getStateHelper(): BaseRenderer? {
        // A new SmartStateLayout is built around the recycler view on each call, which relies on
        // getLoadingView not returning null.
        return SmartStateLayout(this, createStateViewBuilder(getLoadingView()!!))
    }

    private fun initStateView() {
        // msgId 0 is also what loadOlderPage sends when items is empty, so this request fetches
        // the first page; otherId, chatType and size are fixed request values.
        NS.get(UI::class.java).getMailBoxHistoryByPage(GetImMailBoxHistoryByPageReq().apply {
            tId = UserManager.getInstance().userId
            otherId = 10001
            msgId = 0
            chatType = 1
            size = 20
        }).map(PushHistoryParser)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable<List<ItemModel>>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ result ->
                result.forEach {
                    UmengEvent.sys_show_push_pushbox.report("pushID", it.pushInfo.id)
                }
                // Replacing the rows instead of appending keeps a refresh from duplicating rows
                // loaded earlier.
                items.clear()
                items.addAll(result)
                binding.refreshView.recyclerView.adapter?.notifyDataSetChanged()
                // An empty first page shows the empty state, hides the warning and ends the
                // refresh with no more data.
                if (result.isNotEmpty()) {
                    showContentState()
                    binding.pushWarningText.visibility = View.VISIBLE
                    binding.refreshView.finishRefresh()
                } else {
                    showEmptyState()
                    binding.pushWarningText.visibility = View.GONE
                    binding.refreshView.finishRefreshWithNoMoreData()
                }
            }, {
                // On failure the old rows stay and the content state is shown, not an error state.
                KLog.error("S10PushMessageBoxActivity", it)
                showContentState()
                binding.refreshView.finishRefresh()
            })
    }

    private fun loadOlderPage() {
        NS.get(UI::class.java).getMailBoxHistoryByPage(GetImMailBoxHistoryByPageReq().apply {
            tId = UserManager.getInstance().userId
            otherId = 10001
            // Cursor: if the last row has msgId 101, the request sends 101; with no rows it falls
            // back to 0, the same as a refresh.
            msgId = items.lastOrNull()?.msgId ?: 0
            chatType = 1
            size = 20
        }).map(PushHistoryParser)
            .compose(RxUtils.newTransformer())
            .`as`(autoDisposable<List<ItemModel>>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ result ->
                result.forEach {
                    UmengEvent.sys_show_push_pushbox.report("pushID", it.pushInfo.id)
                }
                // New rows are appended below the existing ones, and an empty page marks that
                // there is no more data.
                items.addAll(result)
                binding.refreshView.recyclerView.adapter?.notifyDataSetChanged()
                if (result.isNotEmpty()) {
                    binding.refreshView.finishLoadMore()
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData()
                }
            }, {
                KLog.error("S10PushMessageBoxActivity", it)
                // A failure leaves items unchanged, so the user can retry load-more.
                binding.refreshView.finishLoadMore()
            })
    }

    /**
     * Each state number maps to an icon: 2 gives the network-error icon, 3 gives the empty-message
     * icon and any other state gives 0.
     */
    override fun getStateIconRes(state: Int): Int {
        when (state) {
            2 -> {
                return R.drawable.icon_network_error
            }
            3 -> {
                return R.drawable.no_data_message
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Texts match getStateIconRes state by state, and any other state gets an empty string.
     */
    override fun getStateText(state: Int): String? {
        when (state) {
            2 -> {
                return "网络错误"
            }
            3 -> {
                return "你今天还没有收到任何Push噢～"
            }
            else -> {
                return ""
            }
        }
    }

    companion object

    /**
     * msgId is the paging cursor, and time is formatted as relative time in the row.
     */
    data class ItemModel(val pushInfo: MessagePushInfo, val time: Long, val msgId: Long)

    /**
     * Reads items directly, so every change to items must be followed by a notify call.
     */
    inner class PushAdapter : RecyclerView.Adapter<PushViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PushViewHolder {
            return PushViewHolder(LayoutInflater.from(this@S10PushMessageBoxActivity).inflate(R.layout.item_layout_s10_push_message, parent, false))
        }

        override fun onBindViewHolder(holder: PushViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

    }

    inner class PushViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.txt_title)
        private val contentView: TextView = view.findViewById(R.id.txt_content)
        private val timeView: TextView = view.findViewById(R.id.txt_time)
        private val iconView: ImageView = view.findViewById(R.id.img)
        fun bind(item: ItemModel) {
            titleView.text = item.pushInfo.title
            contentView.text = item.pushInfo.content
            // TextUtils.isEmpty covers both null and "", and visibility is set on both branches so
            // a recycled holder never keeps the state of an earlier row.
            if (!TextUtils.isEmpty(item.pushInfo.icon)) {
                iconView.visibility = View.VISIBLE
                iconView.loadCorner(item.pushInfo.icon, DimenUtils.dpToPx(this@S10PushMessageBoxActivity, 10f))
            } else {
                iconView.visibility = View.GONE
            }
            timeView.text = TimeFormatUtils.formatRelativeTime(this@S10PushMessageBoxActivity, item.time)
            // The listener is set again on each bind, so a recycled view opens the item it now
            // shows.
            itemView.setOnClickListener {
                UmengEvent.usr_click_push_pushbox.report("pushID", item.pushInfo.id)
                val context = this@S10PushMessageBoxActivity
                // jumpType picks the target (0 web URI, 1 topic, 2 article detail, 3 group chat, 4
                // homepage, 5 theme), and any other value only sends the click report.
                when (item.pushInfo.jumpType) {
                    0 -> {
                        WebActivity.start(context, Uri.parse(item.pushInfo.jumpValue))
                    }
                    1 -> {
                        // toLong throws NumberFormatException on a non-numeric jumpValue, and the
                        // catch logs it so the tap does nothing.
                        try {
                            TopicDetailsActivity.start(context, item.pushInfo.jumpValue.toLong())
                        } catch (e: Exception) {
                            KLog.error("S10PushMessageBoxActivity", e)
                        }
                    }
                    2 -> {
                        // jumpValue is passed as a string without parsing.
                        DetailActivity.startDetailActivity(context, item.pushInfo.jumpValue, "")
                    }
                    3 -> {
                        try {
                            GroupChatActivity.start(context, item.pushInfo.jumpValue.toLong(), "", from = "other")
                        } catch (e: Exception) {
                            KLog.error("S10PushMessageBoxActivity", e)
                        }
                    }
                    4 -> {
                        // A bad jumpValue becomes 0 instead of throwing; for example, "abc" opens
                        // the homepage with id 0.
                        HomepageActivity.start(context, 0, item.pushInfo.jumpValue.toLongOrDefault(0L))
                    }
                    5 -> {
                        try {
                            ThemeDetailsActivity.start(context, item.pushInfo.jumpValue.toLong())
                        } catch (e: Exception) {
                            KLog.error("S10PushMessageBoxActivity", e)
                        }
                    }
                }
            }
        }
    }
}

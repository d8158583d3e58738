/*
 * Shows the official messages as a chat-style list: the newest page of 15 loads first and the list
 * scrolls to the bottom, and older pages are prepended as the user scrolls near the top. One list
 * is shared by reference with the adapter, the initial load, the paging query and the manager
 * listener, so each change is followed by an adapter notification. The isLoading and noMoreData
 * flags gate paging, and the initial load and listener are set up in initViews. Query
 * subscriptions end at ON_DESTROY, and the listener is removed in onDestroy.
 */
package com.dallevex.top.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.datasource.BaseRenderer
import com.dallevex.core.datasource.SmartStateLayout
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.RecyclerBindingBase2
import com.dallevex.top.db.OfficialMessage
import com.dallevex.top.message.OfficialMessageManager
import com.dallevex.top.message.adapter.OfficialMessageAdapter
import kotlinx.android.synthetic.main.activity_official_message.*

class OfficialMessageActivity : BaseDataBindingActivity<RecyclerBindingBase2>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OfficialMessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Also set during the initial load, so scroll-triggered paging cannot overlap it. It is
    // cleared on both success and error.
    private var isLoading = false
    // Set once a query returns an empty page. Nothing resets it, so paging stays off for the rest
    // of this activity's life.
    private var noMoreData = false
    // Oldest message at index 0, newest at the end. The adapter holds this same instance.
    private val messages = ArrayList<OfficialMessage>()

    // Messages pushed by the manager are appended at the newest end, then marked read because they
    // are already on screen.
    private val messageListener = object : OfficialMessageManager.OfficialMessageListener {
        override fun onMessagesLoaded(messages: MutableList<OfficialMessage>) {
            this@OfficialMessageActivity.messages.addAll(messages)
            refresh_view?.adapter?.notifyDataSetChanged()
            OfficialMessageManager.markAllRead()
        }

        override fun onMessagesChanged() {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_official_message
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Clears unread state on opening, before any page is fetched.
        OfficialMessageManager.markAllRead()
        setTitleText(R.string.message_official_title)
        getCustomView()?.setBackgroundColor(
            ResourceUtils.getColor2(
                this@OfficialMessageActivity,
                R.color.transparent
            )
        )
        initStateView()
        initData()
        // Registered after the initial query has started, and removed in onDestroy.
        OfficialMessageManager.addListener(messageListener)
    }

    override fun onDestroy() {
        OfficialMessageManager.removeListener(messageListener)
        super.onDestroy()
    }

    private fun initStateView() {
        refresh_view?.also {
            val linearLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = linearLayoutManager
            // With no item animator, the prepend in loadMoreMessages inserts its rows without
            // animation.
            it.itemAnimator = null
            it.adapter = OfficialMessageAdapter(messages)
            it.addOnScrollListener(ScrollListener(it, linearLayoutManager, this@OfficialMessageActivity))
        }
    }

    private fun loadMoreMessages() {
        if (noMoreData) {
            return 
        }
        
        if (isLoading) {
            return 
        }
        isLoading = true
        
        KLog.info("OfficialMessage", "loadMoreMessages")
        // The list is ordered oldest first, so the id at index 0 is the cursor for the next, older
        // page of 15. With nothing loaded yet there is no cursor, so no page is requested.
        val lastMessageId = messages.firstOrNull()?.id ?: run {
            isLoading = false
            return
        }
        // If 15 messages are shown and 15 older ones arrive, the new ones take positions 0 to 14
        // and the earlier ones shift to 15 to 29.
        OfficialMessageManager.queryMessages(lastMessageId, 15L)
            .`as`(autoDisposable<List<OfficialMessage>>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ newMessages ->
                if (newMessages.isNotEmpty()) {
                    messages.addAll(0, newMessages)
                    refresh_view.adapter?.notifyItemRangeInserted(0, newMessages.size)
                } else {
                    // An empty page ends paging for good.
                    noMoreData = true
                }
                isLoading = false
            }, { throwable ->
                KLog.error("OfficialMessageActivity", throwable)
                isLoading = false
            })
    }
    private fun initData() {

        loadInitialMessages()
    }

    override fun getLoadingView(): View? {
        return refresh_view
    }

    override fun getStateHelper(): BaseRenderer {
        return SmartStateLayout(
            this,
            createStateViewBuilder(refresh_view!!)
        )
    }

    // 加载初始消息
    private fun loadInitialMessages() {
        showLoadingState()
        isLoading = true
        // A null cursor requests the newest page rather than one older than a given id.
        OfficialMessageManager.queryMessages(null, 15L)
            .`as`(autoDisposable<List<OfficialMessage>>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ newMessages ->
                if (newMessages.isNotEmpty()) {
                    showContentState()
                    messages.addAll(newMessages)
                    refresh_view.adapter?.notifyDataSetChanged()
                    
                    // 滚动到列表底部
                    refresh_view?.post {
                        refresh_view?.scrollToPosition(messages.size - 1)
                    }
                } else {
                    showContentState()
                    // An empty first page also disables paging, so scrolling never sends a query.
                    noMoreData = true
                }
                isLoading = false
            }, { throwable ->
                KLog.error("OfficialMessageActivity", throwable)
                // The list stays empty after an error. noMoreData stays false, but
                // loadMoreMessages still returns early because it has no cursor.
                showContentState()
                isLoading = false
            })
    }

    override fun getStateIconRes(state: Int): Int {
        // Only state 3 gets the no-data icon; every other state gets 0.
        return if (state == 3) {
            R.drawable.no_data_message
        } else {
            0
        }
    }




    // Triggers loading of older pages whenever the list scrolls near its top.
    private inner class ScrollListener(private val view: RecyclerView, private val manager: LinearLayoutManager,private val activity: OfficialMessageActivity) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 接近列表顶部时加载更早的消息
            view.post {
                // Read inside a post so the position reflects the finished layout. An empty list
                // gives NO_POSITION (-1), which is also below 2, but loadMoreMessages then returns
                // for lack of a cursor.
                val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                if (firstVisiblePosition < 2){
                    activity.loadMoreMessages()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }
}

/*
 * Shows one tab's notice list at a time and keeps a count badge on each of the three tabs. Each
 * badge follows its own BehaviorSubject from MessageCountManager. Choosing a tab swaps in that
 * tab's fragment and calls markRead with the tab's index, which is also the message type that
 * fragment loads. The open tab is kept across recreation through the saved state.
 */
package com.dallevex.top.message.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.autoDisposable
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.MessageTabBindingBase
import com.dallevex.top.message.MessageCountManager
import com.dallevex.top.message.fragment.CommentMessageFragment
import com.dallevex.top.message.fragment.FlavorMessageFragment
import com.dallevex.top.message.fragment.FollowMessageFragment
import com.dallevex.top.message.view.MessageRedCircleView
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's notices in three tabs, comments (message type 0), likes (1) and follows (2), each
 * with its unread count; opening a tab marks its type read, after which MessageCountManager asks
 * for the total anew. The toolbar leads to the official messages.
 */
class MessageCenterActivity : BaseDataBindingActivity<MessageTabBindingBase>() {

    /**
     * The index in this list is the tab index used by showTab and markRead. It is lazy so that
     * binding is first read in initViews.
     */
    private val tabs: List<MessageRedCircleView> by lazy {
        listOf(binding.messageBadge1, binding.messageBadge2, binding.messageBadge3)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.message_center_title)
        setRightText(getString(R.string.message_official_title), Runnable { OfficialMessageActivity.start(this) })
        val manager = MessageCountManager.getInstance()
        val counts: List<BehaviorSubject<Int>> = listOf(manager.firstCount, manager.secondCount, manager.thirdCount)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { showTab(index) }
            // A BehaviorSubject hands a new subscriber its latest value at once, so each badge
            // shows the current count before any refresh. A count of zero or below passes null to
            // setNum.
            counts[index].`as`(autoDisposable<Int>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ count -> tab.setNum(if (count > 0) count.toString() else null) },
                    { KLog.error(TAG, it) })
        }
        manager.refreshTypedCounts()
        // After recreation the saved index is used. A fragment the fragment manager kept under
        // that tab's tag is reused by showTab instead of a new one being built.
        showTab(savedInstanceState?.getInt(TAB_KEY) ?: 0)
    }

    private var currentTab = -1

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TAB_KEY, currentTab)
    }

    private fun showTab(index: Int) {
        // A second tap on the open tab does nothing, so its list isn't replaced and markRead isn't
        // sent again. Because currentTab starts at -1, the first call always goes through.
        if (index == currentTab) {
            return
        }
        currentTab = index
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        val tag = "message_tab_$index"
        val fragment: Fragment = supportFragmentManager.findFragmentByTag(tag) ?: when (index) {
            0 -> CommentMessageFragment()
            1 -> FlavorMessageFragment()
            else -> FollowMessageFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .commitAllowingStateLoss()
        MessageCountManager.getInstance().markRead(index)
    }

    companion object {
        private const val TAG = "MessageCenterActivity"
        private const val TAB_KEY = "message_tab"
    }
}

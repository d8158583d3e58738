/*
 * Checks the group chat list of theme 101 with no user signed in. The single server page lists one
 * group. A load-more shows the no-more footer without adding rows, and tapping the row starts
 * GroupChatActivity with the group's id.
 */
package com.dallevex.top.theme

import android.widget.TextView
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.top.R
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.activity.GroupChatListActivity
import com.dallevex.top.homepage.subscription.GroupChatListFragment
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.fragment
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.tap
import com.dallevex.top.theme.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The group chats of a theme. */
@RunWith(AppTestRunner::class)
class GroupChatListTest {
    @Test
    fun listsTheThemesGroupsAndOpensOne() {
        GroupChatListActivity.start(Screens.host(), 101)
        val activity = TestApp.launchNextStarted<GroupChatListActivity>()
        // The fragment helper waits until a GroupChatListFragment has a view; the list is the
        // RecyclerView inside its CommonRefreshView.
        val refresh = fragment<GroupChatListFragment>(activity.supportFragmentManager).requireView().findViewById<CommonRefreshView>(R.id.refresh_view)
        TestApp.await { refresh.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(listOf("Strategy chat"), texts(refresh.recyclerView, R.id.group_name))
        refresh.autoLoadMore() // the only page: nothing more
        TestApp.await { refresh.findViewById<TextView>(R.id.tv_no_more).visibility == android.view.View.VISIBLE }
        // The count is still 1 after the load-more, so the empty second request appends nothing.
        assertEquals(1, refresh.recyclerView.adapter!!.itemCount)

        tap(row(refresh.recyclerView, 0))
        // nextStartedActivity reads the intent recorded by the application's shadow without
        // running the activity; 301 is the id the test server gives to Strategy chat.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(GroupChatActivity::class.java.name, chat.component!!.className)
        assertEquals(301L, chat.getLongExtra("group_id_extra", 0))
    }
}

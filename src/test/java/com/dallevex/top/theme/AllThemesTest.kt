/*
 * Checks the all-themes screen against the test server. It covers the signed-in user's
 * subscription list with its unread badge and paging, unsubscribing there, subscribing again from
 * the discover tab, and the picker mode that hands back a chosen theme as the activity result.
 * Each test signs in and seeds follows straight into the server store through subscribe. It then
 * starts the screen from a plain host activity, waits on list counts with TestApp.await, and taps
 * rows through the Screens helpers, which scroll each row into view first.
 */
package com.dallevex.top.theme

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dallevex.core.view.CommonRefreshView
import com.dallevex.stubserver.Follows
import com.dallevex.top.R
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.fragment
import com.dallevex.top.theme.Screens.post
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.subscribed
import com.dallevex.top.theme.Screens.tap
import com.dallevex.top.theme.Screens.texts
import com.dallevex.top.theme.Screens.uid
import com.duowan.topplayer.ThemeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** All themes, the user's subscriptions and discovering by tag, and the editor's theme picker. */
@RunWith(AppTestRunner::class)
class AllThemesTest {
    /**
     * ThemeListFragment and ThemeListFragment2 both keep their list inside a CommonRefreshView
     * under this id, so one lookup serves the subscription list and the discover list.
     */
    private fun refresh(f: Fragment) = f.requireView().findViewById<CommonRefreshView>(R.id.refresh_view)

    /**
     * Follows are added as the signed-in uid without going through the UI; the cast needs the
     * store's followedThemes to be a Follows, the type that offers add.
     */
    private fun subscribe(vararg themes: Long) = themes.forEach { (TestApp.server.store().followedThemes as Follows).add(uid, it) }

    @Test
    fun subscriptionsPageShowUnreadAndUnsubscribeThenDiscoverSubscribesAgain() {
        TestApp.login()
        subscribe(101, 102, 103, 105, 106, 107)
        // The post into theme 102 comes after this pause following the subscriptions, and only the
        // second of the first two rows is then expected to show the badge.
        TestApp.idle(1000)
        post("fresh", themes = listOf(102))
        AllThemeActivity.start(Screens.host())
        val activity = TestApp.launchNextStarted<AllThemeActivity>()
        val mine = refresh(fragment<ThemeListFragment>(activity.supportFragmentManager))
        // Six themes are followed, but only five rows arrive at first; the autoLoadMore below
        // brings the sixth.
        TestApp.await { mine.recyclerView.adapter!!.itemCount == 5 }
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row(mine.recyclerView, it).findViewById<View>(R.id.badge).visibility })
        mine.autoLoadMore()
        TestApp.await { mine.recyclerView.adapter!!.itemCount == 6 }

        // Row 0 is Strategy corner (101): tapping its select icon unsubscribes, the server set
        // shrinks to the other five, and Puzzle room moves to the top.
        tap(row(mine.recyclerView, 0).findViewById(R.id.selectImageView))
        TestApp.await { subscribed == setOf(102L, 103, 105, 106, 107) }
        TestApp.await { row(mine.recyclerView, 0).findViewById<TextView>(R.id.titleTextView).text.toString() == "Puzzle room" }

        tap(activity.findViewById(R.id.all_layout))
        // The discover fragment keeps ThemeListFragment2 in its own child fragment manager, so the
        // lookup goes through both managers.
        val all = refresh(fragment<ThemeListFragment2>(fragment<ThemeDiscoverFragment>(activity.supportFragmentManager).childFragmentManager)).recyclerView
        TestApp.await { all.adapter!!.itemCount > 0 && "Strategy corner" in texts(all, R.id.titleTextView) }
        // The row is found by its title rather than by a fixed position.
        tap(row(all, texts(all, R.id.titleTextView).indexOf("Strategy corner")).findViewById(R.id.selectImageView))
        TestApp.await { 101L in subscribed }
        tap(activity.findViewById(R.id.subscribe_layout))
        // Going back to the subscription tab must show the theme that was just followed again from
        // discover.
        TestApp.await { "Strategy corner" in texts(mine.recyclerView, R.id.titleTextView) }
    }

    @Test
    fun pickerReturnsAThemeThatTakesMoments() {
        TestApp.login()
        // Three themes are followed, yet the list below waits for only two rows, since 106 is left
        // out.
        subscribe(106, 108, 101) // 106 takes no moments, 108 is taken down
        AllThemeActivity.startForResult(Screens.host(), 101)
        val picker = TestApp.launchNextStarted<AllThemeActivity>()
        val list = refresh(fragment<ThemeListFragment>(picker.supportFragmentManager)).recyclerView
        TestApp.await { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Closed room", "Strategy corner"), texts(list, R.id.titleTextView))
        // The taken-down theme (Closed room, row 0) has an invisible select icon, while Strategy
        // corner has a visible one.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), (0..1).map { row(list, it).findViewById<View>(R.id.selectImageView).visibility })

        // Tapping the taken-down theme shows the toast and leaves the picker open; tapping 101
        // finishes it with RESULT_OK and the ThemeInfo under theme_id_extra.
        tap(row(list, 0))
        assertEquals("该主题已经被下架，请选择其他主题", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)
        tap(row(list, 1))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(101L, shadowOf(picker).resultIntent.getParcelableExtra<ThemeInfo>("theme_id_extra")!!.id)
    }
}

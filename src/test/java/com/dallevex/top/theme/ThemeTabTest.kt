/*
 * Checks the home screen's theme tab: the tag pager, the banner, the tag dialog, each tag page's
 * level-2 menu and theme list with paging and subscribing, and the sign-in prompt when no user is
 * signed in. openThemeTab launches HomepageActivity with goThemeTab set true and waits for its
 * HomeThemeFragment. gamesPage then finds the tag page whose tag id argument is 1 and returns its
 * menu and theme list as a pair, which the tests destructure.
 */
package com.dallevex.top.theme

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallevex.top.R
import com.dallevex.top.homepage.HomeThemeFragment
import com.dallevex.top.homepage.HomeThemeTagFragment
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.fragment
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.subscribed
import com.dallevex.top.theme.Screens.tap
import com.dallevex.top.theme.Screens.texts
import com.dallevex.top.topic.TopicDetailsActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The theme tab of the home screen. */
@RunWith(AppTestRunner::class)
class ThemeTabTest {
    private fun openThemeTab(): HomeThemeFragment {
        val home = TestApp.launch<HomepageActivity>(Intent(app, HomepageActivity::class.java).putExtra("goThemeTab", true))
        // The fragment type is taken from the return type, so the helper waits for a
        // HomeThemeFragment with a view.
        return fragment(home.supportFragmentManager)
    }

    /** The Games tag's page: its level-2 menu and its theme list. */
    private fun gamesPage(tab: HomeThemeFragment) = fragment<HomeThemeTagFragment>(tab.childFragmentManager) {
        // Tag pages differ only by TAG_ID_ARG; the page for tag 1 is the Games page.
        it.requireArguments().getLong(HomeThemeTagFragment.TAG_ID_ARG) == 1L
    }.requireView().let { it.findViewById<RecyclerView>(R.id.recyclerView) to it.findViewById<RecyclerView>(R.id.list_view) }

    @Test
    fun tagsMenuAndThemeListPageToTheEndAndSubscribe() {
        TestApp.login()
        val tab = openThemeTab()
        val (menu, list) = gamesPage(tab)
        // The menu shows 3 entries, and the list reaches 6 rows only after its second page
        // arrives.
        TestApp.await { menu.adapter!!.itemCount == 3 && list.adapter!!.itemCount == 6 }
        assertEquals(listOf("推荐", "全部", "Strategy"), texts(menu, R.id.textView))
        // recommended first: the whole tag, a page of 5 then the last one
        assertEquals("Daily riddle", texts(list, R.id.titleTextView)[5])

        // Menu row 2 is Strategy, and tapping it replaces the list with that sub-tag's four
        // themes.
        tap(row(menu, 2))
        TestApp.await { texts(list, R.id.titleTextView) == listOf("Strategy corner", "Weekly top", "Speedrun lab", "Tabletop nights") }
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.selectImageView).visibility) // a rank theme
        // Subscribing from the list writes 101 to the server, then updates the row's subscriber
        // text to 1 and its icon to the selected drawable.
        tap(row(list, 0).findViewById(R.id.selectImageView))
        TestApp.await { subscribed == setOf(101L) }
        TestApp.await { texts(list, R.id.contentTextView)[0] == "1 订阅" }
        assertEquals(R.drawable.theme_list_item_selected,
            shadowOf(row(list, 0).findViewById<android.widget.ImageView>(R.id.selectImageView).drawable).createdFromResId)
    }

    @Test
    fun bannersAndTheTagDialogOpenWhatTheyName() {
        val tab = openThemeTab()
        val pager = tab.requireView().findViewById<ViewPager>(R.id.view_pager)
        TestApp.await { pager.adapter?.count == 2 }
        assertEquals(listOf("Games", "Esports"), (0 until 2).map { pager.adapter!!.getPageTitle(it).toString() })

        val banner = tab.requireView().findViewById<Banner<*, *>>(R.id.banner)
        TestApp.await { banner.realCount == 2 }
        // The banner's ViewPager2 holds its pages in a RecyclerView as its first child, and rows
        // are taken from currentItem rather than from 0.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        tap(row(pages, banner.currentItem)) // the first banner: a topic
        val topic = shadowOf(app).nextStartedActivity
        assertEquals(TopicDetailsActivity::class.java.name, topic.component!!.className)
        assertEquals(201L, topic.getLongExtra("key_topic_id", 0))
        tap(row(pages, banner.currentItem + 1)) // the second: a web page
        // The second banner hands its URL to the started intent as data.
        assertEquals("http://localhost/", shadowOf(app).nextStartedActivity.data.toString())

        tap(tab.requireView().findViewById(R.id.more_button))
        val dialog = tab.childFragmentManager.findFragmentByTag("AllThemeTagDialog") as AllThemeTagDialog
        // Row 1 of the dialog's tag list moves the tag pager to page 1.
        tap(row(dialog.requireDialog().findViewById(R.id.recyclerView), 1))
        TestApp.await { pager.currentItem == 1 }
    }

    @Test
    fun subscribingWhileSignedOutAsksToSignIn() {
        // With no user signed in, the select icon leads to LoginActivity; uid 0 gets no follows,
        // and the row's count stays at zero.
        val (_, list) = gamesPage(openThemeTab())
        tap(row(list, 0).findViewById(R.id.selectImageView))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(TestApp.server.store().followedThemes.of(0).isEmpty())
        assertEquals("0 订阅", texts(list, R.id.contentTextView)[0])
    }
}

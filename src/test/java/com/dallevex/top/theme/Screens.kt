package com.dallevex.top.theme

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.top.R
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What the theme and topic tests share: posting as the editor does, finding and tapping rows. */
object Screens {
    val app: Application get() = RuntimeEnvironment.getApplication()

    val uid: Long get() = UserManager.getInstance().uid

    /** The themes the signed-in user subscribes to, as the server holds them. */
    val subscribed: Set<Long> get() = TestApp.server.store().followedThemes.of(uid)

    /** A text moment the user posts into the themes and topics, as the editor's postMoment does. */
    fun post(title: String, themes: List<Long> = listOf(), topics: List<Long> = listOf()): String {
        val body = TopHybridMoment(title, "<p>$title</p>", ArrayList(), ArrayList(), title, "")
        val attachment = TopMomentAttachment().apply { iType = 1; vCompleteData = body; vListData = body }
        return TestApp.server.store().moments.post(uid, attachment, themes, listOf(), topics)
    }

    /** The view of the list's row at pos, scrolled to and laid out. */
    fun row(list: RecyclerView, pos: Int): View {
        if (list.findViewHolderForAdapterPosition(pos) == null) list.scrollToPosition(pos)
        TestApp.await { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The texts of the view with the given id in each row; read again when a new list changes the count meanwhile. */
    fun texts(list: RecyclerView, id: Int): List<String> {
        val count = list.adapter!!.itemCount
        return (0 until count).map { pos ->
            if (list.findViewHolderForAdapterPosition(pos) == null) list.scrollToPosition(pos)
            TestApp.await { list.adapter!!.itemCount != count || list.findViewHolderForAdapterPosition(pos) != null }
            if (list.adapter!!.itemCount != count) return texts(list, id)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    private var lastTap = 0L

    /** A tap, at least half a second (ClickFilter's real time) after the last one: the app drops faster taps. */
    fun tap(view: View) {
        Thread.sleep(maxOf(0, lastTap + 510 - System.currentTimeMillis()))
        check(view.performClick()) { "$view takes no taps" }
        lastTap = System.currentTimeMillis()
        TestApp.idle()
    }

    /** A plain activity of the app's theme, for starting screens from (as an activity of the app does). */
    fun host(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    inline fun <reified T : Fragment> fragment(fm: FragmentManager, crossinline test: (T) -> Boolean = { true }): T {
        TestApp.await { fm.fragments.any { it is T && it.view != null && test(it) } }
        return fm.fragments.first { it is T && it.view != null && test(it) } as T
    }
}

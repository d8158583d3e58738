/*
 * Checks ChooseTopicActivity in browsing and picker modes, and ChooseTagActivity. allTopics pages
 * through the topic list by laying out its footer row, then reads every topic name. The picker
 * test starts the picker from the intent the host recorded, then passes the picker's result back
 * by hand with receiveResult so that the LiveData from launchForResult delivers it. The tag test
 * checks the three-tag limit, the header counter, and that picks survive recreating the screen.
 */
package com.dallevex.top.topic

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.permission.ActivityResultBean
import com.dallevex.core.view.SimpleToolbar
import com.dallevex.top.R
import com.dallevex.top.editor.ChooseTagActivity
import com.dallevex.top.editor.ChooseTopicActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.Screens
import com.dallevex.top.theme.Screens.app
import com.dallevex.top.theme.Screens.row
import com.dallevex.top.theme.Screens.tap
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.TopicInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Choosing a topic (browsing, and the editor's picker) and choosing tags. */
@RunWith(AppTestRunner::class)
class ChooseTopicAndTagsTest {
    /** Pages in topics (the footer row asks for the next page) until the list ends; their names. */
    private fun allTopics(list: RecyclerView): List<String> {
        // The last adapter row is the footer. Each wait pass lays it out, and the loop ends once
        // its progress view is GONE, which the test takes as no more pages coming.
        TestApp.await { list.adapter != null && row(list, list.adapter!!.itemCount - 1).findViewById<View>(R.id.progress).visibility == View.GONE }
        // The footer is left out, so row positions 0..itemCount-2 are the topics themselves.
        return (0 until list.adapter!!.itemCount - 1).map { row(list, it).findViewById<TextView>(R.id.nameTextView).text.toString() }
    }

    @Test
    fun browsingPagesToTheEndAndOpensATopic() {
        ChooseTopicActivity.start(Screens.host())
        val activity = TestApp.launchNextStarted<ChooseTopicActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // two pages (5 and 1, heaviest first) without repeats; the closed topic is not offered
        assertEquals(listOf("First steps", "Hidden gems", "My setup", "Upsets", "Retro corner", "Best match ever"), allTopics(list))
        assertEquals("全部话题", activity.findViewById<SimpleToolbar>(R.id.toolbar).titleTextView!!.text.toString())

        // Row 5 is Best match ever, topic 202, and in browsing mode tapping it opens its details.
        tap(row(list, 5))
        val topic = shadowOf(app).nextStartedActivity
        assertEquals(TopicDetailsActivity::class.java.name, topic.component!!.className)
        assertEquals(202L, topic.getLongExtra("key_topic_id", 0))
    }

    @Test
    fun pickerReturnsTheTopicToTheEditor() {
        val editor = Screens.host()
        var result: ActivityResultBean? = null
        // The observer owned by the host stores whatever result the picker delivers.
        ChooseTopicActivity.launchForResult(editor).observe(editor) { result = it }
        val started = shadowOf(editor).nextStartedActivityForResult
        val picker = TestApp.launch<ChooseTopicActivity>(started.intent)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        allTopics(list)
        tap(row(list, 5))
        // In picker mode, a tap finishes the screen instead of opening the topic.
        assertTrue(picker.isFinishing)
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Idling lets the LiveData observer run before result is read.
        TestApp.idle()
        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        assertEquals(202L, result!!.intent!!.getParcelableExtra<TopicInfo>("topic_extra")!!.id)
    }

    @Test
    fun atMostThreeTagsArePickedAndReturned() {
        // The activity is built through a controller so that it can be recreated later.
        val screen = Robolectric.buildActivity(ChooseTagActivity::class.java, Intent(app, ChooseTagActivity::class.java)).setup()
        var activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.await { list.adapter?.itemCount == 6 } // the enabled tags
        val header = activity.findViewById<TextView>(R.id.tagsTextView)
        (0..3).forEach { tap(row(list, it)) }
        assertEquals("最多只能选择3个标签", ShadowToast.getTextOfLatestToast())
        assertEquals("最多选择3个标签（3/3）", header.text.toString())
        assertEquals(listOf(true, true, true, false), (0..3).map { row(list, it).isSelected })

        tap(row(list, 1)) // deselected; then one more fits
        // After row 1 is dropped, rows 0, 2 and 5 are picked, which gives the names returned
        // below.
        tap(row(list, 5))
        assertEquals("最多选择3个标签（3/3）", header.text.toString())
        // the device turns: the recreated screen keeps the picked tags
        activity = screen.recreate().get()
        Thread.sleep(1000) // time for a fresh tag list, had one been asked for
        TestApp.idle()
        // The toolbar's menu text confirms the choice, finishes the screen and puts the tags under
        // tag_list_extra.
        tap(activity.findViewById<SimpleToolbar>(R.id.toolbar).menuTextView!!)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val tags = shadowOf(activity).resultIntent.getParcelableArrayListExtra<TagInfo>("tag_list_extra")!!
        assertEquals(listOf("Games", "Esports", "Tournaments"), tags.map { it.tagName })
        assertTrue(activity.isFinishing)
    }
}

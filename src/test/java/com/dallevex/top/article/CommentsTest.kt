/*
 * Runs DetailActivity against TestApp's server to check the comment section. It covers posting a
 * comment and a threaded reply, refusing banned words, paging the newest and hot lists, expanding
 * and collapsing replies, toggling a like, and opening at a noticed reply. Fixtures write straight
 * into the server's store: author signs in lazily, momid is a moment posted by author, and comment
 * adds a comment or reply. open launches the activity for momid and waits until the view model's
 * newest list is what the adapter holds. rows, ids and row read the adapters and lists, and send
 * types into the input dialog.
 */
package com.dallevex.top.article

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.top.R
import com.dallevex.top.article.adapter.LoadMoreState
import com.dallevex.top.article.model.ExpandComment1
import com.dallevex.top.article.model.ExpandComment2
import com.dallevex.top.article.model.MoreGreatCommentBean
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.duowan.topplayer.TopCommentContent
import com.duowan.topplayer.TopCommentInfo
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CommentsTest {
    /**
     * A getter, so each use reads the store of TestApp's current server.
     */
    private val store get() = TestApp.server.store()
    /**
     * Lazy, so the account is created only when first needed in a test; momid forces it.
     */
    private val author by lazy { store.users.login(13900000009, "author-ticket").info.uid }
    private val momid by lazy {
        val data = TopHybridMoment("A plan", "<p>Build the wall first</p>", arrayListOf(), arrayListOf(), "", null)
        // Posted by author on first use; the comment and open helpers both go through momid.
        store.moments.post(author, TopMomentAttachment(1, data, data), listOf(101L), listOf(11L), listOf(201L))
    }

    /**
     * topId and replyTo of 0 make a top-level comment; the tests pass a top comment's id for both
     * to add a direct reply to it.
     */
    private fun comment(text: String, topId: Long = 0, replyTo: Long = 0, by: Long = author): Long =
        store.comments.add(by, momid, topId, replyTo, TopCommentContent(1, TopHybridMoment("", text, null, null, "", null))).lCommentId

    /**
     * With all ids null the page opens normally; the last test passes a top comment and a reply to
     * open at that reply.
     */
    private fun open(topCommentId: Long? = null, aimCommentId: Long? = null, replyCommentId: Long? = null): DetailActivity {
        val intent = DetailActivity.buildIntent(RuntimeEnvironment.getApplication(), momid, "push", false,
            topCommentId, aimCommentId, replyCommentId)
        val activity = TestApp.launch<DetailActivity>(intent)
        // the list reaches the adapter after a diff off the main thread
        TestApp.await { activity.viewModel.normalComments.value?.let { it == activity.rows() } == true }
        // Further pending work is run before the rows are read.
        TestApp.idle(500)
        return activity
    }

    private fun DetailActivity.rows(hot: Boolean = false) = (if (hot) godCommentAdapter else commentAdapter).items

    /**
     * Only TopCommentInfo rows count, so expand rows, load-more rows and hot-list "more" rows are
     * skipped.
     */
    private fun DetailActivity.ids(hot: Boolean = false) = rows(hot).filterIsInstance<TopCommentInfo>().map { it.lCommentId }

    private fun DetailActivity.row(index: Int, hot: Boolean = false): View {
        val list: RecyclerView = if (hot) mBinding.godCommentRecyclerView else mBinding.commentRecyclerView
        // The view holder exists only for a row that is laid out, and the !! fails for any other.
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun DetailActivity.send(text: String) {
        // The dialog is looked up by tag, so something must have opened it first, such as a tap on
        // inputLayout or on a comment's text.
        val dialog = supportFragmentManager.findFragmentByTag("DetailInputDialog") as DetailInputDialog
        val input = dialog.requireView().findViewById<EditText>(R.id.editText)
        input.setText(text)
        // Submits through the editor's send action, the way the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    @Test
    fun postsACommentAndAThreadedReplyAndRefusesBannedWords() {
        TestApp.login()
        val activity = open()

        activity.mBinding.inputLayout.performClick()
        activity.send("First!")
        TestApp.await { activity.ids().size == 1 }
        // Exactly one comment is stored, holding the text that was sent.
        val first = store.comments.newest(momid, 0, 0).comments.single()
        assertEquals("First!", first.tContent.vContent.sHtmlDoc)
        assertEquals(1, store.moments.get(momid, 0).lCommentCount)
        // The moment's count label shows the new total of 1.
        assertEquals("1", activity.mBinding.commentTextView.text.toString())

        // Tapping a comment's text makes the next send a reply to that comment.
        activity.row(0).findViewById<View>(R.id.contentTextView).performClick()
        activity.send("Agreed")
        TestApp.await { activity.ids().size == 2 }
        val reply = store.comments.replies(momid, first.lCommentId, 0, 0).comments.single()
        // A level-2 reply pointing at the first comment, shown directly under it, and counted in
        // the moment's total of 2.
        assertEquals(2, reply.comLevel)
        assertEquals(first.lCommentId, reply.lReplyToComId)
        assertEquals(listOf(first.lCommentId, reply.lCommentId), activity.ids())
        assertEquals(2, store.moments.get(momid, 0).lCommentCount)

        activity.mBinding.inputLayout.performClick()
        activity.send("this is banned here")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你发送的内容含有违规字符噢！" }
        // The refusal toast appears and the count stays at 2, so the third text was not stored.
        assertEquals(2, store.moments.get(momid, 0).lCommentCount)
    }

    @Test
    fun theHotAndTheNewestListEachPageToTheirEnd() {
        val fan = store.users.login(13900000008, "fan-ticket").info.uid
        // Twenty-five comments in creation order; the fan likes the first 13.
        val ids = (1..25).map { comment("comment $it") }
        ids.take(13).forEach { store.comments.like(fan, it, true) }
        val activity = open()

        // the newest list asks for its next page whenever its footer shows
        TestApp.await { activity.ids().size == 25 }
        // The newest list is newest first, hence reversed, and its last row reports there is no
        // more to load.
        assertEquals(ids.reversed(), activity.ids())
        assertEquals(false, (activity.rows().last() as LoadMoreState).hasMore)

        // the hot list shows three, then the rest of its first page, then its last page
        TestApp.await { activity.ids(hot = true).size == 3 }
        // Each tap on the last hot row's "more" text grows the list: from 3 to 10, then to 13.
        for (shown in listOf(10, 13)) {
            activity.row(activity.rows(hot = true).size - 1, hot = true).findViewById<View>(R.id.moreTextView).performClick()
            TestApp.await { activity.ids(hot = true).size == shown }
        }
        assertEquals(ids.take(13).reversed(), activity.ids(hot = true))
        // All 13 liked comments are shown, newest first, with no "more" row left.
        assertTrue(activity.rows(hot = true).none { it is MoreGreatCommentBean })
    }

    @Test
    fun repliesExpandTenMoreAtATimeAndCollapse() {
        val top = comment("top")
        // Fifteen replies, each made directly to top.
        val replies = (1..15).map { comment("reply $it", top, top) }
        val activity = open()
        // Row 1, right under top, starts as the collapsed expand row.
        assertTrue(activity.rows()[1] is ExpandComment1)

        // Three taps show 3, then 10, then all 15 replies; the ids also include top, hence 1 +
        // shown.
        for (shown in listOf(3, 10, 15)) {
            // the collapsed row takes a tap anywhere, the expanded one on its text
            val expand = activity.rows().indexOfFirst { it is ExpandComment1 || it is ExpandComment2 }
            val row = activity.row(expand)
            (if (activity.rows()[expand] is ExpandComment1) row else row.findViewById(R.id.expandTextView)).performClick()
            TestApp.await { activity.ids().size == 1 + shown }
        }
        assertEquals(listOf(top) + replies, activity.ids())
        // Rows 0 to 15 hold top and its 15 replies, so row 16 is the expand row, now offering to
        // hide all.
        val hide = activity.row(16).findViewById<android.widget.TextView>(R.id.expandTextView)
        assertEquals(activity.getString(R.string.hide_all_comment), hide.text.toString())

        hide.performClick()
        // Hiding leaves only top. A tap on the collapsed row then shows the first 10 replies at
        // once instead of 3.
        TestApp.await { activity.ids() == listOf(top) }
        assertTrue(activity.rows()[1] is ExpandComment1)
        activity.row(1).performClick()
        TestApp.await { activity.ids() == listOf(top) + replies.take(10) }
    }

    @Test
    fun likingACommentTwiceLeavesItsCountsAsTheyWere() {
        val fan = store.users.login(13900000008, "fan-ticket").info.uid
        val id = comment("liked already")
        // The fan's like gives the comment one like before the signed-in user opens the page.
        store.comments.like(fan, id, true)
        TestApp.login()
        val activity = open()
        // A liked comment shows in the hot list as its only entry.
        TestApp.await { activity.ids(hot = true) == listOf(id) }
        val like = activity.row(0).findViewById<android.widget.TextView>(R.id.likeTextView)

        like.performClick()
        // Each tap is checked on the server's store and in the hot adapter: 1 to 2 and selected,
        // then back to 1 and not selected.
        TestApp.await { store.comments.newest(momid, 0, 0).comments[0].iLikeCount == 2 }
        TestApp.await { (activity.rows(hot = true)[0] as TopCommentInfo).iLikeCount == 2 }
        assertEquals("2", like.text.toString())
        assertTrue(like.isSelected)

        like.performClick()
        TestApp.await { store.comments.newest(momid, 0, 0).comments[0].iLikeCount == 1 }
        TestApp.await { (activity.rows(hot = true)[0] as TopCommentInfo).iLikeCount == 1 }
        assertEquals("1", like.text.toString())
        assertTrue(!like.isSelected)
    }

    @Test
    fun aNoticeOpensAtItsCommentInItsThread() {
        // Top, an early reply, the noticed reply, and another top-level comment.
        val top = comment("top")
        comment("an early reply", top, top)
        val reply = comment("the reply noticed", top, top)
        comment("another top")
        // Opens with top as the top comment and the noticed reply as both the aim and the reply.
        val activity = open(top, reply, reply)

        TestApp.await { activity.viewModel.loadingFlag.value == true }
        // Only top and the noticed reply are listed; the early reply and the other top comment are
        // left out.
        TestApp.await { activity.ids() == listOf(top, reply) }
    }
}

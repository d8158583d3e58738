/*
 * Robolectric tests of the moment detail screen, checked against the fake server's store. Each
 * test posts a moment straight into the store, opens DetailActivity with the intent from
 * buildIntent, and waits until the view model holds the moment. It then checks the bound views and
 * what the store recorded. The helpers author, post and open are used in that order. Because open
 * returns only after loading has settled, later assertions read finished views. Tests that act as
 * the app's own user call TestApp.login first, and the rest act as a visitor.
 */
package com.dallevex.top.article

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dallevex.top.R
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.moment.autoplay.MomentImageViewerFragment
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.cache.MomentHistoryCache
import com.dallevex.vod_player.videoplayer.player.VideoView
import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import com.duowan.topplayer.TopPictureInfo
import com.duowan.topplayer.TopVideoDefinition
import com.duowan.topplayer.TopVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DetailActivityTest {
    /**
     * This is a getter, so each use calls TestApp.server.store() again rather than keeping a store
     * captured when the test class was built.
     */
    private val store get() = TestApp.server.store()

    /**
     * Signs a user in on the server's store and returns its uid. The tests use that user as the
     * author of the moment, separate from the app's signed-in user.
     */
    private fun author(): Long = store.users.login(13900000009, "author-ticket").info.uid

    /**
     * Posts a text-only moment under theme 101, tag 11 and topic 201. The first test expects these
     * ids to show as Strategy corner and First steps. The same data object fills both parts of the
     * attachment.
     */
    private fun post(owner: Long): String {
        val data = TopHybridMoment("A plan", "<p>Build the wall first</p>", arrayListOf(), arrayListOf(), "", null)
        return store.moments.post(owner, TopMomentAttachment(1, data, data), listOf(101L), listOf(11L), listOf(201L))
    }

    private fun open(momid: String): DetailActivity {
        // Opens with source "push" and waits in two steps: first until the view model has the
        // moment, then a further idle so that views bound after the load have settled.
        val activity = TestApp.launch<DetailActivity>(DetailActivity.buildIntent(RuntimeEnvironment.getApplication(), momid, "push"))
        TestApp.await { activity.viewModel.moment.value != null }
        TestApp.idle(1000)
        return activity
    }

    @Test
    fun showsTheMomentItsThemeAndCountsAndRecordsTheVisit() {
        val momid = post(author())
        val binding = open(momid).mBinding

        assertEquals("A plan", binding.titleTextView.text.toString())
        assertTrue(binding.richView.text.toString().contains("Build the wall first"))
        assertEquals("Strategy corner", binding.nameTextView.text.toString())
        assertEquals("First steps", binding.topicTextView.text.toString())
        assertEquals(View.VISIBLE, binding.scrollLayout.visibility)
        // Opening the screen counts one read on the server (readQty 1) and adds the id to the
        // local history cache.
        assertEquals(1, store.moments.get(momid, 0).readQty)
        assertTrue(MomentHistoryCache.getMomentIds().contains(momid))
    }

    @Test
    fun tappingAPictureInTheTextOpensTheViewerAtThatPicture() {
        val urls = listOf("http://localhost:9/first.png", "http://localhost:9/second.png")
        // Each picture carries only its source URL. The HTML embeds the second one, so the tap
        // below is expected to open the viewer at index 1.
        val pictures = urls.mapTo(arrayListOf()) { TopPictureInfo().apply { sSourceUrl = it } }
        val data = TopHybridMoment("Pictures", "<p>Look</p><img src=\"${urls[1]}\">", pictures, arrayListOf(), "", null)
        val momid = store.moments.post(author(), TopMomentAttachment(2, data, data), listOf(101L), listOf(11L), listOf(201L))
        val activity = open(momid)

        val rich = activity.mBinding.richView
        // The rendered picture sits in the text as U+FFFC, the object replacement character, and
        // its offset locates the picture in the layout.
        val at = rich.text.toString().indexOf('\uFFFC')
        // Layout positions leave out padding, so the view's total padding is added. The extra 2
        // moves the point inside the picture instead of onto its edge.
        val x = rich.layout.getPrimaryHorizontal(at) + rich.totalPaddingLeft + 2
        val y = rich.layout.getLineTop(rich.layout.getLineForOffset(at)) + rich.totalPaddingTop + 2f
        // A single up event at that point is enough for the view to treat it as a tap on the
        // picture.
        rich.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        TestApp.idle()

        val viewer = activity.supportFragmentManager.findFragmentByTag("MomentImageViewer") as MomentImageViewerFragment
        assertEquals(1, viewer.requireArguments().getInt("EXTRA_INDEX"))
    }

    @Test
    fun aVideoMomentPlaysItsStreamInThePlayer() {
        val stream = "http://localhost:9/clip/playlist.m3u8"
        val video = TopVideoInfo().apply {
            lVid = 987654; sUrl = "http://localhost:9/clip.mp4"
            // The only definition carries the HLS stream, and the player is expected to take that
            // URL, not sUrl.
            vDefinition = arrayListOf(TopVideoDefinition("hls", stream, "", "720", "1280"))
        }
        val data = TopHybridMoment("A clip", "", arrayListOf(), arrayListOf(video), "", null)
        val activity = open(store.moments.post(author(), TopMomentAttachment(4, data, data), listOf(101L), listOf(11L), listOf(201L)))

        assertEquals(View.VISIBLE, activity.mBinding.videoContainer.visibility)
        // The player is expected as the first child of detailsVideoView.
        val player = activity.mBinding.detailsVideoView.getChildAt(0) as VideoView<*>
        assertEquals(stream, player.url)
        TestApp.await { player.playState == VideoView.STATE_PLAYING }
    }

    @Test
    fun subscribesToTheMomentsTheme() {
        TestApp.login()
        val me = UserManager.getInstance().uid
        val follow = open(post(author())).mBinding.followButton
        assertEquals(follow.context.getString(R.string.detail_subscribe), follow.text.toString())

        follow.performClick()
        // Waits on both the server's followed set and the button's selected state, because the
        // button changes only after the request returns.
        TestApp.await { store.followedThemes.of(me).contains(101L) && follow.isSelected }
        assertEquals(follow.context.getString(R.string.detail_subscribed), follow.text.toString())
    }

    @Test
    fun anotherUsersUnpublishedMomentShowsOnlyItsStatus() {
        val momid = post(author())
        // Sets this moment's status to 0 on the server. For a moment owned by someone else, that
        // hides the input bar, shows the auditing tip and records no history.
        store.moments.review(momid, 0)
        val activity = open(momid)

        assertEquals(View.GONE, activity.mBinding.inputLayout.visibility)
        val status = activity.findViewById<TextView>(R.id.tv_common_exception)
        assertEquals(activity.getString(R.string.post_auditing_tips), status.text.toString())
        assertTrue(MomentHistoryCache.getMomentIds().isEmpty())
    }

    @Test
    fun likeAndDislikeAskForLoginThenToggleOnTheServer() {
        val momid = post(author())
        val activity = open(momid)
        val like = activity.mBinding.likeTextView
        val dislike = activity.mBinding.unlikeTextView

        like.performClick()
        // Signed out, the like tap starts LoginActivity instead of sending anything.
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        TestApp.login()
        val me = UserManager.getInstance().uid
        like.performClick()
        // A like sets thumded to 1, and the label turns into the count, "1".
        TestApp.await { store.moments.get(momid, me).thumded == 1 && like.text.toString() == "1" }
        assertTrue(like.isSelected)

        dislike.performClick()
        // A dislike takes the like back: booed becomes 1, the count returns to 0 and the label
        // falls back to the plain like text.
        TestApp.await { store.moments.get(momid, me).booed == 1 && !like.isSelected }
        assertEquals(0L, store.moments.get(momid, me).lFavorCount)
        assertEquals(activity.getString(R.string.detail_like), like.text.toString())
        assertTrue(dislike.isSelected)

        // liking takes the dislike back; a second tap takes the like back too
        for (liked in listOf(1, 0)) {
            like.performClick()
            // The label is picked by the liked value: 1 gives the count "1", and 0 gives the like
            // label shown when there are no likes.
            TestApp.await { store.moments.get(momid, me).thumded == liked && like.text.toString() == listOf("点赞", "1")[liked] }
        }
        // After the two taps, the moment is neither liked nor disliked.
        assertEquals(0L, store.moments.get(momid, me).lFavorCount)
        assertEquals(0, store.moments.get(momid, me).booed)
        assertEquals(activity.getString(R.string.detail_like), like.text.toString())
        assertTrue(!dislike.isSelected)
    }
}

/*
 * Checks that a recommended video moment on the home feed starts playing by itself while muted,
 * and that tapping the card's volume button unmutes it and stores the unmuted choice under
 * KEY_IS_VIDEO_MUTED. The moment is seeded on the test server first, then the home screen is
 * launched, and the player is found inside the card's play container before anything is asserted.
 */
package com.dallevex.top.moment

import android.view.View
import com.dallevex.top.R
import com.dallevex.top.homepage.HomeScreen
import com.dallevex.top.moment.view.MomentVideoView
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.storage.PrefKeys
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.ServerData
import com.dallevex.top.testing.TestApp
import com.dallevex.vod_player.videoplayer.player.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AutoPlayTest {
    /** A video card in view plays by itself, muted at first; the volume button unmutes and keeps the choice. */
    @Test
    fun videoCardPlaysMutedAndTheVolumeButtonKeepsTheFlag() {
        // The video URL points at the test server's own /http/oss path, so the player fetches the
        // clip from the test server.
        val id = ServerData.moment(ServerData.user(), "clip", videoUrl = TestApp.server.url() + "/http/oss/clip.mp4")
        TestApp.server.store().moments.recommend(id, true)
        val home = HomeScreen.launch()
        home.awaitMoments(1)

        val video = home.card(id).findViewById<MomentVideoView>(R.id.moment_video_view)
        var player: VideoView<*>? = null
        // The player view is added to playViewContainer later on, so each poll scans the
        // container's children again and keeps the first VideoView. The wait ends only once that
        // player reports it is playing.
        TestApp.await {
            player = (0 until video.playViewContainer.childCount).map { video.playViewContainer.getChildAt(it) }
                .filterIsInstance<VideoView<*>>().firstOrNull()
            player?.isPlaying == true
        }
        assertTrue(player!!.isMute)
        assertEquals(View.VISIBLE, video.btnVolume.visibility)

        video.btnVolume.performClick()
        assertFalse(player!!.isMute)
        // With a default of true, a missing key would fail this check, so it passes only if the
        // click stored false.
        assertFalse(MmkvStore.getInstance().getBoolean(PrefKeys.KEY_IS_VIDEO_MUTED, true))
    }
}

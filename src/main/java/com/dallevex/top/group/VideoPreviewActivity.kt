/*
 * Full-screen video player for a group item: the launcher packs a group id, a remote URL and an
 * optional local path into the intent, and initViews reports an analytics event with the id before
 * building the player. setupPlayer assembles a controller from top, bottom, full-screen, center
 * and tip components, configures the VideoView, chooses its source, starts playback and binds
 * pause, resume and release to the activity lifecycle. Player errors are logged from a background
 * task.
 */
package com.dallevex.top.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.VideoPlayerBindingBase
import com.dallevex.vod_player.videoplayer.player.VideoView
import com.dallevex.vod_player_ui.VideoController
import com.dallevex.vod_player_ui.VideoProgressManager
import com.dallevex.vod_player_ui.component.BottomVideoControlView
import com.dallevex.vod_player_ui.component.FullScreenController
import com.dallevex.vod_player_ui.component.PlayXTipController
import com.dallevex.vod_player_ui.component.TopVideoControlView
import com.dallevex.vod_player_ui.component.VideoCenterController
import com.dallevex.vodplayer.VodPlayerFactory
import com.dallevex.vodplayer.VodVideoViewFactory
import io.reactivex.schedulers.Schedulers

class VideoPreviewActivity : BaseDataBindingActivity<VideoPlayerBindingBase>() {

    companion object VideoPreviewLauncher {
        private const val VIDEO_PATH_EXTRA = "video_path_extra"
        private const val VIDEO_URL_EXTRA = "video_url_extra"
        private const val GROUP_ID_EXTRA = "group_id_extra"

        /**
         * The imageUrl parameter is stored under the video URL key; videoPath may be null and is
         * used only when that URL is blank.
         */
        fun start(context: Context, groupId: Long, imageUrl: String, videoPath: String?) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra(GROUP_ID_EXTRA, groupId)
            intent.putExtra(VIDEO_URL_EXTRA, imageUrl)
            intent.putExtra(VIDEO_PATH_EXTRA, videoPath)
            context.startActivity(intent)
        }
    }

    override fun initViews(bundle: Bundle?) {

        // Defaults to 0 when the extra is absent.
        val id = intent.getLongExtra(GROUP_ID_EXTRA,0L)
        UmengEvent.SYS_SHOW_VIDEO_GROUP_DETAIL.report("ID",id)

        setupPlayer(intent.getStringExtra(VIDEO_URL_EXTRA), intent.getStringExtra(VIDEO_PATH_EXTRA))
    }

    private fun setupPlayer(videoUrl: String?, videoPath: String?) {
        val controller = VideoController(this)
        controller.setEnableOrientation(true)
        val topComponent = TopVideoControlView(this)
        topComponent.setBackIcon(R.drawable.icon_nav_back_white)
        topComponent.setBackVisible(true)
        // The top and bottom back buttons both just finish the activity.
        topComponent.setOnBackListener { finish() }
        controller.addControlComponent(topComponent)
        val bottomComponent = BottomVideoControlView(this)
        bottomComponent.setBackIcon(R.drawable.icon_nav_back_white)
        bottomComponent.setBackVisible(true)
        bottomComponent.setOnBackListener { finish() }
        controller.addControlComponent(bottomComponent)
        controller.addControlComponent(FullScreenController(this))
        val centerController = VideoCenterController(this)
        // This listener never intercepts playback and ignores the network and action callbacks.
        centerController.setOnVideoActionListener(VideoActionCallback())
        controller.addControlComponent(centerController)
        controller.addControlComponent(PlayXTipController(this))
        controller.setCanChangePosition(true)
        binding.videoView.setVideoController(controller)
        binding.videoView.apply {
            setRenderViewFactory(VodVideoViewFactory())
            setPlayerFactory(VodPlayerFactory())
            setProgressManager(VideoProgressManager)
            release()
            setScreenScaleType(0)
        }
        // The remote URL wins unless it is null, empty or whitespace only; for example, a URL of
        // three spaces falls back to videoPath, which may itself be null.
        if (videoUrl.isNullOrBlank()) {
            binding.videoView.setUrl(videoPath)
        } else {
            binding.videoView.setUrl(videoUrl)
        }

        binding.videoView.addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener(){
            override fun onPlayStateChanged(eventCode: Int) {
                // Only event code -1 is handled; every other state change is ignored.
                when(eventCode){
                    -1 -> {
                        //record error
                       PlayerErrorTask(binding.videoView.url).run {
                           // The task runs on the RxJava io scheduler, which keeps the log flush
                           // to disk off the main thread; the URL is captured when the event
                           // fires.
                           Schedulers.io().scheduleDirect(this)
                       }
                    }
                }
            }
        })
        // Playback starts before the lifecycle observer is registered; the observer then pauses on
        // ON_PAUSE, resumes on ON_RESUME and releases the player on ON_DESTROY.
        binding.videoView.start()
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                binding.videoView.pause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                binding.videoView.resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                binding.videoView.release()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.video_preview_activity
    }

    private class VideoActionCallback: VideoCenterController.IVideoActionListener {
        /**
         * Returning false lets play go ahead whatever the mobile network state.
         */
        override fun shouldInterceptPlay(mobileNetworkLost: Boolean): Boolean {
            return false
        }

        override fun onMobileNetworkChanged(mobileNetworkLost: Boolean) {
        }

        override fun onVideoAction() {
        }
    }

    private class PlayerErrorTask(val url: String?):Runnable{
        override fun run() {
            // Flushes buffered log output before the error line with the failing URL is written.
            KLog.flushToDisk()
            KLog.error("VideoPreviewActivity","player error in DetailActivity, url="+url)
        }
    }
}

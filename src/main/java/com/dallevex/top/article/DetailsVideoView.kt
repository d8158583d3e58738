/*
 * Plays a detail-page video in a frame whose height follows aspectRatio (width divided by height).
 * Every ratio change is reported through fullScreenCallback as a pixel height, a full-screen flag
 * and a scroll offset. setUrl builds the controller and its components, configures the player,
 * registers a state listener and starts playback. Portrait videos lock the activity to portrait
 * and animate toward maxScrollRatio when playback state 3 arrives. The full-screen button switches
 * them between fullScreenRatio and maxScrollRatio, and they return to 1.78f at state 5. Landscape
 * videos leave the full-screen click unhandled. heightScreen must be set before either lazy ratio
 * is first read.
 */
package com.dallevex.top.article

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.duowan.topplayer.TopVideoInfo
import com.dallevex.core.util.DimenUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCenter
import com.dallevex.core.view.AspectFrameLayout
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.VideoPlayerBaseBinding
import com.dallevex.top.util.VideoUrlResolver
import com.dallevex.vod_player.videoplayer.player.Controller
import com.dallevex.vod_player.videoplayer.player.VideoView
import com.dallevex.vod_player_ui.VideoProgressManager
import com.dallevex.vod_player_ui.VideoController
import com.dallevex.vod_player_ui.component.CompleteView
import com.dallevex.vod_player_ui.component.ControlView
import com.dallevex.vod_player_ui.component.GestureView
import com.dallevex.vod_player_ui.component.PrepareView
import com.dallevex.vod_player_ui.component.TitleView
import com.dallevex.vodplayer.VodPlayerFactory
import com.dallevex.vodplayer.VodVideoViewFactory
import io.reactivex.schedulers.Schedulers

class DetailsVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    AspectFrameLayout(context, attrs, defStyle) {

    private val binding: VideoPlayerBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_details_video_view, this, true
    )
    private var isFullScreen = false
    /**
     * Arguments are the height (widthScreen divided by the ratio), whether the ratio equals
     * fullScreenRatio, and a scroll offset. The offset is non-zero only from collapseToMaxScroll.
     */
    private var fullScreenCallback: ((Int, Boolean, Int) -> Unit)? = null
    /**
     * Must be assigned before fullScreenRatio or maxScrollRatio is first read. Both are lazy and
     * keep the value computed at that moment.
     */
    var heightScreen = 0
    private val heightBottomLayout: Int by lazy {
        context.resources.getDimensionPixelOffset(
            R.dimen.sw_56dp
        )
    }
    private val heightTitleUser: Int by lazy {
        context.resources.getDimensionPixelOffset(
            R.dimen.sw_156dp
        )
    }
    private val widthScreen: Int by lazy {
        DimenUtils.getScreenWidth(context)
    }

    /**
     * The ratio that makes the video fill the screen above the bottom layout. For example, width
     * 1080, heightScreen 2340 and bottom height 168 give 1080 / 2172 ≈ 0.497.
     */
    private val fullScreenRatio: Float by lazy {
        (widthScreen.toFloat() / (heightScreen - heightBottomLayout)).also {
            KLog.info(TAG, "fullScreenRatio = $it")
        }
    }
    /**
     * The ratio that leaves room for both the bottom layout and the title area. With the numbers
     * above and a title height of 468, it is 1080 / 1704 ≈ 0.634, which is a height of about 1704.
     */
    private val maxScrollRatio: Float by lazy {
        (widthScreen.toFloat() / (heightScreen - heightBottomLayout - heightTitleUser)).also {
            KLog.info(TAG, "maxScrollRatio = $it")
        }
    }
    val videoView: VideoView<in Controller> get() = binding.videoView

    fun setFullScreenCallback(fullScreenCallback: (Int, Boolean, Int) -> Unit) {
        this.fullScreenCallback = fullScreenCallback
    }

    fun isAtFullScreenRatio(): Boolean {
        // An exact float comparison. It holds after enterFullScreen because that method assigns
        // this same cached value.
        return aspectRatio == fullScreenRatio
    }

    private var aspectAnimator: ValueAnimator? = null

    /**
     * On each animation frame this applies the animated ratio and reports the matching height,
     * with a zero scroll offset.
     */
    private val aspectUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue
            if (value is Float) {
                aspectRatio = value
                fullScreenCallback?.invoke((widthScreen / value).toInt(), isAtFullScreenRatio(), 0)
            }
        }
    }

    /**
     * Applies only to portrait videos, and only to ratios in the range (0, 1.78]. Height 900 on a
     * 1080-wide screen gives 1.2, which is applied. Height 500 gives 2.16, which is ignored.
     */
    fun setHeight2Ratio(height: Int) {
        if (!isPortraitVideo()) {
            return
        }
        val ratio = widthScreen.toFloat() / height
        if (ratio > 1.78f || ratio <= 0) return
        KLog.info(TAG, "ratio = $ratio")
        aspectRatio = ratio
    }

    /**
     * Caches the result that isPortraitVideo returns. Null means the answer is not decided yet.
     */
    private var isLandscapeCache: Boolean? = null

    fun isPortraitVideo(): Boolean {
        isLandscapeCache?.let { return it }
        val videoSize = binding.videoView.videoSize
        val widthVideo = videoSize[0]
        val heightVideo = videoSize[1]
        KLog.info(TAG, "widthVideo = $widthVideo,heightVideo = $heightVideo")
        // A zero dimension means the size is not known yet. False is returned without caching, so
        // a later call checks again.
        if (widthVideo == 0 || heightVideo == 0) {
            return false
        }
        // Square videos count as portrait.
        if (heightVideo >= widthVideo) {
            isLandscapeCache = true
            return true
        }
        isLandscapeCache = false
        return false
    }

    /**
     * Sets the default ratio but reports the maxScrollRatio height, along with the difference as a
     * scroll offset. Width 1080 gives largeTop 606 and largeBottom about 1704, so tryBackScrollY
     * is about -1098.
     */
    fun collapseToMaxScroll() {
        aspectRatio = 1.78f
        val largeTop = (widthScreen / 1.78f).toInt()
        val largeBottom = (widthScreen / maxScrollRatio).toInt()
        val tryBackScrollY = largeTop - largeBottom
        fullScreenCallback?.invoke(
            (widthScreen / maxScrollRatio).toInt(), isAtFullScreenRatio(), tryBackScrollY
        )
    }

    fun resetToDefaultRatio() {
        aspectRatio = 1.78f
        fullScreenCallback?.invoke(
            (widthScreen / aspectRatio).toInt(), isAtFullScreenRatio(), 0
        )
    }

    fun exitFullScreen() {
        // Leaving full screen sets maxScrollRatio, not the default ratio. This makes the video
        // height heightScreen minus the bottom and title heights.
        aspectRatio = maxScrollRatio
        fullScreenCallback?.invoke((widthScreen / aspectRatio).toInt(), false, 0)
    }

    fun enterFullScreen() {
        aspectRatio = fullScreenRatio
        fullScreenCallback?.invoke((widthScreen / aspectRatio).toInt(), true, 0)
    }

    init {
        aspectRatio = 1.78f
    }

    @SuppressLint("CheckResult")
    fun setUrl(videoInfo: TopVideoInfo) {
        if (context == null) {
            return
        }
        KLog.info(TAG, "videoInfo = $videoInfo")
        val controller = VideoController(context)
        controller.setEnableOrientation(true)
        // The cover preview is added only when a cover URL is present.
        if (!TextUtils.isEmpty(videoInfo.sCover)) {
            val prepareView = PrepareView(controller.context)
            prepareView.apply {
                thumb.loadCenter(videoInfo.sCover)
            }
            controller.addControlComponent(prepareView)
        }
        controller.addControlComponent(TitleView(controller.context).apply {
            setBackIcon(R.drawable.icon_nav_back_white)
            setTitleVisible(false)
            setOnBackListener(object : TitleView.OnBackListener {
                override fun onBack() {
                    // Resolves to the title view's context. Back finishes it only when that
                    // context is an AppCompatActivity.
                    val context = getContext()
                    if (context is AppCompatActivity) {
                        context.finish()
                    }
                }
            })
        })
        controller.addControlComponent(CompleteView(controller.context))
        controller.addControlComponent(ControlView(controller.context).apply {
            setOnVideoActionListener(object : ControlView.OnVideoActionListener {

                override fun onDragProgress() {
                    UmengEvent.USR_DRAG_PROGRESS_VIDEOPLAYER.report("vid", videoInfo.lVid)
                }

                override fun onFullScreen(onFullScreen: Boolean): Boolean {
                    var isFull = onFullScreen
                    val handled: Boolean
                    // 竖屏视频在全屏比例与最大滚动比例之间切换
                    if (isPortraitVideo()) {
                        // For portrait videos, the toggle direction comes from the current ratio
                        // rather than the flag passed in.
                        isFull = isAtFullScreenRatio()
                        if (!isFull) {
                            enterFullScreen()
                        } else {
                            exitFullScreen()
                        }
                        KLog.info(
                            TAG,
                            "onFullScreen = ${!isFull} fullScreenRatio= $fullScreenRatio maxScrollRatio = $maxScrollRatio"
                        )
                        KLog.info(TAG, "getAspectRatio() = $aspectRatio")
                        // Returning true marks the click as handled here. Landscape videos return
                        // false and leave full screen to the controller.
                        handled = true
                    } else {
                        handled = false
                    }
                    // The status names the action taken: "unfullscreen" when the video was at full
                    // screen before this click.
                    UmengEvent.USR_CLICK_FULLSCREEN_VIDEOPLAYER.report(
                        "vid", videoInfo.lVid, "status", if (isFull) "unfullscreen" else "fullscreen"
                    )
                    return handled
                }

                override fun onPlayPause(onPlay: Boolean) {
                    UmengEvent.USR_CLICK_PLAY_VIDEOPLAYER.report(
                        "vid", videoInfo.lVid, "status", if (onPlay) "puase" else "play"
                    )
                }

            })
        })
        controller.addControlComponent(GestureView(controller.context))
        controller.setCanChangePosition(true)
        binding.videoView.setVideoController(controller)

        val videoView = binding.videoView
        videoView.setRenderViewFactory(VodVideoViewFactory())
        videoView.setPlayerFactory(VodPlayerFactory())
        videoView.setProgressManager(VideoProgressManager)
        // release runs before the new vid and URL are set and start is called.
        videoView.release()
        videoView.setScreenScaleType(0)
        videoView.setVid(videoInfo.lVid.toString())
        videoView.url = VideoUrlResolver.getPlaybackUrl(videoInfo)
        KLog.info(TAG, "url = ${videoView.url}")

        videoView.addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                KLog.info(TAG, "playState = $playState")
                when (playState) {
                    // 视频播放结束，恢复到默认宽高比
                    5 -> {
                        resetToDefaultRatio()
                    }

                    -1 -> {
                        // The URL is read on the listener's thread. Flushing and the error log
                        // then run on the io scheduler.
                        val url = videoView.url
                        Schedulers.io().scheduleDirect {
                            KLog.flushToDisk()
                            KLog.error(TAG, "player error in DetailActivity, url=$url")
                        }
                    }

                    // 竖屏视频开始播放后锁定竖屏，并展开到最大滚动比例
                    3 -> {
                        // isFullScreen works as a once-only guard, so orientation is locked at
                        // most once however often this state repeats.
                        if (!isFullScreen) {
                            isFullScreen = true
                            if (isPortraitVideo()) {
                                controller.setEnableOrientation(false)
                                val context = videoView.context
                                if (context is Activity) {
                                    context.requestedOrientation =
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                }
                            }
                        }
                        // Each time this state arrives for a portrait video, the ratio animates
                        // from its current value to maxScrollRatio.
                        if (!isPortraitVideo()) {
                            return
                        } else {
                            animateAspectRatio(aspectRatio, maxScrollRatio)
                        }
                    }
                }
            }
        })
        videoView.start()
    }

    private fun cancelAspectAnimator() {
        aspectAnimator?.cancel()
        aspectAnimator = null
    }

    private fun animateAspectRatio(start: Float, end: Float) {
        // Cancelling first leaves only one animator writing aspectRatio. Each animator runs for
        // 300 ms with deceleration.
        cancelAspectAnimator()
        aspectAnimator = ValueAnimator.ofFloat(start, end).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            addUpdateListener(aspectUpdateListener)
            this.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so no frame changes this view or calls the callback after it leaves
        // the window.
        cancelAspectAnimator()
    }

    companion object {
        private const val TAG = "DetailsVideoView"
    }
}

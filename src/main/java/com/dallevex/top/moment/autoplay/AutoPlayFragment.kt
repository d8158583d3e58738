/*
 * Plays video inline in a RecyclerView by moving one shared VideoView into the container of
 * whichever row is chosen. When scrolling stops or a row attaches, a 500 ms timer runs. It then
 * picks the first row whose container is at least two-thirds visible and that the subclass allows
 * through canAutoPlay, and startPlay plays that row using the vid and url from getPlayInfo.
 * Scrolling a playing container below that threshold, detaching its row, or pausing the fragment
 * releases playback through refresh. A subclass must call setRecyclerView before any of this runs,
 * and the mute flag lives in the companion, so every instance shares it.
 */
package com.dallevex.top.moment.autoplay

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.BaseBindingFragment
import com.dallevex.core.util.autoDisposable
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.storage.PrefKeys
import com.dallevex.vod_player.videoplayer.controller.ControlComponent
import com.dallevex.vod_player.videoplayer.player.VideoView
import com.dallevex.vod_player_ui.VideoController
import com.dallevex.vod_player_ui.VideoProgressManager
import com.dallevex.vodplayer.VodPlayer
import com.dallevex.vodplayer.VodPlayerFactory
import com.dallevex.vodplayer.VodVideoViewFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

abstract class AutoPlayFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    /**
     * Built once in onViewCreated and reused for every row; while it is null, startPlay does
     * nothing.
     */
    protected var videoView: VideoView<VodPlayer>? = null
        private set
    private var videoController: VideoController? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Once-per-second progress ticker; it is disposed in refresh and also ends automatically when
     * the view lifecycle reaches ON_DESTROY.
     */
    protected var progressDisposable: Disposable? = null
    /**
     * Pending play timer; each schedulePlay replaces it, so only the latest request fires.
     */
    private var delayDisposable: Disposable? = null
    /**
     * Set together with playingPosition in startPlay and cleared together with it in refresh.
     */
    private var currentHolder: AutoPlayHolder? = null
    /**
     * Last state reported by the scroll listener; the attach listener schedules play only while
     * this is idle.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * 正在播放的position
     */
    protected var playingPosition = -1

    /**
     * Copied from playingPosition when the player reports state 0; here it is only compared with
     * -1 to choose how resumeAutoPlay restarts.
     */
    protected var resumePosition = -1

    private var scrollListener = object : RecyclerView.OnScrollListener() {
        private val delay = 100L

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll delta, so playback stops as soon as the container drops below
            // two-thirds visible, even in the middle of a fling.
            checkVisibilityAndRelease()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            com.dallevex.mtp.logwrapper.KLog.info(TAG, "onScrollStateChanged newState=$newState")
            // Any dragging or settling cancels the pending timer, so nothing starts while the list
            // moves.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                schedulePlay()
            } else {
                cancelPlay()
            }
        }
    }

    private val visibleRect = Rect()

    private var attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            KLog.info(TAG, "onChildViewDetachedFromWindow")
            val position = recyclerView?.getChildLayoutPosition(view) ?: return
            // Releases the player when the row hosting it leaves the window, so it does not keep
            // playing in a detached view.
            if (playingPosition == position) {
                refresh()
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            KLog.info(TAG, "onChildViewAttachedToWindow")
            // Attaches that happen before the fragment is resumed are ignored; the scan in
            // onResume covers those rows.
            if (!isResumed) {
                return
            }
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                schedulePlay()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        resumeAutoPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVideoView()
    }

    protected open fun initVideoView() {
        // activity!! throws if the fragment is not attached; the view uses the application
        // context, while the controller below uses the activity.
        videoView = VideoView<VodPlayer>(activity!!.applicationContext).also { videoView ->
            videoView.setRenderViewFactory(VodVideoViewFactory())
            videoView.setPlayerFactory(VodPlayerFactory())
            videoView.setOnStateChangeListener(object :
                VideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        3 -> {
                            // 每秒把播放进度同步给当前的 holder
                            if (progressDisposable == null || progressDisposable!!.isDisposed) {
                                // interval(0, 1) fires at once and then every second; the
                                // null/disposed check stops a repeated state 3 from stacking
                                // tickers.
                                progressDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .`as`(
                                        autoDisposable<Long>(
                                            viewLifecycleOwner,
                                            Lifecycle.Event.ON_DESTROY
                                        )
                                    )
                                    .subscribe { tick() }
                            }
                        }
                        0 -> {
                            // 播放器回到初始状态，记下位置以便恢复
                            removeFromParent(this@AutoPlayFragment.videoView)
                            // The position is saved before it is reset to -1.
                            resumePosition = playingPosition
                            playingPosition = -1
                        }
                        -1 -> KLog.error(
                            TAG,
                            "player error in recyclerview, url=" + this@AutoPlayFragment.videoView?.url
                        )
                    }
                }

                private fun tick() {
                    val player = this@AutoPlayFragment.videoView ?: return
                    // Ticks while the player is not playing push nothing to the holder.
                    if (!player.isPlaying()) {
                        return
                    }
                    // Integer division truncates, so 65900 becomes 65.
                    currentHolder?.onProgress(
                        (player.currentPosition / 1000).toInt(),
                        (player.duration / 1000).toInt()
                    )
                    currentHolder?.onPlayState(player.bufferedPercentage)
                }
            })

            videoController = VideoController(activity!!)
            videoView.setVideoController(videoController)
            videoView.setProgressManager(VideoProgressManager)
        }
    }

    private fun refresh() {
        // Releases the holder UI before the player, leaves fullscreen, and clears the position and
        // holder so the next startPlay sees a clean state. It does not detach videoView; startPlay
        // does that.
        KLog.info(TAG, "releaseVideoView")
        //释放播放器UI
        currentHolder?.release()
        //释放播放器
        videoView?.release()
        if (videoView?.isFullScreen() == true) {
            videoView?.stopFullScreen()
        }
        progressDisposable?.dispose()
        playingPosition = -1
        currentHolder = null
    }

    private fun startPlay(position: Int) {
        KLog.info(TAG, "startPlay $position")
        if (videoView == null) {
            return
        }
        // Asking for the row already playing is a no-op, so repeated idle scans do not restart it.
        if (playingPosition == position) {
            return
        }
        // Switching rows releases the old one first.
        if (playingPosition != -1) {
            refresh()
        }
        val pair = getPlayInfo(position)
        if (pair == null) {
            KLog.error(TAG, "pair is null")
            return
        }
        val vid: String = pair.first
        val url: String = pair.second
        // Returns with the player already released and playingPosition at -1, so a later scan can
        // try again.
        if (url.isEmpty()) {
            KLog.error(TAG, "url is empty")
            return
        }
        // The position must be laid out right now; otherwise nothing plays.
        val child = findViewAt(position) ?: return
        val holder = findHolder(child) ?: return

        videoView?.setUrl(url)
        videoView?.setVid(vid)
        videoController?.addControlComponent(holder.getController(), true)
        // ViewGroup.addView throws if the child already has a parent, so the view is detached from
        // its previous container first; only a FrameLayout parent is removed.
        removeFromParent(videoView)
        // Index 0 places the video beneath the holder's other children.
        holder.getContainer().addView(
            videoView, 0
        )
        holder.toggleMute(
            isMuted(),
            object :
                Function<Boolean, Boolean> {
                // Ignores its argument: it flips the shared flag, applies it to the player,
                // persists it and returns the new value.
                override fun apply(t: Boolean): Boolean {
                    val muted = !isMuted()
                    videoView?.setMute(muted)
                    setMuted(muted)
                    MmkvStore.getInstance().putBoolean(PrefKeys.KEY_IS_VIDEO_MUTED, isMuted())
                    return isMuted()
                }
            })
        videoView?.start()
        videoView?.setLooping(true)
        videoView?.setMute(isMuted())
        // The position and holder are recorded only once every earlier check has passed.
        playingPosition = position
        currentHolder = holder
    }

    /**
     * 当前播放指定position，在RecyclerView中对应的View
     */
    private fun findViewAt(position: Int): View? {
        val layoutManager = recyclerView?.layoutManager ?: return null
        // Returns null when the position is not currently laid out.
        return layoutManager.findViewByPosition(position)
    }

    /**
     * 把播放器从原父容器移除
     */
    private fun removeFromParent(view: View?) {
        if (view == null) {
            return
        }
        val parent = view.parent
        if (parent is FrameLayout) {
            parent.removeView(view)
        }
    }

    protected fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Nothing auto-plays until a subclass calls this to attach both listeners.
        this.recyclerView?.addOnScrollListener(scrollListener)
        this.recyclerView?.addOnChildAttachStateChangeListener(attachListener)
        this.recyclerView?.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
        })
    }

    private fun schedulePlay() {
        // Disposing first collapses rapid calls into one play, 500 ms after the last call; the
        // timer also ends at ON_PAUSE.
        delayDisposable?.dispose()
        delayDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable<Long>(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE))
            .subscribe { playVisibleChild(recyclerView) }
    }

    private fun cancelPlay() {
        delayDisposable?.dispose()
        delayDisposable = null
    }

    /**
     * 可见高度不足三分之二的View，不能播放
     */
    private fun isMostlyVisible(view: View): Boolean {
        // getLocalVisibleRect returns false when the view is fully clipped.
        if (!view.getLocalVisibleRect(visibleRect)) {
            return false
        }
        val totalHeight = view.height
        if (visibleRect.bottom < 0) {
            return false
        }
        val visibleHeight = visibleRect.bottom - visibleRect.top
        // Integer maths: a 300 px container needs at least 200 px visible, and a 299 px one needs
        // 199.
        return visibleHeight >= totalHeight * 2 / 3
    }

    /**
     * 当前正在播放的View是否不再足够可见，如果是就释放播放器
     */
    private fun checkVisibilityAndRelease() {
        // With nothing playing, there is nothing to check.
        if (playingPosition < 0) {
            return
        }
        val viewHolder = currentHolder ?: return
        if (!isMostlyVisible(viewHolder.getContainer())) {
            refresh()
        }
    }

    /**
     * 从第一个子View开始，找到足够可见且允许播放的位置开始播放
     */
    private fun playVisibleChild(recyclerView: RecyclerView?) {
        val recyclerView = recyclerView ?: return
        val childCount = recyclerView.childCount
        // Children are scanned in on-screen order and the first match wins; if child 0 is half
        // hidden and child 1 fully visible, child 1 plays.
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val viewHolder = findHolder(child) ?: continue
            if (!isMostlyVisible(viewHolder.getContainer())) {
                continue
            }
            val position = recyclerView.getChildLayoutPosition(child)
            if (canAutoPlay(position)) {
                startPlay(position)
                return
            }
        }
    }

    /**
     * Callers skip any row whose holder is not an AutoPlayHolder.
     */
    private fun findHolder(child: View): AutoPlayHolder? {
        val viewHolder = recyclerView?.getChildViewHolder(child)
        if (viewHolder is AutoPlayHolder) {
            return viewHolder
        }
        return null
    }

    /**
     * 每次播放前判断当期位置是否允许播放，子类完成
     */
    protected abstract fun canAutoPlay(position: Int): Boolean

    /**
     * 获取播放信息，first 为 vid，second 为 url
     */
    protected abstract fun getPlayInfo(position: Int): Pair<String, String>?

    protected open fun pauseAutoPlay() {
        // By default, pausing releases everything, so resuming starts again from a scan.
        refresh()
    }

    protected open fun resumeAutoPlay() {
        // With no saved position the scan runs at once; otherwise it waits for the 500 ms timer.
        if (resumePosition == -1) {
            playVisibleChild(recyclerView)
            return
        }
        schedulePlay()
    }

    interface AutoPlayHolder {
        fun getContainer(): ViewGroup

        fun onProgress(currentTime: Int, totalTime: Int)

        fun onPlayState(state: Int)

        fun toggleMute(muted: Boolean, listener: Function<Boolean, Boolean>?)

        fun release()

        fun getController(): ControlComponent
    }

    companion object {
        private const val TAG = "AutoPlayFragment"

        /**
         * The flag is shared by all fragments of this type; startPlay's toggle listener writes it
         * back to storage.
         */
        fun setMuted(muted: Boolean) {
            Companion.muted = muted
        }

        fun isMuted() = muted

        /**
         * Read from storage once, when the class is initialised, and defaults to muted.
         */
        private var muted =
            MmkvStore.getInstance().getBoolean(PrefKeys.KEY_IS_VIDEO_MUTED, true)
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Looks up views by id lazily and caches them; a null result is stored but looked up again on
     * the next call, and the method returns null while the fragment has no view.
     */
    fun findViewCached(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            val parent: View = getView() ?: return null
            view = parent.findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that lookups after the view is recreated do not return views from the
        // destroyed hierarchy.
        clearViewCache()
    }

}

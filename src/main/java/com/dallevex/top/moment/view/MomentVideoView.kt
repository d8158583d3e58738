/*
 * Hosts a moment's video card: a PrepareView preview with a thumbnail, a container the player is
 * placed into, a remaining-time label, a progress bar and a volume button. Duration and progress
 * are pushed in from outside through setDuration and setProgress, which count the label down and
 * fill the bar as a percentage. The volume button is hidden at start, and its click asks
 * toggleVolumeMuteCallback for the new mute state and then shows the matching icon.
 */
package com.dallevex.top.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.top.R
import com.dallevex.top.util.TimeFormatUtils
import com.dallevex.vod_player_ui.component.PrepareView
import io.reactivex.functions.Function

class MomentVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var preview: PrepareView

    lateinit var playViewContainer: FrameLayout

    lateinit var btnVolume: ImageView

    /**
     * Called with false on each volume tap, and its returned Boolean is taken as the resulting
     * muted state; while null, taps do nothing.
     */
    var toggleVolumeMuteCallback: Function<Boolean, Boolean>? = null

    private lateinit var durationText: TextView

    private lateinit var progressBar: ProgressBar

    /**
     * Starts at -1 until setDuration runs; a value of 0 means no duration, which hides the label
     * and leaves progress updates ignored.
     */
    private var duration: Int = -1

    private var margin: Int = 0

    init {
        margin = context.resources.getDimensionPixelOffset(R.dimen.sw_10dp)
        View.inflate(context, R.layout.item_layout_moment_video, this)
        preview = findViewById(R.id.preview)!!
        playViewContainer = findViewById(R.id.player_container)!!

        // Gives the player container a hardware layer, set once here before any player view is
        // added.
        playViewContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null)


        btnVolume = findViewById(R.id.btn_volume)!!
        // Hidden at start, so the mute control stays invisible until a caller makes btnVolume
        // visible.
        btnVolume.visibility = View.GONE
        durationText = findViewById(R.id.txt_duration)!!
        progressBar = findViewById(R.id.progress)!!

        btnVolume.setOnClickListener {
            val callback = toggleVolumeMuteCallback ?: return@setOnClickListener
            val isMuted = callback.apply(false)
            setMuted(isMuted)
        }
    }

    fun setData(previewUrl: String) {
        preview.thumb.loadCenterCrop(previewUrl)
    }

    fun setDuration(duration: Int) {
        this.duration = duration
        if (duration != 0) {
            durationText.text = TimeFormatUtils.formatDuration(duration)
            durationText.visibility = View.VISIBLE
        } else {
            durationText.visibility = View.GONE
        }
    }

    fun setProgress(progress: Int) {
        if (duration != 0) {
            // Shows the remaining time, clamped at zero: duration 120 and progress 30 show the
            // format of 90, while progress 130 shows the format of 0.
            durationText.text = TimeFormatUtils.formatDuration((duration - progress).coerceAtLeast(0))
            if (duration != 0) {
                // Integer percentage for a bar with max 100: progress 30 of duration 120 gives
                // 3000 / 120 = 25.
                progressBar.progress = (progress * 100) / duration
            } else {
                progressBar.progress = 0
            }
        }
    }

    fun setMuted(isMuted: Boolean) {
        if (isMuted) {
            btnVolume.setImageResource(R.drawable.ic_volume_muted)
        } else {
            btnVolume.setImageResource(R.drawable.ic_volume_unmuted)
        }
    }

    fun setPlaying(playing: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout while paused.
        progressBar.visibility = if (playing) View.VISIBLE else View.INVISIBLE
    }

    fun setBufferPercentage(percentage: Int) {

    }

}

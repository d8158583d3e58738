/*
 * Shows one ranked video entry by inflating theme_rank_video_layout and looking up its parts once.
 * setData fills the cover and duration, bindRankItem sets the rank number, title and badge, and
 * setPlayCount sets the count. Callers reach the preview, the progress bar and the layout sections
 * directly.
 */
package com.dallevex.top.theme.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.duowan.topplayer.TopVideoInfo
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.top.R
import com.dallevex.top.util.TimeFormatUtils
import com.dallevex.vod_player_ui.component.PrepareView

class RankVideoView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    var topLayout: View

    var bottomLayout: View

    var rank: TextView

    var title: TextView

    /**
     * Gives read-only access to the private container, so callers can use it but cannot reassign
     * it.
     */
    val playViewContainer: FrameLayout
        get() = playerContainer

    private val playerContainer: FrameLayout

    var preview: PrepareView

    private val playCount: TextView

    private val duration: TextView

    val progressBar: ProgressBar

    /**
     * Inflation must come first so that findViewById can find the children assigned below.
     */
    init {
        View.inflate(context, R.layout.theme_rank_video_layout, this)
        topLayout = findViewById(R.id.topLayout)
        bottomLayout = findViewById(R.id.bottomLayout)
        rank = findViewById(R.id.rank)
        title = findViewById(R.id.title)
        playerContainer = findViewById(R.id.player_container)
        preview = findViewById(R.id.preview)
        playCount = findViewById(R.id.playCount)
        duration = findViewById(R.id.duration)
        progressBar = findViewById(R.id.progress)
    }

    fun setData(videoInfo: TopVideoInfo) {
        preview.thumb.loadCenterCrop(videoInfo.sCover)
        // A duration of zero or less hides the label with GONE instead of showing a zero time.
        if (videoInfo.iDurationInSeconds > 0) {
            duration.visibility = View.VISIBLE
            duration.text = TimeFormatUtils.formatDuration(videoInfo.iDurationInSeconds)
        } else {
            duration.visibility = View.GONE
        }
    }

    fun bindRankItem(titleText: String, i: Int) {
        // i is zero-based, so i = 0 shows "1".
        rank.text = "${i + 1}"
        title.text = titleText
        rank.setBackgroundResource(
            when {
                i < 3 -> {
                    R.drawable.theme_rank_video_index_1_bg
                }
                i < 10 -> {
                    R.drawable.theme_rank_video_index_2_bg
                }
                else -> {
                    R.drawable.theme_rank_video_index_3_bg
                }
            }
        )
    }

    fun setPlayCount(l: Long) {
        // The count is shown as the raw number with no grouping, so 12000 shows "12000".
        playCount.text = "$l"
    }
}

/*
 * Homepage floating card for a group chat that shows up to three avatars, an online count tip and
 * a background that widens as progress rises. The host feeds setProgress; at exactly 1 a delayed
 * animator takes over and plays the progress back from 1 to 0, fading the Lottie view in. The
 * shown flag limits the show report to once until progress returns to 0, and a tap opens the group
 * chat list for label.
 */
package com.dallevex.top.homepage.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCircle
import com.dallevex.top.R
import com.dallevex.top.homepage.activity.GroupChatListActivity
import android.view.ViewGroup

class HomepageGroupChatFloatView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * This is the group id passed to the list screen and to both reports; click reports are sent
     * only when it is positive.
     */
    var label: Long = 0
    private var animator: ValueAnimator? = null
    /**
     * This flag is reset only by progress 0, so the show event fires once per appearance.
     */
    private var shown = false

    /**
     * These lookups are lazy because the children exist only after the inflate in init.
     */
    private val imageView1Lazy = lazy { findViewById<ImageView>(R.id.iv_one)!! }
    private val imageView1 by imageView1Lazy

    private val imageView2Lazy = lazy { findViewById<ImageView>(R.id.iv_two)!! }
    private val imageView2 by imageView2Lazy

    private val imageView3Lazy = lazy { findViewById<ImageView>(R.id.iv_three)!! }
    private val imageView3 by imageView3Lazy

    private val backgroundLazy = lazy { findViewById<ImageView>(R.id.iv_bg)!! }
    private val backgroundView by backgroundLazy

    private val tipsLazy = lazy { findViewById<TextView>(R.id.tv_tips)!! }
    private val tips by tipsLazy

    private val animationViewLazy = lazy { findViewById<LottieAnimationView>(R.id.lottie_animation_view)!! }
    private val animationView by animationViewLazy

    private val layoutTipsLazy = lazy { findViewById<ViewGroup>(R.id.layout_tips)!! }
    private val layoutTips by layoutTipsLazy

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_homepage_group_chat_float_view, this, true)
        setOnClickListener {
            this@HomepageGroupChatFloatView.context?.let {
                GroupChatListActivity.start(it, label)

                val label = this.label
                if (label > 0L) {
                    UmengEvent.SYS_CLICK_GROUP2_THEME_DETAIL.report("ID", label)
                }
            }
        }
    }

    /**
     * Null entries and missing indices leave that avatar unchanged; entries after the third are
     * ignored.
     */
    fun setAvatar(list: ArrayList<String?>) {
        list.getOrNull(0)?.let { imageView1.loadCircle(it) }
        list.getOrNull(1)?.let { imageView2.loadCircle(it) }
        list.getOrNull(2)?.let { imageView3.loadCircle(it) }
    }

    /**
     * 设置人数
     */
    fun setOnlineCount(count: Long) {
        tips.text = resources.getString(
            R.string.homepage_hot_group_float_view_tips,
            count.toString()
        )
    }

    private fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    /**
     * progress 0-1
     * 0 隐藏
     */
    fun setProgress(progress: Float) {
        // The view is made visible first, but progress 0 immediately hides it again, along with
        // the Lottie view, and restores the tips.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        if (progress == 0f) {
            visibility = View.GONE
            animationView.visibility = View.GONE
            layoutTips.visibility = View.VISIBLE

            cancelAnimator()
            shown = false
        }

        // While the animator runs, the progress given by the host is ignored so the two don't
        // fight over the layout.
        if (animator == null) {
            applyProgress(progress)
        }

        // The check for a null animator means repeated calls at 1 don't restart the 2s delay.
        if (progress == 1f && animator == null) {
            startAnimator()
        }

        if (progress > 0 && !shown) {
            shown = true
            UmengEvent.SYS_SHOW_GROUP2_THEME_DETAIL.report("ID", label)
        }
    }

    private fun startAnimator() {
        cancelAnimator()
        // After a 2000ms delay, the animation runs from 1 to 0 over 500ms through updateListener.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 500
            addUpdateListener(updateListener)
            startDelay = 2000
        }.also { it.start() }
    }

    private fun applyProgress(progress: Float) {
        backgroundView.let {
            val params = it.layoutParams
            // The width is read from measuredWidth, so before the first measure the background
            // collapses to 0.
            params.width = (measuredWidth * progress).toInt()
            it.layoutParams = params
        }

        layoutTips.apply {
            alpha = progress
        }
        // Each avatar is pushed right by its gap to the view's right edge times 1-progress. For
        // example, with width 300, right 200 and progress 0.5, the offset is 50; at progress 1 the
        // offset is 0.
        val offset1 =  (measuredWidth - imageView1.right) * (1f - progress)
        val offset2 = (measuredWidth - imageView2.right) * (1f - progress)
        val offset3 = (measuredWidth - imageView3.right) * (1f - progress)
        imageView1.translationX = offset1
        imageView2.translationX = offset2
        imageView3.translationX = offset3
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops updates from landing on a detached view and clears the animator so
        // a later setProgress can apply again.
        cancelAnimator()
    }


    /**
     * On every animation frame, the Lottie view fades in as progress falls, and the tips are
     * hidden once the value reaches 0.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        it?.run {
            animatedValue?.let { value ->
                animationView.visibility = View.VISIBLE
                layoutTips.visibility = View.VISIBLE

                if (value is Float) {
                    applyProgress(value)

                    animationView.alpha = 1f - value

                    if (value == 0f) {
                        layoutTips.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object
}

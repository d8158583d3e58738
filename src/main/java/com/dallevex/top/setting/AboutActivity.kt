/*
 * Shows the about screen with its title, a version line, the rounded launcher icon and two
 * underlined links that open web pages in WebActivity. Tapping the logo three times, each tap
 * within 500 ms of the one before, shows a toast with a version code, the channel from
 * ChannelUtils and the result of TopEnv.isOfficial().
 */
package com.dallevex.top.setting

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.core.BaseActivity
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.env.TopEnv
import com.dallevex.top.util.ChannelUtils
import com.dallevex.top.web.WebActivity

class AboutActivity : BaseActivity() {

    companion object {
        /**
         * The listeners live in the companion, so all instances share them. Each takes its context
         * from the clicked view rather than from an activity.
         */
        private val PrivacyRuleClickListener = View.OnClickListener {
            WebActivity.start(it.context, Uri.parse("https://hd.community.example/diyzt/8975/mobile/index.html"))
        }

        private val UserRuleClickListener = View.OnClickListener {
            WebActivity.start(it.context, Uri.parse("https://hd.community.example/diyzt/8977/mobile/index.html"))
        }
    }

    /**
     * clickCount and lastClickTime persist across logo taps. clickInterval is the longest gap in
     * milliseconds that still counts as a consecutive tap.
     */
    private var clickCount = 0
    private var lastClickTime = 0L
    private var clickInterval = 500L

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.about_title)

        findViewById<TextView>(R.id.tv_version).text = this.getString(R.string.about_version_tips) + "1.4.6"

        val logoRadius = this.resources.getDimensionPixelOffset(R.dimen.sw_20dp)
        findViewById<ImageView>(R.id.iv_logo).loadCorner(R.mipmap.ic_launcher, logoRadius)

        findViewById<TextView>(R.id.privacy_rule).run {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        findViewById<TextView>(R.id.user_rule).run {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        findViewById<TextView>(R.id.privacy_rule).run {
            setOnClickListener(PrivacyRuleClickListener)
        }

        findViewById<TextView>(R.id.user_rule).run {
            setOnClickListener(UserRuleClickListener)
        }

        // Three quick taps on the logo show build and environment info
        findViewById<ImageView>(R.id.iv_logo).run {
            setOnClickListener {
                val nowClickTime = System.currentTimeMillis()
                // Taps at 0, 300 and 700 ms give counts 1, 2 and 3, and the third shows the toast.
                // A gap over 500 ms restarts the count at 1.
                if (nowClickTime - lastClickTime <= clickInterval) {
                    clickCount++
                } else {
                    clickCount = 1
                }
                lastClickTime = nowClickTime

                if (clickCount >= 3) {
                    // Resetting to 1 rather than 0 lets the current tap start the next run, so two
                    // more quick taps show the toast again.
                    clickCount = 1
                    ToastUtils.showToast("VersionCode: 561\nChannel: ${ChannelUtils.getChannel(this@AboutActivity)}\nOfficial TopEnv: ${TopEnv.isOfficial()}")
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about
}

/*
 * Shows one web page in a WebFragment. The Intent carries the target Uri as its data. On first
 * creation only, the Uri string goes into a new fragment in the webview container. The fragment
 * reports page titles back through OnReceiveTitleListener, and this activity shows each non-empty
 * one as the bar title.
 */
package com.dallevex.top.web

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.dallevex.core.BaseActivity
import com.dallevex.top.R

class WebActivity: BaseActivity(), WebFragment.OnReceiveTitleListener {

    companion object {
        private const val TAG = "WebActivity"

        fun createIntent(context: Context, uri: Uri): Intent {
            return Intent(context, WebActivity::class.java).also { it.data = uri }
        }

        fun start(context: Context, uri: Uri) {
            context.startActivity(createIntent(context, uri))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The title is cleared until the loaded page reports one through onReceiveTitle.
        setTitleText("")
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a second WebFragment.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
                .add(R.id.webview,
                     WebFragment.newInstance(intent.data?.toString() ?: ""),
                     WebFragment::class.java.simpleName)
                .commit()
    }

    // The override configuration is not applied on API 21 and 22
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API 21 or 22 both comparisons are false and the call is skipped; on API 23, 22 < 23
        // is true and the configuration is applied.
        if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT
            || Build.VERSION_CODES.LOLLIPOP_MR1 < Build.VERSION.SDK_INT) {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    override fun onReceiveTitle(title: String?) {
        // A null or empty title is ignored, so the bar keeps the previous title.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title)
        }
    }
}

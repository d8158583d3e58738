package com.dallevex.top.web.jsapi

import android.app.Activity
import android.webkit.WebView

/**
 * The object a WebFragment adds to its page's script as "TopJSApi". It holds the web view and the
 * hosting activity until the fragment's view goes away.
 */
class JsApi(webView: WebView, activity: Activity) {

    private var webView: WebView? = webView

    private var activity: Activity? = activity

    /**
     * Takes the bridge off the page and drops the references, so the page can no longer reach the
     * activity after the fragment's view is destroyed.
     */
    fun release() {
        webView?.removeJavascriptInterface(NAME)
        webView = null
        activity = null
    }

    companion object {
        const val NAME = "TopJSApi"
    }
}

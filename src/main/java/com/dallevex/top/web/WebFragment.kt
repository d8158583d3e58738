/*
 * Loads one URL in a WebView and passes its events to listeners. newInstance stores the URL in the
 * arguments bundle. onViewCreated configures the settings and installs the JS bridge and both
 * clients, then loads that URL. The WebViewClient records start times per URL, runs interceptors
 * on navigation and switches between the loading and content states. The chrome client forwards
 * titles and window-close events through the two listener interfaces. The bridge is released in
 * onDestroyView.
 */
package com.dallevex.top.web

import android.annotation.TargetApi
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dallevex.core.BaseFragment
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.web.jsapi.JsApi
import com.dallevex.top.web.interceptor.WebInterceptor

class WebFragment : BaseFragment() {

    companion object {
        private val TAG = "WebFragment"
        private val KEY_URL = "key_url"

        fun newInstance(url: String): WebFragment {
            return WebFragment().also {
                it.arguments = Bundle().also { it.putString(KEY_URL, url) }
            }
        }
    }

    private var webView: WebView? = null

    private var closeListener: OnCloseListener? = null

    private var titleListener: OnReceiveTitleListener? = null

    private var jsApi: JsApi? = null

    /**
     * Read once on first use. Missing arguments or a missing key give "", which skips loadUrl in
     * onViewCreated.
     */
    private val url by lazy {
        arguments?.getString(KEY_URL) ?: ""
    }

    override fun getContentView(): Int {
        return R.layout.fragment_web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up R.id.webview inside this fragment's inflated layout; if it is absent, webView
        // stays null and every later webView?. call does nothing.
        webView = this.view?.findViewById(R.id.webview)
        setupWebView()
        webView?.webChromeClient = chromeClient
        webView?.webViewClient = webViewClient
        // Titles reach the host only if its context implements the interface; otherwise they are
        // dropped.
        if (context is OnReceiveTitleListener) {
            titleListener = context as OnReceiveTitleListener
        }

        if (!TextUtils.isEmpty(url)) {
            webView?.loadUrl(url)
        }
    }

    /**
     * Needs an attached context and activity because of the !! calls below.
     */
    private fun setupWebView() {
        val webView = webView ?: return
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Together with the next line, this lets page script open new windows; a window closing
        // arrives at onCloseWindow.
        settings.setSupportMultipleWindows(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCachePath(context!!.filesDir.absolutePath.toString() + "/App_WebView_Cache")
        settings.setAppCacheEnabled(true)
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.userAgentString
        webView.isHorizontalScrollBarEnabled = true
        webView.isVerticalScrollBarEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, as the
            // platform decides.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is on only when FLAG_DEBUGGABLE is set in the application flags, so
            // only debuggable builds expose it.
            WebView.setWebContentsDebuggingEnabled((context!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }

        // The field keeps the instance so onDestroyView can release it; page script reaches it as
        // TopJSApi.
        jsApi = JsApi(webView, activity!!)
        webView.addJavascriptInterface(jsApi!!, "TopJSApi")
    }

    override fun onDestroyView() {
        jsApi?.release()
        super.onDestroyView()
    }

    /**
     * Returns the fragment's root view, which is null before the view is created and after it is
     * destroyed.
     */
    override fun getLoadingView(): View? {
        return view
    }

    /**
     * Keyed by URL. A second start of the same URL overwrites the earlier time, and entries stay
     * after the page finishes.
     */
    private val pageStartTimes = HashMap<String, Long>()

    private val interceptors = ArrayList<WebInterceptor>()

    private val chromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Content is shown at full progress as well as in onPageFinished, whichever comes
            // first.
            if (newProgress >= 100) {
                showContentState()
            }
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            KLog.info(TAG, "onShowCustomView")
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
        }

        override fun onCloseWindow(window: WebView?) {
            super.onCloseWindow(window)
            KLog.info(TAG, "onCloseWindow")
            // Does nothing when no close listener is set.
            closeListener?.onClose()
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            titleListener?.onReceiveTitle(title)
        }
    }

    private val webViewClient = object: WebViewClient() {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            KLog.info(TAG, "onReceivedHttpError")
            super.onReceivedError(view, request, error)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Turns the request into a URL string and hands it to the String overload, so both
            // callback forms share the interceptor check.
            val uri = request!!.url
            KLog.info(TAG, "uri = %s", uri)
            return shouldOverrideUrlLoading(view, uri.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!TextUtils.isEmpty(url)) {
                KLog.info(TAG, "url = %s", url)
                // Interceptors are checked in list order. The first one that claims the URL
                // consumes the navigation by returning true, and the WebView does not load it.
                for (interceptor in interceptors) {
                    if (interceptor.shouldIntercept(url)) {
                        return true
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (!TextUtils.isEmpty(url)) {
                // For example, a start at 1000 ms stored here and a finish at 1350 ms give
                // "Time:350ms" in onPageFinished.
                pageStartTimes[url!!] = System.currentTimeMillis()
                for (interceptor in interceptors) {
                    interceptor.onPageStart(url)
                }
            }
            // The loading state is shown on every start and cleared by onPageFinished or full
            // progress.
            showLoadingState()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Only a finish whose URL matches a recorded start is logged; a null or unrecorded URL
            // skips the log, but content is still shown.
            val time = pageStartTimes[url]
            if (time != null) {
                KLog.info(TAG, """
                    PageFinish Url:${url}
                    Time:${System.currentTimeMillis() - time}ms
                    """.trimIndent())
            }
            showContentState()
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            KLog.info(TAG, "onReceivedError")
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
            KLog.info(TAG, "onReceivedHttpAuthRequest")
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            KLog.info(TAG, "onReceivedSslError")
            super.onReceivedSslError(view, handler, error)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            KLog.info(TAG, "shouldInterceptRequest")
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
            KLog.info(TAG, "onReceivedLoginRequest")
            super.onReceivedLoginRequest(view, realm, account, args)
        }

        override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
            KLog.info(TAG, "onFormResubmission")
            super.onFormResubmission(view, dontResend, resend)
        }
    }

    /**
     * Meant for callers that react when the page closes its window.
     */
    interface OnCloseListener {
        fun onClose()
    }

    /**
     * The host activity implements this to receive page titles, which may be null.
     */
    interface OnReceiveTitleListener {
        fun onReceiveTitle(title: String?)
    }
}

package com.dallevex.top.web.interceptor

/**
 * Hooks into the pages a WebFragment loads: shouldIntercept may take over a link instead of the web
 * view, and onPageStart sees each page as it starts loading.
 */
interface WebInterceptor {

    /**
     * True when the link was handled here, so the web view does not load it.
     */
    fun shouldIntercept(url: String?): Boolean

    fun onPageStart(url: String?)
}

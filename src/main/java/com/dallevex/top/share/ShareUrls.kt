/*
 * Share link prefixes, each built once on first use by appending a path to the environment's base
 * URL.
 */
package com.dallevex.top.share

import com.dallevex.top.env.TopEnv

object ShareUrls {

    val baseUrl = TopEnv.getBaseUrlWithSlash()

    val topicUrl by lazy {
        baseUrl + "share/topic/"
    }

    val postUrl by lazy {
        baseUrl + "share/post/"
    }

    val themeUrl by lazy {
        baseUrl + "share/theme/"
    }

    val rankUrl by lazy {
        baseUrl + "share/rank/"
    }
}

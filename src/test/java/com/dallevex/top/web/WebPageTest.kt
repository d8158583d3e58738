/*
 * Robolectric tests for the in-app web page. WebActivity loads its link in the WebFragment's
 * WebView with JavaScript and the TopJSApi bridge, copies the page title into its title bar and
 * removes the bridge when destroyed. On the first start, the privacy dialog loads a bundled asset
 * page.
 */
package com.dallevex.top.web

import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import com.dallevex.top.R
import com.dallevex.top.homepage.HomeScreen
import com.dallevex.top.homepage.view.PrivacyRuleDialogFragment
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.web.jsapi.JsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WebPageTest {
    @Test
    fun aPageLoadsItsLinkWithTheBridgeShowsItsTitleAndLosesTheBridgeWhenClosed() {
        val url = "https://hd.community.example/diyzt/8975/mobile/index.html"
        val screen = Robolectric.buildActivity(WebActivity::class.java,
            WebActivity.createIntent(RuntimeEnvironment.getApplication(), Uri.parse(url))).setup()
        // The WebView is reached through the WebFragment, found by its class's simple name as tag.
        val page = screen.get().supportFragmentManager.findFragmentByTag(WebFragment::class.java.simpleName)!!
            .requireView().findViewById<WebView>(R.id.webview)
        val web = shadowOf(page)
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)
        assertTrue(web.getJavascriptInterface("TopJSApi") is JsApi)

        // Calling the chrome client directly plays the page reporting its title.
        web.webChromeClient.onReceivedTitle(page, "Privacy policy")
        assertEquals("Privacy policy", screen.get().findViewById<TextView>(R.id.title_text_view).text.toString())

        // Running the activity through pause, stop and destroy must remove the bridge.
        screen.pause().stop().destroy()
        assertNull(web.getJavascriptInterface("TopJSApi"))
    }

    @Test
    fun thePrivacyDialogOnTheFirstStartShowsTheBundledPrivacyPage() {
        val home = HomeScreen.launch().activity
        TestApp.idle()
        // The dialog hosts its WebFragment in its child fragment manager, not the activity's.
        val dialog = home.supportFragmentManager.findFragmentByTag(PrivacyRuleDialogFragment::class.java.simpleName)!!
        val page = dialog.childFragmentManager.findFragmentByTag(WebFragment::class.java.simpleName)!!
            .requireView().findViewById<WebView>(R.id.webview)
        val url = shadowOf(page).lastLoadedUrl
        assertEquals("file:///android_asset/html/privacy.html", url)
        // Removing the asset URL prefix gives the path the asset manager opens, html/privacy.html,
        // and the file must hold an HTML body.
        assertTrue(home.assets.open(url.removePrefix("file:///android_asset/")).reader().readText().contains("<body"))
    }
}

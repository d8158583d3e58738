/*
 * Robolectric tests of the home screen's start-up. The first test checks that the privacy dialog
 * goes away after its confirm button is tapped and stays away on a fresh launch. The second checks
 * that an upgrade release published on the stub server shows up as a dialog carrying that
 * release's notes. Each test launches the screen through HomeScreen and lets queued work run with
 * TestApp.idle or TestApp.await before checking.
 */
package com.dallevex.top.homepage

import android.view.View
import com.dallevex.top.R
import com.dallevex.top.homepage.view.PrivacyRuleDialogFragment
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HomepageActivityTest {
    /**
     * The dialog is found by its class's simple name, so these checks expect the fragment to be
     * added under that tag.
     */
    private val privacyTag = PrivacyRuleDialogFragment::class.java.simpleName

    /** The privacy dialog shows on every start until it is accepted. */
    @Test
    fun privacyDialogUntilAccepted() {
        val first = HomeScreen.launch().activity
        TestApp.idle()
        val dialog = first.supportFragmentManager.findFragmentByTag(privacyTag) as PrivacyRuleDialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        TestApp.idle()
        assertNull(first.supportFragmentManager.findFragmentByTag(privacyTag))
        assertTrue(HomepageSettings.isEnabled)

        // The first activity is finished before the second launch, so the final check sees a fresh
        // screen where only the stored acceptance can keep the dialog away.
        first.finish()
        val next = HomeScreen.launch().activity
        TestApp.idle()
        assertNull(next.supportFragmentManager.findFragmentByTag(privacyTag))
    }

    /** The upgrade check offers a newer release the server published. */
    @Test
    fun upgradeCheckOffersANewerRelease() {
        // The release note passed here is the same text searched for below, which ties the shown
        // dialog to this release.
        TestApp.server.upgrades().release("adr_top", "1.4.7", "修复了一些问题", TestApp.server.url() + "/http/oss/top-1.4.7.apk")
        HomeScreen.launch()
        TestApp.await {
            ShadowDialog.getShownDialogs().any { dialog ->
                val texts = ArrayList<View>()
                dialog.window!!.decorView.findViewsWithText(texts, "修复了一些问题", View.FIND_VIEWS_WITH_TEXT)
                dialog.isShowing && texts.isNotEmpty()
            }
        }
    }
}

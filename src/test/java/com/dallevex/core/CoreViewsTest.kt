/*
 * Robolectric tests of three pieces of the core UI. The first covers a BaseActivity's state views,
 * watched through the first child of ListScreen's frame. The others cover NormalDialog's texts and
 * callbacks, and the results PermissionRequester delivers for granted, denied and interrupted
 * requests. Each test idles the main looper before it checks callbacks.
 */
package com.dallevex.core

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.core.permission.PermissionRequester
import com.dallevex.core.permission.PermissionResult
import com.dallevex.core.view.NormalDialog
import com.dallevex.top.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class CoreViewsTest {

    /** A screen whose list is the state views' payload; a tap on the error view loads it again. */
    class ListScreen : BaseActivity() {
        lateinit var list: TextView
        lateinit var frame: FrameLayout
        var loads = 0

        override fun getLayoutId() = 0
        override fun needToolbar() = false
        override fun initContentView() {
            list = TextView(this).apply { text = "items" }
            // The list is the frame's only child, so shown() reads whichever view is currently
            // displayed at index 0.
            frame = FrameLayout(this).apply { addView(list) }
            setContentView(frame)
        }

        override fun initViews(savedInstanceState: Bundle?) = load()
        /**
         * The list is the view the state views take the place of. The test expects content() to
         * put this same instance back at index 0.
         */
        override fun getLoadingView(): View = list
        /**
         * Only renderer type 2 is enabled. The retry tap in the first test reaches onStateClick
         * with 2, which then reloads.
         */
        override fun isStateEnabled(rendererType: Int) = rendererType == 2
        override fun onStateClick(state: Int) {
            if (state == 2) load()
        }

        fun load() {
            // setup runs initViews, which gives 1; the retry tap in the test gives 2.
            loads++
            showLoadingState()
        }

        fun error() = showErrorState()
        fun empty() = showEmptyState()
        fun noNetwork() = showNoNetworkState()
        fun content() = showContentState()
    }

    /**
     * Whatever sits at the frame's first child is the view currently shown.
     */
    private fun shown(screen: ListScreen): View = screen.frame.getChildAt(0)

    @Test
    fun eachStateShowsItsOwnViewAndTheErrorViewReloads() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        // setup has already called initViews, and so load, so the loading view comes first.
        assertNotNull(shown(screen).findViewById(R.id.common_loading))

        screen.error()
        assertNotNull(shown(screen).findViewById(R.id.tv_common_exception))
        screen.empty()
        assertNotNull(shown(screen).findViewById(R.id.tv_no_data))
        screen.noNetwork()
        assertNotNull(shown(screen).findViewById(R.id.tv_no_wifi))
        screen.content()
        // assertSame checks that the original list object returns, not a copy.
        assertSame(screen.list, shown(screen))

        screen.error()
        val retry = shown(screen).findViewById<View>(R.id.try_btn)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        // One load from setup plus one from the retry tap.
        assertEquals(2, screen.loads)
        assertNotNull(shown(screen).findViewById(R.id.common_loading))
    }

    @Test
    fun normalDialogShowsItsTextsAndReportsTheTap() {
        val activity = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        var positive = 0
        var dismissed = 0
        NormalDialog(activity).setMessage("Delete it?").setPositiveText("Delete")
            .setListener(object : NormalDialog.DialogListener {
                override fun onDismiss2() { dismissed++ }
                override fun onPositiveClick(v: View) { positive++ }
                override fun onNegativeClick(v: View) {}
            }).show()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete it?", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        // No negative text was set, so the button must fall back to the app's cancel string.
        assertEquals(activity.getString(R.string.cancel), dialog.findViewById<TextView>(R.id.btn_negative).text.toString())
        val button = dialog.findViewById<TextView>(R.id.btn_positive)
        assertEquals("Delete", button.text.toString())

        button.performClick()
        // Runs work posted to the main thread, such as the dismiss, before the counters are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, positive)
        // A single tap must give exactly one positive callback and one dismiss, and must close the
        // dialog.
        assertEquals(1, dismissed)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun permissionRequestDeliversItsResult() {
        val activity = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        var result: PermissionResult? = null
        // The grant comes first, so the request that follows resolves to Granted once the looper
        // idles.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        PermissionRequester(activity).requestPermissions2(Manifest.permission.CAMERA).observe(activity) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(PermissionResult.Granted, result)

        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        result = null
        PermissionRequester(activity).requestPermissions2(Manifest.permission.CAMERA).observe(activity) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        // With the permission denied, no result arrives until the activity gets a permission
        // answer.
        assertNull(result)
        // the system answers an interrupted request with empty arrays
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))
        shadowOf(Looper.getMainLooper()).idle()
        // Empty permission and grant arrays must map to Denied rather than leaving the result
        // empty.
        assertTrue(result is PermissionResult.Denied)
    }
}

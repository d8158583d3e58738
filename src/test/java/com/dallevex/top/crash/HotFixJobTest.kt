/*
 * Feeds a successful Tinker patch result to SampleResultService and follows what it does next. The
 * patch file is deleted, the package's other process is killed at once, and the foreground main
 * process is killed only once the screen turns off. The ActivityManager shadow provides the
 * running process list that the service checks.
 */
package com.dallevex.top.crash

import android.app.ActivityManager
import android.content.Intent
import android.os.Process
import com.dallevex.mtp.hyhotfix.tinker.service.SampleResultService
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.tencent.tinker.lib.service.AbstractResultService
import com.tencent.tinker.lib.service.PatchResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** A patch result as Tinker hands it to the app's result service. */
@RunWith(AppTestRunner::class)
class HotFixJobTest {
    @Test
    fun appliedPatchIsCleanedUpAndTheAppRestartsOnceTheScreenIsOff() {
        val app = RuntimeEnvironment.getApplication()
        // The main process is in the foreground, and the :loaddex process has pid 4242. Only the
        // second one is expected to die right away.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND },
            ActivityManager.RunningAppProcessInfo(app.packageName + ":loaddex", 4242, null)))
        val patch = File(app.filesDir, "patch_signed.apk").apply { writeText("patch") }

        AbstractResultService.runResultService(app, PatchResult().apply {
            isSuccess = true; rawPatchFilePath = patch.path; patchVersion = "b1946ac92492d2347c6235b4d2611184"
        }, SampleResultService::class.java.name)
        // Runs the service that runResultService asked to start, and the test then waits until it
        // records success.
        TestApp.startServices()
        TestApp.await { SampleResultService.isPatchSuccess }

        assertFalse(patch.exists())
        TestApp.await { ShadowProcess.wasKilled(4242) } // right after, on the service's thread
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        // The broadcast is sent only after the service has registered a screen-off receiver,
        // because sent earlier it would reach no one and the main process would stay alive.
        TestApp.await { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) } }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        TestApp.idle()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}

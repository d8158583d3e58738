/*
 * Tests the crash wrapper's reports as the fake server's crash endpoint receives them: a
 * daily-active report, an uncaught crash, ANR reports and a failing upload. The ANR reports are
 * built from the process error state that the DeviceActivityManager shadow supplies. reports(kind)
 * returns what the server holds for one kind, so every check either waits for it or reads it after
 * the sending thread has ended.
 */
package com.dallevex.top.crash

import android.app.ActivityManager
import android.os.Process
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.DeviceActivityManager
import com.dallevex.top.testing.TestApp
import com.yy.sdk.crashreport.CrashUploader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

/** Crash, ANR and daily-active reports as the app's crash wrapper sends them. */
@RunWith(AppTestRunner::class)
class CrashReportJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun reports(kind: String) = TestApp.server.crashes().reports(kind)

    @Test
    @LazyApplication(LazyLoad.ON)
    @Config(shadows = [DeviceActivityManager::class])
    fun crashIsReportedWrittenAndHandedOnAndTheDayIsReported() {
        // The application loads lazily, so is_official false can be stored in the top_env prefs
        // before the app and its wrapper start.
        TestApp.startWithPrefs("top_env", "is_official" to false)
        TestApp.await { reports("dau").isNotEmpty() }
        assertTrue(reports("dau").single().fields["data"]!!.contains("\"appId\":\"topplayer\""))

        val crash = IllegalStateException("boom")
        // join waits until the thread and its uncaught-exception handling are done, so the crash
        // report below is read without waiting.
        Thread { throw crash }.apply { start(); join() }

        val report = reports("crash").single()
        assertTrue(report.fields["data"]!!.contains("\"crashMsg\":\"java.lang.IllegalStateException: boom\""))
        // The stack trace contains this test's method name because the throwing lambda is defined
        // inside it.
        assertTrue(report.fields["errorInfo"]!!.contains("crashIsReportedWrittenAndHandedOnAndTheDayIsReported"))
        val written = app.getExternalFilesDir("crash")!!.listFiles()!!.single()
        assertTrue(written.readText().contains("java.lang.IllegalStateException: boom"))
        // The very same throwable reaches the AndroidRuntime log, showing that the crash was
        // passed on after being reported.
        assertTrue(ShadowLog.getLogsForTag("AndroidRuntime").any { it.throwable === crash })
    }

    @Test
    @Config(shadows = [DeviceActivityManager::class])
    fun anrIsReportedWithItsFilesAndDumpAndThenForgotten() {
        // One NOT_RESPONDING entry for this process is what the wrapper reads as an ANR.
        DeviceActivityManager.errors = listOf(ActivityManager.ProcessErrorStateInfo().apply {
            pid = Process.myPid(); condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
            processName = app.packageName; shortMsg = "Input dispatching timed out"; longMsg = "ANR in ${app.packageName}"
        })
        // Three ANR reports are expected, and the longer wait of 20000 leaves time for them to be
        // built and sent.
        TestApp.await(20_000) { reports("anr").size == 3 }

        assertTrue(reports("anr").all { it.fields["data"]!!.contains("Input dispatching timed out") })
        val entries = reports("anr").mapNotNull { it.file }.map { zip ->
            ZipInputStream(zip.inputStream()).use { input -> generateSequence { input.nextEntry?.name }.toList() }
        }
        // At least one upload zips a traces file together with a log, and at least one zips a
        // single dump file.
        assertTrue(entries.any { names -> names.any { it.endsWith("_traces.txt") } && names.any { it.endsWith(".log") } })
        assertTrue(entries.any { names -> names.single().endsWith(".dmp") })
        // Once the reports are sent, the local ANR store directory ends up empty.
        TestApp.await { File(app.filesDir, "ANRDB_topplayer").list()!!.isEmpty() }
    }

    @Test
    fun failedUploadIsReportedAsAFailure() {
        val answered = CountDownLatch(1)
        var success = true
        var code = 0
        // Nothing listens on port 1 of localhost, so the upload fails and the callback gets ok
        // false with status -3.
        CrashUploader.postMultipart(Executors.newSingleThreadExecutor(), "http://localhost:1/crash/reporting",
            mapOf("appId" to "topplayer"), null) { _, ok, status, _ -> success = ok; code = status; answered.countDown() }
        // The callback runs on the executor's thread, and the latch makes the test wait for it
        // before reading the captured values.
        answered.await()
        assertFalse(success)
        assertEquals(-3, code)
    }
}

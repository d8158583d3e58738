package com.dallevex.top.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.dallevex.top.testing.AppEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README start command (start.sh runs it; not a test, surefire runs it only by name): runs the
 * app as Android would. Robolectric has created the manifest's Application; this starts the
 * manifest's launcher activity, drives the main looper until the app settles (no activity started
 * or finished for 3 s), starts each activity the app starts, in its order, prints each one reached
 * and saves a screenshot of each under target/start/ (when it is covered or finishes, and at the
 * end). The app is then left and, while top.launches (default 1) asks for more, started again from
 * the launcher in the same process, as a later launch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    private val app = RuntimeEnvironment.getApplication()
    private val live = ArrayList<ActivityController<out Activity>>()
    private val outDir = File(AppEnvironment.seedFile().parentFile.parentFile.parentFile, "target/start")
    private var shots = 0

    @Test
    fun start() {
        println("application: ${app.javaClass.name}")
        outDir.mkdirs()
        for (launch in 1..Integer.getInteger("top.launches", 1)) {
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("launch $launch")
            start(launcher)
            settle()
            live.toList().forEach { shoot(it.get()) }
            live.reversed().forEach { close(it) }
        }
    }

    private fun settle() {
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            // The shadow hands out the last one started first.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
            started.forEach { start(it) }
            val finished = live.filter { it.get().isFinishing }
            finished.forEach { shoot(it.get()); close(it) }
            if (started.isNotEmpty() || finished.isNotEmpty()) quietSince = System.currentTimeMillis()
        }
    }

    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val covered = live.lastOrNull()
        covered?.let { shoot(it.get()); it.pause() }
        val controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true)
        val extras = intent.extras?.let { e -> e.keySet().joinToString(prefix = " ") { "$it=${e.get(it)}" } } ?: ""
        println("activity reached: ${type.name}${intent.data?.let { " $it" } ?: ""}$extras")
        live.add(controller)
        covered?.let { if (!it.get().isFinishing) it.windowFocusChanged(false).stop() }
    }

    private fun close(controller: ActivityController<out Activity>) {
        controller.close()
        live.remove(controller)
    }

    private fun shoot(activity: Activity) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(outDir, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.relativeTo(outDir.parentFile.parentFile)}")
    }
}

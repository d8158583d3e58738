package com.dallevex.top.testing

import android.os.Looper
import android.provider.Settings
import com.dallevex.mtp.furion.core.hub.Kernel
import de.greenrobot.event.EventBus
import com.dallevex.mtp.hyns.NSServer
import com.dallevex.stubserver.Seed
import com.dallevex.stubserver.StubServer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.io.File

/**
 * Runs before Robolectric creates the app for each test: gives the device its ANDROID_ID, as a
 * phone has one, clears what the previous test's app left in shared singletons, and starts a
 * fresh replacement server with the seed file, which the app then
 * reaches through the `top.server` setting. The README start command passes its own server in
 * `top.server` and sets `top.server.external`; then none is started here.
 */
class AppEnvironment : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1e0f0c0de5e7e1")
        // One JVM runs many tests, each with a new app: what the last app left in the singletons
        // it shares with this one goes, as a new process would start without it.
        if (Looper.getMainLooper() != null) {
            EventBus.getDefault().unregister(Kernel)
        }
        // A device's runtime has a last handler for uncaught exceptions (it logs them as
        // AndroidRuntime); Robolectric puts one in place when asked.
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        if (System.getProperty("top.server.external") == null) {
            server?.stop()
            server = StubServer.start(0, Seed.load(seedFile()))
            System.setProperty(NSServer.PROPERTY, server!!.url())
        }
    }

    companion object {
        /** The replacement server of the running test. */
        @JvmStatic
        var server: StubServer? = null
            private set

        fun seedFile(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null && !File(dir, "stubs/seed/seed.json").isFile) {
                dir = dir.parentFile
            }
            return File(dir, "stubs/seed/seed.json")
        }
    }
}

package com.dallevex.top.testing

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import com.dallevex.stubserver.StubServer
import com.duowan.topplayer.UserId
import com.dallevex.top.user.UserManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * What tests of the whole app share: the replacement server of the test (started by
 * [AppEnvironment] before the app), waiting for work that runs off the main thread, starting the
 * screens the app starts, and signing in the way the app does.
 */
object TestApp {
    val server: StubServer
        get() = AppEnvironment.server!!

    /** Runs the main looper (and its clock) until [done] holds; fails after [timeoutMs]. */
    fun await(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "still waiting after $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Runs what the main looper holds, moving its clock on by [ms]. */
    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity the app started last, created and resumed; fails when it started none. */
    fun <T : Activity> launchNextStarted(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        checkNotNull(intent) { "no activity was started" }
        return launch(intent)
    }

    /** The login code the sign-in SDK last sent to [phone] (it logs the text message). */
    fun smsCode(phone: String): String =
        ShadowLog.getLogsForTag("LoginProxy").last { it.msg.startsWith("SMS to $phone") }.msg.takeLast(6)

    /**
     * Starts the app on a device whose shared preferences [file] hold [values] (Boolean, Long or String),
     * as an earlier run left them. The test method must be annotated
     * `@LazyApplication(LazyLoad.ON)`, so that the app starts here and not before the test.
     */
    fun startWithPrefs(file: String, vararg values: Pair<String, Any>) {
        val dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.dallevex.top-dataDir")
            .resolve("shared_prefs").toFile().apply { mkdirs() }
        File(dir, "$file.xml").writeText(values.joinToString("", "<map>", "</map>") { (key, value) ->
            when (value) {
                is Boolean -> "<boolean name=\"$key\" value=\"$value\" />"
                is Long -> "<long name=\"$key\" value=\"$value\" />"
                else -> "<string name=\"$key\">$value</string>"
            }
        })
        RuntimeEnvironment.getApplication()
    }

    /**
     * Creates and starts each service the app asked to start since the last call, as the system
     * would (a service runs once; a later start of it reaches onStartCommand); returns them.
     */
    fun startServices(): List<Service> {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return services.values.toList()
            val type = Class.forName(intent.component!!.className)
            val service = services.getOrPut(type) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(type as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, services.size)
        }
    }

    private val services = HashMap<Class<*>, Service>()

    /**
     * Signs in with an SMS code through [UserManager], as the SMS login screen does: the sign-in
     * SDK logs the code it sends, and the server's login makes the user.
     */
    fun login(phone: String = "13800000001") {
        val users = UserManager.getInstance()
        var sent = false
        users.sendLoginSms(phone).subscribe { sent = true }
        await { sent }
        val code = smsCode(phone)
        var done = false
        users.loginWithPhoneSms(phone, code).subscribe({ done = true }, { throw it })
        await { done && users.isLoggedIn() }
    }

    /**
     * Another user, signed in at the server only (as on another phone): its id, for calls made
     * with the network client as that user.
     */
    fun otherUser(udbId: Long = 900001): UserId {
        val token = "other$udbId"
        val login = server.store().users.login(udbId, token)
        return UserId().apply { lUid = login.info.uid; this.udbId = udbId; sToken = token }
    }
}

/*
 * Exercises the app's start under AppTestRunner, using TestApp and its server. One test checks the
 * application class and the ObjectBox store switching from db_0 to the user's db_<uid> at sign-in.
 * Another checks a session restored from an MMKV file and sign-in prefs laid down before the app
 * starts. Others check splash routing driven by the server's apk config, and the homepage tabs.
 * Helpers edit the seed's first apk config, launch the launcher activity and return the activities
 * it started oldest first, and collect every TextView text under a view.
 */
package com.dallevex.top

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dallevex.top.db.ObjectBoxManager
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.db.OfficialMessage
import com.dallevex.top.router.BaseApp
import com.dallevex.top.s10.S10FirstActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File

/** The start, MainApp -> App -> SplashActivity -> HomepageActivity. */
@RunWith(AppTestRunner::class)
class StartTest {
    /**
     * A getter rather than a stored value, so the application is only read when a test touches it;
     * the lazily loaded test writes its files first.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun appBootsThroughMainAppWithTheVisitorsStoreAndSwitchesItAtLogin() {
        assertTrue(app is MainApp)
        assertSame(app, BaseApp.getInstance())
        assertFalse(UserManager.getInstance().isLoggedIn)
        // Kept so the store open after login can be checked for identity against it.
        val signedOut = ObjectBoxManager.boxStore
        // db_0 is the store opened while nobody is signed in; the fresh visitor store holds no
        // official messages.
        assertTrue(File(app.getDir("databases", 0), "db_0").isDirectory)
        assertEquals(0, signedOut.boxFor(OfficialMessage::class.java).all.size)

        TestApp.login()
        val uid = UserManager.getInstance().uid
        // The uid must be positive and known to the server's user store.
        assertTrue(uid > 0 && TestApp.server.store().users.info(uid) != null)
        // App's user-change listener opens the user's own store.
        TestApp.await { File(app.getDir("databases", 0), "db_$uid").isDirectory }
        // !== compares identity: login must have replaced the store object, not just reused it.
        assertTrue(ObjectBoxManager.boxStore !== signedOut)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun aLaterStartRestoresTheSessionFromMmkvAndOpensTheUsersStore() {
        // What an earlier run left: the server's account, the sign-in SDK's ticket, the app's MMKV.
        val uid = TestApp.server.store().users.login(13800000009L, "ticket").info.uid
        // The MMKV file gets the same uid the server issued, and the prefs below get the same
        // account number 13800000009 and ticket, so both sides agree on one account.
        val mmkv = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.dallevex.top-dataDir")
            .resolve("files/mmkv").toFile().apply { mkdirs() }
        File(mmkv, "mmkv.default").writeText("uid=$uid\nudbId=13800000009\nnickName=Kept\n")
        TestApp.startWithPrefs("udb_login", "uid" to 13800000009L, "token" to "ticket")

        assertTrue(app is MainApp)
        val users = UserManager.getInstance()
        assertTrue(users.isLoggedIn)
        assertEquals(uid, users.uid)
        // The user's own store, and no visitor's store on the way.
        assertTrue(File(app.getDir("databases", 0), "db_$uid").isDirectory)
        assertFalse(File(app.getDir("databases", 0), "db_0").exists())
        // The sign-in SDK renewed the ticket and the server opened a session for it.
        TestApp.await { users.userId.sToken != "ticket" && runCatching { TestApp.server.store().users.auth(users.userId) }.getOrNull() == uid }
    }

    @Test
    fun splashFollowsTheChannelJumpOnTheFirstLaunchOnlyAndRoutesOnce() {
        // Jump type 5 with locate id 101.
        setApkConfig(jumpType = 5, locateId = "101")

        // On the first launch, splash starts home with goThemeTab set, then ThemeDetailsActivity
        // for theme 101 with key_from "splash".
        val first = splashRoutes()
        assertEquals(listOf(HomepageActivity::class.java.name, ThemeDetailsActivity::class.java.name),
            first.map { it.component!!.className })
        assertTrue(first[0].getBooleanExtra("goThemeTab", false))
        assertEquals(101L, first[1].getLongExtra("key_theme_id", 0))
        assertEquals("splash", first[1].getStringExtra("key_from"))
        // The 4 s timeout's late empty config routes nothing more.
        val end = System.currentTimeMillis() + 4500
        TestApp.await { System.currentTimeMillis() > end }
        assertNull(shadowOf(app).nextStartedActivity)

        // A second launch opens home only, without the goThemeTab extra.
        val later = splashRoutes()
        assertEquals(listOf(HomepageActivity::class.java.name), later.map { it.component!!.className })
        assertFalse(later[0].hasExtra("goThemeTab"))
    }

    @Test
    fun splashJumpType10ShowsS10FirstThenTheQuestionPageOverHome() {
        setApkConfig(jumpType = 10, locateId = "")

        // Jump type 10 with no locate id starts S10FirstActivity alone on the first launch. Later
        // launches open home with a WebActivity on S10_QUESTION_URL over it.
        assertEquals(listOf(S10FirstActivity::class.java.name), splashRoutes().map { it.component!!.className })
        val later = splashRoutes()
        assertEquals(listOf(HomepageActivity::class.java.name, WebActivity::class.java.name),
            later.map { it.component!!.className })
        assertEquals(Constant.S10_QUESTION_URL, later[1].data.toString())
    }

    @Test
    fun homepageShowsItsThreeTabsWithTheServersTags() {
        val home = TestApp.launch<HomepageActivity>(Intent(app, HomepageActivity::class.java))
        // The tab titles arrive from the server, so the test waits until all three are shown;
        // "Retired" must not be among them.
        TestApp.await { texts(home.window.decorView).containsAll(listOf("Games", "News", "Esports")) }
        assertFalse("Retired" in texts(home.window.decorView))
        // The pager starts on page 0 with the home icon selected.
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        assertTrue(home.findViewById<View>(R.id.icon_home).isSelected)

        // The theme icon moves the pager to page 1 and becomes the selected icon.
        home.findViewById<View>(R.id.icon_theme).performClick()
        TestApp.idle()
        assertEquals(1, pager.currentItem)
        assertTrue(home.findViewById<View>(R.id.icon_theme).isSelected)

        // Signed out, the "me" tab sends to login and the pager stays.
        home.findViewById<View>(R.id.icon_edit).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, pager.currentItem)
        // After login, the same "me" click moves the pager to page 2 instead of starting login.
        TestApp.login()
        home.findViewById<View>(R.id.icon_edit).performClick()
        TestApp.idle()
        assertEquals(2, pager.currentItem)
    }

    /** Sets the channel config the server hands out (the seed's default one). */
    private fun setApkConfig(jumpType: Int, locateId: String) {
        // Changes the first entry of the seed's apkConfigs in place, so later config requests in
        // this test return these values.
        TestApp.server.store().seed.array("apkConfigs")[0].asJsonObject.apply {
            addProperty("jumpType", jumpType)
            addProperty("locateId", locateId)
        }
    }

    /** Starts the launcher activity, as the launcher does, and returns what it started, in order. */
    private fun splashRoutes(): List<Intent> {
        // The launcher intent comes from the package manager and must resolve to SplashActivity.
        val splash = TestApp.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is SplashActivity)
        // Splash finishing marks that it has done its routing.
        TestApp.await { splash.isFinishing }
        // The shadow hands out the last one started first.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    /**
     * Depth first, each parent before its children in child order. A view that is neither a
     * TextView nor a ViewGroup adds nothing; EditText and Button count as TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

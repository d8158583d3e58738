/*
 * Covers signing in: SMS login reached from a login gate, rejection of a bad number or a wrong
 * code, carrier quick login, binding a third-party account to an SMS-verified phone, and restoring
 * the session after a restart until logout. sendCode types the phone and taps send, then waits for
 * a non-empty toast as the sign that the request has answered. enterCode types the code and taps
 * login. Results are checked against the stub server's user store, the UserManager singleton and
 * MMKV storage; restart clears the singleton so the next read rebuilds it.
 */
package com.dallevex.top.login

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallevex.top.R
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.NewUserInfoSettingActivity
import com.dallevex.top.user.activity.UserProfileActivity
import com.hysdkproxy.LoginProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so after restart clears the singleton the next read gets the rebuilt manager
     * instead of a stale one.
     */
    private val users get() = UserManager.getInstance()

    private fun sendCode(screen: android.app.Activity, phone: String) {
        screen.findViewById<EditText>(R.id.edit_phone).setText(phone)
        // Toasts are reset first, so the wait cannot be satisfied by a toast from an earlier step.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btn_send_sms).performClick()
        TestApp.await { ShadowToast.shownToastCount() > 0 && !ShadowToast.getTextOfLatestToast().isNullOrEmpty() }
    }

    private fun enterCode(screen: android.app.Activity, code: String) {
        screen.findViewById<EditText>(R.id.edit_sms).setText(code)
        screen.findViewById<View>(R.id.btn_login).performClick()
    }

    @Test
    fun aLoginGateOpensTheSmsLoginWhichSignsInThroughTheServer() {
        // The second account gives a profile whose follow button, tapped as a guest, opens the
        // login gate.
        val other = TestApp.server.store().users.login(13900000009L, "other").info.uid
        val profile = TestApp.launch<UserProfileActivity>(
            Intent(app, UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_UID, other))
        profile.findViewById<View>(R.id.btn_follow_no_following).performClick()

        val login = TestApp.launchNextStarted<LoginActivity>()
        // With only seven digits entered, the send button stays disabled.
        login.findViewById<EditText>(R.id.edit_phone).setText("1380000")
        assertFalse(login.findViewById<View>(R.id.btn_send_sms).isEnabled)
        sendCode(login, "13800000002")
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.edit_sms).visibility)
        // Right after a code is sent, the resend button is still disabled.
        assertFalse(login.findViewById<View>(R.id.btn_resend_sms).isEnabled)
        enterCode(login, TestApp.smsCode("13800000002"))
        TestApp.await { login.isFinishing }

        assertTrue(users.isLoggedIn)
        assertEquals(13800000002L, TestApp.server.store().users.info(users.uid).udbid)
        // A new account's nickname is "user" followed by its uid.
        assertEquals("user${users.uid}", users.nickname)
        assertEquals(users.uid, MmkvStore.getInstance().getLong("uid", 0))
        // the app's user-change listener opened the user's own store
        assertTrue(File(app.getDir("databases", Context.MODE_PRIVATE), "db_${users.uid}").isDirectory)

        // a new user goes on to complete the profile
        val setting = TestApp.launchNextStarted<NewUserInfoSettingActivity>()
        // Choosing a sex and confirming the dialog sends the choice to the server, where sex 1 is
        // awaited.
        setting.findViewById<View>(R.id.fl_sex).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        TestApp.await { TestApp.server.store().users.info(users.uid).sex == 1 }
        setting.findViewById<View>(R.id.right_text).performClick()
        // The right-hand action finishes the setting screen at once.
        assertTrue(setting.isFinishing)
    }

    @Test
    fun aWrongCodeOrNoPhoneNumberIsRefusedWithItsMessage() {
        val login = TestApp.launch<LoginActivity>(LoginActivity.buildIntent(app))
        // This eleven-digit number is rejected as badly formed, with the code field left
        // invisible.
        sendCode(login, "23456789012")
        assertEquals("发送验证码失败：手机号格式错误", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, login.findViewById<View>(R.id.edit_sms).visibility)

        sendCode(login, "13800000004")
        // The wrong code is chosen so that it always differs from the code issued for this phone.
        val wrong = if (TestApp.smsCode("13800000004") == "000000") "111111" else "000000"
        enterCode(login, wrong)
        TestApp.await { ShadowToast.getTextOfLatestToast() == "登录失败: 验证码错误" }
        assertFalse(users.isLoggedIn)
        assertFalse(login.isFinishing)
        // The failed attempt leaves the user logged out, the screen open and no account in the
        // server store.
        assertTrue(TestApp.server.store().users.info(100001) == null)
    }

    @Test
    fun quickLoginSignsInThisPhonesNumberThroughTheCarrier() {
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // The screen masks the SIM's line number with the +86 prefix dropped, keeping the first
        // three and last four digits, and quick login signs in that number.
        phone.setLine1Number("+8613800000003")
        phone.setSimOperator("46000")
        val login = TestApp.launch<LoginActivity>(LoginActivity.buildIntent(app))
        assertEquals("138****0003", login.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        login.findViewById<View>(R.id.quick_login).performClick()
        TestApp.await { login.isFinishing }
        assertEquals(13800000003L, TestApp.server.store().users.info(users.uid).udbid)
    }

    @Test
    fun aThirdPartyAccountWithoutPhoneIsBoundToTheSmsVerifiedPhone() {
        val login = TestApp.launch<LoginActivity>(LoginActivity.buildIntent(app))
        // the provider's authorisation has answered with its token and the account's open id
        login.loginWithThirdParty(LoginActivity.TYPE_QQ, "qq-token", "qq-open-id")
        // A change of title to the expected text marks the switch to phone binding before any
        // phone is entered.
        TestApp.await { login.findViewById<TextView>(R.id.txt_title)?.text?.toString()?.contains("绑定") == true }
        sendCode(login, "13800000005")
        enterCode(login, TestApp.smsCode("13800000005"))
        TestApp.await { login.isFinishing }
        assertEquals(13800000005L, TestApp.server.store().users.info(users.uid).udbid)

        // the account is bound now: its next login needs no phone
        users.logout()
        var newUser: Boolean? = null
        // The lambda throws, so any request to bind again fails the test; subscribe records the
        // new-user flag, which is awaited as false.
        users.loginWithThirdParty(LoginActivity.TYPE_QQ, "qq-token", "qq-open-id") { throw AssertionError("asked to bind again") }
            .subscribe { newUser = it }
        TestApp.await { newUser == false }
        // The rebound account's udbId is the phone verified earlier.
        assertEquals(13800000005L, users.udbId)
    }

    @Test
    fun theSessionIsRestoredAtTheNextStartUntilLogout() {
        TestApp.login("13800000006")
        val uid = users.uid
        val token = users.userId.sToken
        // the login writes the account id to storage after it has answered
        TestApp.await { MmkvStore.getInstance().getLong("udbId", 0L) != 0L }
        // restart runs only after the stored id is seen; otherwise the rebuilt manager could find
        // no saved session.
        restart()
        val restored = users
        assertTrue(restored.isLoggedIn)
        assertEquals(uid, restored.uid)
        assertEquals("user$uid", restored.nickname)
        // the sign-in SDK renewed the ticket and the server opened a session for it
        TestApp.await { restored.userId.sToken != token }
        // The server resolves the renewed userId to the same uid.
        assertEquals(uid, TestApp.server.store().users.auth(restored.userId))

        // logging out (as settings does) is what the next start finds
        restored.logout()
        restart()
        assertFalse(users.isLoggedIn)
        // Both the nickname and the sign-in SDK's default token come back empty.
        assertEquals("", users.nickname)
        assertEquals("", LoginProxy.getInstance().defaultToken.token)
    }

    /** A new process: the user manager starts again from what storage holds. */
    private fun restart() {
        // Reflection sets the static instance field to null, so the users getter gets a newly
        // built manager.
        UserManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

package com.dallevex.top.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.dallevex.top.R
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aLoginGateOpensTheSmsLoginWhichSignsInThroughTheServer() {
        val other = TestApp.server.store().users.login(13900000009L, "other").info.uid
        val profile = TestApp.launch<UserProfileActivity>(
            Intent(app, UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_UID, other))
        profile.findViewById<View>(R.id.btn_follow_no_following).performClick()

        val login = TestApp.launchNextStarted<LoginActivity>()
        val phone = login.findViewById<EditText>(R.id.edit_phone)
        val send = login.findViewById<View>(R.id.btn_send_sms)
        phone.setText("1380000")
        assertFalse(send.isEnabled)
        phone.setText("13800000002")
        send.performClick()
        TestApp.await { login.findViewById<View>(R.id.edit_sms).visibility == View.VISIBLE }
        login.findViewById<EditText>(R.id.edit_sms).setText(TestApp.smsCode("13800000002"))
        login.findViewById<View>(R.id.btn_login).performClick()
        TestApp.await { login.isFinishing }

        val users = UserManager.getInstance()
        assertTrue(users.isLoggedIn)
        assertEquals(13800000002L, TestApp.server.store().users.info(users.uid).udbid)
        assertEquals("user${users.uid}", users.nickname)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }
}

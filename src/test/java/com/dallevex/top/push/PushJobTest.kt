/*
 * Drives push handling end to end against the test server's push server. The push service is
 * started and awaited until it is connected and holds a token, and logging in binds that token to
 * the phone number. Messages are then sent as raw JSON payloads, as a JCE-encoded notice through
 * the long-link queue, or as an SDK click broadcast. Each test checks the notifications posted to
 * the NotificationManager shadow, the reports the push server collects, and the activities started
 * when a notification or a click is handled.
 */
package com.dallevex.top.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.dallevex.mtp.push.YYPushReceiver
import com.dallevex.mtp.pushsvc.CommonHelper
import com.dallevex.mtp.pushsvc.PushService
import com.dallevex.mtp.pushsvc.sm.StateConnected
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.link.activity.UrlHandlerActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.duowan.HUYA.PhonePushNotice
import com.duowan.taf.jce.JceOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Pushes as the app receives them, from the replacement server's push server and long link. */
@RunWith(AppTestRunner::class)
class PushJobTest {
    /**
     * The phone number is both the login account and the key the push server binds tokens under.
     */
    private val phone = 13800000001L
    private val app get() = RuntimeEnvironment.getApplication()

    /** The push service started as the app asks, logged in to the push server. */
    private fun pushService(): PushService {
        TestApp.startServices()
        val service = PushService.instance()
        // Both conditions are awaited, because binding and notifying need the token the push
        // service holds once connected.
        TestApp.await { service.state is StateConnected && service.tokenID != null }
        return service
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The activities the app asked to start since the last call. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun tokenIsBoundOnLoginUnboundOnLogoutAndBoundAgain() {
        // After logout and a new login, the same token must be bound again rather than a new one.
        val token = pushService().tokenID
        TestApp.login(phone.toString())
        TestApp.await { TestApp.server.pushServer().boundTokens(phone) == listOf(token) }

        UserManager.getInstance().logout()
        TestApp.await { TestApp.server.pushServer().boundTokens(phone).isEmpty() }

        TestApp.login(phone.toString())
        TestApp.await { TestApp.server.pushServer().boundTokens(phone) == listOf(token) }
    }

    @Test
    fun pushServiceMessageIsShownReportedAndItsTapOpensTheLink() {
        val token = pushService().tokenID
        TestApp.login(phone.toString())
        TestApp.await { TestApp.server.pushServer().boundTokens(phone) == listOf(token) }
        // Discards the starts made by login, so the single() checks below see only what the tap
        // caused.
        started()

        TestApp.server.pushServer().notify(phone, 0,
            """{"title":"Hi","alert":"A new moment","action":"hytop://moment?id=7"}""".toByteArray())
        // Reports are strings of the form prefix:id; a shown message is reported with prefix 0.
        TestApp.await { notifications().isNotEmpty() && TestApp.server.pushServer().reports().isNotEmpty() }

        val shown = notifications().single()
        assertEquals("Hi", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A new moment", shown.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(TestApp.server.pushServer().reports().single().startsWith("0:"))
        shown.contentIntent.send()
        val link = started().single { it.component?.className == UrlHandlerActivity::class.java.name }
        assertEquals(Uri.parse("hytop://moment?id=7"), link.data)
        TestApp.launch<UrlHandlerActivity>(link)
        val detail = started().single { it.component?.className == DetailActivity::class.java.name }
        assertEquals("7", detail.getStringExtra("moment_id_extra"))
        assertEquals("push", detail.getStringExtra("from"))
    }

    @Test
    fun droppedConnectionLogsInAgainAndAnAcknowledgedMessageIsNotFetchedAgain() {
        val service = pushService()
        val token = service.tokenID
        TestApp.login(phone.toString())
        val server = TestApp.server.pushServer()
        TestApp.await { server.boundTokens(phone) == listOf(token) }
        server.notify(phone, 0, """{"title":"First","alert":"1","action":"hytop://topic?id=1"}""".toByteArray())
        // Waiting for exactly one ack of message 1 together with one notification shows the first
        // message was handled once.
        TestApp.await { server.acks(1) == 1 && notifications().size == 1 }

        // After the drop the service must reconnect and log in a second time with the same token,
        // and it should receive only the second message.
        server.dropConnections()
        server.notify(phone, 0, """{"title":"Second","alert":"2","action":"hytop://topic?id=2"}""".toByteArray())
        // Reconnecting can be slow, so this wait is raised to 30,000 ms.
        TestApp.await(30_000) { server.logins() == 2 && service.state is StateConnected &&
            server.acks(2) > 0 && server.reports().size == 2 }

        assertEquals(token, service.tokenID)
        // Message 1 still has a single ack and nothing is held for the token, so the acknowledged
        // message was not delivered again after the second login.
        assertEquals(1, server.acks(1))
        assertEquals(0, server.held(token))
        assertEquals(setOf("First", "Second"), notifications().map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        // Sorted, because the two reports may arrive in either order.
        assertEquals(listOf("0:1", "0:2"), server.reports().sorted())
    }

    @Test
    fun longLinkNoticeIsShownAndReported() {
        TestApp.login(phone.toString())
        // The long-link notice is a PhonePushNotice; its lPushId of 99 becomes the id in the
        // report.
        val notice = PhonePushNotice().apply {
            sTitle = "Topic"; sAlert = "A hot topic"; sAction = "hytop://topic?id=3"; lPushId = 99
        }
        val bytes = JceOutputStream().also { notice.writeTo(it) }.toByteArray()
        // The encoded notice is queued for the phone on the long link. This test starts no push
        // service.
        TestApp.server.store().pushes.enqueue(phone, 1025501, null, bytes)

        TestApp.await { notifications().isNotEmpty() && TestApp.server.pushServer().reports().isNotEmpty() }
        assertEquals("Topic", notifications().single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("0:99"), TestApp.server.pushServer().reports())
    }

    @Test
    fun clickOnAnSdkNotificationIsReportedAndOpensTheLink() {
        TestApp.login(phone.toString())
        started()
        // Simulates the push SDK broadcasting a notification click with message id 42 and a JSON
        // payload. The class name is set so the broadcast reaches YYPushReceiver.
        app.sendBroadcast(Intent(CommonHelper.getBroadcastFilterStr())
            .setClassName(app, YYPushReceiver::class.java.name)
            .putExtra(CommonHelper.YY_PUSH_INTENT_TYPE, CommonHelper.PUSH_BROADCAST_CLICKED_NOTIFICATION_MSG_ID)
            .putExtra(CommonHelper.YY_PUSH_KEY_MSGID, 42L)
            .putExtra(CommonHelper.YY_PUSH_KEY_PAYLOAD, """{"action":"hytop://topic?id=3&messageType=2"}""".toByteArray()))

        TestApp.await { TestApp.server.pushServer().reports().isNotEmpty() }
        // A click is reported with prefix 1, unlike the 0 used for a shown message.
        assertEquals(listOf("1:42"), TestApp.server.pushServer().reports())
        val link = started().single { it.component?.className == UrlHandlerActivity::class.java.name }
        assertEquals("push", link.getStringExtra("from"))
        // The click is also logged under the EventReporter tag, with the push id as the string
        // "42".
        assertTrue(ShadowLog.getLogsForTag("EventReporter").any {
            it.msg.startsWith("usr/click/push") && it.msg.contains("\"PushID\":\"42\"")
        })
    }
}

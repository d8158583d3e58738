/*
 * Drives the group settings screens end to end in Robolectric against the test server's group
 * store, always reaching settings through a shared path: sign in, wait out the login's group sync,
 * join group 301, then open settings from the chat's more button. Each test then checks both sides
 * of an action. The server store's membership flags are compared with the local GroupManager
 * state, as with do-not-disturb, pinning and quitting. Other tests cover the QR code being saved
 * as a file and shared, and the member list's letter grouping with the owner first.
 */
package com.dallevex.top.group

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.R
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.group.model.GroupMemberBean
import com.dallevex.top.group.model.GroupMemberLetterBean
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.SubGroupReq
import com.duowan.topplayer.api.UI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AppTestRunner::class)
class GroupSettingTest {
    private val groups get() = TestApp.server.store().groups
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in, joins group 301 as the chat's join does, and opens its settings from the chat. */
    private fun openSettings(): GroupSettingActivity {
        TestApp.login()
        // the login's group sync (a background call) ends first: it drops a group it did not see
        val synced = System.currentTimeMillis() + 1500
        TestApp.await { System.currentTimeMillis() > synced }
        GroupManager.getInstance().joinGroup(GroupInfoDB(0, 301, "Strategy chat", "", 0), 0, null)
        // The join is asynchronous, so the chat is only opened once GroupManager knows the group;
        // otherwise the chat would start without its info.
        TestApp.await { GroupManager.getInstance().findGroupInfo(301) != null }
        val chat = TestApp.launch<GroupChatActivity>(GroupChatActivity.createIntent(app, 301, "Strategy chat", 0, "theme"))
        chat.findViewById<View>(R.id.moreImageView).performClick()
        // The more button starts the settings activity, which is picked up here as the next
        // started activity.
        return TestApp.launchNextStarted()
    }

    @Test
    fun settingsShowTheGroupKeepDoNotDisturbAndPinAndQuit() {
        val settings = openSettings()
        val me = UserManager.getInstance().uid
        // The count containing "1" means the signed-in user is the only member, and the list below
        // must agree.
        TestApp.await { settings.findViewById<TextView>(R.id.member_count).text.contains("1") }
        assertEquals("Strategy chat", settings.findViewById<TextView>(R.id.group_name).text.toString())
        TestApp.await { settings.findViewById<RecyclerView>(R.id.member_recycler_view).adapter?.itemCount == 1 }

        settings.findViewById<View>(R.id.disturb_toggle).performClick()
        // Do-not-disturb must reach both sides: the server member's block flag and the local
        // group's silence flag each become 1.
        TestApp.await { groups.member(301, me).block == 1 && GroupManager.getInstance().findGroupInfo(301)!!.silence == 1 }
        settings.findViewById<View>(R.id.top_toggle).performClick()
        // Pinning is checked on the server through the member's head flag, and locally through
        // isTop.
        TestApp.await { groups.member(301, me).head == 1 }
        assertTrue(GroupManager.getInstance().isTop(301))

        settings.findViewById<View>(R.id.group_quit).performClick()
        // Quitting asks for confirmation in a dialog, and nothing happens until its positive
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Quitting must close the screen, drop the local group and, in the check below, remove the
        // server membership.
        TestApp.await { settings.isFinishing && GroupManager.getInstance().findGroupInfo(301) == null }
        assertNull(groups.member(301, me))
    }

    @Test
    fun theQrCodeIsSavedAsAPictureAndSharedToAnInstalledClient() {
        val settings = openSettings()
        TestApp.await { settings.findViewById<TextView>(R.id.member_count).text.contains("1") }
        settings.findViewById<View>(R.id.layout_qr_code).performClick()
        val qr = TestApp.launchNextStarted<GroupQrcodeActivity>()
        // Storage permissions are granted before the save is triggered, since the QR screen writes
        // into the pictures directory.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        qr.findViewById<View>(R.id.qqItem).performClick()
        // This is the file the QR screen is expected to write, inside the app-named directory
        // under the pictures folder.
        val saved = File(CacheDirs.createDir(app, Environment.DIRECTORY_PICTURES, app.getString(R.string.app_name)), "group_share$301.png")
        TestApp.await { saved.length() > 0 }

        // The client package is installed first so that the share finds a target, and the intent
        // sent below is addressed to that package.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        qr.findViewById<View>(R.id.wechatItem).performClick()
        val share = shadowOf(qr).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "com.tencent.mobileqq", share.action to share.`package`)
    }

    @Test
    fun membersAreListedByLetterWithTheOwnerOnTop() {
        val owner = TestApp.otherUser()
        // A second user joins through the server API before settings open, so the screen loads two
        // members.
        NS.get(UI::class.java).subGroup(SubGroupReq().apply { tId = owner; groupId = 301; type = 1; seq = "join" }).blockingSingle()
        groups.setOwner(301, owner.lUid)
        val settings = openSettings()
        TestApp.await { settings.findViewById<TextView>(R.id.member_count).text.contains("2") }
        settings.findViewById<View>(R.id.layout_group_member).performClick()
        val list = TestApp.launchNextStarted<GroupMemberListActivity>()

        // Items are re-read on each call because the adapter's list is replaced when the members
        // arrive.
        val rows = { (list.findViewById<RecyclerView>(R.id.recyclerView).adapter as MultiTypeAdapter).items }
        // Three rows are expected: the owner as host, one letter header, then the other member.
        TestApp.await { rows().size == 3 }
        val host = rows()[0] as GroupMemberBean
        assertTrue(host.isHost && host.userId == owner.lUid)
        assertEquals("U", (rows()[1] as GroupMemberLetterBean).sortLetter)
        assertFalse((rows()[2] as GroupMemberBean).isHost)
    }
}

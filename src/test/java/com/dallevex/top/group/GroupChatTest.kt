/*
 * Tests of the group chat screen for group 301 against the fake server. A second user acts through
 * the UI service proxy directly (joinAsOther, sendAsOther), while the signed-in user acts on the
 * screen. Messages reach the screen asynchronously, so assertions wait on the adapter's
 * GroupMessage rows, on the server's group store, or on GroupManager's message box and its
 * messageStore count. The screen helpers (joinOnScreen, pick, type) need a launched chat. joinWith
 * has the other user join before the signed-in user logs in and opens it.
 */
package com.dallevex.top.group

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.media.model.LocalMedia
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.R
import com.dallevex.top.db.GroupInfoDB
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.picture.PictureSelectorActivity
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.FileMimeBitmapFactory
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.SendGroupTextMsgReq
import com.duowan.topplayer.SubGroupReq
import com.duowan.topplayer.UserId
import com.duowan.topplayer.api.UI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class GroupChatTest {
    private val groups get() = TestApp.server.store().groups

    /**
     * Every test opens group 301, the same group the store calls and the other user's requests
     * address.
     */
    private fun chatIntent(): Intent =
        GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), 301, "Strategy chat", 0, "theme")

    /**
     * Reads the adapter's items rather than the laid-out views, so rows scrolled off screen count
     * too. Items of other types are filtered out.
     */
    private fun rows(chat: GroupChatActivity): List<GroupMessage> =
        (chat.findViewById<RecyclerView>(R.id.recyclerView).adapter as MultiTypeAdapter).items.filterIsInstance<GroupMessage>()

    /** Joins on the open chat screen, as the user does, and waits for the input bar. */
    private fun joinOnScreen(chat: GroupChatActivity) {
        // The join bar shows for a visitor. After the tap, the second wait checks both that it
        // hides and that the input bar shows.
        val join = chat.findViewById<View>(R.id.joinLayout)
        TestApp.await { join.visibility == View.VISIBLE }
        join.performClick()
        TestApp.await { join.visibility == View.GONE && chat.findViewById<View>(R.id.inputLayout).visibility == View.VISIBLE }
    }

    /** The row showing the first message that matches, once laid out. */
    private fun rowView(chat: GroupChatActivity, match: (GroupMessage) -> Boolean): View? {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val items = (list.adapter as MultiTypeAdapter).items
        // Searches only the rows currently laid out. getOrNull and the safe cast skip children
        // with no position or a non-message item, and the result is null when nothing matches.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (items.getOrNull(list.getChildAdapterPosition(it)) as? GroupMessage)?.let(match) == true }
    }

    /** Long-presses the message and picks the menu item. */
    private fun pick(chat: GroupChatActivity, text: String, itemId: Int) {
        // The wait's result is thrown away, so the row is looked up again before its text view is
        // long-pressed.
        TestApp.await { rowView(chat) { it.msg == text } != null }
        rowView(chat) { it.msg == text }!!.findViewById<View>(R.id.contentTextView).performLongClick()
        TestApp.idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is either the ListView itself or a container whose first child is
        // that ListView.
        val list = popup as? ListView ?: (popup as ViewGroup).getChildAt(0) as ListView
        // The menu item is found by its id rather than its position, and the copy test passes id
        // 1.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        TestApp.idle()
    }

    private fun type(chat: GroupChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.inputEdittext).setText(text)
        chat.findViewById<View>(R.id.sendTextView).performClick()
    }

    /**
     * Sends as the given user straight to the server, bypassing the screen. blockingSingle waits
     * for the reply, so the join is done before the next step.
     */
    private fun joinAsOther(other: UserId) = NS.get(UI::class.java).subGroup(SubGroupReq().apply {
        tId = other; groupId = 301; type = 1; seq = "join"
    }).blockingSingle()

    /** The other user joins, then the signed-in user opens the chat and joins on the screen. */
    private fun joinWith(other: UserId): GroupChatActivity {
        joinAsOther(other)
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        joinOnScreen(chat)
        return chat
    }

    /**
     * Sends a text message as the given user through the server. The signed-in user's screen gets
     * it only over the long link.
     */
    private fun sendAsOther(other: UserId, text: String) = NS.get(UI::class.java).sendGroupTextMsg(SendGroupTextMsgReq().apply {
        tId = other; groupId = 301; value = text; seq = "send"
    }).blockingSingle()

    @Test
    fun visitorSeesHistoryThenJoinsAndSendsTextWithEmoji() {
        val other = TestApp.otherUser()
        joinAsOther(other)
        sendAsOther(other, "welcome")
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        // History sent before this user joined is shown while they are still a visitor.
        TestApp.await { rows(chat).any { it.msg == "welcome" && it.uid == other.lUid } }

        joinOnScreen(chat)
        val me = UserManager.getInstance().uid
        assertNotNull(groups.member(301, me))
        // Text with an emoji code reaches the server unchanged.
        type(chat, "hi /{wx")

        // The server then holds two messages, welcome and then this one.
        TestApp.await { groups.messages(301).size == 2 }
        val sent = groups.messages(301)[1]
        assertEquals("hi /{wx" to me, sent.value to sent.uid)
        // The local row, matched by msgId, reaches sendState 1 once the server has accepted it.
        TestApp.await { rows(chat).any { it.msgId == sent.msgId && it.sendState == 1 } }
        assertNotNull(GroupManager.getInstance().findGroupInfo(301))
    }

    @Test
    fun anotherMembersMessageArrivesOverTheLongLinkAndCountsAsUnreadWhenTheChatIsClosed() {
        TestApp.login()
        // Built with a controller so the test can end the screen's lifecycle below.
        val screen = Robolectric.buildActivity(GroupChatActivity::class.java, chatIntent()).setup()
        joinOnScreen(screen.get())
        val other = TestApp.otherUser()
        joinAsOther(other)

        sendAsOther(other, "live")
        TestApp.await { rows(screen.get()).any { it.msg == "live" && it.uid == other.lUid } }
        // Once the screen is destroyed, the unread count is 0. The next message arrives with the
        // chat closed, raises the count to 1, and is stored once.
        screen.pause().stop().destroy()
        TestApp.await { GroupManager.getInstance().messageStore.value == 0 }

        sendAsOther(other, "while away")
        TestApp.await { GroupManager.getInstance().messageStore.value == 1 }
        assertEquals(1, GroupManager.getInstance().messageBox.all.count { it.msg == "while away" })
    }

    @Test
    fun aMessageSentWhileSignedOutCountsOnceOnSigningInAgainAndOpeningTheChatClearsIt() {
        TestApp.login()
        val screen = Robolectric.buildActivity(GroupChatActivity::class.java, chatIntent()).setup()
        joinOnScreen(screen.get())
        screen.pause().stop().destroy()
        // Signs out after closing the chat, so the message below is sent while this device has no
        // signed-in user.
        UserManager.getInstance().logout()
        Thread.sleep(2500) // the long link's poll made before signing out ends
        val other = TestApp.otherUser()
        joinAsOther(other)
        sendAsOther(other, "while signed out")

        TestApp.login()
        val manager = GroupManager.getInstance()
        TestApp.await { manager.messageBox.all.any { it.msg == "while signed out" } }
        // the long link hands over its copy of the message meanwhile
        repeat(40) { TestApp.idle(); Thread.sleep(50) }
        // Although both the sign-in and the long link deliver the message, it counts once and is
        // stored once.
        assertEquals(1, manager.messageStore.value)
        assertEquals(1, manager.messageBox.all.count { it.msg == "while signed out" })

        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        // Opening the chat shows the message once and brings the unread count back to 0.
        TestApp.await { rows(chat).any { it.msg == "while signed out" } && manager.messageStore.value == 0 }
        assertEquals(1, rows(chat).count { it.msg == "while signed out" })
    }

    @Test
    fun refusedMessagesTellWhyAFailedOneIsResentAndARemovedMemberBecomesAVisitor() {
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        joinOnScreen(chat)
        val me = UserManager.getInstance().userId

        // The word spamword in the text brings the sensitive-word toast.
        type(chat, "buy spamword now")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你发言的内容涉嫌敏感词汇，请修改后重新发送" }

        groups.mute(301, me.lUid, true)
        type(chat, "muted")
        // While muted, the send fails. The row takes sendState 2 and shows the failed view, and
        // the server stores nothing.
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你已被禁言" && rowView(chat) { it.msg == "muted" && it.sendState == 2 } != null }
        assertEquals(0, groups.messages(301).size)
        groups.mute(301, me.lUid, false)
        // After unmuting, tapping the failed view resends that same row, and the server ends up
        // with exactly that one message.
        rowView(chat) { it.msg == "muted" }!!.findViewById<View>(R.id.failed).performClick()
        TestApp.await { groups.messages(301).map { it.value } == listOf("muted") }

        // Quit from another phone: the next message is refused as from a non-member.
        NS.get(UI::class.java).subGroup(SubGroupReq().apply { tId = me; groupId = 301; type = 2; seq = "quit" }).blockingSingle()
        type(chat, "still here?")
        // The next message is refused, the toast shows, and GroupManager drops group 301.
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你已被移出群聊" && GroupManager.getInstance().findGroupInfo(301) == null }
    }

    @Test
    fun theMessageMenuCopiesRepliesAndDeletes() {
        val other = TestApp.otherUser()
        val chat = joinWith(other)
        sendAsOther(other, "question")

        // Menu id 1 copies the message text to the clipboard.
        pick(chat, "question", 1)
        val clipboard = chat.getSystemService(ClipboardManager::class.java)
        assertEquals("question", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Reply shows the cancel-reply bar, and the next message sent carries the question as its
        // replyToMsg.
        pick(chat, "question", R.id.chatReply)
        assertTrue(chat.findViewById<View>(R.id.cancelReplyView).isShown)
        type(chat, "answer")
        TestApp.await { groups.messages(301).any { it.value == "answer" } }
        assertEquals("question", groups.messages(301).last().replyToMsg[0].value)

        TestApp.await { rows(chat).any { it.msg == "answer" && it.sendState == 1 } }
        // Deleting the confirmed answer removes both its row and its entry in the message box.
        pick(chat, "answer", R.id.chatDelete)
        TestApp.await { rows(chat).none { it.msg == "answer" } }
        assertTrue(GroupManager.getInstance().messageBox.all.none { it.msg == "answer" })
    }

    @Test
    fun aFailedReplyIsResentToItsOwnMessageAndTheNewReplyChoiceStays() {
        val other = TestApp.otherUser()
        val chat = joinWith(other)
        sendAsOther(other, "question")
        sendAsOther(other, "next topic")
        val me = UserManager.getInstance().uid
        // Muted, so the reply fails while still attached to question.
        groups.mute(301, me, true)
        pick(chat, "question", R.id.chatReply)
        type(chat, "answer")
        TestApp.await { rowView(chat) { it.msg == "answer" && it.sendState == 2 } != null }
        groups.mute(301, me, false)

        // A new reply target is chosen before the resend. The resent answer must keep question as
        // its target, and the bar for the new choice must stay shown.
        pick(chat, "next topic", R.id.chatReply)
        rowView(chat) { it.msg == "answer" }!!.findViewById<View>(R.id.failed).performClick()
        TestApp.await { groups.messages(301).any { it.value == "answer" } }
        assertEquals("question", groups.messages(301).last().replyToMsg[0].value)
        assertTrue(chat.findViewById<View>(R.id.cancelReplyView).isShown)
    }

    @Test
    @Config(shadows = [FileMimeBitmapFactory::class])
    fun aPictureIsUploadedSentPreviewedAndSaved() {
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        joinOnScreen(chat)
        val photo = File(chat.cacheDir, "photo.png")
        // A real 40x30 PNG file for the picture upload.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
        chat.findViewById<View>(R.id.selectImageImageView).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("media_extra", LocalMedia(Uri.fromFile(photo), photo.path, 0, photo.length())))

        TestApp.await { groups.messages(301).size == 1 }
        // The server stores the picture message as JSON whose url field points to the uploaded
        // file, which must download as non-empty.
        val url = JsonParser.parseString(groups.messages(301)[0].value).asJsonObject["url"].asString
        assertTrue(java.net.URL(url).readBytes().isNotEmpty())
        // Rows of type 2 are the picture message in this test, and tapping one opens
        // PicturePreviewActivity.
        TestApp.await { rowView(chat) { it.msgType == 2 && it.sendState == 1 } != null }
        val row = rowView(chat) { it.msgType == 2 }!!.findViewById<View>(R.id.contentImageView)
        row.performClick()
        val preview = shadowOf(chat).nextStartedActivity
        assertEquals(PicturePreviewActivity::class.java.name, preview.component!!.className)

        // Storage permissions are granted before the long press, whose first menu item saves the
        // picture.
        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row.performLongClick()
        TestApp.idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val list = popup as? ListView ?: (popup as ViewGroup).getChildAt(0) as ListView
        list.performItemClick(null, 0, list.adapter.getItemId(0))
        // The created app folder's parent is walked, so the saved file is found wherever it was
        // written below it.
        val pictures = File(CacheDirs.createDir(chat, Environment.DIRECTORY_PICTURES, chat.getString(R.string.app_name))).parentFile!!
        TestApp.await { pictures.walk().any { it.name.contains("media_") && it.length() > 0 } }
    }

    @Test
    fun removedOrDissolvedByTheServerTheOpenChatIsToldOverTheLongLink() {
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        joinOnScreen(chat)
        // A removal made on the server reaches the open chat: the toast shows and the group is
        // dropped, yet the screen stays open.
        groups.remove(301, UserManager.getInstance().uid)
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你已被移出群聊" && GroupManager.getInstance().findGroupInfo(301) == null }
        assertTrue(!chat.isFinishing)

        // Rejoins through GroupManager directly. Dissolving the group then shows its toast and
        // finishes the screen.
        GroupManager.getInstance().joinGroup(GroupInfoDB(0, 301, "Strategy chat", "", 0), 0, null)
        TestApp.await { groups.member(301, UserManager.getInstance().uid) != null && GroupManager.getInstance().findGroupInfo(301) != null }
        groups.dissolve(301)
        TestApp.await { ShadowToast.getTextOfLatestToast() == "群聊已解散" && chat.isFinishing }
        assertNull(GroupManager.getInstance().findGroupInfo(301))
    }

    @Test
    fun aRemovedMemberGetsTheHistoryPageByPageNewestFirst() {
        val other = TestApp.otherUser()
        val chat = joinWith(other)
        (1..60).forEach { sendAsOther(other, "m$it") }
        groups.remove(301, UserManager.getInstance().uid)
        // pages of 50: the second page goes ahead of the first
        val history = (60 downTo 1).map { "m$it" }
        TestApp.await { rows(chat).map { it.msg }.filter { it.startsWith("m") } == history }
    }

    @Test
    fun aVideoIsUploadedSentWithItsPlayableAddressAndPreviewed() {
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        joinOnScreen(chat)
        // 300000 bytes of a repeating pattern, and the uploaded file must come back at the same
        // size.
        val clip = File(chat.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
        // The shadow retriever reports 320 by 240 for the clip path, since Robolectric cannot read
        // metadata from the file.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
        chat.findViewById<View>(R.id.selectVideoImageView).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        // The video button starts the picker with media_type_extra 2.
        assertEquals(2, pick.intent.getIntExtra("media_type_extra", 0))
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("media_extra", LocalMedia(Uri.fromFile(clip), clip.path, 0, clip.length())))

        TestApp.await(30_000) { groups.messages(301).size == 1 }
        val url = JsonParser.parseString(groups.messages(301)[0].value).asJsonObject["url"].asString
        assertEquals(clip.length().toInt(), java.net.URL(url).readBytes().size)
        TestApp.await { rowView(chat) { it.msgType == 3 && it.sendState == 1 } != null }
        // Tapping the video row's image opens VideoPreviewActivity.
        rowView(chat) { it.msgType == 3 }!!.findViewById<View>(R.id.videoImageView).performClick()
        assertEquals(VideoPreviewActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }
}

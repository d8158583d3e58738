package com.dallevex.top.group

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.mtp.hyns.NS
import com.dallevex.top.R
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.testing.AppTestRunner
import com.dallevex.top.testing.TestApp
import com.dallevex.top.user.UserManager
import com.drakeet.multitype.MultiTypeAdapter
import com.duowan.topplayer.SendGroupTextMsgReq
import com.duowan.topplayer.SubGroupReq
import com.duowan.topplayer.UserId
import com.duowan.topplayer.api.UI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class GroupChatTest {
    private val groups get() = TestApp.server.store().groups

    private fun chatIntent(): Intent =
        GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), 301, "Strategy chat", 0, "theme")

    private fun rows(chat: GroupChatActivity): List<GroupMessage> =
        (chat.findViewById<RecyclerView>(R.id.recyclerView).adapter as MultiTypeAdapter).items.filterIsInstance<GroupMessage>()

    /** Joins on the open chat screen, as the user does, and waits for the input bar. */
    private fun joinOnScreen(chat: GroupChatActivity) {
        val join = chat.findViewById<View>(R.id.joinLayout)
        TestApp.await { join.visibility == View.VISIBLE }
        join.performClick()
        TestApp.await { join.visibility == View.GONE && chat.findViewById<View>(R.id.inputLayout).visibility == View.VISIBLE }
    }

    private fun type(chat: GroupChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.inputEdittext).setText(text)
        chat.findViewById<View>(R.id.sendTextView).performClick()
    }

    private fun joinAsOther(other: UserId) = NS.get(UI::class.java).subGroup(SubGroupReq().apply {
        tId = other; groupId = 301; type = 1; seq = "join"
    }).blockingSingle()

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
        TestApp.await { rows(chat).any { it.msg == "welcome" && it.uid == other.lUid } }

        joinOnScreen(chat)
        val me = UserManager.getInstance().uid
        assertNotNull(groups.member(301, me))
        type(chat, "hi /{wx")

        TestApp.await { groups.messages(301).size == 2 }
        val sent = groups.messages(301)[1]
        assertEquals("hi /{wx" to me, sent.value to sent.uid)
        TestApp.await { rows(chat).any { it.msgId == sent.msgId && it.sendState == 1 } }
        assertNotNull(GroupManager.getInstance().findGroupInfo(301))
    }

    @Test
    fun anotherMembersMessageArrivesOverTheLongLinkAndCountsAsUnreadWhenTheChatIsClosed() {
        TestApp.login()
        val screen = Robolectric.buildActivity(GroupChatActivity::class.java, chatIntent()).setup()
        joinOnScreen(screen.get())
        val other = TestApp.otherUser()
        joinAsOther(other)

        sendAsOther(other, "live")
        TestApp.await { rows(screen.get()).any { it.msg == "live" && it.uid == other.lUid } }
        screen.pause().stop().destroy()
        TestApp.await { GroupManager.getInstance().messageStore.value == 0 }

        sendAsOther(other, "while away")
        TestApp.await { GroupManager.getInstance().messageStore.value == 1 }
        assertEquals(1, GroupManager.getInstance().messageBox.all.count { it.msg == "while away" })
    }

    @Test
    fun refusedMessagesTellWhyAndARemovedMemberBecomesAVisitor() {
        TestApp.login()
        val chat = TestApp.launch<GroupChatActivity>(chatIntent())
        joinOnScreen(chat)
        val me = UserManager.getInstance().userId

        type(chat, "buy spamword now")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你发言的内容涉嫌敏感词汇，请修改后重新发送" }

        groups.mute(301, me.lUid, true)
        type(chat, "muted")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你已被禁言" && rows(chat).any { it.msg == "muted" && it.sendState == 2 } }
        assertEquals(0, groups.messages(301).size)

        // Quit from another phone: the next message is refused as from a non-member.
        NS.get(UI::class.java).subGroup(SubGroupReq().apply { tId = me; groupId = 301; type = 2; seq = "quit" }).blockingSingle()
        type(chat, "still here?")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "你已被移出群聊" && GroupManager.getInstance().findGroupInfo(301) == null }
    }
}

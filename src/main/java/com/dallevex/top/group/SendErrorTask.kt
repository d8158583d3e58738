/*
 * Passes a send failure to WupErrorHandler and reacts to its result code through GroupManager and
 * the view model's errorMessage; errors that the handler reports as unhandled are only logged.
 */
package com.dallevex.top.group

import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.db.GroupMessage
import com.dallevex.top.util.WupErrorHandler

class SendErrorTask(
    private val vm: GroupChatViewModel,
    private val error: Throwable,
    private val message: GroupMessage
) :
    Runnable {
    override fun run() {
        val handled = WupErrorHandler.handleWupError(error) { resCode, msg ->
            when (resCode) {
                2 -> {
                    // 被踢出群
                    GroupManager.getInstance().handleNoticeInfo(message.groupId, "你已被移出群聊")
                }
                // Shows the server's own msg and marks the message rejected, while 302 shows fixed
                // text instead.
                301 -> {
                    vm.errorMessage.postValue(msg)
                    GroupManager.getInstance().onMessageRejected(message)
                }
                302 -> {
                    // 发言的内容涉嫌敏感词汇，请修改后重新发送
                    vm.errorMessage.postValue("你发言的内容涉嫌敏感词汇，请修改后重新发送")
                }
            }
        }
        if (!handled) {
            KLog.error(vm.logTag, "WupError")
        }
    }

}

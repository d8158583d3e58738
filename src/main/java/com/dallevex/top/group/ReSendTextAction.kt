/*
 * Sets up a CoroutineCallback to resend a text message in the same way as the image resend:
 * delete, reset, reinsert and send on the IO dispatcher, with failures passed to vm.onSendError.
 */
package com.dallevex.top.group

import com.dallevex.core.util.CoroutineCallback
import com.dallevex.top.db.GroupMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReSendTextAction(
    private val vm: GroupChatViewModel,
    private val localMessage: GroupMessage
) :
    (CoroutineCallback) -> Unit {
    override fun invoke(callback: CoroutineCallback) {
        callback.block = {
            withContext(Dispatchers.IO) {
                GroupManager.getInstance().deleteMessage(localMessage)
                localMessage.id = 0
                localMessage.sendTime = System.currentTimeMillis()
                // State 0 and a fresh timestamp replace the failed attempt's values in the
                // reinserted copy.
                localMessage.sendState = 0
                GroupManager.getInstance().insertMessage(localMessage)
                vm.doSendMessage(localMessage)
            }
        }
        callback.onError = {
            vm.onSendError(it, localMessage)
        }
    }
}

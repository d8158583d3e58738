/*
 * Sets up a CoroutineCallback to resend a video message: on the IO dispatcher it deletes, resets
 * and reinserts the message, then sends it together with its media vid, and failures go to
 * vm.onSendError.
 */
package com.dallevex.top.group

import com.dallevex.core.util.CoroutineCallback
import com.dallevex.top.db.GroupMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReSendVideoAction(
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
                localMessage.sendState = 0
                GroupManager.getInstance().insertMessage(localMessage)
                // mediaInfo must be non-null here; otherwise the !! throws inside the block.
                vm.doSendMessage(localMessage, localMessage.mediaInfo!!.vid)
            }
        }
        callback.onError = {
            vm.onSendError(it, localMessage)
        }
    }

}

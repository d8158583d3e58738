/*
 * Sets up a CoroutineCallback for a first text send: on the IO dispatcher it stores the message
 * and then sends it, and failures go to vm.onSendError with that message.
 */
package com.dallevex.top.group

import com.dallevex.core.util.CoroutineCallback
import com.dallevex.top.db.GroupMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendTextAction(
    private val vm: GroupChatViewModel,
    private val localMessage: GroupMessage
) :
    (CoroutineCallback) -> Unit {
    override fun invoke(callback: CoroutineCallback) {
        callback.block = {
            withContext(Dispatchers.IO) {
                GroupManager.getInstance().insertMessage(localMessage)
                vm.doSendMessage(localMessage)
            }
        }
        callback.onError = {
            vm.onSendError(it, localMessage)
        }
    }
}

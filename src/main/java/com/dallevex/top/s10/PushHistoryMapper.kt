/*
 * Turns one page of mailbox history into list rows: each entry's msg JSON is parsed into a
 * MessagePushInfo and paired with that entry's send time and message id.
 */
package com.dallevex.top.s10

import com.duowan.topplayer.GetImMailBoxHistoryByPageRsp
import com.duowan.topplayer.MessagePushInfo
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.s10.S10PushMessageBoxActivity.ItemModel
import io.reactivex.functions.Function

internal object PushHistoryMapper : Function<GetImMailBoxHistoryByPageRsp, List<ItemModel>> {
    override fun apply(it: GetImMailBoxHistoryByPageRsp): List<ItemModel> {
        // The result keeps the response's order and size, and an empty page gives an empty list.
        return it.list.map {
            ItemModel(
                JsonUtils.parseJson(it.mailBoxInfo.msg, MessagePushInfo::class.java),
                it.mailBoxInfo.sendTime,
                it.mailBoxInfo.msgId
            )
        }
    }

}

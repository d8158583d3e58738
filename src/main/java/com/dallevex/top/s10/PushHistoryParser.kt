/*
 * Maps a mailbox history page to list rows as an RxJava Function, parsing each entry's JSON msg
 * into a MessagePushInfo next to its send time and id.
 */
package com.dallevex.top.s10

import com.duowan.topplayer.GetImMailBoxHistoryByPageRsp
import com.duowan.topplayer.MessagePushInfo
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.top.s10.S10PushMessageBoxActivity.ItemModel
import io.reactivex.functions.Function

internal object PushHistoryParser : Function<GetImMailBoxHistoryByPageRsp, List<ItemModel>> {
    override fun apply(it: GetImMailBoxHistoryByPageRsp): List<ItemModel> {
        // Order is kept, so the activity can read the last row's msgId as the cursor for the next
        // page.
        return it.list.map {
            ItemModel(
                JsonUtils.parseJson(it.mailBoxInfo.msg, MessagePushInfo::class.java),
                it.mailBoxInfo.sendTime,
                it.mailBoxInfo.msgId
            )
        }
    }

}

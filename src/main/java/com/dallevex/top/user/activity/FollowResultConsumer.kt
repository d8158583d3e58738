/*
 * Logs a successful follow response from the relationship service; the shared companion instance
 * is the success callback for follow requests.
 */
package com.dallevex.top.user.activity

import com.duowan.topplayer.RelationshipRsp
import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.functions.Consumer

internal class FollowResultConsumer : Consumer<RelationshipRsp> {
    override fun accept(rsp: RelationshipRsp) {
        onFollowSuccess(rsp)
    }

    private fun onFollowSuccess(rsp: RelationshipRsp) {
        KLog.info("UserFollowersActivity", "follow success")
    }

    companion object {
        val instance = FollowResultConsumer()
    }
}

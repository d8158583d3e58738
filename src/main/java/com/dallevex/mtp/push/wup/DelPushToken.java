/*
 * Builds a DelPushTokenBindingReq from a user id and the tokens to unbind, after logging the id's
 * fields and each listed token's type and value. Only the id's own token is reduced to a null or
 * hidden marker in the log.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public abstract class DelPushToken {
    public static DelPushTokenBindingReq getDelPushTokenBindingReq(ArrayList<PushToken> vToken,
                                                                   BizUserId tId) {
        // the user's token value is not written to the log
        String tidStr = "uid:" + tId.lUid
                + ";guid:" + tId.sGuid
                + ";bizId:" + tId.sBizId
                + ";huYaUA:" + tId.sUA
                + ";token.iType:" + tId.tToken.iType
                + ";token.sToken:" + (tId.tToken.sToken == null ? "null" : "<hidden>");
        StringBuilder vTokenStr = new StringBuilder();
        // A null vToken throws NullPointerException here. An empty list logs an empty summary and
        // still builds the request.
        for (PushToken pushToken : vToken) {
            vTokenStr.append("type:");
            vTokenStr.append(pushToken.iType);
            vTokenStr.append(";token:");
            vTokenStr.append(pushToken.sToken);
            vTokenStr.append("|");
        }
        MTPApi.LOGGER.info("DelPushTokenBinding", "tid: (%s); vReport: (%s)",
                tidStr, vTokenStr.toString());

        return new DelPushTokenBindingReq(tId, vToken);
    }
}

/*
 * Builds an AddPushReportEventReq from a user id and a list of report events, and logs a one-line
 * summary before returning it. The summary shows the id's fields but only whether its token is
 * null, plus each event's push id and type.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public abstract class AddPushReport {
    /**
     * tId, tId.tToken and vReport must all be non-null, since building the summary dereferences
     * each of them and would throw NullPointerException otherwise.
     */
    public static AddPushReportEventReq getAddPushReportEventReq(ArrayList<PushReportEvent> vReport,
                                                                 BizUserId tId) {

        // the user's token value is not written to the log
        String tidStr = "uid:" + tId.lUid
                + ";guid:" + tId.sGuid
                + ";bizId:" + tId.sBizId
                + ";huYaUA:" + tId.sUA
                + ";token.iType:" + tId.tToken.iType
                + ";token.sToken:" + (tId.tToken.sToken == null ? "null" : "<hidden>");

        StringBuilder vReportStr = new StringBuilder();
        for (PushReportEvent event : vReport) {
            vReportStr.append("pushId:");
            vReportStr.append(event.lPushId);
            vReportStr.append(";type:");
            vReportStr.append(event.iType);
            vReportStr.append("|");
        }
        MTPApi.LOGGER.info("AddPushReportEvent", "tid: (%s); vReport: (%s)",
                tidStr, vReportStr.toString());

        return new AddPushReportEventReq(tId, vReport);
    }
}

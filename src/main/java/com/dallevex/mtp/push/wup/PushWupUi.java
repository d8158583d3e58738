/*
 * Declares remote calls on the "wupui" servant through the NSApi, WupServant and WupFunc
 * annotations. Each call takes a request object and returns an NSCall. The three binding and
 * report requests are the same types that AddPushToken, AddPushReport and DelPushToken build.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface PushWupUi {
    @WupFunc("addPushTokenBinding")
    NSCall<AddPushTokenBindingRsp> addPushTokenBinding(AddPushTokenBindingReq req);

    @WupFunc("addPushReportEvent")
    NSCall<AddPushReportEventRsp> addPushReportEvent(AddPushReportEventReq req);

    @WupFunc("delPushTokenBinding")
    NSCall<DelPushTokenBindingRsp> delPushTokenBinding(DelPushTokenBindingReq req);

    /**
     * Unlike the three methods above, these three carry no WupFunc annotation, and their NSCall is
     * typed as Object.
     */
    NSCall<Object> reportPushPrivilege(ReportPushPrivilegeReq reportPushPrivilegeReq);

    NSCall<Object> reportBackgrounded(ReportBackgroundedReq reportBackgroundedReq);

    NSCall<Object> reportForegrounded(ReportForegroundedReq reportForegroundedReq);

}

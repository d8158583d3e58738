/*
 * Keeps per-user push state in memory for the wupui handlers that register() wires to a Wup
 * dispatcher: token bindings as a set of "type:token" strings per uid, push reports in one list,
 * foreground and privilege flags by uid, and open-install parameters read once from the seed.
 * Every handler except getSelfDefinedParameter first gets the uid through uid(), which fails with
 * a parameter error when tId is null. PushServer reads bindings and reports back through
 * boundTokens and reports; the methods that touch this state after construction are synchronized.
 */
package com.dallevex.stubserver;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushReportEvent;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.selfdefinedpara.GetSelfDefinedParaReq;
import com.duowan.selfdefinedpara.GetSelfDefinedParaRsp;
import com.duowan.taf.jce.JceStruct;
import com.duowan.topplayer.RspCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement server: the wupui servant. It keeps each user's bound push tokens (as
 * "type:token"), the push show/click reports, whether the app is in the foreground and whether
 * notifications are allowed, and answers open-install parameter queries from the seed section
 * "selfDefinedParameters" (a key to parameter object).
 */
final class PushArea implements Area {
    private final Map<Long, Set<String>> mTokens = new HashMap<>();
    private final List<PushReportEvent> mReports = new ArrayList<>();
    private final Map<Long, Boolean> mForeground = new HashMap<>();
    private final Map<Long, Integer> mPrivilege = new HashMap<>();
    private final Map<String, String> mSelfDefined = new HashMap<>();

    PushArea(Store store) {
        store.seed.object("selfDefinedParameters").entrySet()
                .forEach(entry -> mSelfDefined.put(entry.getKey(), entry.getValue().getAsString()));
    }

    @Override
    public void register(Wup wup) {
        wup.on("wupui", "addPushTokenBinding", AddPushTokenBindingReq.class, this::addPushTokenBinding);
        wup.on("wupui", "delPushTokenBinding", DelPushTokenBindingReq.class, this::delPushTokenBinding);
        wup.on("wupui", "addPushReportEvent", AddPushReportEventReq.class, this::addPushReportEvent);
        wup.on("wupui", "reportBackgrounded", ReportBackgroundedReq.class, req -> setForeground(req.tId, false));
        wup.on("wupui", "reportForegrounded", ReportForegroundedReq.class, req -> setForeground(req.tId, true));
        wup.on("wupui", "reportPushPrivilege", ReportPushPrivilegeReq.class, this::reportPushPrivilege);
        wup.on("wupui", "getSelfDefinedParameter", GetSelfDefinedParaReq.class, this::getSelfDefinedParameter);
    }

    /**
     * The tokens of the type the user has bound.
     */
    synchronized List<String> boundTokens(long uid, int type) {
        List<String> tokens = new ArrayList<>();
        for (String token : mTokens.getOrDefault(uid, new HashSet<>())) {
            if (token.startsWith(type + ":")) {
                tokens.add(token.substring(token.indexOf(':') + 1));
            }
        }
        return tokens;
    }

    /**
     * The push reports so far, as "type:pushId" (type 0 shown, 1 clicked).
     */
    synchronized List<String> reports() {
        List<String> reports = new ArrayList<>();
        for (PushReportEvent report : mReports) {
            reports.add(report.iType + ":" + report.lPushId);
        }
        return reports;
    }

    private static long uid(BizUserId tId) throws WupFail {
        if (tId == null) {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "no user");
        }
        return tId.lUid;
    }

    private synchronized AddPushTokenBindingRsp addPushTokenBinding(AddPushTokenBindingReq req) throws WupFail {
        Set<String> tokens = mTokens.computeIfAbsent(uid(req.tId), key -> new HashSet<>());
        int added = 0;
        if (req.vToken != null) {
            for (PushToken token : req.vToken) {
                added += tokens.add(token.iType + ":" + token.sToken) ? 1 : 0;
            }
        }
        AddPushTokenBindingRsp rsp = new AddPushTokenBindingRsp();
        rsp.sMessage = "bound " + added + ", " + tokens.size() + " in all";
        return rsp;
    }

    private synchronized DelPushTokenBindingRsp delPushTokenBinding(DelPushTokenBindingReq req) throws WupFail {
        Set<String> tokens = mTokens.computeIfAbsent(uid(req.tId), key -> new HashSet<>());
        int removed = 0;
        if (req.vToken != null) {
            for (PushToken token : req.vToken) {
                removed += tokens.remove(token.iType + ":" + token.sToken) ? 1 : 0;
            }
        }
        DelPushTokenBindingRsp rsp = new DelPushTokenBindingRsp();
        rsp.sMessage = "unbound " + removed + ", " + tokens.size() + " left";
        return rsp;
    }

    private synchronized AddPushReportEventRsp addPushReportEvent(AddPushReportEventReq req) throws WupFail {
        uid(req.tId);
        if (req.vReport != null) {
            mReports.addAll(req.vReport);
        }
        AddPushReportEventRsp rsp = new AddPushReportEventRsp();
        rsp.sMessage = "reported " + (req.vReport == null ? 0 : req.vReport.size());
        return rsp;
    }

    private synchronized JceStruct setForeground(BizUserId tId, boolean foreground) throws WupFail {
        mForeground.put(uid(tId), foreground);
        return null;
    }

    private synchronized JceStruct reportPushPrivilege(ReportPushPrivilegeReq req) throws WupFail {
        mPrivilege.put(uid(req.tId), req.iPrivilege);
        return null;
    }

    private synchronized GetSelfDefinedParaRsp getSelfDefinedParameter(GetSelfDefinedParaReq req) {
        GetSelfDefinedParaRsp rsp = new GetSelfDefinedParaRsp();
        rsp.sUniKey = req.sClientUniKey;
        String para = mSelfDefined.get(req.sClientUniKey);
        if (para == null) {
            rsp.iRet = RspCode._kMRC_NOTFOUND;
            rsp.sErrMsg = "no parameter for this key";
        } else {
            rsp.sSelfDefinedPara = para;
        }
        return rsp;
    }
}

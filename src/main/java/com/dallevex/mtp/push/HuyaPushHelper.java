/*
 * Turns incoming push payloads, either JSON bytes or a PhonePushNotice, into PushEntity objects
 * and sends push-related reports to the server through the PushWupUi remote interface. The user
 * uid, device guid and UA string live in volatile static fields that package code sets. Every
 * report builds a BizUserId from them plus the app id held by HuyaPushSdk. Each report is queued
 * asynchronously and its callbacks only log the outcome, so callers get no result. The app id is
 * null until HuyaPushSdk.build has run, so a report sent before then carries no app id.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.push.wup.AddPushReport;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;

public class HuyaPushHelper {
    public static final String TAG = "HuyaPushHelper";

    /**
     * Starts at 0 and stays there until setUid is called; volatile so a value set on one thread is
     * seen by report calls on other threads.
     */
    private static volatile long sUid;  // 当前用户Uid
    /**
     * Defaults to an empty string rather than null, so BizUserId gets a non-null guid unless
     * setGuid is given null.
     */
    private static volatile String sGuid = "";       // 设备Guid
    private static volatile String sHuYaUA = "";     // 设备信息

    /**
     * Decodes the bytes with the platform default charset before parsing them as JSON.
     */
    public static PushEntity getPushEntity(byte[] data) {
        return getPushEntity(new String(data));
    }

    /**
     * Never returns null: when JsonUtils yields no PushEntity, the failure is logged and an empty
     * entity is returned instead, so callers must check its fields rather than the reference.
     */
    private static PushEntity getPushEntity(String data) {
        PushEntity entity = JsonUtils.parseJson(data, PushEntity.class);
        if (entity == null) {
            MTPApi.LOGGER.error(TAG, "getPushEntity error");
            entity = new PushEntity();
        }
        return entity;
    }

    /**
     * Copies action, alert, image url, title, trace id and notice type from the notice; the notice
     * must not be null because its fields are read directly.
     */
    public static PushEntity getPushEntity(PhonePushNotice notice){
        PushEntity pushEntity = new PushEntity();
        pushEntity.setAction(notice.sAction);
        pushEntity.setAlert(notice.getSAlert());
        pushEntity.setImageUrl(notice.getSImageUrl());
        pushEntity.setTitle(notice.getSTitle());
        pushEntity.setTraceid(notice.getSTraceId());
        pushEntity.setType(notice.getINoticeType());
        return pushEntity;

    }

    /**
     * The process name argument is ignored; the check goes to the one-argument overload.
     */
    @Deprecated
    public static boolean isChannelProcess(Context context, String processName) {
        return isChannelProcess(context);
    }

    public static boolean isChannelProcess(Context context) {
        return PushMgr.isChannelServiceProcess(context);
    }

    static String getGuid() {
        return sGuid;
    }

    static void setGuid(String guid) {
        HuyaPushHelper.sGuid = guid;
    }

    static String getHuyaUa() {
        return sHuYaUA;
    }

    static void setHuYaUA(String huYaUA) {
        HuyaPushHelper.sHuYaUA = huYaUA;
    }

    static long getUid() {
        return sUid;
    }

    static void setUid(long uid) {
        HuyaPushHelper.sUid = uid;
    }

    /**
     * Sends one event wrapped in a single-element list; eventType, pushId and tokenType go into
     * the PushReportEvent unchanged and also appear in the log line of each callback.
     */
    public static void addPushReport(final int eventType, final long pushId, final int tokenType){
        ArrayList<PushReportEvent> pushReportEventArray = new ArrayList<>();
        PushReportEvent pushReportEvent = new PushReportEvent();
        pushReportEvent.setIType(eventType);
        pushReportEvent.setLPushId(pushId);
        pushReportEvent.setITokenType(tokenType);
        pushReportEventArray.add(pushReportEvent);
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), getUid(), getHuyaUa(), getGuid(),new AuthToken());
        NS.get(PushWupUi.class).addPushReportEvent(AddPushReport.getAddPushReportEventReq(pushReportEventArray,bizUserId)).enqueue(new NSCallback<AddPushReportEventRsp>() {
            @Override
            public void onResponse(NSResponse<AddPushReportEventRsp> response) {
                MTPApi.LOGGER.info(TAG, "addPushReportEventAction success,token type:%s,token:%s,message:%s",
                        eventType, pushId, response.getData().getSMessage());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "addPushReportEventAction error,token type:" + eventType + ",token:" + pushId, e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "addPushReportEventAction cancelled,token type:%s,token:%s", eventType, pushId);
            }
        });
    }

    public static void reportBackgroundEvent(Context context){
        // Calls from any process other than the main one return without sending anything.
        if (!AppPackageUtil.isMainProcess(context)) {
            return;
        }

        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), getUid(), getHuyaUa(), getGuid(), new AuthToken());
        ReportBackgroundedReq request  = new ReportBackgroundedReq();
        request.setTId(bizUserId);
        NS.get(PushWupUi.class).reportBackgrounded(request).enqueue(new NSCallback<Object>() {
            @Override
            public void onResponse(NSResponse<Object> response) {
                MTPApi.LOGGER.info(TAG, "reportBackgroundEvent ", response.getData());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "reportBackgroundEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "reportBackgroundEvent cancelled");
            }
        });
    }

    public static void reportForegroundEvent(Context context){
        // Same main-process rule as reportBackgroundEvent; only the request type differs.
        if (!AppPackageUtil.isMainProcess(context)) {
            return;
        }

        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), getUid(), getHuyaUa(), getGuid(), new AuthToken());
        ReportForegroundedReq request = new ReportForegroundedReq();
        request.setTId(bizUserId);
        NS.get(PushWupUi.class).reportForegrounded(request).enqueue(new NSCallback<Object>() {
            @Override
            public void onResponse(NSResponse<Object> response) {
                MTPApi.LOGGER.info(TAG, "reportForegroundEvent ", response.getData());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "reportForegroundEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "reportForegroundEvent cancelled");
            }
        });
    }

    /**
     * Unlike the foreground and background reports, this one has no main-process check and may be
     * sent from any process.
     */
    public static void reportPushPrivilegeEvent(boolean privilege){
        ReportPushPrivilegeReq request = new ReportPushPrivilegeReq();
        request.setTId(createBizUserId());
        // The boolean is sent as an int: true becomes 2, false becomes 1.
        if(privilege) {
            request.setIPrivilege(2);
        } else {
            request.setIPrivilege(1);
        }

        NS.get(PushWupUi.class).reportPushPrivilege(request).enqueue(new NSCallback<Object>() {
            @Override
            public void onResponse(NSResponse<Object> response) {
                MTPApi.LOGGER.info(TAG, "reportPushPrivilegeEvent ", response.getData());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "reportPushPrivilegeEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "reportPushPrivilegeEvent cancel");
            }
        });
    }

    /**
     * Builds a fresh BizUserId from the current app id, uid, UA and guid with an empty AuthToken;
     * the other report methods build the same object inline.
     */
    public static BizUserId createBizUserId(){
        BizUserId bizUserId = new BizUserId(HuyaPushSdk.getInstace().getAppId(), getUid(), getHuyaUa(), getGuid(), new AuthToken());
        return bizUserId;
    }
}

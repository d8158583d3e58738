/*
 * Receives push events through the YYPushMsgBroadcastReceiver base class. After the base class
 * handles each event, it is forwarded to the IHuyaPushCallback set on HuyaPushSdk, if there is
 * one. Message payloads become a PushEntity through HuyaPushHelper, and integer channels become
 * PushEnum values. Arrivals and clicks are also reported to the server, using the token type from
 * TokenSyncHelper.getTokenType. With no callback set, events are still logged and reported but go
 * no further.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.pushsvc.YYPushMsgBroadcastReceiver;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class YYPushReceiver extends YYPushMsgBroadcastReceiver {
    private static final String TAG = "YYPushReceiver";

    @Override
    public void onTokenReceived(String tokenType, byte[] tokenInBytes, boolean success, Context context) {
        super.onTokenReceived(tokenType, tokenInBytes, success, context);
        // Null or empty tokens are not logged. The bytes are decoded here with the platform
        // default charset, unlike the US-ASCII decoding in TokenSyncHelper.
        if (tokenInBytes != null && tokenInBytes.length > 0) {
            MTPApi.LOGGER.debug(TAG, "onTokenReceived, type=" + tokenType + " token=" + new String(tokenInBytes));
        }

        // The callback is looked up on every event instead of being cached, so one registered
        // later still gets the events that follow.
        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        if (null != callback) {
            PushEnum pushEnum = PushEnum.pushTypeConvert(tokenType);
            callback.onTokenReceived(pushEnum, tokenInBytes, success, context);
        }
    }

    @Override
    public void onPushMessageReceived(long msgId, long uid, byte[] content, Context context, int channelType) {
        super.onPushMessageReceived(msgId, uid, content, context, channelType);

        MTPApi.LOGGER.info(TAG, "onPushMessageReceived, msgId:%d", msgId);

        // Parsed before the callback check, so the payload is decoded even when no callback is
        // set.
        PushEntity entity = HuyaPushHelper.getPushEntity(content);

        //透传给业务层推送
        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        if (null != callback) {
            PushEnum pushEnum = PushEnum.pushChannelConvert(channelType);
            callback.onPushMessageReceived(entity, pushEnum, msgId);
        }
    }

    @Override
    public void onNotificationArrived(long msgId, long uid, byte[] content, Context context, int channelType) {
        super.onNotificationArrived(msgId, uid, content, context, channelType);

        PushEntity entity = HuyaPushHelper.getPushEntity(content);

        PushLog.inst().log("YYPushReceiver onNotificationArrived");

        // The channel is converted once and used both for the report's token type and for the
        // callback.
        PushEnum pushEnum = PushEnum.pushChannelConvert(channelType);
        //展示上报
        int showType = 0;
        HuyaPushHelper.addPushReport(showType, msgId, TokenSyncHelper.getTokenType(pushEnum));

        //透传给业务层推送
        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        if (null != callback) {
            callback.onNotificationArrived(msgId, uid, entity, context, pushEnum);
        }
    }

    @Override
    public void onNotificationClicked(long msgId, long uid, byte[] content, Context context, int channelType) {
        super.onNotificationClicked(msgId, uid, content, context, channelType);
        PushEntity entity = HuyaPushHelper.getPushEntity(content);
        MTPApi.LOGGER.info(TAG, "onNotificationClicked, msg id:%d,title:%s,content:%s,action:%s, channelType:%s",
                msgId, entity.getTitle(), entity.getAlert(), entity.getAction(), channelType);

        PushEnum pushEnum = PushEnum.pushChannelConvert(channelType);
        //点击上报
        int showType = 1;
        HuyaPushHelper.addPushReport(showType, msgId, TokenSyncHelper.getTokenType(pushEnum));

        //透传给业务层推送
        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        if (null != callback) {
            callback.onNotificationClicked(msgId, uid, entity, context, pushEnum);
        }
    }

    @Override
    public void onAppBindRes(int resCode, String account, Context context) {
        super.onAppBindRes(resCode, account, context);

        MTPApi.LOGGER.info(TAG, "onAppBindRes res code:%s,account:%s", resCode, account);
        //设置别名的回调

        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        if (null != callback) {
            callback.onAppBindRes(resCode, account, context);
        }
    }

    @Override
    public void onAppUnbindRes(int resCode, String account, Context context) {
        super.onAppUnbindRes(resCode, account, context);

        MTPApi.LOGGER.info(TAG, "onAppUnbindRes res code:%s,account:%s", resCode, account);

        IHuyaPushCallback callback = HuyaPushSdk.getInstace().getCallback();
        if (null != callback) {
            callback.onAppUnbindRes(resCode, account, context);
        }
    }

}

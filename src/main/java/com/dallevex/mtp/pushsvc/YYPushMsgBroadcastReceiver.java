package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * The app's end of the push service: the service broadcasts to the receiver components the app
 * registered (PushMgr.addAppReceiver), and this class turns each broadcast into a call by its
 * IntentType extra. Subclasses override the calls they want.
 */
public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(CommonHelper.YY_PUSH_INTENT_TYPE);
        PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive type=" + type);
        if (type == null) {
            return;
        }
        long msgId = intent.getLongExtra(CommonHelper.YY_PUSH_KEY_MSGID, 0);
        long uid = intent.getLongExtra(CommonHelper.YY_PUSH_KEY_UID, 0);
        byte[] payload = intent.getByteArrayExtra(CommonHelper.YY_PUSH_KEY_PAYLOAD);
        int channel = intent.getIntExtra(CommonHelper.YY_PUSH_CHANNEL_TYPE, CommonHelper.PUSH_CHANNEL_YYPUSH);
        String account = intent.getStringExtra(CommonHelper.YY_PUSH_KEY_ACCOUNT);
        switch (type) {
            case CommonHelper.YY_PUSH_KEY_TOKEN:
                onTokenReceived(intent.getStringExtra(CommonHelper.YY_PUSH_KEY_TOKEN_TYPE),
                        intent.getByteArrayExtra(CommonHelper.YY_PUSH_KEY_TOKEN), true, context);
                break;
            case CommonHelper.PUSH_BROADCAST_ON_APP_MSG_RECEIVED:
                onPushMessageReceived(msgId, uid, payload, context, channel);
                break;
            case CommonHelper.PUSH_BROADCAST_NOTIFICATION_ARRIVED:
                onNotificationArrived(msgId, uid, payload, context, channel);
                break;
            case CommonHelper.PUSH_BROADCAST_CLICKED_NOTIFICATION_MSG_ID:
                onNotificationClicked(msgId, uid, payload, context, channel);
                break;
            case CommonHelper.YY_PUSH_KEY_REG_PUSH_APP_RES:
                onAppBindRes(intent.getIntExtra(CommonHelper.YY_PUSH_KEY_REG_PUSH_APP_RES, -1), account, context);
                break;
            case CommonHelper.YY_PUSH_KEY_UNREG_PUSH_APP_RES:
                onAppUnbindRes(intent.getIntExtra(CommonHelper.YY_PUSH_KEY_UNREG_PUSH_APP_RES, -1), account, context);
                break;
            default:
                break;
        }
    }

    /**
     * The device's token from a push channel (tokenType is CommonHelper's push type name).
     */
    public void onTokenReceived(String tokenType, byte[] tokenInBytes, boolean success, Context context) {
    }

    /**
     * A message for the app (payload as sent) from the channel of code channelType.
     */
    public void onPushMessageReceived(long msgId, long uid, byte[] content, Context context, int channelType) {
    }

    public void onNotificationArrived(long msgId, long uid, byte[] content, Context context, int channelType) {
    }

    public void onNotificationClicked(long msgId, long uid, byte[] content, Context context, int channelType) {
    }

    public void onAppBindRes(int resCode, String account, Context context) {
    }

    public void onAppUnbindRes(int resCode, String account, Context context) {
    }
}

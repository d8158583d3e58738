/*
 * Declares the callbacks a push client receives: incoming messages (from the watcher's receiver
 * interface), result codes for app bind, unbind and tag changes, token delivery with a flag for a
 * changed token, and notification arrival and click events carrying type, message id and entity.
 */
package com.dallevex.mtp.push;

import android.content.Context;

public interface IHuyaPushCallback extends HuyaPushWatcher.IPushReceiver {

    @Override
    void onPushMessageReceived(PushEntity entity, PushEnum type, long appId);

    void onAppBindRes(int code, String msg, Context context);

    void onAppUnbindRes(int code, String msg, Context context);

    void onDelTagRes(int code, Context context);

    void onSetTagRes(int code, Context context);

    void onTokenReceived(PushEnum type, byte[] token, boolean isTokenChanged, Context context);

    void onNotificationClicked(long type, long msgId, PushEntity entity, Context context, PushEnum typeNo);

    void onNotificationArrived(long type, long msgId, PushEntity entity, Context context, PushEnum typeNo);
}

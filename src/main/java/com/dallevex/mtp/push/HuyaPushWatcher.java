/*
 * Singleton that listens for push notices arriving over the signal channel and forwards them to
 * one receiver. init stores the receiver and registers this watcher with HySignalListener.
 * onCastPush then checks the type, reports the arrival, converts the notice to a PushEntity and
 * passes it on.
 */
package com.dallevex.mtp.push;

import com.duowan.HUYA.PhonePushNotice;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.push.hychannellistener.IPushWatcher;

class HuyaPushWatcher implements IPushWatcher {

    private final static String TAG = "HuyaPushWatcher";

    // receiver
    private IPushReceiver mPushReceiver = null;

    private HuyaPushWatcher() {
    }

    public static HuyaPushWatcher getInstance() {
        return InstanceHolder.instance;
    }

    public void init(IPushReceiver resvier) {
        mPushReceiver = resvier;
        // 1025501: 推送通知消息类型
        HySignalListener.getInstance().regCastProto(this, 1025501, PhonePushNotice.class);
    }

    @Override
    public void onCastPush(int msgType, Object msg) {
        // Messages of any other type or payload class are logged and dropped.
        if (msgType != 1025501 || !(msg instanceof PhonePushNotice)) {
            MTPApi.LOGGER.error(TAG, "onCastPush error, msg type:" + msgType);
            return;
        }

        PhonePushNotice notice = (PhonePushNotice) msg;
        MTPApi.LOGGER.info(TAG, "onCastPush,msg type:%s,PhonePushNotice:%s", msgType, notice);
        // With no receiver set, the notice is neither reported nor delivered.
        if (mPushReceiver != null) {

            HuyaPushHelper.addPushReport(0, notice.getLPushId(), 13);

            mPushReceiver.onPushMessageReceived(
                    HuyaPushHelper.getPushEntity(notice),
                    PushEnum.HUYA,
                    notice.getLPushId());
        }
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance
     * call.
     */
    private static final class InstanceHolder {
        private static final HuyaPushWatcher instance = new HuyaPushWatcher();
    }

    public interface IPushReceiver {
        void onPushMessageReceived(PushEntity data, PushEnum pushType, long pushId);
    }
}

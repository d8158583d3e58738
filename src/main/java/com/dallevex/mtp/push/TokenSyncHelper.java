/*
 * Keeps the latest push token for each push channel in a static map. It binds those tokens to the
 * current user on the server through PushWupUi add requests, or removes all of the bindings with
 * one delete request. saveAndSyncToken and syncAllToken first copy uid, guid and UA from a
 * UserIdBean into HuyaPushHelper. setMobilePushTokenInfo and unbindAllToken read those values back
 * to build the BizUserId, so the setters must run before a request is built. getTokenType turns a
 * channel into the server's token type number, and other classes also call it for push reports;
 * request results are only logged.
 */
package com.dallevex.mtp.push;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.push.wup.AddPushToken;
import com.dallevex.mtp.push.wup.DelPushToken;
import com.dallevex.mtp.push.wup.PushWupUi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Token同步类
 */
public class TokenSyncHelper {

    private static final String TAG = "TokenSyncHelper";

    /**
     * token类型映射，sdk与后台token类型的
     */
    private static final HashMap<PushEnum, Integer> mTokenSdkToServerMap = new HashMap<>();
    /**
     * 各平台的token缓存，方便通过uid变化触发上次token的重新注册
     * */
    private static HashMap<PushEnum, byte[]> mTokenMap = new HashMap<>();

    static {
        mTokenSdkToServerMap.put(PushEnum.YY, 1);
        mTokenSdkToServerMap.put(PushEnum.HUAWEI, 2);
        mTokenSdkToServerMap.put(PushEnum.UMENG, 3);
        mTokenSdkToServerMap.put(PushEnum.MIX, 4);
        mTokenSdkToServerMap.put(PushEnum.GETUI, 5);
        mTokenSdkToServerMap.put(PushEnum.OPPO, 6);
        mTokenSdkToServerMap.put(PushEnum.MEIZU, 7);
        mTokenSdkToServerMap.put(PushEnum.XIAOMI, 8);
        mTokenSdkToServerMap.put(PushEnum.JIGUANG, 9);
        mTokenSdkToServerMap.put(PushEnum.VIVO, 12);
        mTokenSdkToServerMap.put(PushEnum.HUYA, 13);
    }

    /**
     * 保存token并进行同步
     */
    public static void saveAndSyncToken(Context context, PushEnum pushEnum, byte[] bytes, final UserIdBean userIdBean) {
        HuyaPushHelper.setUid(userIdBean.lUid);
        HuyaPushHelper.setGuid(userIdBean.sGuid);
        HuyaPushHelper.setHuYaUA(userIdBean.sHuyaUa);

        // Cached before the uid check, so a token that is not sent now can still be sent later by
        // syncAllToken.
        mTokenMap.put(pushEnum, bytes);

        // Sends only when the uid is non-zero or the guid is empty; with uid 0 and a non-empty
        // guid the token is only cached.
        if (0 != userIdBean.lUid || TextUtils.isEmpty(userIdBean.sGuid)) {
            setMobilePushTokenInfo(context, getTokenType(pushEnum), bytes);
        }
    }


    /**
     * 重新同步一次所有的token
     */
    public static void syncAllToken(Context context, final UserIdBean userIdBean) {
        HuyaPushHelper.setUid(userIdBean.lUid);
        HuyaPushHelper.setGuid(userIdBean.sGuid);
        HuyaPushHelper.setHuYaUA(userIdBean.sHuyaUa);
        if (0 != userIdBean.lUid || TextUtils.isEmpty(userIdBean.sGuid)) {
            // Sends one add request per cached channel, each with its own callback; an empty map
            // sends nothing.
            for (PushEnum pushEnum : mTokenMap.keySet()) {
                byte[] bytes = mTokenMap.get(pushEnum);
                setMobilePushTokenInfo(context, getTokenType(pushEnum), bytes);
            }
        }
    }

    /**
     * 上送token至后台
     *
     * @param yyPushToken 推送id
     */
    private static void setMobilePushTokenInfo(Context context, final int type, final byte[] yyPushToken) {
        // Reads uid, UA and guid from HuyaPushHelper at call time, so it uses whatever the last
        // saveAndSyncToken, syncAllToken or unbindAllToken left there; the AuthToken is a fresh
        // default instance.
        BizUserId userId = new BizUserId(HuyaPushSdk.getInstace().getAppId(),
                HuyaPushHelper.getUid(), HuyaPushHelper.getHuyaUa(), HuyaPushHelper.getGuid(), new AuthToken());
        NS.get(PushWupUi.class).addPushTokenBinding(AddPushToken.getAddPushTokenBindingReq(
                context, type, yyPushToken, userId)).enqueue(new NSCallback<AddPushTokenBindingRsp>() {
            @Override
            public void onResponse(NSResponse<AddPushTokenBindingRsp> NSResponse) {
                MTPApi.LOGGER.info(TAG, "setMobilePushTokenInfo success,token type:%s,token:%s,message:%s",
                        type, getTokenString(yyPushToken), NSResponse.getData().getSMessage());
            }

            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo error," +
                        "token type:" + type + ",token:" + getTokenString(yyPushToken), e);

            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo cancelled," +
                        "token type:%s,token:%s", type, getTokenString(yyPushToken));
            }
        });
    }

    /**
     * 将ascii码token转成字符串
     *
     * @param tokenBytes token
     * @return string token
     */
    private static String getTokenString(byte[] tokenBytes) {
        // Falls back to an empty string if the charset lookup throws, so logging and PushToken
        // building still get a value.
        String token = "";
        try {
            token = new String(tokenBytes, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            MTPApi.LOGGER.error(TAG, e);
        }
        return token;
    }

    /**
     * 获取token类型 sdk与服务器维护的token类型不是一一对应的
     *
     * @param pushEnum 类型
     * @return int token 类型
     */
    public static int getTokenType(PushEnum pushEnum) {
        // Example: PushEnum.VIVO yields 12, while any channel missing from the map yields 1, the
        // same value as YY.
        if (mTokenSdkToServerMap.containsKey(pushEnum)) {
            return mTokenSdkToServerMap.get(pushEnum);
        }

        return 1;
    }

    /**
     * 打印token信息
     * @param tokenType token类型
     * @param tokenInBytes byte[] token
     */
    public static void printTokenInfo(String tokenType,  byte[] tokenInBytes) {
        String token = getTokenString(tokenInBytes);
        MTPApi.LOGGER.info(TAG, "token received,syncTokenInfo,token type:" + tokenType + ", token = " + token);
    }

    /**
     * 解绑所有token，并将uid重置为0
     */
    public static void unbindAllToken() {
        MTPApi.LOGGER.info(TAG, "unbindAllToken");
        // The uid is read before it is reset, so the delete request names the user who owned the
        // bindings; later add requests read uid 0.
        final long uid = HuyaPushHelper.getUid();
        HuyaPushHelper.setUid(0L);
        if (mTokenMap.isEmpty()) {
            MTPApi.LOGGER.info(TAG, "unbindAllToken,but token map is empty");
            return;
        }
        // 解绑所有旧uid和旧tokentype的绑定
        ArrayList<PushToken> tokenList = new ArrayList<>();
        // Builds one PushToken per cached channel, so a single request removes every binding at
        // once.
        for (PushEnum pushEnum : mTokenMap.keySet()) {
            PushToken pushToken = new PushToken();
            pushToken.setIType(getTokenType(pushEnum));
            pushToken.setSToken(getTokenString(mTokenMap.get(pushEnum)));
            tokenList.add(pushToken);
        }
        BizUserId userId = new BizUserId(HuyaPushSdk.getInstace().getAppId(),
                uid, HuyaPushHelper.getHuyaUa(), HuyaPushHelper.getGuid(), new AuthToken());

        NS.get(PushWupUi.class).delPushTokenBinding(DelPushToken.getDelPushTokenBindingReq(tokenList, userId))
                .enqueue(new NSCallback<DelPushTokenBindingRsp>() {
                    @Override
                    public void onResponse(NSResponse<DelPushTokenBindingRsp> NSResponse) {
                        MTPApi.LOGGER.info(TAG, "unbindMobilePushToken success,"
                                + "message:%s", NSResponse.getData().getSMessage());
                    }

                    @Override
                    public void onError(NSException e) {
                        MTPApi.LOGGER.error(TAG, "unbindMobilePushToken failed", e);
                    }

                    @Override
                    public void onCancelled() {
                        MTPApi.LOGGER.info("unbindMobilePushToken canceled");
                    }
                });
    }
}

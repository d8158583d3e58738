package com.dallevex.mtp.push;

import com.dallevex.mtp.pushsvc.CommonHelper;

/**
 * The push channel a token or message came through.
 */
public enum PushEnum {
    YY, HUAWEI, UMENG, MIX, GETUI, OPPO, MEIZU, XIAOMI, JIGUANG, VIVO, HUYA;

    /**
     * From the push service's token type name (CommonHelper's push types, compared exactly);
     * unknown names are the service's own channel, YY.
     */
    public static PushEnum pushTypeConvert(String pushType) {
        if (pushType == null) {
            return YY;
        }
        switch (pushType) {
            case "Xiaomi":
                return XIAOMI;
            case "HUAWEI":
                return HUAWEI;
            case "Umeng":
                return UMENG;
            case "OPPO":
                return OPPO;
            case "Vivo":
                return VIVO;
            case "Meizu":
                return MEIZU;
            case "Mix":
                return MIX;
            case "Getui":
                return GETUI;
            case "Jiguang":
                return JIGUANG;
            default:
                return YY;
        }
    }

    /**
     * From the push service's channel code (CommonHelper.PUSH_CHANNEL_*); unknown codes are YY.
     */
    public static PushEnum pushChannelConvert(int channelType) {
        switch (channelType) {
            case CommonHelper.PUSH_CHANNEL_XIAOMI:
                return XIAOMI;
            case CommonHelper.PUSH_CHANNEL_HUAWEI:
                return HUAWEI;
            case CommonHelper.PUSH_CHANNEL_UMENG:
                return UMENG;
            case CommonHelper.PUSH_CHANNEL_OPPO:
                return OPPO;
            case CommonHelper.PUSH_CHANNEL_VIVO:
                return VIVO;
            case CommonHelper.PUSH_CHANNEL_MEIZU:
                return MEIZU;
            case CommonHelper.PUSH_CHANNEL_MIX:
                return MIX;
            default:
                return YY;
        }
    }
}

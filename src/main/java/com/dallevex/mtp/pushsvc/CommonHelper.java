/*
 * Holds process-wide static settings and the string and int constants of the push service: action
 * names, storage keys, result codes, channel numbers and token mask values. The mutable settings
 * (version, test flag, restart flag, push type, third-party switch) sit in private statics with
 * paired setters and getters, and nothing synchronizes them. getVersion parses the string given to
 * setVersion into one integer. Two mapping methods translate push type names to channel numbers
 * and token mask values to channel switch names.
 */
package com.dallevex.mtp.pushsvc;

public class CommonHelper {
    /**
     * These are the default version parts used by getVersion when no version string is set or the
     * string has fewer than three parts. mSubVer starts at 0, so the defaults give 214*1000*1000 +
     * 0*1000 + 3 = 214000003.
     */
    private static int mMainVer = 214;
    private static int mSubVer;
    private static int mSubVer2 = 3;
    /**
     * The default push type is the exact string that thirdPartyPushType2Channel maps to
     * PUSH_CHANNEL_YYPUSH (0).
     */
    private static String mPushType = "Yypush";

    public final static String BACKGROUND_START_SERVICE = "BackGroundStartService";
    /**
     * This is the same value as the platform's connectivity-change broadcast action, so it can
     * filter that broadcast.
     */
    public final static String NETWORK_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public final static String RES_FAIL = "401";

    public final static String DB_KEY_THIRD_PARTY_PUSH_TOKEN = "DBKeyThirdPartyPushToken";
    public final static String DB_KEY_THIRD_PARTY_TYPE = "DBKeyThirdPartyPushType";
    public final static String DB_KEY_THIRD_PARTY_UMENG_TOKEN = "DBKeyThirdPartyUmengToken";
    public final static String DB_KEY_USE_THIRD_PARTY_PUSH_FROM_APP_CONFIG = "DBKeyUseThirdPartyPushFromAPPConfig";
    public final static String DB_KEY_USE_THIRD_PARTY_PUSH_FROM_SRV_CONFIG = "DBKeyUseThirdPartyPushFromSrvConfig";

    public final static String PUSH_GETUI_CHANNEL_SWITCH = "getui";
    public final static String PUSH_YY_CHANNEL_SWITCH = "yy";

    /**
     * Token result codes are Strings, so they must be compared with equals rather than ==.
     */
    public final static String XIAOMI_TOKEN_SUCCESS = "300";
    public final static String XIAOMI_TOKEN_FAIL = "310";
    public final static String GETUI_TOKEN_SUCCESS = "600";

    /**
     * Token mask values, matched by equality in channle2PushChannelName; more are declared at the
     * end of the class. Most are single bits, but 0x7 is 0x1|0x2|0x4, 0x43 is 0x40|0x2|0x1, and
     * the YY mask is 0. A bitwise & test would therefore match several constants at once.
     */
    public final static int PUSH_TOKENMASK_XIAOMI = 0x1;
    public final static int PUSH_TOKENMASK_GETUI = 0x8;
    public final static int PUSH_TOKENMASK_JIGUANG = 0x43;
    public final static int PUSH_TOKENMASK_UPUSH = 0x4;
    public final static int PUSH_TOKENMASK_UPUSH_JUHE = 0x7;

    public final static String PUSH_MEIZU_CHANNEL_SWITCH = "meizu";
    public final static String MEIZU_TOKEN_SUCCESS = "900";
    public final static String MEIZU_TOKEN_FAIL = "910";
    public final static String PUSH_OPPO_CHANNEL_SWITCH = "oppo";
    public final static String OPUSH_REGISTER_PERMISSION = "com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE";
    public final static String OPUSH_HEYTAP_REGISTER_PERMISSION = "com.heytap.mcs.permission.RECIEVE_MCS_MESSAGE";

    public final static String OPPO_TOKEN_SUCCESS = "800";
    public final static String OPPO_TOKEN_FAIL = "810";
    public final static String VIVO_TOKEN_SUCCESS = "700";
    public final static String VIVO_TOKEN_FAIL = "710";
    public final static String HUAWEI_TOKEN_SUCCESS = "400";
    public final static String HUAWEI_TOKEN_FAIL = "410";
    public final static int PUSH_TOKENMASK_HUAWEI = 0x2;

    public final static String UMENG_TOKEN_SUCCESS = "200";
    public final static String UMENG_TOKEN_FAIL = "210";
    public final static int PUSH_TOKENMASK_YY = 0x0;

    public final static String PUSH_MSG_TYPE = "PushMessageType";
    public final static String PUSH_NOTIFICAION_MSG_ID = "PushNotificationMsgID";
    public final static String PUSH_NOTIFICAION_CMD_TYPE = "PushNotificationCmdType";
    public final static String PUSH_NOTIFICAION_CMD_ONLY = "PushNotificationCmdOnly";
    public final static String PUSH_NOTIFICAION_CMD_START_APP = "PushNotificationCmdStartApp";
    public final static String PUSH_NOTIFICAION_CMD_OPEN_URL = "PushNotificationCmdOpenURL";
    public final static String PUSH_NOTIFICAION_CMD_START_ACTIVITY = "PushNotificationCmdStartActivity";

    public final static String PUSH_NOTIFICAION_ARG_PKGNAME = "PushNotificationArgPkgName";
    public final static String PUSH_NOTIFICAION_ARG_ACTIVITY = "PushNotificationArgActivity";
    public final static String PUSH_NOTIFICAION_ARG_URL = "PushNotificationArgURL";
    public final static String PUSH_NOTIFICAION_ARG_TICKER = "PushNotificationArgTicker";
    public final static String PUSH_NOTIFICAION_ARG_TITLE = "PushNotificationArgTitle";
    public final static String PUSH_NOTIFICAION_ARG_TEXT = "PushNotificationArgText";
    public final static String PUSH_NOTIFICAION_ARG_PAYLOAD = "PushNotificationArgPayload";

    public final static String HIIDO_PUSH_NOTIFICATION_ARRIVED = "PushNotificationArrived";
    public final static String HIIDO_PUSH_NOTIFICATION_CLICKED = "PushNotificationClicked";

    public final static String PUSH_CUSTOM_MSG = "PushCustomMessage";

    public final static String PUSH_NOTIFICAION_PUSH_SVC_PKG_NAME = "PushNotificationPushSvcPkgName";
    public final static String PUSH_NOTIFICAION_REAL_INTENT = "PushNotificationRealIntent";
    public final static String PUSH_NOTIFICAION_EXTRA_INTENT = "PushNotificationExtraIntent";

    public final static String PUSH_BROADCAST_TYPE = "PushBroadcastType";
    public final static String PUSH_BROADCAST_NOTIFICATION_ARRIVED = "NotificationArrived";
    public final static String PUSH_BROADCAST_CLICKED_NOTIFICATION_MSG_ID = "ClickedNotificationMsgID";
    public final static String PUSH_BROADCAST_ON_APP_MSG_RECEIVED = "AppMsgReceived";

    public final static String YY_PUSH_KEY_APPKEY = "AppKey";
    public final static String YY_PUSH_KEY_APPID = "AppID";
    public final static String YY_PUSH_KEY_PUSHID = "PushID";
    public final static String YY_PUSH_KEY_UID = "uid";
    public final static String YY_PUSH_KEY_TOKEN = "token_key_v1";
    public final static String YY_PUSH_KEY_NEWTOKEN = "newtoken";
    public final static String YY_PUSH_KEY_TICKET = "AppTicket";
    public final static String YY_PUSH_KEY_ACCOUNT = "account";
    public final static String YY_PUSH_STARTER_IDENTIFICATION = "StarterIdenfication";
    public final static String YY_PUSH_TEST_FLAG = "TestFlag";
    public final static String YY_PUSH_KEY_LOG_DIR = "PushLogDir";
    public final static String YY_PUSH_TYPE = "PushType";
    public final static String YY_PUSH_TEST_NOTIFICATION_PAYLOAD = "NotificationPayload";
    public final static String YY_PUSH_KEY_MSGTYPE = "MsgType";
    public final static String YY_PUSH_KEY_MSGID = "MsgID";
    public final static String YY_PUSH_KEY_UMENG_TOKEN = "UmengToken";
    public final static String YY_PUSH_KEY_THIRD_PARTY_TOKEN = "ThirdPartyToken";
    public final static String YY_PUSH_UMENG_TOKEN_NOT_FROM_DB = "UmengTokenNotFromDb";
    public final static String YY_PUSH_UMENG_TOKEN_FROM_DB = "UmengTokenFromDb";
    public final static String YY_PUSH_CHANNEL_TYPE = "ChannelType";
    public final static String YY_PUSH_THIRD_PARTY_TOKEN_FROM_DB = "ThirdPartyTokenFromDb";
    public final static String YY_REAL_TOKEN_TYPE = "RealTokenType";
    public final static String YY_PUSH_KEY_PAYLOAD = "payload";
    public final static String YY_PUSH_APP_RECEIVER_LIST = "AppReceiverList";
    public final static String YY_AUTO_APPBIND_ACCOUNT = "AutoAppBindAccount";
    public final static String YY_PUSH_KEY_TOKEN_TYPE = "TokenType";
    public final static String YY_PUSH_INTENT_TYPE = "IntentType";
    public final static String YY_PUSH_DEVICE_INFO_RES = "PushDeviceInfoRes";
    public final static String YY_PUSH_KEY_REG_PUSH_APP_RES = "RegPushAppRes";
    public final static String YY_PUSH_KEY_UNREG_PUSH_APP_RES = "UnregPushAppRes";
    public final static String YY_PUSH_KEY_SET_TAG_RES = "SetTagRes";
    public final static String YY_PUSH_KEY_DEL_TAG_RES = "DelTagRes";

    /**
     * These are read-only system property names, marked by the "ro." prefix. Nothing in this class
     * reads them.
     */
    public final static String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public final static String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    public final static String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * This prefix is shared by the app-key, broadcast-filter and alarm-filter strings, so changing
     * it changes all three. It is not final, but being private it is never reassigned anywhere,
     * since this class contains no assignment to it.
     */
    private static String pushAppKeyPrefix = "com.duowan.pushsrv.";

    /**
     * getPushServiceAction and getPushServiceProcessAction append the app id to these prefixes in
     * decimal; for example, appID 5 yields the prefix followed by "5".
     */
    private static final String pushServiceActionPrefix = "com.yy.pushsrv.services.PushService.";
    private static final String pushServiceprocessActionPrefix = "com.yy.pushsrv.process.";
    /**
     * Holds the raw string from setVersion. It stays null until that call, and getVersion then
     * falls back to the default parts.
     */
    private static String mPushVer = null;

    /**
     * The defaults are: restart on, third-party push on, test mode off.
     */
    private static boolean mRestartFlag = true;
    private static boolean mUseThirdPartyPush = true;
    private static boolean mTestFlag = false;
    private static boolean mYYCallBackFlag = false;

    private final static String JNIWatcherProcName = "JNIWatcher";

    /**
     * Uses plain string concatenation, so a negative id keeps its minus sign; for example, -3
     * gives the prefix followed by "-3".
     */
    public static String getAppKeyStringByAppID(int appID){
        return pushAppKeyPrefix + appID;
    }

    public static String getPushServiceProcessAction(int appID){
        return pushServiceprocessActionPrefix + appID;
    }

    public static String getBroadcastFilterStr(){
        return pushAppKeyPrefix + "receiver.PUSH_MSG.BROADCAST_MSG";
    }
    public static String getAlarmFilterStr(){
        return pushAppKeyPrefix + "PUSH_ALARM";
    }
    public static String getPushServiceAction(int appID){

        return pushServiceActionPrefix + appID;
    }
    /**
     * These return fixed literals that do not depend on pushAppKeyPrefix, unlike the filter
     * strings above.
     */
    public static String getMsgFromSvcReceiverAction(){return "PushMgrGetMsgFromSvcReceiverAction";}

    public static String getPushMgrTokenReceiverAction(){return "PushMgrTokenReceiverAction";}

    public static String getWakeUpBroadcastAction(){return "com.dallevex.mtp.pushsvc.WakeUpBroadcast";}

    public static String getJNILogName(){return "push_jni_log";}

    public static String getJNIWatcherName(){return JNIWatcherProcName;}

    public static String getCrashAppid(){
        return "yy-pushsdk-and";
    }

    public static String getPushIdentification(){
        return "HuyaPushService";
    }

    /**
     * The test and restart flags are plain static fields, neither volatile nor synchronized, so a
     * write on one thread has no guaranteed visibility on another.
     */
    public static void setTestFlag(boolean f){
        mTestFlag = f;
    }

    public static boolean getTestFlag(){
        return mTestFlag;
    }

    /**
     * Only stores the string. Parsing happens in getVersion, so a malformed string is noticed only
     * when getVersion runs.
     */
    public static void setVersion(String version){
        mPushVer = version;
    }
    /**
     * Returns main*1000000 + sub*1000 + sub2, taken from the stored string when it has at least
     * three parts and otherwise from the current fields.
     */
    public static int getVersion(){
        if (mPushVer != null){
            // The regex splits on any single '.', '-' or '_'. For example, "215.4.1-beta" gives
            // [215, 4, 1, beta], and parts after the third are ignored.
            String [] arr = mPushVer.split("\\.|-|_");
            // With fewer than three parts, the fields stay as they are and the last stored
            // combination is returned.
            if (arr.length < 3){
                return mMainVer * 1000 * 1000 + mSubVer * 1000 + mSubVer2;
            }

            // Writes the parsed parts into the shared fields, so later calls that parse fewer
            // parts return these values. A non-numeric part throws NumberFormatException, and
            // fields assigned before it keep their new values.
            mMainVer = Integer.valueOf(arr[0]);
            mSubVer = Integer.valueOf(arr[1]);
            mSubVer2 = Integer.valueOf(arr[2]);
        }

        // Each part gets three decimal digits: 215, 4, 1 gives 215004001. A part of 1000 or more
        // spills into the part above it, and a main part above 2147 overflows int.
        return mMainVer * 1000 * 1000 + mSubVer * 1000 + mSubVer2;
    }
    /**
     * Returns the raw string, or null if setVersion was never called, whatever getVersion parsed
     * from it.
     */
    public static String getSdkVersion(){
        return mPushVer;
    }

    public static void setRestartFlag(boolean f){
        mRestartFlag = f;
    }

    public static boolean getRestartFlag(){
        return mRestartFlag;
    }

    /**
     * Only stores the argument. A null passes through and is returned by getPushType.
     */
    public static void setPushType(String s){
        mPushType = s;
    }

    public static void setThirdPartyPush(boolean use){
        mUseThirdPartyPush = use;
    }

    public static String getPushType(){
        return mPushType;
    }

    public static boolean getThirdPartyPush(){
        return mUseThirdPartyPush;
    }

    /**
     * Compares with case-sensitive equals, so "huawei" or any other unlisted or differently cased
     * name returns -1, as null does. For example, "Mix" gives 100 and the default "Yypush" gives
     * 0.
     */
    public static int thirdPartyPushType2Channel(String pushType){
        if (pushType == null)
            return -1;
        if (pushType.equals("Xiaomi"))
            return PUSH_CHANNEL_XIAOMI;
        else if (pushType.equals("HUAWEI"))
            return PUSH_CHANNEL_HUAWEI;
        else if (pushType.equals("Umeng"))
            return PUSH_CHANNEL_UMENG;
        else if (pushType.equals("Yypush"))
            return PUSH_CHANNEL_YYPUSH;
        else if (pushType.equals("OPPO"))
            return PUSH_CHANNEL_OPPO;
        else if (pushType.equals("Vivo"))
            return PUSH_CHANNEL_VIVO;
        else if (pushType.equals("Meizu"))
            return PUSH_CHANNEL_MEIZU;
        else if (pushType.equals("Mix"))
            return PUSH_CHANNEL_MIX;
        else
            return -1;
    }

    /**
     * Matches its argument against PUSH_TOKENMASK_* values and returns the matching switch name.
     * Any other value, including the masks 0x0, 0x1, 0x2, 0x7 and 0x43, keeps the yy name. For
     * example, 0x40 gives PUSH_VIVO_CHANNEL_SWITCH and 0x1 gives PUSH_YY_CHANNEL_SWITCH.
     */
    public static String channle2PushChannelName(int channel) {
        String pushChannelName = CommonHelper.PUSH_YY_CHANNEL_SWITCH;
        switch (channel)
        {
            case CommonHelper.PUSH_TOKENMASK_GETUI:
                pushChannelName = CommonHelper.PUSH_GETUI_CHANNEL_SWITCH;
                break;
            case CommonHelper.PUSH_TOKENMASK_MEIZU:
                pushChannelName = CommonHelper.PUSH_MEIZU_CHANNEL_SWITCH;
                break;
            case CommonHelper.PUSH_TOKENMASK_OPPO:
                pushChannelName = CommonHelper.PUSH_OPPO_CHANNEL_SWITCH;
                break;
            case CommonHelper.PUSH_TOKENMASK_VIVO:
                pushChannelName = CommonHelper.PUSH_VIVO_CHANNEL_SWITCH;
                break;
            case CommonHelper.PUSH_TOKENMASK_UPUSH:
                pushChannelName = CommonHelper.PUSH_UMENG_CHANNEL_SWITCH;
                break;
            default:
                break;
        }

        return pushChannelName;
    }

    /**
     * These are declared after the methods that use them. As compile-time constants referenced
     * from method bodies, they work as switch cases and return values regardless of position.
     */
    public final static String PUSH_VIVO_CHANNEL_SWITCH = "vivo";
    public final static String PUSH_UMENG_CHANNEL_SWITCH = "umeng";
    /**
     * These are the channel numbers that thirdPartyPushType2Channel returns. Its -1 for unknown
     * names has no constant here.
     */
    public final static int PUSH_CHANNEL_YYPUSH = 0;
    public final static int PUSH_CHANNEL_XIAOMI = 1;
    public final static int PUSH_CHANNEL_HUAWEI = 2;
    public final static int PUSH_CHANNEL_UMENG = 3;
    public final static int PUSH_CHANNEL_OPPO = 11;
    public final static int PUSH_CHANNEL_VIVO = 12;
    public final static int PUSH_CHANNEL_MEIZU = 13;
    public final static int PUSH_CHANNEL_MIX = 100;

    /**
     * With 0x10, 0x20 and 0x40, the single-bit masks cover bits 0 through 6.
     */
    public final static int PUSH_TOKENMASK_OPPO = 0x20;
    public final static int PUSH_TOKENMASK_VIVO = 0x40;
    public final static int PUSH_TOKENMASK_MEIZU = 0x10;
}

package com.dallevex.mtp.pushsvc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.dallevex.mtp.pushsvc.jni.NativeHelper;
import com.dallevex.mtp.pushsvc.jni.PushNativeEventHandler;
import com.dallevex.mtp.pushsvc.msg.InternalRegCaredAppKey;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushUploadTypeStates;
import com.dallevex.mtp.pushsvc.receiver.PushNetworkChangeReceiver;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.report.YYTokenBindHttp;
import com.dallevex.mtp.pushsvc.sm.State;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.sm.StateInit;
import com.dallevex.mtp.pushsvc.timertask.PushCheckNetAccessTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushLinkKeepAliveTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushLinkMonitorTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushSendInfoToNativeTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushStateCollectionTimerTask;
import com.dallevex.mtp.pushsvc.timertask.PushTimerTask;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The push service: one long connection to the push server through the transport (NativeHelper),
 * driven by the connection state machine (sm.State). Every event - from the transport, the timers,
 * the network receiver or the service itself - is handled on the main thread, by the service for
 * pings, channel and network access, and by the current state for the rest. Apps register with a
 * start intent from PushMgr (app key and receiver components) and get token, messages and bind
 * results as broadcasts to those receivers.
 */
public class PushService extends Service {
    /**
     * How often the link monitor checks for a lost connection to reconnect.
     */
    public static final long LINK_MONITOR_INTERVAL = 10 * 1000;
    /**
     * State rows per report, so that a report fits one packet.
     */
    private static final int MAX_TYPE_STATES = 150;

    private static volatile PushService sInstance;

    public byte[] mTokenNonSys;
    public byte[] mThirdPartyPushToken;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, String> mAppKeysToTickets = new LinkedHashMap<>();
    private final Map<Integer, List<String>> mAppReceivers = new HashMap<>();
    private final List<Runnable> mTimerRunnables = new ArrayList<>();
    private PushDBHelper mDB;
    private State mState;
    private NativeHelper mNativeHelper;
    private PushNetworkChangeReceiver mNetworkReceiver;
    private PushLinkKeepAliveTimerTask mKeepAliveTask;
    private Runnable mTypeStatesUpload;
    private int mLoginResNot200Times;
    private int mAutoBindTimes;
    private int mCtlVersion = -1;
    private Map<String, String> mCtlInfos = new HashMap<>();

    public static PushService instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        PushLog.inst().setLogDir(new File(getFilesDir(), CommonHelper.getPushIdentification()));
        PushLog.inst().log("PushService.onCreate");
        mDB = new PushDBHelper(this);
        PushConfig.getPushConfig().init(this);
        PushReporter.getInstance().init(this);
        PushPingMgr.getInstance().setPushService(this);
        mState = new StateInit();
        mNetworkReceiver = new PushNetworkChangeReceiver(this);
        registerReceiver(mNetworkReceiver, new IntentFilter(CommonHelper.NETWORK_CHANGE_ACTION));
        mNativeHelper = new NativeHelper(this, new PushNativeEventHandler(this));
        if (CommonHelper.getTestFlag()) {
            NativeHelper.setTestFlag();
        }
        NativeHelper.startService();
        mKeepAliveTask = new PushLinkKeepAliveTimerTask(PushLinkKeepAliveTimerTask.INTERVAL, true);
        startTimerTask(mKeepAliveTask);
        startTimerTask(new PushLinkMonitorTimerTask(LINK_MONITOR_INTERVAL, true));
        startTimerTask(new PushStateCollectionTimerTask(PushStateCollectionTimerTask.INTERVAL, true));
        startTimerTask(new PushCheckNetAccessTimerTask(PushCheckNetAccessTimerTask.INTERVAL, true));
        startTimerTask(new PushSendInfoToNativeTimerTask(PushSendInfoToNativeTimerTask.INTERVAL, true));
        linkReconnect();
    }

    /**
     * A start from PushMgr registers the app (its key and receivers); any other start (the job,
     * the remote service, a sticky restart) marks the service as woken up.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !intent.hasExtra(CommonHelper.YY_PUSH_KEY_APPKEY)) {
            PushLog.inst().log("PushService.onStartCommand, started by the system");
            WakeUpHelper.instance().setServiceAutoStart();
            return START_STICKY;
        }
        if (intent.getBooleanExtra(CommonHelper.YY_PUSH_TEST_FLAG, false) && !CommonHelper.getTestFlag()) {
            CommonHelper.setTestFlag(true);
            NativeHelper.setTestFlag();
        }
        int appKey = intent.getIntExtra(CommonHelper.YY_PUSH_KEY_APPKEY, 0);
        String ticket = intent.getStringExtra(CommonHelper.YY_PUSH_KEY_TICKET);
        List<String> receivers = intent.getStringArrayListExtra(CommonHelper.YY_PUSH_APP_RECEIVER_LIST);
        PushLog.inst().log("PushService.onStartCommand, register app key=" + appKey + ", receivers=" + receivers);
        synchronized (this) {
            mAppKeysToTickets.put(appKey, ticket);
            mAppReceivers.put(appKey, receivers == null ? new ArrayList<>() : new ArrayList<>(receivers));
        }
        sendEventToServiceOnMainThread(200, new InternalRegCaredAppKey(appKey, ticket));
        if (getTokenID() != null && !getTokenID().isEmpty()) {
            sendToken2App();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        PushLog.inst().log("PushService.onDestroy");
        for (Runnable runnable : mTimerRunnables) {
            mHandler.removeCallbacks(runnable);
        }
        if (mTypeStatesUpload != null) {
            mHandler.removeCallbacks(mTypeStatesUpload);
        }
        State.stopTimer(State.SM_TIMER_KEY_500_RECONNECT);
        State.stopTimer(State.SM_TIMER_KEY_FORCEOUT_TIMER);
        unregisterReceiver(mNetworkReceiver);
        NativeHelper.stopService();
        PushState.getInstance().setLinkConnecting(false);
        mDB.close();
        sInstance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // events

    /**
     * Hands the event to the service on the main thread (in order with every other event).
     */
    public void sendEventToServiceOnMainThread(final int evt, final Object msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                handleEvent(evt, msg);
            }
        });
    }

    private void handleEvent(int evt, Object msg) {
        if (sInstance != this) {
            return;
        }
        if (evt == 2) {
            // null: the keep-alive timer's tick, ping the server; a message: the server's pong
            if (msg == null) {
                if (mState instanceof StateConnected) {
                    sendRequest(new PushMsgSender.APPing());
                }
            } else {
                PushPingMgr.getInstance().increasePingSuccTimes();
            }
            return;
        }
        if (evt == 99) {
            PushChannelState channel = (PushChannelState) msg;
            PushState.getInstance().setLinkConnecting(false);
            if (channel.state == 1) {
                PushState.getInstance().resetLinkFailedTimes();
                PushState.getInstance().setApIp(channel.apIp);
                PushPingMgr.getInstance().setApIP(channel.apIp);
            } else if (channel.state == 2) {
                PushState.getInstance().increaseLinkFailedTimes();
            }
        } else if (evt == 204) {
            mDB.addAppNetAccess(((Enum<?>) msg).ordinal(), PushTimeCalculator.getCurrentTimeSecond());
            if (msg == NetUtil.ENetworkAccess.ACCESSIBLE && !(mState instanceof StateConnected)) {
                linkReconnect();
            }
            return;
        }
        mState.handleEvent(this, evt, msg);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        PushLog.inst().log("PushService.setState " + mState.getName() + " -> " + state.getName());
        mState = state;
    }

    /**
     * Sends a request to the push server over the transport (dropped while not connected).
     */
    public void sendRequest(Marshallable request) {
        NativeHelper.sendRequest(request.getType(), request.marshall());
    }

    /**
     * Has the transport connect (again) and log in, unless it is already connecting.
     */
    public void linkReconnect() {
        if (PushState.getInstance().isLinkConnecting()) {
            PushLog.inst().log("PushService.linkReconnect, already connecting");
            return;
        }
        PushLog.inst().log("PushService.linkReconnect");
        PushState.getInstance().setLinkConnecting(true);
        NativeHelper.nativeStart();
    }

    // timers

    private void startTimerTask(final PushTimerTask task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.setLastActiveTime(PushTimeCalculator.getCurrentTimeMillis());
                task.run(PushService.this);
                if (task.getRepeat()) {
                    mHandler.postDelayed(this, task.getInterval());
                }
            }
        };
        mTimerRunnables.add(runnable);
        mHandler.postDelayed(runnable, task.getInterval());
    }

    /**
     * The ping manager found a longer ping interval while the screen is off: the keep-alive timer
     * ticks at that period from its next run.
     */
    public void screenOffReceivePongChangePingTimerTaskPeriod(long period) {
        PushLog.inst().log("PushService.screenOffReceivePongChangePingTimerTaskPeriod " + period);
        mKeepAliveTask.setInterval(period);
    }

    // login and token

    public PushDBHelper getDB() {
        return mDB;
    }

    /**
     * The device token the push server gave at the last login, or null before one.
     */
    public String getTokenID() {
        PushDBHelper.PushDeviceInfo info = mDB.getPushDeviceInfo();
        return info == null ? null : info.mToken;
    }

    /**
     * The account waiting in the DB for a bind, as a number (0 when none).
     */
    public long getAccoutFromDB() {
        String account = mDB.getAccountFromPersistence();
        try {
            return account == null ? 0 : Long.parseLong(account);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCurrentDeviceID() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getCurrentMac() {
        try {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public void increaseLoginResNot200Times() {
        mLoginResNot200Times++;
    }

    public int getLoginResNot200Times() {
        return mLoginResNot200Times;
    }

    public void resetLoginResNot200Times() {
        mLoginResNot200Times = 0;
    }

    public void resetPushDeviceInfo() {
        mDB.resetPushDeviceInfo();
    }

    public int getAutoBindTimes() {
        return mAutoBindTimes;
    }

    /**
     * Sends the device token to every registered app, as this channel's push type.
     */
    public void sendToken2App() {
        String token = getTokenID();
        if (token == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CommonHelper.YY_PUSH_INTENT_TYPE, CommonHelper.YY_PUSH_KEY_TOKEN);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_TOKEN_TYPE, CommonHelper.getPushType());
        intent.putExtra(CommonHelper.YY_PUSH_KEY_TOKEN, token.getBytes());
        for (int appKey : getAllRegisterAppKeysToTickets().keySet()) {
            sendToApp(appKey, intent);
        }
    }

    public synchronized Map<Integer, String> getAllRegisterAppKeysToTickets() {
        return new LinkedHashMap<>(mAppKeysToTickets);
    }

    // messages

    /**
     * Delivers a message from the server to the receivers of its app, once: a message id received
     * before is dropped. The app shows it; the arrival notice that follows is what the app reports
     * as shown.
     */
    public void handlePushMessage(PushMessage msg) {
        if (!mDB.saveReceivedMsg(msg.msgID, msg.appKey, CommonHelper.PUSH_CHANNEL_YYPUSH)) {
            PushLog.inst().log("PushService.handlePushMessage, msg " + msg.msgID + " received before");
            return;
        }
        PushLog.inst().log("PushService.handlePushMessage, msg " + msg.msgID + " for app key " + msg.appKey);
        Intent intent = new Intent();
        intent.putExtra(CommonHelper.YY_PUSH_INTENT_TYPE, CommonHelper.PUSH_BROADCAST_ON_APP_MSG_RECEIVED);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_MSGID, msg.msgID);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_UID, msg.uid);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_PAYLOAD, msg.payload);
        intent.putExtra(CommonHelper.YY_PUSH_CHANNEL_TYPE, CommonHelper.PUSH_CHANNEL_YYPUSH);
        sendToApp(msg.appKey, intent);
        intent.putExtra(CommonHelper.YY_PUSH_INTENT_TYPE, CommonHelper.PUSH_BROADCAST_NOTIFICATION_ARRIVED);
        sendToApp(msg.appKey, intent);
    }

    private void sendToApp(int appKey, Intent extras) {
        List<String> receivers;
        synchronized (this) {
            receivers = mAppReceivers.get(appKey);
        }
        if (receivers == null || receivers.isEmpty()) {
            PushLog.inst().log("PushService.sendToApp, no receiver for app key " + appKey);
            return;
        }
        for (String receiver : receivers) {
            Intent intent = new Intent(CommonHelper.getBroadcastFilterStr());
            intent.setComponent(ComponentName.unflattenFromString(receiver));
            intent.putExtras(extras);
            sendBroadcast(intent);
        }
    }

    // results for the apps

    public void regPushAppRes(int appID, String account, int resCode) {
        Intent intent = new Intent();
        intent.putExtra(CommonHelper.YY_PUSH_INTENT_TYPE, CommonHelper.YY_PUSH_KEY_REG_PUSH_APP_RES);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_REG_PUSH_APP_RES, resCode);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_ACCOUNT, account);
        sendToApp(appID, intent);
    }

    public void unregPushAppRes(int appID, String account, int resCode) {
        Intent intent = new Intent();
        intent.putExtra(CommonHelper.YY_PUSH_INTENT_TYPE, CommonHelper.YY_PUSH_KEY_UNREG_PUSH_APP_RES);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_UNREG_PUSH_APP_RES, resCode);
        intent.putExtra(CommonHelper.YY_PUSH_KEY_ACCOUNT, account);
        sendToApp(appID, intent);
    }

    /**
     * Binds the account over HTTP after the push server refused the bind.
     */
    public void setAppBindValuebyHttp(String appId, String account) {
        mAutoBindTimes++;
        YYTokenBindHttp bind = YYTokenBindHttp.getinstance();
        bind.setRequstUrl(CommonHelper.getTestFlag()
                ? String.format(YYTokenBindHttp.testBindUrl, apHost()) : YYTokenBindHttp.releaseBindUrl);
        bind.setReportValue("appID", appId);
        bind.setReportValue("account", account);
        bind.setReportValue("token", getTokenID());
        bind.asyncSubmitFrom();
    }

    private static String apHost() {
        String ap = PushState.getInstance().getApIp();
        int colon = ap == null ? -1 : ap.lastIndexOf(':');
        return colon > 0 ? ap.substring(0, colon) : ap;
    }

    public void setTagRes(int appID, int resCode) {
        PushLog.inst().log("PushService.setTagRes appID=" + appID + ", resCode=" + resCode);
    }

    public void delTagRes(int appID, int resCode) {
        PushLog.inst().log("PushService.delTagRes appID=" + appID + ", resCode=" + resCode);
    }

    public void pushDeviceInfoRes(int appID, Map<String, String> infos, int resCode) {
        PushLog.inst().log("PushService.pushDeviceInfoRes appID=" + appID + ", resCode=" + resCode + ", infos=" + infos);
    }

    /**
     * Keeps the server's control settings when they are newer than the ones held, or forced.
     */
    public void onReceivedCtlMsg(int version, Map<String, String> infos, boolean force) {
        if (force || version > mCtlVersion) {
            mCtlVersion = version;
            mCtlInfos = infos == null ? new HashMap<String, String>() : infos;
            PushLog.inst().log("PushService.onReceivedCtlMsg version=" + version + ", infos=" + mCtlInfos);
        }
    }

    /**
     * Reads the collected state rows for the next report, sent when the reporting interval
     * (PushConfigHelper) has passed; no interval set, no report.
     */
    public void popTypeStatesToUpload() {
        long interval = PushConfigHelper.getInstance().getIntervalOfReportingCollectionStates();
        if (interval <= 0 || mTypeStatesUpload != null) {
            return;
        }
        mTypeStatesUpload = new Runnable() {
            @Override
            public void run() {
                mTypeStatesUpload = null;
                PushUploadTypeStates upload = new PushUploadTypeStates();
                upload.mKey = PushTimeCalculator.getCurrentTimeSecond();
                List<String> states = mDB.getTypeStates();
                upload.mStates = states.subList(0, Math.min(states.size(), MAX_TYPE_STATES));
                sendRequest(upload);
            }
        };
        mHandler.postDelayed(mTypeStatesUpload, interval);
    }
}

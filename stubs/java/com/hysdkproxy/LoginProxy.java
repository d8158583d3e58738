/*
 * Stand-in for the sign-in SDK's proxy (outside code). Accounts live in its own preferences: each phone,
 * one-tap token or bound third-party id leads to an account id (new ids count up). An SMS login checks
 * the code sent to that phone (the code is logged); a third-party id logs in once it is bound to an
 * account (else error 2001, phone not bound). A credential login succeeds for the account holding the
 * ticket. Each login issues a new ticket and tells the added handlers (message 110004, server code 4);
 * answers reach the callback on the main thread. SDK log lines go to logcat unless forbidden.
 */
package com.hysdkproxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huyaudbunify.HuyaAuth;
import com.huyaudbunify.bean.ResBindAuth;
import com.huyaudbunify.bean.ResGetTicket;
import com.huyaudbunify.bean.ResHeader;
import com.huyaudbunify.bean.ThirdLoginOption;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.handler.ProxyEventHandlerEx;
import com.huyaudbunify.inter.HuyaAuthCallBack;
import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgLoginCredRes;
import com.huyaudbunify.msg.response.MsgLoginInfoRes;
import com.huyaudbunify.msg.response.MsgLoginPhoneSmsRes;
import com.huyaudbunify.msg.response.MsgLoginThirdRes;
import com.huyaudbunify.msg.response.MsgSendLoginPhoneSms;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginProxy {
    public static final int MSG_LOGIN_RES = 110004;
    private static final int TOKEN_TYPE = 2;
    private static final LoginProxy INSTANCE = new LoginProxy();

    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private SharedPreferences prefs;
    private boolean developer;
    private boolean forbidLog;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String config) {
        prefs = context.getApplicationContext().getSharedPreferences("udb_login", Context.MODE_PRIVATE);
        log("init developer=" + developer);
    }

    public void setDeveloper(boolean developer) {
        this.developer = developer;
    }

    public void setForbidLog(boolean forbid) {
        forbidLog = forbid;
    }

    public void addHandler(Handler handler) {
        handlers.addIfAbsent(handler);
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    /** The signed-in account's ticket; an empty one when no one is signed in. */
    public ResGetTicket getDefaultToken() {
        String token = prefs == null ? "" : prefs.getString("token", "");
        return new ResGetTicket(token, TOKEN_TYPE);
    }

    public void loginOut() {
        if (prefs != null) {
            prefs.edit().remove("uid").remove("token").apply();
        }
        log("login out");
    }

    public void credLogin(long udbId, String cred, String extra, boolean sync, String context,
                          final IResponseCallBack<MsgLoginCredRes> callBack) {
        final AuthEvent.LoginEvent event = new AuthEvent.LoginEvent(String.valueOf(udbId));
        boolean known = prefs != null && prefs.getLong("uid", 0) == udbId && !prefs.getString("token", "").isEmpty();
        if (known) {
            signedIn(udbId);
        } else {
            event.uiAction = 1;
            event.errCode = 1;
            event.description = "no valid credential for " + udbId;
        }
        log(context + " uid=" + udbId + " action=" + event.uiAction);
        main.post(() -> callBack.onResponse(new MsgLoginCredRes(event)));
        if (known) {
            notifyHandlers(event);
        }
    }

    public void sendLoginPhoneSms(String phone, int type, int flag, String extra,
                                  final IResponseCallBack<MsgSendLoginPhoneSms> callBack) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        Log.i("LoginProxy", "sms code for " + phone + ": " + code);
        final MsgSendLoginPhoneSms res = new MsgSendLoginPhoneSms(new MsgSendLoginPhoneSms.RetData(new ResHeader(0, "")));
        main.post(() -> callBack.onResponse(res));
    }

    public void loginPhoneSms(String phone, String code, int type, boolean sync, String context,
                              final IResponseCallBack<MsgLoginPhoneSmsRes> callBack) {
        final AuthEvent.LoginEvent event;
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            event = login(account("phone:" + phone, true));
        } else {
            event = failed(1, "wrong sms code");
        }
        log(context + " " + phone + " action=" + event.uiAction);
        main.post(() -> callBack.onResponse(new MsgLoginPhoneSmsRes(event)));
    }

    public void loginMobileQuick(int type, String quickToken, boolean sync, String context,
                                 final IResponseCallBack<MsgLoginInfoRes> callBack) {
        final AuthEvent.LoginEvent event = quickToken == null || quickToken.isEmpty()
                ? failed(1, "no one-tap token") : login(account("quick:" + type + ":" + quickToken, true));
        log(context + " action=" + event.uiAction);
        main.post(() -> callBack.onResponse(new MsgLoginInfoRes(event)));
    }

    public void thirdLogin(int type, String credential, ThirdLoginOption option, String extra, boolean sync,
                           String context, final IResponseCallBack<MsgLoginThirdRes> callBack) {
        long udbId = account("third:" + type + ":" + option.partnerUid, false);
        final AuthEvent.LoginEvent event = udbId == 0 ? failed(2001, "phone not bound") : login(udbId);
        log(context + " type=" + type + " action=" + event.uiAction);
        main.post(() -> callBack.onResponse(new MsgLoginThirdRes(event)));
    }

    /** Binds the third-party id to the signed-in account; 60057 when it has one of that type already. */
    public void thridBindAuth(int flag, String extra, String option, String openId, int type,
                              final HuyaAuthCallBack<ResBindAuth> callBack) {
        long uid = prefs.getLong("uid", 0);
        int ret;
        if (uid == 0) {
            ret = 1;
        } else if (prefs.contains("bound_" + uid + "_" + type)) {
            ret = 60057;
        } else {
            prefs.edit().putLong("acct_third:" + type + ":" + openId, uid).putBoolean("bound_" + uid + "_" + type, true).apply();
            ret = 0;
        }
        final ResBindAuth res = new ResBindAuth(new ResHeader(ret, ret == 0 ? "" : "bind failed"), null);
        main.post(() -> callBack.hyCallBack(res));
    }

    /** The account id kept under key; 0 when there is none and create is false. */
    private long account(String key, boolean create) {
        long udbId = prefs.getLong("acct_" + key, 0);
        if (udbId == 0 && create) {
            udbId = prefs.getLong("next_uid", 100000001L);
            prefs.edit().putLong("acct_" + key, udbId).putLong("next_uid", udbId + 1).apply();
        }
        return udbId;
    }

    private AuthEvent.LoginEvent login(long udbId) {
        signedIn(udbId);
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent(String.valueOf(udbId));
        notifyHandlers(event);
        return event;
    }

    private static AuthEvent.LoginEvent failed(int errCode, String description) {
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent(null);
        event.uiAction = 1;
        event.errCode = errCode;
        event.description = description;
        return event;
    }

    /** Issues a new ticket to the account and keeps it. */
    private void signedIn(long udbId) {
        prefs.edit().putLong("uid", udbId).putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
    }

    private void notifyHandlers(AuthEvent.LoginEvent event) {
        ProxyEventHandlerEx.ProxyLoginResNGEvent res = new ProxyEventHandlerEx.ProxyLoginResNGEvent(4, event);
        for (Handler handler : handlers) {
            handler.obtainMessage(MSG_LOGIN_RES, res).sendToTarget();
        }
    }

    private void log(String msg) {
        if (!forbidLog) {
            Log.i("LoginProxy", msg);
        }
        HuyaAuth.getInstance().log(msg);
    }
}

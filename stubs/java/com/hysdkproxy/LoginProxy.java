/*
 * Stand-in for the sign-in SDK's proxy (outside code). It keeps the signed-in account's id and ticket in
 * its own preferences. A credential login succeeds for the account that holds a ticket, renews the
 * ticket and tells the added handlers (message 110004, server code 4); answers reach the callback on the
 * main thread. SDK log lines go to logcat unless forbidden.
 * Phone accounts: the account of a phone number has that number as its id. A login SMS issues a
 * 6-digit code, which is logged (tag LoginProxy) in place of the text message; the SMS login accepts
 * only the code last issued to that number. A one-tap login takes the carrier's token for this phone's
 * number (see SsoLoginManager). A third-party account logs in once it is bound to a phone account
 * (thridBindAuth, right after that phone's SMS login); before that the login fails with errCode 2001.
 */
package com.hysdkproxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import android.util.Base64;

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

import java.nio.charset.StandardCharsets;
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
    private SharedPreferences prefs;
    private boolean developer;
    private boolean forbidLog;
    /** The code last issued to each phone number, until a login uses it. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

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


    /** Issues a login code to the phone; the code is logged in place of the text message. */
    public void sendLoginPhoneSms(String phone, int smsType, int appType, String extra,
                                  final IResponseCallBack<MsgSendLoginPhoneSms> callBack) {
        final ResHeader header;
        if (!isPhoneNumber(phone)) {
            header = new ResHeader(1, "手机号格式错误");
        } else {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            Log.i("LoginProxy", "SMS to " + phone + ": login code " + code);
            header = new ResHeader(0, "");
        }
        log("sendLoginPhoneSms " + phone + " ret=" + header.getRet());
        main.post(() -> callBack.onResponse(new MsgSendLoginPhoneSms(new MsgSendLoginPhoneSms.RetData(header))));
    }

    /** Logs the phone's account in when the code is the one last issued to that number. */
    public void loginPhoneSms(String phone, String code, int appType, boolean sync, String context,
                              final IResponseCallBack<MsgLoginPhoneSmsRes> callBack) {
        final AuthEvent.LoginEvent event;
        String issued = phone == null ? null : smsCodes.get(phone);
        if (issued == null) {
            event = failure(1, "请先获取验证码");
        } else if (!issued.equals(code)) {
            event = failure(2, "验证码错误");
        } else {
            smsCodes.remove(phone);
            event = signedIn(Long.parseLong(phone));
        }
        log(context + " " + phone + " action=" + event.uiAction);
        main.post(() -> callBack.onResponse(new MsgLoginPhoneSmsRes(event)));
        if (event.uiAction == 0) {
            notifyHandlers(event);
        }
    }

    /**
     * Logs in the phone account behind a carrier token. The carrier would be asked for the number;
     * here the token carries it (Base64 of "number:nonce", as SsoLoginManager issues it).
     */
    public void loginMobileQuick(int carrierType, String token, boolean sync, String context,
                                 final IResponseCallBack<MsgLoginInfoRes> callBack) {
        String phone = null;
        try {
            String plain = new String(Base64.decode(token, Base64.NO_WRAP), StandardCharsets.UTF_8);
            phone = plain.substring(0, plain.indexOf(':'));
        } catch (RuntimeException ignored) {
            // not a token of the carrier
        }
        final AuthEvent.LoginEvent event = isPhoneNumber(phone) ? signedIn(Long.parseLong(phone))
                : failure(3, "一键登录凭证无效");
        log(context + " carrier=" + carrierType + " action=" + event.uiAction);
        main.post(() -> callBack.onResponse(new MsgLoginInfoRes(event)));
        if (event.uiAction == 0) {
            notifyHandlers(event);
        }
    }

    /** Logs in the phone account a third-party account is bound to; errCode 2001 when it is bound to none. */
    public void thirdLogin(int type, String credential, ThirdLoginOption option, String extra, boolean sync,
                           String context, final IResponseCallBack<MsgLoginThirdRes> callBack) {
        String partnerUid = option == null ? null : option.partnerUid;
        long udbId = prefs == null || partnerUid == null ? 0 : prefs.getLong(thirdKey(type, partnerUid), 0);
        final AuthEvent.LoginEvent event = udbId != 0 ? signedIn(udbId) : failure(2001, "手机号未绑定");
        log(context + " type=" + type + " action=" + event.uiAction + " err=" + event.errCode);
        main.post(() -> callBack.onResponse(new MsgLoginThirdRes(event)));
        if (event.uiAction == 0) {
            notifyHandlers(event);
        }
    }

    /**
     * Binds a third-party account to the signed-in phone account; ret 60057 when that phone account
     * already has another account of this type.
     */
    public void thridBindAuth(int bindType, String extra, String accessToken, String openId, int type,
                              final HuyaAuthCallBack<ResBindAuth> callBack) {
        long udbId = prefs == null ? 0 : prefs.getLong("uid", 0);
        final ResHeader header;
        if (udbId == 0 || openId == null || openId.isEmpty()) {
            header = new ResHeader(1, "未登录");
        } else {
            String bound = prefs.getString("bound_" + udbId + "_" + type, null);
            if (bound != null && !bound.equals(openId)) {
                header = new ResHeader(60057, "已绑定同类账号");
            } else {
                prefs.edit().putLong(thirdKey(type, openId), udbId).putString("bound_" + udbId + "_" + type, openId).apply();
                header = new ResHeader(0, "");
            }
        }
        log("thridBindAuth type=" + type + " ret=" + header.getRet());
        main.post(() -> callBack.hyCallBack(new ResBindAuth(header, null)));
    }

    private static String thirdKey(int type, String openId) {
        return "third_" + type + "_" + openId;
    }

    private static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static AuthEvent.LoginEvent failure(int errCode, String description) {
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent(null);
        event.uiAction = 1;
        event.errCode = errCode;
        event.description = description;
        return event;
    }

    /** Issues a new ticket to the account and keeps it. */
    private AuthEvent.LoginEvent signedIn(long udbId) {
        if (prefs == null) {
            return failure(4, "登录服务未初始化");
        }
        prefs.edit().putLong("uid", udbId).putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
        return new AuthEvent.LoginEvent(String.valueOf(udbId));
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

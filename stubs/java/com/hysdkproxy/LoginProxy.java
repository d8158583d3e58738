/*
 * Stand-in for the sign-in SDK's proxy (outside code). It keeps the signed-in account's id and ticket in
 * its own preferences. A credential login succeeds for the account that holds a ticket, renews the
 * ticket and tells the added handlers (message 110004, server code 4); answers reach the callback on the
 * main thread. SDK log lines go to logcat unless forbidden.
 */
package com.hysdkproxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huyaudbunify.HuyaAuth;
import com.huyaudbunify.bean.ResGetTicket;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.handler.ProxyEventHandlerEx;
import com.huyaudbunify.inter.IResponseCallBack;
import com.huyaudbunify.msg.response.MsgLoginCredRes;

import java.util.UUID;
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

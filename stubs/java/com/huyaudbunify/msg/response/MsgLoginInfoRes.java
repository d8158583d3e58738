/*
 * Stand-in for the sign-in SDK's one-tap (carrier) login answer (outside code).
 */
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgLoginInfoRes {
    private final AuthEvent.LoginEvent loginEvent;

    public MsgLoginInfoRes(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }
}

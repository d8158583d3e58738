/*
 * Stand-in for the sign-in SDK's third-party login answer (outside code).
 */
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgLoginThirdRes {
    private final AuthEvent.LoginEvent loginEvent;

    public MsgLoginThirdRes(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }
}

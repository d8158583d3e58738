/*
 * Stand-in for the sign-in SDK's credential-login answer (outside code).
 */
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgLoginCredRes {
    private final AuthEvent.LoginEvent loginEvent;

    public MsgLoginCredRes(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }
}

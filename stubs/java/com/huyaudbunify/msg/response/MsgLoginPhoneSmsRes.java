/*
 * Stand-in for the sign-in SDK's SMS-code login answer (outside code).
 */
package com.huyaudbunify.msg.response;

import com.huyaudbunify.core.AuthEvent;

public class MsgLoginPhoneSmsRes {
    private final AuthEvent.LoginEvent loginEvent;

    public MsgLoginPhoneSmsRes(AuthEvent.LoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    public AuthEvent.LoginEvent getLoginEvent() {
        return loginEvent;
    }
}

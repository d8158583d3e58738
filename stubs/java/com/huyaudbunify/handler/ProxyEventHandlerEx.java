/*
 * Stand-in for the sign-in SDK's proxy event types (outside code).
 */
package com.huyaudbunify.handler;

import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.core.LoginEvent;

public class ProxyEventHandlerEx {
    /** A login result as the proxy hands it to handlers, with the auth event it wraps. */
    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public final AuthEvent.AuthBaseEvent event;

        public ProxyLoginResNGEvent(int srvResCode, AuthEvent.AuthBaseEvent event) {
            this.uSrvResCode = srvResCode;
            this.event = event;
        }
    }
}

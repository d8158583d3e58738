/*
 * Stand-in for the sign-in SDK's login result messages (outside code).
 */
package com.huyaudbunify.core;

public class LoginEvent {
    /** Server result of a login; uSrvResCode 4 is an accepted authentication. */
    public static class LoginResNGEvent {
        public int uSrvResCode;
    }
}

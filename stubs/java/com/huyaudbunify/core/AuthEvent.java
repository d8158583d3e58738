/*
 * Stand-in for the sign-in SDK's auth events (outside code).
 */
package com.huyaudbunify.core;

public class AuthEvent {
    public static class AuthBaseEvent {
    }

    /** A login's outcome: uiAction 0 is success (uid set), anything else a failure (errCode, description). */
    public static class LoginEvent extends AuthBaseEvent {
        public int uiAction;
        public int errCode;
        public String description = "";
        private final String uid;

        public LoginEvent(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}

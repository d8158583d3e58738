/*
 * Stand-in for the sign-in SDK's auth events (outside code).
 */
package com.huyaudbunify.core;

public class AuthEvent {
    public static class AuthBaseEvent {
    }

    /** What a third-party provider tells of the account: shown name, picture, gender. */
    public static class ThirdPartyInfo {
        public String nickname = "";
        public String imageUrl = "";
        public int gender;
    }

    /** A login's outcome: uiAction 0 is success (uid set), anything else a failure (errCode, description). */
    public static class LoginEvent extends AuthBaseEvent {
        public int uiAction;
        public int errCode;
        public String description = "";
        /** Set by a third-party login when the provider gave a profile; null otherwise. */
        public ThirdPartyInfo thirdPartyInfo;
        private final String uid;

        public LoginEvent(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }
}

/*
 * Stand-in for the sign-in SDK's auth events (outside code).
 */
package com.huyaudbunify.core;

public class AuthEvent {
    public static class AuthBaseEvent {
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }

    /** The provider's profile that comes with a third-party login. */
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
        public ThirdPartyInfo thirdPartyInfo;
        private final String uid;

        public LoginEvent(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}

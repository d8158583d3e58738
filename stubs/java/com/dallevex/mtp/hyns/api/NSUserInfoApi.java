package com.dallevex.mtp.hyns.api;

/**
 * Stand-in for the network SDK's user info (outside code): who the long link speaks for.
 */
public interface NSUserInfoApi {
    void updateUserInfo(NSUserInfo userInfo);

    class NSUserInfo {
        public final long uid;
        public final boolean login;
        public final String token;
        public final int tokenType;

        NSUserInfo(Builder builder) {
            uid = builder.uid;
            login = builder.login;
            token = builder.token;
            tokenType = builder.tokenType;
        }

        public static class Builder {
            private long uid;
            private boolean login;
            private String token = "";
            private int tokenType;

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setLogin(boolean login) {
                this.login = login;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                this.tokenType = tokenType;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }
}

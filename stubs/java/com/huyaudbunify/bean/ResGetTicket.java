/*
 * Stand-in for the sign-in SDK's login ticket (outside code): the token the SDK holds for the signed-in
 * account, empty when no one is signed in.
 */
package com.huyaudbunify.bean;

public class ResGetTicket {
    private final String token;
    private final int tokenType;

    public ResGetTicket(String token, int tokenType) {
        this.token = token;
        this.tokenType = tokenType;
    }

    public String getToken() {
        return token;
    }

    public int getTokenType() {
        return tokenType;
    }
}

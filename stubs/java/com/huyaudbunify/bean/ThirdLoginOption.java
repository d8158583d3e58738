/*
 * Stand-in for the sign-in SDK's third-party login options (outside code).
 */
package com.huyaudbunify.bean;

public class ThirdLoginOption {
    /** The account id at the provider (e.g. an open id). */
    public String partnerUid;
}

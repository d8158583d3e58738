/*
 * Stand-in for the sign-in SDK's third-party login options (outside code).
 */
package com.huyaudbunify.bean;

public class ThirdLoginOption {
    public String partnerUid = "";
}

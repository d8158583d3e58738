/*
 * Stand-in for the hotfix SDK's user id record (outside code).
 */
package com.dallevex.mtp.hyhotfix.jce;

public class UserId {
    public long lUid;
    public String sGuid = "";
    public String sHuYaUA = "";
}

/*
 * Stand-in for the share/login SDK's QQ platform (outside code): shares to a QQ friend or to Qzone
 * through the QQ client.
 */
package kale.sharelogin.qq;

import kale.sharelogin.SharePlatform;

public class QQPlatform extends SharePlatform {
    public static final String FRIEND = "QQ_FRIEND";
    public static final String ZONE = "qq_zone";

    @Override
    public String[] getSupportedTypes() {
        return new String[]{FRIEND, ZONE};
    }

    @Override
    public String getClientPackage() {
        return "com.tencent.mobileqq";
    }
}

/*
 * Stand-in for the share/login SDK's WeChat platform (outside code): shares to a friend or to the
 * moments timeline through the WeChat client.
 */
package kale.sharelogin.weixin;

import kale.sharelogin.SharePlatform;

public class WeiXinPlatform extends SharePlatform {
    public static final String FRIEND = "weixin_friend0";
    public static final String TIMELINE = "weixin_timeline1";

    @Override
    public String[] getSupportedTypes() {
        return new String[]{FRIEND, TIMELINE};
    }

    @Override
    public String getClientPackage() {
        return "com.tencent.mm";
    }
}

/*
 * Stand-in for the share/login SDK's Weibo platform (outside code): shares to the Weibo timeline
 * through the Weibo client.
 */
package kale.sharelogin.weibo;

import kale.sharelogin.SharePlatform;

public class WeiBoPlatform extends SharePlatform {
    public static final String TIMELINE = "weibo_timeline";

    @Override
    public String[] getSupportedTypes() {
        return new String[]{TIMELINE};
    }

    @Override
    public String getClientPackage() {
        return "com.sina.weibo";
    }
}

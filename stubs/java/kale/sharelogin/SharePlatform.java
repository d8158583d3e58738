/*
 * Stand-in for the share/login SDK's platform type (outside code): a social platform, the share
 * types it serves and the client app that takes its shares.
 */
package kale.sharelogin;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class SharePlatform {
    /** The share type a client's send intent carries. */
    public static final String EXTRA_SHARE_TYPE = "kale.sharelogin.SHARE_TYPE";

    public abstract String[] getSupportedTypes();

    public abstract String getClientPackage();

    public boolean isAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

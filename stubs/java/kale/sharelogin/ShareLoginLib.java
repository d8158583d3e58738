/*
 * Stand-in for the share/login SDK's entry point (outside code): the app hands it its name, debug
 * flag, platform keys and platform classes at start, then shares content to a platform by type.
 * No platform SDK runs here: a share goes to the platform's client app as a plain send intent.
 */
package kale.sharelogin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import kale.sharelogin.content.ShareContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareLoginLib {
    static Application sApplication;
    static String sAppName;
    static String sTempDir;
    static boolean sDebug;
    static final Map<String, String> sKeys = new HashMap<>();
    static final List<SharePlatform> sPlatforms = new ArrayList<>();

    /**
     * The application, its display name, the folder for files handed to clients (null: the app's
     * cache folder) and the debug flag.
     */
    public static void init(Application application, String appName, String tempDir, boolean debug) {
        sApplication = application;
        sAppName = appName;
        sTempDir = tempDir;
        sDebug = debug;
    }

    /**
     * The platform keys (app ids, secrets, scopes) and the platforms that may be shared to.
     */
    public static void initPlatforms(Map<String, String> keys, List<? extends Class<? extends SharePlatform>> platforms) {
        sKeys.clear();
        sKeys.putAll(keys);
        sPlatforms.clear();
        for (Class<? extends SharePlatform> platform : platforms) {
            try {
                sPlatforms.add(platform.newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create platform " + platform, e);
            }
        }
    }

    /**
     * Shares content to the platform that serves type (e.g. "QQ_FRIEND", "weixin_timeline1"). The
     * listener hears onError when no registered platform serves the type, its client is not
     * installed or cannot take the content; else onSuccess once the client was started; then
     * onComplete.
     */
    public static void doShare(Activity activity, String type, ShareContent content, ShareListener listener) {
        SharePlatform platform = findPlatform(type);
        if (platform == null) {
            listener.onError("no platform for share type " + type);
        } else if (!platform.isAppInstalled(activity)) {
            listener.onError(platform.getClientPackage() + " is not installed");
        } else {
            try {
                Intent intent = content.buildIntent(activity, tempDir(activity));
                intent.setPackage(platform.getClientPackage());
                intent.putExtra(SharePlatform.EXTRA_SHARE_TYPE, type);
                activity.startActivity(intent);
                listener.onSuccess();
            } catch (Exception e) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
        listener.onComplete();
    }

    private static SharePlatform findPlatform(String type) {
        for (SharePlatform platform : sPlatforms) {
            for (String supported : platform.getSupportedTypes()) {
                if (supported.equals(type)) {
                    return platform;
                }
            }
        }
        return null;
    }

    private static File tempDir(Activity activity) {
        return sTempDir != null ? new File(sTempDir) : activity.getCacheDir();
    }
}

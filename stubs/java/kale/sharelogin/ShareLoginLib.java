/*
 * Stand-in for the share/login SDK's entry point (outside code, ShareLoginLib; obfuscated as
 * kale.sharelogin.e_2): the app hands it its name, debug flag, platform keys and platform classes at
 * start. It keeps them; no platform SDK runs here.
 */
package kale.sharelogin;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareLoginLib {
    static Application sApplication;
    static String sAppName;
    static boolean sDebug;
    static final Map<String, String> sKeys = new HashMap<>();
    static final List<Class<?>> sPlatforms = new ArrayList<>();

    /**
     * Init with the application, its display name, an optional (unused here) string and the debug
     * flag.
     */
    public static void init(Application application, String appName, String unused, boolean debug) {
        sApplication = application;
        sAppName = appName;
        sDebug = debug;
    }

    /**
     * Registers the platform keys (app ids, secrets, scopes) and the platform classes.
     */
    public static void initPlatforms(Map<String, String> keys, List<? extends Class<?>> platforms) {
        sKeys.clear();
        sKeys.putAll(keys);
        sPlatforms.clear();
        sPlatforms.addAll(platforms);
    }
}

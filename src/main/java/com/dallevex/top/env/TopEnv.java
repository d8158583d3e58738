/*
 * Holds the server environment choice and a debug-view switch in the "top_env" shared preferences,
 * caching only the environment flag in static fields. init loads that flag and must run before
 * isOfficial, getBaseUrl or getBaseUrlWithSlash; earlier calls log an error and answer from the
 * default of true. setOfficial saves the choice and updates the cache, while the debug flag is
 * read from preferences on every call.
 */
package com.dallevex.top.env;

import android.content.Context;

import com.dallevex.mtp.logwrapper.KLog;

public class TopEnv {
    private static boolean initialized;
    private static boolean official = true;

    public static boolean isOfficial() {
        if (!initialized) {
            KLog.error("TopEnv", "TopEnv init should be called first");
        }
        return official;
    }

    public static void init(Context context) {
        official = context.getSharedPreferences("top_env", Context.MODE_PRIVATE).getBoolean("is_official", true);
        initialized = true;
    }

    public static void setOfficial(Context context, boolean official) {
        context.getSharedPreferences("top_env", Context.MODE_PRIVATE).edit().putBoolean("is_official", official).commit();
        TopEnv.official = official;
    }

    public static boolean isDebugViewShown(Context context) {
        return context.getSharedPreferences("top_env", Context.MODE_PRIVATE).getBoolean("show_debug_view", false);
    }

    public static void setDebugViewShown(Context context, boolean shown) {
        context.getSharedPreferences("top_env", Context.MODE_PRIVATE).edit().putBoolean("show_debug_view", shown).commit();
    }

    public static String getBaseUrl(){
        if (isOfficial()) {
            return "https://www.app.example";
        } else {
            return "https://staging.app.example";
        }
    }

    /**
     * Same two hosts as getBaseUrl, with a trailing slash.
     */
    public static String getBaseUrlWithSlash(){
        if (isOfficial()) {
            return "https://www.app.example/";
        } else {
            return "https://staging.app.example/";
        }
    }
}

/*
 * Stand-in for the debug logging library's set-up (outside code): on a debug build the app asks it to
 * send log lines to logcat, where android.util.Log already writes here, so it only notes the request.
 */
package com.debug.log.config;

public class LogbackConfig {
    private static volatile boolean configured;

    public static void configureLogbackDirectly() {
        configured = true;
    }

    public static boolean isConfigured() {
        return configured;
    }
}

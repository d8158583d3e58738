package com.dallevex.mtp.api;

/**
 * Build and environment facts of the running app.
 */
public interface EnvVarApi {
    boolean isDebuggable();

    int getHotFixVersionCode();

    int getVersionCode();

    boolean isTestEnv();

    String getChannelName();

    String getVersionName();

    boolean isSnapshot();
}

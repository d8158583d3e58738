package com.dallevex.mtp.api;

/**
 * The MTP framework's service points. Each one is set by whoever provides it (the app's initMTP,
 * MtpDelegate, the logger and APM wrappers) and read by the MTP modules.
 */
public class MTPApi {
    public static ContextApi CONTEXT;
    public static LogApi LOGGER;
    public static MonitorApi MONITOR;
    public static EnvVarApi ENVVAR;
    public static DebugApi DEBUGGER;

    public static void setContextApi(ContextApi contextApi) {
        CONTEXT = contextApi;
    }

    public static void setLogger(LogApi logger) {
        LOGGER = logger;
    }

    public static void setMonitorApi(MonitorApi monitorApi) {
        MONITOR = monitorApi;
    }

    public static void setEnvVarApi(EnvVarApi envVarApi) {
        ENVVAR = envVarApi;
    }

    public static void setDebugger(DebugApi debugger) {
        DEBUGGER = debugger;
    }
}

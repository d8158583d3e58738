package com.yy.sdk.crashreport;

/**
 * Where the crash reporter's own log lines go (AndroidLogger by default).
 */
public interface Logger {
    void debug(String tag, String txt);

    void info(String tag, String txt);

    void warn(String tag, String txt);

    void error(String tag, String txt);

    void error(String tag, String txt, Throwable t);
}

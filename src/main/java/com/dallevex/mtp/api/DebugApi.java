package com.dallevex.mtp.api;

/**
 * Reports states that should not happen; a debug build may stop on them.
 */
public interface DebugApi {
    void crashIfDebug(String format, Object... args);

    void crashIfDebug(Throwable e, String format, Object... args);

    void crashIfDebug(boolean test, String format, Object... args);
}

/*
 * Debug and error logging with a debug switch, used by the service core.
 */
package com.dallevex.service.core;

public interface ServiceLogger {

    boolean isDebugEnabled();

    void debug(String format, Object... args);

    void error(Throwable e, String format, Object... args);

}

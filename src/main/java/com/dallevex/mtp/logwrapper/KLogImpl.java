/*
 * Adapts the static KLog to the LogApi interface: every logging method forwards unchanged to the
 * KLog overload with the same arguments, so level filtering, logcat output and file writing all
 * happen there. Level checks and flushing also go to KLog, so static callers and LogApi users
 * share one log level and one open file.
 */
package com.dallevex.mtp.logwrapper;

import com.dallevex.mtp.api.LogApi;

/**
 * KLog as the MTP logger (MTPApi.setLogger), as the logger wrapper installs it.
 */
public class KLogImpl implements LogApi {
    @Override public void verbose(String msg) { KLog.verbose(msg); }
    @Override public void verbose(Object tag, String msg) { KLog.verbose(tag, msg); }
    /**
     * args is passed on as the varargs array itself, so KLog formats with the same arguments.
     */
    @Override public void verbose(Object tag, String format, Object... args) { KLog.verbose(tag, format, args); }
    @Override public void verbose(Object tag, String msg, Throwable t) { KLog.verbose(tag, msg, t); }
    @Override public void verbose(Object tag, Throwable t) { KLog.verbose(tag, t); }

    @Override public void debug(String msg) { KLog.debug(msg); }
    @Override public void debug(Object tag, String msg) { KLog.debug(tag, msg); }
    @Override public void debug(Object tag, String format, Object... args) { KLog.debug(tag, format, args); }
    @Override public void debug(Object tag, String msg, Throwable t) { KLog.debug(tag, msg, t); }
    @Override public void debug(Object tag, Throwable t) { KLog.debug(tag, t); }

    @Override public void info(String msg) { KLog.info(msg); }
    @Override public void info(Object tag, String msg) { KLog.info(tag, msg); }
    @Override public void info(Object tag, String format, Object... args) { KLog.info(tag, format, args); }
    @Override public void info(Object tag, String msg, Throwable t) { KLog.info(tag, msg, t); }
    @Override public void info(Object tag, Throwable t) { KLog.info(tag, t); }

    @Override public void warn(String msg) { KLog.warn(msg); }
    @Override public void warn(Object tag, String msg) { KLog.warn(tag, msg); }
    @Override public void warn(Object tag, String format, Object... args) { KLog.warn(tag, format, args); }
    @Override public void warn(Object tag, String msg, Throwable t) { KLog.warn(tag, msg, t); }
    @Override public void warn(Object tag, Throwable t) { KLog.warn(tag, t); }

    @Override public void error(String msg) { KLog.error(msg); }
    @Override public void error(Object tag, String msg) { KLog.error(tag, msg); }
    @Override public void error(Object tag, String format, Object... args) { KLog.error(tag, format, args); }
    @Override public void error(Object tag, String msg, Throwable t) { KLog.error(tag, msg, t); }
    @Override public void error(Object tag, Throwable t) { KLog.error(tag, t); }

    @Override public void fatal(String msg) { KLog.fatal(msg); }
    @Override public void fatal(Object tag, String msg) { KLog.fatal(tag, msg); }
    @Override public void fatal(Object tag, String format, Object... args) { KLog.fatal(tag, format, args); }
    @Override public void fatal(Object tag, String msg, Throwable t) { KLog.fatal(tag, msg, t); }
    @Override public void fatal(Object tag, Throwable t) { KLog.fatal(tag, t); }

    @Override
    public boolean isLogLevelEnabled(int level) {
        // The same threshold KLog applies inside log: true when level is at or above the current
        // log level.
        return KLog.isLogLevelEnabled(level);
    }

    @Override
    public void flushToDisk() {
        // KLog already flushes after each file line, and this does nothing while no file is open.
        KLog.flushToDisk();
    }

    @Override
    public void uncaughtException(Throwable throwable) {
        // Resolves to fatal(Object tag, Throwable t): the tag is "Uncaught", the message is empty
        // and the stack trace is written as text at ASSERT level.
        KLog.fatal("Uncaught", throwable);
        // Flushes right after the fatal line, so it is on disk before control returns to the
        // caller.
        KLog.flushToDisk();
    }
}

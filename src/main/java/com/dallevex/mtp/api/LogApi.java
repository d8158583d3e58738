/*
 * Declares six log levels, verbose through fatal, each with the same five overloads, plus checking
 * a level, flushing to disk and passing on an uncaught exception. Implementations are installed
 * with MTPApi.setLogger and held in MTPApi.LOGGER, so callers depend only on this interface.
 */
package com.dallevex.mtp.api;

/**
 * A logger: each level takes a message, a tag and a message, a tag and a format with its
 * arguments, a tag, message and throwable, or a tag and a throwable.
 */
public interface LogApi {
    void verbose(String msg);

    void verbose(Object tag, String msg);

    /**
     * Java prefers the fixed-arity overload, so a call with just a tag and one string goes to
     * verbose(Object, String), not to this varargs form with no arguments.
     */
    void verbose(Object tag, String format, Object... args);

    void verbose(Object tag, String msg, Throwable throwable);

    void verbose(Object tag, Throwable throwable);

    void debug(String msg);

    void debug(Object tag, String msg);

    void debug(Object tag, String format, Object... args);

    void debug(Object tag, String msg, Throwable throwable);

    void debug(Object tag, Throwable throwable);

    void info(String msg);

    void info(Object tag, String msg);

    void info(Object tag, String format, Object... args);

    void info(Object tag, String msg, Throwable throwable);

    void info(Object tag, Throwable throwable);

    void warn(String msg);

    void warn(Object tag, String msg);

    void warn(Object tag, String format, Object... args);

    void warn(Object tag, String msg, Throwable throwable);

    void warn(Object tag, Throwable throwable);

    void error(String msg);

    void error(Object tag, String msg);

    void error(Object tag, String format, Object... args);

    void error(Object tag, String msg, Throwable throwable);

    void error(Object tag, Throwable throwable);

    void fatal(String msg);

    void fatal(Object tag, String msg);

    void fatal(Object tag, String format, Object... args);

    void fatal(Object tag, String msg, Throwable throwable);

    void fatal(Object tag, Throwable throwable);

    /**
     * The level is a plain int; this interface defines no constants for its values.
     */
    boolean isLogLevelEnabled(int level);

    void flushToDisk();

    void uncaughtException(Throwable throwable);
}

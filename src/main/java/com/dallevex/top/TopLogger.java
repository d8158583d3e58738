/*
 * Adapts the LogApi interface to android.util.Log, mapping verbose, debug, info, warn, error and
 * fatal to Log.v, d, i, w, e and wtf. Methods taking only a message log under the shared TAG; the
 * rest use object.toString() as the tag, so a null object throws NullPointerException. Varargs
 * variants run String.format before logging, and throwable-only variants log an empty message with
 * the throwable attached. No call is filtered by level or buffered.
 */
package com.dallevex.top;

import android.util.Log;

import com.dallevex.mtp.api.LogApi;

public class TopLogger implements LogApi {
    /**
     * Static and not final, so changing it affects the single-argument methods of every instance
     * at once.
     */
    static String TAG = "tag";
    @Override
    public void verbose(String msg) {
        Log.v(TAG, msg);
    }

    @Override
    public void verbose(Object object, String msg) {
        Log.v(object.toString(), msg);
    }

    @Override
    public void verbose(Object object, String msg, Object... args) {
        // A msg that doesn't fit args, such as "%d" with a String argument, makes String.format
        // throw IllegalFormatException before anything is logged.
        Log.v(object.toString(), String.format(msg, args));
    }

    @Override
    public void verbose(Object object, String msg, Throwable throwable) {
        Log.v(object.toString(), msg, throwable);
    }

    @Override
    public void verbose(Object object, Throwable throwable) {
        // Log takes a message alongside the throwable, so an empty one is passed and the entry
        // carries only the stack trace.
        Log.v(object.toString(), "", throwable);
    }

    @Override
    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void debug(Object object, String msg) {
        Log.d(object.toString(), msg);
    }

    @Override
    public void debug(Object object, String msg, Object... args) {
        Log.d(object.toString(), String.format(msg, args));
    }

    @Override
    public void debug(Object object, String msg, Throwable throwable) {
        Log.d(object.toString(), msg, throwable);
    }

    @Override
    public void debug(Object object, Throwable throwable) {
        Log.d(object.toString(), "", throwable);
    }

    @Override
    public void info(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    public void info(Object object, String msg) {
        Log.i(object.toString(), msg);
    }

    @Override
    public void info(Object object, String msg, Object... args) {
        Log.i(object.toString(), String.format(msg, args));
    }

    @Override
    public void info(Object object, String msg, Throwable throwable) {
        Log.i(object.toString(), msg, throwable);
    }

    @Override
    public void info(Object object, Throwable throwable) {
        Log.i(object.toString(), "", throwable);
    }

    @Override
    public void warn(String msg) {
        Log.w(TAG, msg);
    }

    @Override
    public void warn(Object object, String msg) {
        Log.w(object.toString(), msg);
    }

    @Override
    public void warn(Object object, String msg, Object... args) {
        Log.w(object.toString(), String.format(msg, args));
    }

    @Override
    public void warn(Object object, String msg, Throwable throwable) {
        Log.w(object.toString(), msg, throwable);
    }

    @Override
    public void warn(Object object, Throwable throwable) {
        Log.w(object.toString(), "", throwable);
    }

    @Override
    public void error(String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void error(Object object, String msg) {
        Log.e(object.toString(), msg);
    }

    @Override
    public void error(Object object, String msg, Object... args) {
        Log.e(object.toString(), String.format(msg, args));
    }

    @Override
    public void error(Object object, String msg, Throwable throwable) {
        Log.e(object.toString(), msg, throwable);
    }

    @Override
    public void error(Object object, Throwable throwable) {
        Log.e(object.toString(), "", throwable);
    }

    @Override
    public void fatal(String msg) {
        Log.wtf(TAG, msg);
    }

    @Override
    public void fatal(Object object, String msg) {
        Log.wtf(object.toString(), msg);
    }

    @Override
    public void fatal(Object object, String msg, Object... args) {
        Log.wtf(object.toString(), String.format(msg, args));
    }

    @Override
    public void fatal(Object object, String msg, Throwable throwable) {
        Log.wtf(object.toString(), msg, throwable);
    }

    @Override
    public void fatal(Object object, Throwable throwable) {
        Log.wtf(object.toString(), "", throwable);
    }

    @Override
    public boolean isLogLevelEnabled(int level) {
        // The check uses a fixed tag rather than TAG or a caller's tag, so a level configured for
        // those tags doesn't change the answer; level is a Log priority constant such as
        // Log.DEBUG.
        return Log.isLoggable("", level);
    }

    /**
     * Every method above writes straight to Log, so nothing is held back to flush.
     */
    @Override
    public void flushToDisk() {
    }

    @Override
    public void uncaughtException(Throwable throwable) {
    }
}

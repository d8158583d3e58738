/*
 * Routes each Logger call to the Android Log method of the matching level, passing tag and text
 * through unchanged; the Throwable overload of error also hands the throwable to Log.e so its
 * stack trace is logged.
 */
package com.yy.sdk.crashreport;

import android.util.Log;

class AndroidLogger implements Logger {

    @Override
    public void debug(String tag, String txt) {
        Log.d(tag, txt);
    }

    @Override
    public void info(String tag, String txt) {
        Log.i(tag, txt);
    }

    @Override
    public void warn(String tag, String txt) {
        Log.w(tag, txt);
    }

    @Override
    public void error(String tag, String txt) {
        Log.e(tag, txt);
    }

    @Override
    public void error(String tag, String txt, Throwable t) {
        Log.e(tag, txt, t);
    }
}

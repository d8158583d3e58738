/*
 * Static entry point that forwards configuration, request creation and request and event
 * submission to the hub returned by ReporterHub.getDefault(), so every call here reaches the same
 * shared instance. Options carries the context, app id, channel, version and callback that
 * configure passes on.
 */
package com.duowan.reporter;

import android.content.Context;

import com.duowan.reporter.callback.Callback;
import com.duowan.reporter.model.Event;
import com.duowan.reporter.model.Listener;
import com.duowan.reporter.model.Request;

public final class Reporter {
    public static class Options {

        Context context;

        String appId;

        String channel;

        String version;

        /**
         * The constructor does not set this, so it stays false unless the caller assigns it before
         * calling configure.
         */
        public boolean enabled;

        Callback callback;

        public Options(Context context, String appId, String channel, String version,
                       Callback callback) {
            super();
            this.context = context;
            this.appId = appId;
            this.channel = channel;
            this.version = version;
            this.callback = callback;
        }
    }

    public synchronized static void configure(Options options) {
        ReporterHub.getDefault().configure(options);
    }

    public static void submitRequest(Request request) {
        ReporterHub.getDefault().submitRequest(request);
    }

    public static void submitEvent(Event event) {
        ReporterHub.getDefault().submitEvent(event);
    }

    public static Request createRequest(String appName, String api, double value, Listener r) {
        return ReporterHub.getDefault().createRequest(appName, api, value, r);
    }
}

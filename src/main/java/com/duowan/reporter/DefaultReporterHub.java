/*
 * Writes metric events and API timing requests to the log on the reporter thread, tagged with the
 * configured appId. Until configure has supplied options with enabled set, each submit returns at
 * once and the item is dropped; null items are dropped too. options is read once on the caller's
 * thread by enabled() and again inside each task, so a configure in between is what the task sees.
 * For a request, the listener is called on the reporter thread after its log line.
 */
package com.duowan.reporter;

import android.util.Log;

import com.duowan.reporter.model.Dimension;
import com.duowan.reporter.model.Event;
import com.duowan.reporter.model.Field;
import com.duowan.reporter.model.Listener;
import com.duowan.reporter.model.Request;
import com.duowan.reporter.task.TaskRunner;

/**
 * The hub Reporter uses: once configured and enabled, each event and request is written out on the
 * reporter thread with the current user; otherwise they are dropped.
 */
class DefaultReporterHub extends ReporterHub {
    private static final String TAG = "Reporter";
    /**
     * volatile so that submits on any thread see the latest configure without taking the lock that
     * configure holds.
     */
    private volatile Reporter.Options options;

    @Override
    public synchronized void configure(Reporter.Options options) {
        this.options = options;
    }

    @Override
    public Request createRequest(String appName, String api, double value, Listener r) {
        return new Request(appName, api, value, r);
    }

    @Override
    public void submitRequest(final Request request) {
        if (!enabled() || request == null) {
            return;
        }
        TaskRunner.execute(() -> {
            Log.i(TAG, options.appId + " " + request.appName + "/" + request.api + "=" + request.value);
            if (request.listener != null) {
                request.listener.onReport(request);
            }
        });
    }

    @Override
    public void submitEvent(final Event event) {
        if (!enabled() || event == null) {
            return;
        }
        TaskRunner.execute(() -> {
            StringBuilder line = new StringBuilder(options.appId).append(' ').append(event.sMetricName)
                    .append('@').append(event.iTS);
            // Each event becomes one line, for example appId "a", metric "play" at 1000, dimension
            // net=wifi and field ms=12.0 gives "a play@1000 net=wifi ms=12.0".
            for (Dimension d : event.vDimension) line.append(' ').append(d.sName).append('=').append(d.sValue);
            for (Field f : event.vFiled) line.append(' ').append(f.sName).append('=').append(f.fValue);
            // The user id is fetched from the callback when the task runs, not when the event was
            // submitted.
            if (options.callback != null) line.append(" uid=").append(options.callback.getUserId().lUid);
            Log.i(TAG, line.toString());
        });
    }

    private boolean enabled() {
        // Copies the field so the null check and the enabled read use the same options object.
        Reporter.Options o = options;
        return o != null && o.enabled;
    }
}

/*
 * Keeps hubs in a static map keyed by name and creates a DefaultReporterHub the first time a key
 * is requested; getDefault uses the key "default". The base methods here have no effect:
 * createRequest returns null and the others return at once.
 */
package com.duowan.reporter;

import com.duowan.reporter.model.Event;
import com.duowan.reporter.model.Listener;
import com.duowan.reporter.model.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ReporterHub {
    private static Map<String, ReporterHub> instances = new ConcurrentHashMap<String, ReporterHub>();

    public static ReporterHub getDefault() { return getOrCreate("default"); }

    private static ReporterHub getOrCreate(String key) {
        // Locking the map makes the check and the put one step, so callers racing on a new key
        // share one instance.
        synchronized (ReporterHub.instances) {
            if (!ReporterHub.instances.containsKey(key)) {
                ReporterHub.instances.put(key, new DefaultReporterHub());
            }
            return ReporterHub.instances.get(key);
        }
    }

    public synchronized void configure(Reporter.Options options) {
        return;
    }

    public Request createRequest(String appName, String api, double value, Listener r) {
        return null;
    }

    public void submitRequest(Request request) {
        return;
    }

    public void submitEvent(Event event) {}
}

package com.duowan.reporter.model;

/**
 * Told when a timed request is reported.
 */
public interface Listener {
    void onReport(Request request);
}

/*
 * Stand-in for the hotfix SDK's Tinker report hub (outside code): hands events to the reporter set.
 */
package com.dallevex.mtp.hyhotfix.tinker.reporter;

public class SampleTinkerReport {
    public interface Reporter {
        void onReport(int key);

        void onReport(String message);
    }

    private static Reporter reporter;

    public static void setReporter(Reporter newReporter) {
        reporter = newReporter;
    }

    public static void onReport(int key) {
        if (reporter != null) {
            reporter.onReport(key);
        }
    }
}

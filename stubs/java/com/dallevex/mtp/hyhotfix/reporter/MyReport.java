/*
 * Stand-in for the hotfix SDK's Tinker event reporter (outside code): logs each event.
 */
package com.dallevex.mtp.hyhotfix.reporter;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.tinker.reporter.SampleTinkerReport;

public class MyReport implements SampleTinkerReport.Reporter {
    @Override
    public void onReport(int key) {
        MTPApi.LOGGER.info("HotFixReport", "tinker event %d", key);
    }

    @Override
    public void onReport(String message) {
        MTPApi.LOGGER.info("HotFixReport", message);
    }
}

package com.dallevex.mtp.api;

import com.dallevex.monitor.MonitorRequest;

/**
 * Runs monitoring work and sends monitoring requests.
 */
public interface MonitorApi {
    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delay);

    void request(MonitorRequest request);
}

/*
 * Eagerly created singleton holding the log API, logger and callback shared by the service
 * classes. BaseService, ManagedService, ServiceManager and DependencyTracker read these in their
 * constructors, so the setters must run first, as ServiceCenter.init does; later changes don't
 * reach objects already built.
 */
package com.dallevex.service.core;

import com.dallevex.mtp.api.LogApi;

public class ServiceEnvironment {
    private static ServiceEnvironment INSTANCE = new ServiceEnvironment();

    private LogApi logApi;

    private ServiceLogger logger;

    private ServiceCallback callback;


    public static ServiceEnvironment getInstance() {
        return INSTANCE;
    }

    private ServiceEnvironment() {

    }

    public LogApi getLogApi() {
        return logApi;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }

    public ServiceLogger getLogger() {
        return logger;
    }

    public void setLogger(ServiceLogger logger) {
        this.logger = logger;
    }

    public ServiceCallback getCallback() {
        return callback;
    }

    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }
}

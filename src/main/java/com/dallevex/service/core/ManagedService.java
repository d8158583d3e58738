/*
 * Concrete service whose onStart and onStop only report itself to the ServiceCallback read from
 * ServiceEnvironment at construction.
 */
package com.dallevex.service.core;

public class ManagedService extends BaseService {

    private ServiceCallback absXServiceCallback;


    public ManagedService() {
        this.absXServiceCallback = ServiceEnvironment.getInstance().getCallback();

    }

    @Override
    protected void onStart() {
        absXServiceCallback.onServiceStart(this);
    }

    @Override
    protected void onStop() {
        absXServiceCallback.onServiceStop(this);
    }
}

/*
 * Receives start, stop and event notices from services.
 */
package com.dallevex.service.core;

public interface ServiceCallback {

    void onServiceStart(Object target);

    void onServiceEvent(Object source, Object target);

    void onServiceStop(Object target);

}

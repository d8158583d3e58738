/*
 * Sink for events that a BaseService dispatches through dispatchEvent.
 */
package com.dallevex.service.core;

public interface EventSender {

    void send(Object object);
}

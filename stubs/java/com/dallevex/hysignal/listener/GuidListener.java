package com.dallevex.hysignal.listener;

/**
 * Stand-in for the signal SDK's guid callback (outside code): told the device guid once known.
 */
public interface GuidListener {
    void onGuid(String guid);
}

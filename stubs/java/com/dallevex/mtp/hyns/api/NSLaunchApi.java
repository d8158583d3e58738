package com.dallevex.mtp.hyns.api;

/**
 * Stand-in for the network SDK's launch info (outside code): the device's guid.
 */
public interface NSLaunchApi {
    String getGuid();
}

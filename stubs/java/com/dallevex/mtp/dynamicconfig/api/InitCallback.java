/*
 * Stand-in for the dynamic config SDK's init callback (outside code): how the SDK asks for the identity
 * it sends with each query.
 */
package com.dallevex.mtp.dynamicconfig.api;

public interface InitCallback {
    InitInfo getInitInfo();

    String getDeviceId();
}

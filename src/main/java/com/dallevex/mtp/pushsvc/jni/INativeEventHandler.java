/*
 * Receives each native-layer event as a type code plus raw bytes.
 */
package com.dallevex.mtp.pushsvc.jni;

public interface INativeEventHandler {
	public void onEvent(int msgType, byte[] msgBody);
}

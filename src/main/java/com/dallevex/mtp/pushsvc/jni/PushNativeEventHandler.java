/*
 * Turns raw native events into message objects picked by the event type and passes them to the
 * push service to handle on its main thread. Types for which EventType.newMessage returns null are
 * logged and dropped.
 */
package com.dallevex.mtp.pushsvc.jni;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushNativeEventHandler implements INativeEventHandler{
	
	public PushService mContext;
	public PushNativeEventHandler(PushService context) {
		mContext = context;
	}
	@Override
	public void onEvent(int msgType, byte[] data) {
		Marshallable msg = EventType.newMessage(msgType);
		
		if (msg != null) {
			// The new message is filled from the raw bytes before it is dispatched.
			msg.unmarshall(data);
			mContext.sendEventToServiceOnMainThread(msgType, msg);
		} else {
			PushLog.inst().log("PushNativeEventHandler.onEvent error invalid msg type="+msgType);
		}
	}

	
}

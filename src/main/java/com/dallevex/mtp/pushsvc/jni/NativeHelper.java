/*
 * Holds the context and event handler and passes the static control and request calls straight
 * through to PushTransport. Construction registers this instance with PushTransport through
 * nativeInit, and that instance receives the callbacks. onEvent forwards each event unchanged to
 * the handler. getNetState and getSimType answer from the context, or return -1 when no context is
 * set.
 */
package com.dallevex.mtp.pushsvc.jni;

import android.content.Context;

import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * Bridge between the push transport and Java. The transport (the native library's stand-in,
 * PushTransport) calls back into onEvent, getNetState and getSimType.
 */
public class NativeHelper {
	public void nativeInit() { PushTransport.init(this); }
	
    public static void startService() { PushTransport.startService(); }
    public static void stopService() { PushTransport.stopService(); }
    public static void nativeStart() { PushTransport.nativeStart(); }
    public static void sendRequest(int msgType, byte[] body) { PushTransport.sendRequest(msgType, body); }
    public static void setAPIP(byte[] ip) { PushTransport.setAPIP(ip); }
    public static void setTestFlag() { PushTransport.setTestFlag(); }
    public static void setCrashInfo(int signalVal, int errNo, byte[] stackInfo) { PushTransport.setCrashInfo(signalVal, errNo, stackInfo); }
    public static void setJNILogInfo(byte[] logFilePath, byte[] logFileName) { PushTransport.setJNILogInfo(logFilePath, logFileName); }

    
    public Context mContext = null;
    public INativeEventHandler eventHandler = null;
    public NativeHelper(Context context, INativeEventHandler handler) {
    	mContext = context;
    	eventHandler = handler;
    	// Registration comes last so both fields are set before any callback can arrive.
    	nativeInit();
    }
	// JNI
  	 // c++ 调用该函数, 通知java事件
  	 public void onEvent(int msgType, byte[] msgBody) {
  		 eventHandler.onEvent(msgType, msgBody);
  	 }
  	 
  	 // c++ 调用该函数, 取网络运行状态. 
  	 // 返回结果 网络状态的 ordinal()
  	 public int getNetState() {
		if (mContext == null) {
			PushLog.inst().log("NativeHelper.getNetState, no context");
			// -1 cannot be an ordinal, so the caller can tell a missing context apart from a real
			// network state.
			return -1;
		}
		return NetUtil.getNetworkState(mContext).ordinal();
  	 }
  	 
  	 // c++ 调用该函数, 取sim卡类型.  
  	 public int getSimType() {
  		if (mContext == null) {
			PushLog.inst().log("NativeHelper.getSimType, no context");
			// -1 marks a missing context, as in getNetState.
			return -1;
		}
  		return AppPackageUtil.getCurrentSimType(mContext);
  	 }

}

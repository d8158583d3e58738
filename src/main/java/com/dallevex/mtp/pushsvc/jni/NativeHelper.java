package com.dallevex.mtp.pushsvc.jni;

import android.content.Context;

import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

/**
 * Bridge between the native push service and Java. Native code calls back into onEvent,
 * getNetState and getSimType.
 */
public class NativeHelper {
	public native void nativeInit();
	
    public static native void startService();
    public static native void stopService();
    public static native void nativeStart();
    public static native void sendRequest(int msgType, byte[] body);
    public static native void setAPIP(byte[] ip);
    public static native void setTestFlag();
    public static native void setCrashInfo(int signalVal, int errNo, byte[] stackInfo);
    public static native void setJNILogInfo(byte[] logFilePath, byte[] logFileName);

    
    public Context mContext = null;
    public INativeEventHandler eventHandler = null;
    public NativeHelper(Context context, INativeEventHandler handler) {
    	mContext = context;
    	eventHandler = handler;
    	// Called last, so callbacks made during native init find the context and handler already
    	// set.
    	nativeInit();
    }
	// JNI
  	 // c++ 调用该函数, 通知java事件
  	 public void onEvent(int msgType, byte[] msgBody) {
  		 // handler must be non-null at construction, or every native event throws here.
  		 eventHandler.onEvent(msgType, msgBody);
  	 }
  	 
  	 // c++ 调用该函数, 取网络运行状态. 
  	 // 返回结果 网络状态的 ordinal()
  	 public int getNetState() {
		if (mContext == null) {
			PushLog.inst().log("NativeHelper.getNetState, no context");
			// -1 marks "no context" and cannot collide with an ordinal, which is never negative.
			return -1;
		}
		return NetUtil.getNetworkState(mContext).ordinal();
  	 }
  	 
  	 // c++ 调用该函数, 取sim卡类型.  
  	 public int getSimType() {
  		if (mContext == null) {
			PushLog.inst().log("NativeHelper.getSimType, no context");
			// Same -1 convention as getNetState.
			return -1;
		}
  		return AppPackageUtil.getCurrentSimType(mContext);
  	 }

}

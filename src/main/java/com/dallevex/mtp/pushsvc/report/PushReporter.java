/*
 * Singleton that holds the reporting settings and two maps. Every init and report method here has
 * an empty body, so calls return with no effect, although the token bind and unbind tasks still
 * call them.
 */
package com.dallevex.mtp.pushsvc.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PushReporter {
	public static final String TAG = "PushReporter";
	public static final PushReporter instance = new PushReporter();
	
	public ApplicationInfo appInfo = null;
	// App的业务代码
	public int scode = 0;

	/**
	 * Concurrent maps keyed by strings; none of the methods here reads or writes them.
	 */
	public ConcurrentHashMap<String, HashMap<String, Integer>> mReportToMetricsMap = new ConcurrentHashMap<String, HashMap<String, Integer>>();
	public ConcurrentHashMap<String, String> mUriToMetricsReqMap = new ConcurrentHashMap<String, String>();

	public static PushReporter getInstance() {
		return instance;
	}
	
	
	/**
	 * Synchronized on the single instance, so calls from different submit threads run one at a
	 * time.
	 */
	public synchronized void init(Context context) {
		 
	}

	public synchronized void reportReturnCodeToMetrics(String retName, String reqName)
	{
		
	}

	public synchronized void newReportReturnCodeToMetrics(String retName, String reqName)
	{
		
	}
	
	public synchronized void newReportFailEvtToHiido(long account,String eventId, String resCode,String failReason,String tokenid)
	{
		
	}
	
	public synchronized void newReportSucEvtToHiido(long account,String eventId,String tokenid)
	{
		
	}
	
	

	public void reportRun()
	{
	    
	}

	
	private void initHiidoSdk(Context context)
	{
		
	}
	
	private void setMetricsScodeFromManifest(Context context)
	{
		
	}
}

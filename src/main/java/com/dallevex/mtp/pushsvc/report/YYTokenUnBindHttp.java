/*
 * Sends an app token unbind request over HTTP on a background thread and hands the outcome to the
 * push service. Callers add request fields with setReportValue, choose the target with
 * setRequstUrl, then call asyncSubmitFrom, which starts a ReportTask only if none is running. The
 * task posts the JSON up to four times, takes account, appID and resCode from the reply, or from
 * the request JSON without one, reports to PushReporter and calls PushService.unregPushAppRes. The
 * task clears isRunning at its end, which lets a later submit start.
 */
package com.dallevex.mtp.pushsvc.report;

import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushHttpUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenUnBindHttp {

	public static String tag = "YYTokenUnBindHttp";
	public static String releaseUnBindUrl = "https://short-push.example/push/UnRegPushApp";
	/**
	 * The %s stands for a host; every URL except releaseUnBindUrl makes doSubmit pass true as
	 * post's third argument.
	 */
	public static String testUnBindUrl = "https://%s:4080/push/UnRegPushApp";
	public static int REPORT_SUCCESS 		= 0;
	public static int REPORT_FAILED 		= 1;
	public static int REPORT_TIMEOUT 		= 2;
	public static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();
	public volatile boolean isRunning = false;
	public JSONObject mJsonData = new JSONObject();
	public String mUrl;

	public static YYTokenUnBindHttp getinstance() {
		return instance;
	}

	/**
	 * 异步方式提交数据
	 */
	public void asyncSubmitFrom() {
		// Calls made while a task runs are ignored; that task rereads mUrl and mJsonData on each
		// attempt, so values changed meanwhile reach its retries.
		if(!isRunning) {
			PushLog.inst().log("YYTokenUnBindHttp.asyncSubmitFrom is_running = " + isRunning);
			Thread mReportTask = new Thread(new ReportTask());
			// Raised before the thread starts, so a second call right after this one is already
			// refused.
			isRunning = true;
			mReportTask.start();
		}
	}

	/**
	 * 设置提交至服务器的数据（异步提交）
	 */
	public void setReportValue(String key,Object value){
		try {
			// put overwrites an existing key; a JSONException is logged and the value is lost.
			mJsonData.put(key, value);

		} catch (JSONException e) {
			PushLog.inst().log("set json data exception "+e.getMessage());
		}
	}

	public void setRequstUrl(String url){
		mUrl = url;
	}
	
	
	public class ReportTask implements Runnable {
		public String reposeContent;
		public String uploadReason = "uploadInitState";
		public int reportState;

		private ReportTask() {}

		private boolean doSubmit() {
			try {
				// A null mUrl throws here and is caught below as a failed attempt.
				PushHttpUtil.PushHttpResp resp = PushHttpUtil.post(mUrl, mJsonData.toString(), !mUrl.equals(releaseUnBindUrl));
				int statusCode = resp.statusCode;
				// Rewritten on each attempt, so the final reason reflects the last try.
				uploadReason = "httpCode:"+statusCode+", reason:"+resp.reason;
				if (statusCode != HttpURLConnection.HTTP_OK) {
					PushLog.inst().log(tag +".doSubmit postfrom data error "+ statusCode);
					return false;
				}
				// Stored only from HTTP 200 replies; a 200 with an empty body still returns false.
				reposeContent = resp.result;
				PushLog.inst().log(tag + ".doSubmit, mResult.content = " + reposeContent);
				if (reposeContent == null || reposeContent.isEmpty()) {
					uploadReason += " reposeContent is null or empty";
					return false;
				}
				return true;
			} catch (Exception e) {
				PushLog.inst().log(tag + ".doSubmit, post failed " + e.toString());
				e.printStackTrace();
				uploadReason = e.toString();
			}
			return false;
		}

		@Override
		public void run() {
			PushLog.inst().log("YYTokenUnBindHttp.ReportTask::run");
			PushReporter.getInstance().reportReturnCodeToMetrics( "AppUnBindByHttpState", "appUnBindReqByHttpCnt");
			// Each failure, including the fourth, is followed by a 3 second sleep, so four
			// failures wait about 12 seconds in total.
			reportState = REPORT_TIMEOUT;
			// 最多尝试4次, 每次失败后间隔3秒
			for (int count = 4; count > 0; --count) {
				if (doSubmit()) {
					reportState = REPORT_SUCCESS;
					break;
				} else {
					try {
						reportState = REPORT_FAILED;
						Thread.sleep(3 * 1000);
					} catch 	(InterruptedException e) {
						PushLog.inst().log(tag +".run sleep exception "+ e.getMessage());
						// An interrupt ends the retries immediately and becomes the reported
						// reason.
						uploadReason = e.toString();
						break;
					}
				}
			}

			try {
				// With no reply body, for example after four non-200 replies, the else branch
				// reports code 401 and gives unregPushAppRes a resCode of -1, taking account and
				// appID from the request JSON.
				if (!TextUtils.isEmpty(reposeContent)) {
						// account, appID and resCode come from the server's reply; the request data
						// stays for the next submit.
						JSONObject mJsonData = new JSONObject(reposeContent);
						if(REPORT_SUCCESS == reportState){
							PushReporter.getInstance().newReportSucEvtToHiido(mJsonData.getLong("account"),"AppUnBindResByHttpEventId",
									PushService.instance().getTokenID());
							PushReporter.getInstance().reportReturnCodeToMetrics( "AppUnBindByHttpState", "appUnBindResByHttpSucCnt");
							// On success the server's resCode is passed through unchanged.
							PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),mJsonData.getString("account"),mJsonData.getInt("resCode"));
						}else if(REPORT_FAILED == reportState){
							PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"),"AppUnBindResByHttpEventId","401",
									uploadReason,PushService.instance().getTokenID());
							PushReporter.getInstance().reportReturnCodeToMetrics( "AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
							PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),mJsonData.getString("account"),mJsonData.getInt("resCode"));
						} else{
							PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"),"AppUnBindResByHttpEventId","0",
									uploadReason,PushService.instance().getTokenID());
							PushReporter.getInstance().reportReturnCodeToMetrics( "AppUnBindByHttpState", "appUnBindResByHttpTimeoutCnt");
							PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),mJsonData.getString("account"),-1);
						}
				} else {
					PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"),"AppUnBindResByHttpEventId","401",
							uploadReason,PushService.instance().getTokenID());
					PushReporter.getInstance().reportReturnCodeToMetrics( "AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
					PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),mJsonData.getString("account"),-1);
				}

			} catch (Exception e) {
				// A missing or mistyped key in either JSON lands here; later report calls are
				// skipped, but the flag below is still reset.
				e.printStackTrace();
			}

			// The volatile write makes the finished state visible to asyncSubmitFrom callers on
			// other threads.
			isRunning = false;
		}
	}
}

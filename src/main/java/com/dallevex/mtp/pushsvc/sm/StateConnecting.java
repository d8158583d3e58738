/*
 * Handles push-service events while the channel is coming up and the push-server login is pending.
 * handleEvent switches on the integer event code and casts msg to the type that code carries. A
 * channel report with state 1 and a login response with code 200 both send the registered app keys
 * to the server, but only the channel report moves the service to StateConnected. A failed login
 * arms a 60-second reconnect timer, and when it fires linkReconnect runs without leaving this
 * state. The failure counter is kept on the PushService and shared with StateInit.
 */
package com.dallevex.mtp.pushsvc.sm;

import android.content.Intent;
import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.WakeUpHelper;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;

public class StateConnecting extends State {

    public static String TAG = "StateConnecting";

	public StateConnecting() {
		PushLog.inst().log("StateConnecting push service is connecting...");	
	}
	@Override
	public void handleEvent(PushService ms, int evt, Object msg) {
		// Event 99 carries a PushChannelState: 1 registers apps and moves to StateConnected, 2
		// moves to StateConnectionBroken, and any other value is only logged.
		if (evt == 99) {
			PushChannelState state = (PushChannelState)msg;
			
			PushLog.inst().log("StateConnecting.handleEvent channel changed. msg.state == " + state.state);
			if (state.state == 1) {
				PushLog.inst().log("StateConnecting.handleEvent channel changed.. register apps.");
				// Builds one request from the service's app-key map. Key 0 is skipped, keys with a
				// ticket go into appkeyTicket, and keys with a null ticket go into appKeys, so
				// {0:"x", 5:"t", 7:null} yields appkeyTicket {5:"t"} and appKeys [7].
				RegCaredApp regApp = new RegCaredApp();
				Map<Integer, String> tickets = ms.getAllRegisterAppKeysToTickets();
				for (Map.Entry<Integer, String> e : tickets.entrySet()) {
					if (e.getKey() == 0)
						continue;
					
					if (null != e.getValue()) {
						regApp.appkeyTicket.put(e.getKey(), e.getValue());
					}
					else {
						regApp.appKeys.add(e.getKey());
					}
				}
				ms.sendRequest(regApp);
				
				// The registration request is sent before the state switch, so it goes out while
				// this state is still current.
				ms.setState(new StateConnected());
			} else if (state.state == 2) {
            	PushLog.inst().log("StateConnecting.handleEvent Received connection error from underlying network, in connecting state.");
                ms.setState(new StateConnectionBroken());
            }
		} 
		else if (evt == 1) {
			// Event 1 carries the login response; only resCode 200 counts as success, and every
			// other code takes the retry path below.
			PushLoginRes loginRes = (PushLoginRes)msg;
			if (loginRes.resCode == 200) {
				PushLog.inst().log("StateConnecting.handleEvent successfully login to push server, token = " + (loginRes.tokenID == null ? "" : new String(loginRes.tokenID)));
				if (loginRes.tokenID == null) {
					Log.e(TAG, "handleEvent: tokenid = null" );
				} else {
					Log.e(TAG, "handleEvent: tokenid = " + new String(loginRes.tokenID));
				}
				//1、保存token(tokenID)，DeviceId和MAC地址到本地，便于应用程序在查询时使用
				ms.getDB().savePushDeviceInfo(new PushDBHelper.PushDeviceInfo(loginRes.tokenID != null ? new String(loginRes.tokenID) : "", ms.getCurrentDeviceID(), ms.getCurrentMac()));
				
				PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResSucCnt");
				
				// The HTTP task tag is set only when a token came back; a null token was still
				// saved above as an empty string.
				if (loginRes.tokenID != null) {
					PushLog.inst().log("StateConnecting.handleEvent set tag to http task");
					HttpTaskMgr.instance().setTag("TOKEN-" + new String(loginRes.tokenID));
				}
				PushReporter.getInstance().newReportSucEvtToHiido(ms.getAccoutFromDB(), "LoginPushResEventId", ms.getTokenID());
				PushLog.inst().log("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200");
				RegCaredApp regApp = new RegCaredApp();
				if (WakeUpHelper.instance().getServiceAutoStart()) {
					PushLog.inst().log("StateConnecting.handleEvent service is waked up");
					WakeUpHelper.instance().resetServiceAutoStart();
				} else {
					PushLog.inst().log("StateConnecting.handleEvent service is not waked up");
				}
				// Uses the same key-0 skip and ticket split as the channel branch, but no setState
				// follows, so after login the service stays here until a channel report arrives.
				Map<Integer, String> tickets = ms.getAllRegisterAppKeysToTickets();
				for (Map.Entry<Integer, String> e : tickets.entrySet()) {
					if (e.getKey() == 0)
						continue;
					
					if (null != e.getValue()) {
						regApp.appkeyTicket.put(e.getKey(), e.getValue());
					} else {
						regApp.appKeys.add(e.getKey());
					}
				}
				ms.sendRequest(regApp);
				// Auto-bind runs only when the DB exists, the auto-bind count is below 1 and a
				// persisted account is found; setPackage limits the broadcast to this app's own
				// package.
				if (ms.getDB() != null && ms.getAutoBindTimes() < 1) {
					String strAccount = ms.getDB().getAccountFromPersistence();
					if (strAccount != null) {
						PushLog.inst().log("StateConnecting.handleEvent autoBind account = " + strAccount);
						Intent intent = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
						intent.setPackage(ms.getApplicationContext().getPackageName());
						intent.putExtra("AutoAppBindAccount", strAccount);
						ms.sendBroadcast(intent);
					}
				}
			}
			else {
				
				PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResFailCnt");
				PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "LoginPushResEventId", Integer.toString(loginRes.resCode), null, ms.getTokenID());
				PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", Integer.toString(loginRes.resCode));
				PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "YyTokenResEventId", Integer.toString(loginRes.resCode), null, ms.getTokenID());
				
				//当登录PS失败时，重新登录
				ms.increaseLoginResNot200Times();
				PushLog.inst().log("StateConnecting.handleEvent login to the push server failed, start a timer and try again later. times=" + ms.getLoginResNot200Times());
				// Only the third counted failure resets the counter to 0 and clears device info.
				// Failures 1 and 2 keep the info, failure 3 clears it, and the next failure counts
				// as 1 again.
				if (ms.getLoginResNot200Times() == 3) {
					ms.resetLoginResNot200Times();
					ms.resetPushDeviceInfo();
				}
				
				SMTimerEvent smTimerEvent = new SMTimerEvent();
				smTimerEvent.key = SM_TIMER_KEY_500_RECONNECT;
				
				// 60000 ms is 60 s; the 202 branch below reacts to this key by logging in again.
				scheduleTimer(ms, smTimerEvent, 60000L);
			}
		} 
		else if (evt == 203) {
			// ignored in this state
		} 
		else if (evt == 202) {
			SMTimerEvent smT = (SMTimerEvent)msg;
			// When the reconnect timer fires here, the service logs in again; the state stays
			// StateConnecting.
			if (smT.key.equals(SM_TIMER_KEY_500_RECONNECT)) {
				
				PushLog.inst().log("StateConnecting.handleEvent timer fired in connecting state, try to login to push server again.");
				ms.linkReconnect();
			}
		} 
		else if (evt == 24) {
			PushEvtCtlInfo pushEvtCtlInfo = (PushEvtCtlInfo)msg;
			PushLog.inst().log("StateConnecting.handleEvent PushEvtCtlInfo ver=" + pushEvtCtlInfo.mCliVersion);
			ms.onReceivedCtlMsg(pushEvtCtlInfo.mCliVersion, pushEvtCtlInfo.mCtlInfos, pushEvtCtlInfo.mForce);
		}
        else if (evt == 50) {

            // Events 50 and 51 never change state and only feed reporter counters; 50 adds one
            // login request and one token request.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushReqCnt");
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "YYTokenReqCnt");
        }
        else if (evt == 51) {
            // A timeout is reported with code 0 to the event reporter and as "520" to the token
            // metric, like a failed login but without arming a retry timer.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
            PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "LoginPushResEventId", Integer.toString(0), null, ms.getTokenID());
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "520");
            PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "YyTokenResEventId", Integer.toString(0), null, ms.getTokenID());
        }
		else {
			// Events 203 and 202 with other timer keys end up in their own branches, so they are
			// dropped without this log.
			PushLog.inst().log("StateConnecting.handleEvent event type=" + evt + " is not handled");
        }
	}
	
	@Override
	public String getName() {
		return "StateConnecting";
	}

}

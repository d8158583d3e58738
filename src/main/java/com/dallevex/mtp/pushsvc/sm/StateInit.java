/*
 * Drives the push service's first login. A response with code 200 stores the token and device
 * info, hands the token to apps, and moves to StateConnecting. Any other code counts a failure and
 * arms a 60-second reconnect timer. When that timer fires, linkReconnect runs while staying in
 * this state, so failed logins repeat here until one succeeds.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushDBHelper;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.WakeUpHelper;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class StateInit extends State {

	public StateInit() {
		PushLog.inst().log("StateInit PushService is initializing.");
    }
	
	@Override
	public void handleEvent(PushService ms, int evt, Object msg) {
		if (evt == 1) {
			PushLoginRes loginRes = (PushLoginRes)msg;
			// new String(byte[]) decodes the token with the platform default charset, here and
			// wherever it is saved or used as a tag.
			PushLog.inst().log("StateInit.handleEvent push service received login response, in init state. rescode = " + loginRes.resCode + ", and token= "+ (loginRes.tokenID== null? null: new String(loginRes.tokenID)));
			if (loginRes.resCode == 200) {
				PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResSucCnt");

				if (loginRes.tokenID != null) {
					PushLog.inst().log("StateInit.handleEvent set tag to http task");
		        	HttpTaskMgr.instance().setTag("TOKEN-" + new String(loginRes.tokenID));
				}
				// Device info is saved before sendToken2App is called and before the state
				// changes; a null token is stored as an empty string.
				ms.getDB().savePushDeviceInfo(new PushDBHelper.PushDeviceInfo(loginRes.tokenID== null? "": new String(loginRes.tokenID), ms.getCurrentDeviceID(), ms.getCurrentMac()));
				ms.sendToken2App();
				PushReporter.getInstance().newReportSucEvtToHiido(ms.getAccoutFromDB(), "LoginPushResEventId", ms.getTokenID());
				// The wake-up flag is checked and reset after setState, so it is cleared only by a
				// successful login.
				ms.setState(new StateConnecting());
				if (WakeUpHelper.instance().getServiceAutoStart()) {
					PushLog.inst().log("StateInit.handleEvent service is waked up");
					WakeUpHelper.instance().resetServiceAutoStart();
				} else {
					PushLog.inst().log("StateInit.handleEvent service is not waked up");
				}
            } else {
                PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResFailCnt");
                PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "LoginPushResEventId", Integer.toString(loginRes.resCode), null, ms.getTokenID());
                PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", Integer.toString(loginRes.resCode));
                PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "YyTokenResEventId", Integer.toString(loginRes.resCode), null, ms.getTokenID());

				//当登录PS失败时，重新登录
				ms.increaseLoginResNot200Times();
				PushLog.inst().log("StateInit.handleEvent push service login failed, start a timer to login again. times=" + ms.getLoginResNot200Times());
				// Only the third counted failure resets the counter to 0 and clears device info.
				// Counts 1 and 2 keep the info, count 3 clears it, and the next failure counts as
				// 1 again.
				if (ms.getLoginResNot200Times() == 3) {
					ms.resetLoginResNot200Times();
					ms.resetPushDeviceInfo();
				}

				SMTimerEvent smTimerEvent = new SMTimerEvent();
				smTimerEvent.key = SM_TIMER_KEY_500_RECONNECT;
				
				// 60000 ms is 60 s before the 202 branch below tries the login again.
				scheduleTimer(ms, smTimerEvent, 60000L);
			}
		}
		else if (evt == 52 || evt == 203) {
			// ignored in init state
		}
		else if (evt == 202) {
			// Only the reconnect key starts a new login; other timer keys are dropped without a
			// log.
			SMTimerEvent smTimerEvent = (SMTimerEvent)msg;
			if (smTimerEvent.key.equals(SM_TIMER_KEY_500_RECONNECT)) {
				// When the reconnect timer fires in this state, the service logs in again; the
				// state stays StateInit.
				PushLog.inst().log("StateInit.handleEvent timer fired, try to login again.");
				ms.linkReconnect();
			}
        }
		else if (evt == 24) {
            // Control info is forwarded with version, entries and force flag, exactly as in
            // StateConnecting.
            PushEvtCtlInfo pushEvtCtlInfo = (PushEvtCtlInfo)msg;
            PushLog.inst().log("StateInit.handleEvent PushEvtCtlInfo ver=" + pushEvtCtlInfo.mCliVersion);
            ms.onReceivedCtlMsg(pushEvtCtlInfo.mCliVersion, pushEvtCtlInfo.mCtlInfos, pushEvtCtlInfo.mForce);
        }
        else if (evt == 50) {

            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushReqCnt");
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "YYTokenReqCnt");
        }
        else if (evt == 51) {
            // A timeout reports code 0 and token code "520" but, unlike a failed response, arms no
            // retry timer.
            PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
            PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "LoginPushResEventId", Integer.toString(0), null, ms.getTokenID());
            PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "520");
            PushReporter.getInstance().newReportFailEvtToHiido(ms.getAccoutFromDB(), "YyTokenResEventId", Integer.toString(0), null, ms.getTokenID());
        }
		else {
			PushLog.inst().log("StateInit.handleEvent event type=" + evt + " is not handled");
		}
	    
	}

	@Override
	public String getName() {
		return "StateInit";
	}
}

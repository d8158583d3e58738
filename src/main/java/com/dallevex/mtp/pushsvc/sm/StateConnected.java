/*
 * Handles the events the push service delivers while it holds a live server connection, choosing
 * what to do from an integer event type and casting the payload to the matching message class.
 * Depending on the type, it forwards results to the service, sends follow-up requests, clears or
 * reseeds rows in the service database, updates the stored broadcast id, reports metrics, or
 * replaces the service's state with another State object. The fields mNotifyStatus and mNotifyTime
 * carry data from a type 7 notification to the type 9 fetch result that follows it. Because of
 * that, a notification should arrive before its fetch result, or the acknowledgement gets stale
 * values.
 */
package com.dallevex.mtp.pushsvc.sm;

import android.util.Log;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsg;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgAck;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgRes;
import com.dallevex.mtp.pushsvc.msg.InternalRegCaredAppKey;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushDeviceInfoRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtCtlInfo;
import com.dallevex.mtp.pushsvc.msg.PushEvtDelTagRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtRegPushAppResV2;
import com.dallevex.mtp.pushsvc.msg.PushEvtSetTagRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtUnRegPushAppResV2;
import com.dallevex.mtp.pushsvc.msg.PushEvtUploadTypeStatesRes;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushMsgDirect;
import com.dallevex.mtp.pushsvc.msg.PushMsgStatAck;
import com.dallevex.mtp.pushsvc.msg.PushMsgStateInfo;
import com.dallevex.mtp.pushsvc.msg.PushNewMsgStatAck;
import com.dallevex.mtp.pushsvc.msg.PushNotification;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.RegCaredAppRes;
import com.dallevex.mtp.pushsvc.msg.RegPushAppV2Req;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.msg.UnRegPushAppV2Req;
import com.dallevex.mtp.pushsvc.report.PushReporter;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

public class StateConnected extends State {

	/**
	 * Tag used only for the Log.e line on the device info response.
	 */
	public static String TAG = "StateConnected";

	/**
	 * Status copied from the most recent server notification and echoed back unchanged in the next
	 * fetch acknowledgement.
	 */
	public int mNotifyStatus;
	/**
	 * Wall-clock millis of the last notification, used to compute the fetch round-trip cost; it
	 * stays -1 until a type 7 event is seen.
	 */
	public long mNotifyTime = -1;
	public long mLastTime = 0;
	public long mCurrentTime = 0;

	public StateConnected() {
		PushLog.inst().log("StateConnected push service is connected to the server.");
	}

	/**
	 * Each branch casts obj to the class that branch expects, so a payload of another class throws
	 * ClassCastException. Types with no branch are only logged.
	 */
	@Override
	public void handleEvent(PushService srv, int type, Object obj) {
		if (type == 52) {
			PushDeviceInfoRes res = (PushDeviceInfoRes) obj;
			Log.e(TAG, "handleEvent: rescode = "+res.mResCode);
			srv.pushDeviceInfoRes(res.mAppID, res.mMapInfos, res.mResCode);
		}
		else if(type == 18)
		{
			PushLog.inst().log("StateConnected.handleEvent received msg stat ack");
			PushMsgStatAck msgStatAck = (PushMsgStatAck) obj;
			// A null map skips the clearing loop, but the received messages are still printed.
			Map<Long,Long> msgStat = msgStatAck.msgStat;
			if(msgStat != null)
			{
				Set<Map.Entry<Long,Long>> set = msgStat.entrySet();
				PushLog.inst().log("StateConnected.handleEvent msg stat size = " + set.size());
				Iterator<Map.Entry<Long, Long>> it = set.iterator();
				while (it.hasNext())
				{
					Map.Entry<Long, Long> entry = it.next();
					PushLog.inst().log("StateConnected.handleEvent key = " + entry.getKey() + ", value = " + entry.getValue());
					// Each map entry is one message id paired with one state value; both are
					// passed to the database to clear that state.
					srv.getDB().clearMsgState(entry.getKey(), entry.getValue());
				}
			}
			srv.getDB().printReceivedMsgs();
		}
		else if(type == 54)
		{
			PushLog.inst().log("StateConnected.handleEvent received new msg stat ack");
			PushNewMsgStatAck msgStatAck = (PushNewMsgStatAck) obj;
			// Only the message id and state of each entry are used for clearing; the channel is
			// logged only.
			Vector<PushMsgStateInfo> msgStat = msgStatAck.mVecMsgStat;
			if(msgStat != null)
			{
				PushLog.inst().log("StateConnected.handleEvent msgstatinfo size = " + msgStat.size());
				for(int i = 0; i < msgStat.size(); i++)
				{
					PushMsgStateInfo infos = msgStat.elementAt(i);
					PushLog.inst().log("StateConnected.handleEvent clearMsgStateInfos, msgid = " + infos.uMsgid
							+ ", pushchannel = " + infos.uChannel +  ",state = " +infos.uStat);
					srv.getDB().clearMsgStateInfos(infos.uMsgid, infos.uStat);
				}
			}
		}
		else if (type == 200) {
        	InternalRegCaredAppKey internalRegCaredAppKey = (InternalRegCaredAppKey) obj;
        	// An app key of 0 is refused and nothing is sent.
        	if(internalRegCaredAppKey.mAppKey != 0) {
        		PushLog.inst().log("StateConnected.handleEvent RegCaredApp req.mTicket=" + internalRegCaredAppKey.mTicket);
        		RegCaredApp regCaredApp = new RegCaredApp();
        		// A ticket puts the key in the ticket map, otherwise the key goes in the plain key
        		// list, so each request carries exactly one key.
        		if(internalRegCaredAppKey.mTicket != null) {
        			PushLog.inst().log("StateConnected.handleEvent InternalRegCaredAppKey has ticket");
        			regCaredApp.appkeyTicket.put(internalRegCaredAppKey.mAppKey, internalRegCaredAppKey.mTicket);
        		}
        		else {
        			PushLog.inst().log("StateConnected.handleEvent InternalRegCaredAppKey has no ticket");
        			regCaredApp.appKeys.add(internalRegCaredAppKey.mAppKey);
        		}
        		srv.sendRequest(regCaredApp);
        	}
        	else {
        		PushLog.inst().log("StateConnected.handleEvent RegCaredApp appkey=0");
        	}
        }
		else if (type == 7) {
			// Status and time are saved here because the matching fetch result (type 9) needs them
			// for its acknowledgement.
			PushNotification msg = (PushNotification) obj;
			mNotifyStatus = msg.mStatus;
			mNotifyTime = System.currentTimeMillis();
			FetchPushMsg req = new FetchPushMsg();
			// The limit adds a fixed buffer to the announced count, e.g. msgCount 5 yields 5 +
			// FETCH_PUSH_MSG_LIMIT_BUFFER.
			req.maxMsgLimit = msg.msgCount + FetchPushMsg.FETCH_PUSH_MSG_LIMIT_BUFFER;
			req.maxBroadId = PushConfig.getPushConfig().getMaxBroadId();
			req.mGroupID = msg.mGroupID;
			req.mServContext = msg.mServContext;

			PushLog.inst().log("StateConnected.handleEvent received notification from push server, we have messages, max-local-broad:" + req.maxBroadId);
			srv.sendRequest(req);
		} else if (type == 9) {
			FetchPushMsgAck fpma = new FetchPushMsgAck();
			FetchPushMsgRes res = (FetchPushMsgRes) obj;
			PushLog.inst().log("StateConnected.handleEvent fetched " + res.getMsgs().size() + " messages from server. max-broad-id=" + res.maxBroadId);
			fpma.mStatus = mNotifyStatus;
			fpma.mGroupID = res.mGroupID;
			// Time from notification to fetch result in millis. If no notification was seen,
			// mNotifyTime is -1, so this becomes the full epoch-millis value plus one, truncated
			// by the int cast.
			fpma.mTimeCost = (int) (System.currentTimeMillis() - mNotifyTime);
			// Every fetched message is handed to the service first and its id is then added to the
			// acknowledgement, so the ack lists exactly the ids processed.
			for (PushMessage msg : res.getMsgs()) {
				srv.handlePushMessage(msg);
				fpma.addKey(msg.msgID);
			}
			srv.sendRequest(fpma);

			// The broadcast id is stored only after all messages are handled and acked. If
			// handling throws, the stored id is not advanced.
			PushConfig.getPushConfig().setMaxBroadId(res.maxBroadId);
		} else if (type == 99) {
			PushChannelState channleMsg = (PushChannelState) obj;
			PushLog.inst().log("StateConnected.handleEvent channel changed state to " + channleMsg.state);
			// States 0 and 3 send the service back to connecting, and 2 marks the connection
			// broken; any other value keeps this state.
			switch (channleMsg.state) {
			case 3:
			case 0:
				srv.setState(new StateConnecting());
				break;
			case 2: {
				srv.setState(new StateConnectionBroken());
			}
			}
		} else if (type == 12) {
			// The registration result is only logged: no request, state change or service callback
			// follows.
			RegCaredAppRes res = (RegCaredAppRes) obj;
			PushLog.inst().log("StateConnected.handleEvent got reg cared app res, rescode = " + res.resCode);
			Map<Integer, Integer> appkeyResauthRes = res.mAppkeyResauthRes;
            if(appkeyResauthRes != null) {
            	Set<Entry<Integer,Integer>> mappings = appkeyResauthRes.entrySet();
                Iterator<Entry<Integer, Integer>> it = mappings.iterator();
                while(it.hasNext()) {
                	Entry<Integer, Integer> appkeyResauth = it.next();
                	PushLog.inst().log("StateConnected.handleEvent RegCaredAppRes auth appKey=" + appkeyResauth.getKey()
                			+ ", res=" + appkeyResauth.getValue());
                }
            }
           List<Integer> appKeys = res.appKeys;
           if(appKeys != null) {
        	   Iterator<Integer> it = appKeys.iterator();
        	   while(it.hasNext()) {
        		   Integer appKey = it.next();
        		   PushLog.inst().log("StateConnected.handleEvent RegCaredAppRes appKey=" + appKey);
        	   }
           }
		} else if (type == 14) {
			PushMsgDirect msg = (PushMsgDirect) obj;
			int count = msg.msgList.size();
			PushLog.inst().log("StateConnected.handleEvent received " + count + " broadcast messages from server. max-broad-id=" + msg.maxBroadId);
			// Broadcast messages go to the same handler as fetched ones, but no acknowledgement is
			// sent for them.
			for (PushMessage imsg : msg.msgList) {
				srv.handlePushMessage(imsg);
			}

			PushConfig.getPushConfig().setMaxBroadId(msg.maxBroadId);
		} else if (type == 5) {
			PushLog.inst().log("StateConnected.handleEvent service is forced out by server.");
			// The force-out timer is scheduled before the state switch, with a 30000 ms delay.
			SMTimerEvent evt = new SMTimerEvent();
			evt.key = SM_TIMER_KEY_FORCEOUT_TIMER;
			// wait for 30 seconds
			scheduleTimer(srv, evt, (30 * 1000));
			srv.setState(new StateForcedOut());
		} else if (type == 203) {
			// The payload is unboxed from Boolean, so a null payload throws NullPointerException.
			// Only false changes state; true is logged only.
			if ((Boolean) obj == false) {
				PushLog.inst().log("StateConnected.handleEvent We received a system event indicating the network is disabled.");
				srv.setState(new StateConnectionBroken());
			} else {
				PushLog.inst().log("StateConnected.handleEvent We received a system event indicating the network is enable.");
			}

		}else if (type == 19){
			// Bind requests passing through this state are only logged and counted; tokens are
			// turned into strings with the platform default charset.
			RegPushAppV2Req msg = (RegPushAppV2Req) obj;
			PushLog.inst().log("StateConnected.handleEvent RegPushAppV2Req appid=" + msg.mAppID + ", account=" +msg.mAccount
					+ ", msg.mAppVer=" + msg.mAppVer + ", msg.mSdkVer=" + msg.mSdkVer + ", msg.mThirdTokenForNonSys=" +
			(msg.mThirdTokenForNonSys == null ? "null" :  new String(msg.mThirdTokenForNonSys))
					+ ", msg.mTokenTypeMask=" + msg.mTokenTypeMask + ", msg.mToken = "
					+ (msg.mToken == null ? "null" :  new String(msg.mToken)));
			PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState", "appBindReqCnt");
		}else if (type == 21){
			UnRegPushAppV2Req msg = (UnRegPushAppV2Req) obj;
			PushLog.inst().log("StateConnected.handleEvent UnRegPushAppV2Req appid=" + msg.mAppID + ", account=" + msg.mAccount);
			PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindState", "appUnBindReqCnt");
		}else if (type == 20){
			PushEvtRegPushAppResV2 res = (PushEvtRegPushAppResV2) obj;
			PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2 appid=" + res.mAppID + ", account=" + res.mAccount
					+ ", rescode=" +res.mResCode +", mTokenNonSys from PushService = "
					+ new String(srv.mTokenNonSys == null ? "null".getBytes() : srv.mTokenNonSys)
					+", mThirdPartyPushToken from PushService = " +
					new String(srv.mThirdPartyPushToken == null ? "null".getBytes() : srv.mThirdPartyPushToken));
			//通知UI有关结果
			if (res.mResCode == 200) {
				srv.regPushAppRes(res.mAppID, res.mAccount, res.mResCode);
			}
			if(res.mResCode == 200) {
				PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState", "appBindResSucCnt");
				PushReporter.getInstance().newReportSucEvtToHiido(srv.getAccoutFromDB(), "AppBindResEventId",
						srv.getTokenID());
			}else {
				PushReporter.getInstance().reportReturnCodeToMetrics("AppBindState", "appBindsResFailCnt");
				PushReporter.getInstance().newReportFailEvtToHiido(srv.getAccoutFromDB(), "AppBindResEventId",
						Integer.toString(res.mResCode), null, srv.getTokenID());
				// On failure the app id (as a decimal string) and account are also handed to the
				// HTTP bind path.
				srv.setAppBindValuebyHttp(String.valueOf(res.mAppID), res.mAccount);
			}

			// The saved account is removed only when it is in the database, the bind succeeded and
			// the push type is not Yypush.
			if(srv.getDB().isContainAccountInDB(res.mAccount) && (res.mResCode == 200) &&
				!(CommonHelper.getPushType().equals("Yypush"))) {
				// For these manufacturer push types, removal requires a third-party token. For all
				// other types it requires mTokenNonSys; without the token the account stays saved.
				if(CommonHelper.getPushType().equals("Xiaomi") || CommonHelper.getPushType().equals("HUAWEI")
					|| CommonHelper.getPushType().equals("OPPO") || CommonHelper.getPushType().equals("Meizu")
						|| CommonHelper.getPushType().equals("Vivo")) {
					if (srv.mThirdPartyPushToken != null) {
						PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is manufacture" +
								" phone, appBind thirdparty token success, remove the saveaccount, account = " + res.mAccount);
						srv.getDB().removeAccountFromDB(res.mAccount);
					} else {
						PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, mThirdPartyPushToken == null, mTokenNonSys ！= null.");
					}
				}else{
					if(srv.mTokenNonSys != null) {
						PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is not manufacture" +
								" phone, appBind NonSystoken success, remove the saveaccount, account = " + res.mAccount);
						srv.getDB().removeAccountFromDB(res.mAccount);
					}else {
						PushLog.inst().log("StateConnected.handleEvent PushEvtRegPushAppResV2, the phone is not xiaomi or huawei, mTokenNonSys == null.");
					}
				}
			}
		}else if (type == 22){
			PushEvtUnRegPushAppResV2 res = (PushEvtUnRegPushAppResV2) obj;
			PushLog.inst().log("StateConnected.handleEvent PushEvtUnRegPushAppResV2 appid=" + res.mAppID + ", account=" + res.mAccount
					+ ", rescode=" +res.mResCode);
			// Only a successful unbind is reported and forwarded. Any other code is logged and
			// nothing else happens.
			if(res.mResCode == 200) {
				PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindState", "appUnBindResSucCnt");
				PushReporter.getInstance().newReportSucEvtToHiido(srv.getAccoutFromDB(), "AppUnBindResEventId",
						srv.getTokenID());
			}
			//通知UI有关结果
			if (res.mResCode == 200) {
				srv.unregPushAppRes(res.mAppID, res.mAccount, res.mResCode);
			}
		}else  if(type == 26) {
			PushEvtSetTagRes setTagRes = (PushEvtSetTagRes) obj;
			PushLog.inst().log("StateConnected.handleEvent PushEvtSetTagRes appid=" + setTagRes.mAppID + ", resCode=" + setTagRes.mResCode);
			// Tag results are forwarded as-is for every result code, failures included.
			srv.setTagRes(setTagRes.mAppID, setTagRes.mResCode);
		}else  if(type == 28) {
			PushEvtDelTagRes delTagRes = (PushEvtDelTagRes) obj;
			PushLog.inst().log("StateConnected.handleEvent UnRegPushAppV2Req appid=" + delTagRes.mAppID + ", resCode=" + delTagRes.mResCode);
			srv.delTagRes(delTagRes.mAppID, delTagRes.mResCode);
		}else if (type == 24){
			PushEvtCtlInfo ctlinfo = (PushEvtCtlInfo) obj;
			PushLog.inst().log("StateConnected.handleEvent PushEvtCtlInfo ver=" + ctlinfo.mCliVersion) ;
			// Control info is passed on with its client version and force flag; this state keeps
			// nothing from it.
			srv.onReceivedCtlMsg(ctlinfo.mCliVersion, ctlinfo.mCtlInfos, ctlinfo.mForce);
		}else if (type == 27 || type == 29) {
			// these event types are silently ignored in this state
		}else if (type == 36){
			PushLog.inst().log("StateConnected.handleEvent receive upload state res");

			PushEvtUploadTypeStatesRes res = (PushEvtUploadTypeStatesRes) obj;
			// Rows up to the acknowledged key are cleared from all five upload tables before any
			// table is checked for emptiness.
			srv.getDB().clearAppNetAccessBeforeStart(res.mKey);
			srv.getDB().clearAppRunningStatusBeforeStart(res.mKey);
			srv.getDB().clearNetStatusTimeTableBeforeStart(res.mKey);
			srv.getDB().clearPushSvcRunningTimeBeforeStart(res.mKey);
			srv.getDB().clearTcpStatusTimeTableBeforeStart(res.mKey);
			// A local variable that shadows the field of the same name; the field is not changed
			// here.
			long mCurrentTime = PushTimeCalculator.getCurrentTimeSecond();
			// Each empty table is reseeded with one row whose start and end are both the current
			// second. This gives the next upload a starting point. The checks return an int and 1
			// means empty.
			if(srv.getDB().isAppRunningStatusTableEmpty() == 1){
				PushLog.inst().log("StateConnected.handleEvent AppRunningStatus empty in db");
				srv.getDB().addAppRunningStatusToTimeTable(AppPackageUtil.getAppRunningStatus(srv),
						mCurrentTime, mCurrentTime);
			}
			if(srv.getDB().isNetworkStatusTableEmpty() == 1){
				PushLog.inst().log("StateConnected.handleEvent NetworkStatus empty in db");
				final NetUtil.ENetworkState state = NetUtil.getNetworkState(srv);
				// The network state is stored by enum ordinal, so reordering ENetworkState would
				// change what stored rows mean.
				srv.getDB().addNetworkStatusToTimeTable(state.ordinal(), mCurrentTime, mCurrentTime);
			}
			if(srv.getDB().isPushSvcRunningTimeTableEmpty() == 1){
				PushLog.inst().log("StateConnected.handleEvent SvcRunningTime empty in db");
				srv.getDB().addPushSvcRunningTime(mCurrentTime, mCurrentTime);
			}
			if(srv.getDB().isTcpStatusTableEmpty() == 1){
				PushLog.inst().log("StateConnected.handleEvent TcpStatus empty in db");
				srv.getDB().addTcpStatusToTimetable(true, mCurrentTime, mCurrentTime);
			}
			// Runs after clearing and reseeding so the next batch is taken from the updated
			// tables.
			srv.popTypeStatesToUpload();
		}else if(type == 51) {
			// A login response timeout is reported as a failure of both the login and the token
			// step, using codes "0" and "520". The state stays unchanged.
			PushReporter.getInstance().reportReturnCodeToMetrics("LoginPushState", "LoginPushResTimeOutCnt");
			PushReporter.getInstance().newReportFailEvtToHiido(srv.getAccoutFromDB(), "LoginPushResEventId", "0", null, srv.getTokenID());
			PushReporter.getInstance().reportReturnCodeToMetrics("YYTokenState", "520");
			PushReporter.getInstance().newReportFailEvtToHiido(srv.getAccoutFromDB(), "YyTokenResEventId", "0", null, srv.getTokenID());
		}
		else {
			PushLog.inst().log("StateConnected.handleEvent event type=" + type +" is not handled");
		}
	}

	@Override
	public String getName() {
		// A fixed name, independent of the TAG field.
		return "StateConnected";
	}

}

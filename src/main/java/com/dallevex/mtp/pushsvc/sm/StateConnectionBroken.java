/*
 * Waits for a way back after the channel broke. A reconnect timer or event 203 with true returns
 * the service to StateConnecting. A channel report with state 1 registers the app keys and goes
 * straight to StateConnected.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;

/* 作用：连接出现问题的状态
 * timer触发, then SetState(StateConnecting)
 * */
public class StateConnectionBroken extends State {

	public StateConnectionBroken() {
		PushLog.inst().log("StateConnectionBroken push service connection is broken");
	}
	@Override
	public void handleEvent(PushService ms, int evt, Object msg) {
		if (evt == 202) {
			SMTimerEvent smTimerEvent = (SMTimerEvent)msg;
			// Only the reconnect key is acted on; timers with other keys are dropped without the
			// not-handled log.
			if (smTimerEvent.key.equals(SM_TIMER_KEY_500_RECONNECT)) {
				PushLog.inst().log("StateConnectionBroken.handleEvent timer fired in connecting state, try to login to push server again.");
				ms.setState(new StateConnecting());
			}
		} else if (evt == 203) {
			// Event 203 carries a Boolean; false leaves the service in this state.
			boolean available = (Boolean)msg;
			if(available) {
				ms.setState(new StateConnecting());
			}
		} else if (evt == 99) {
			PushChannelState state = (PushChannelState)msg;
			
			PushLog.inst().log("StateConnectionBroken.handleEvent msg.state == " + state.state);
			// Uses the same key-0 skip and ticket split as StateConnecting; channel values other
			// than 1 are ignored silently.
			if (state.state == 1) {
				RegCaredApp regApp = new RegCaredApp();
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
				
				ms.setState(new StateConnected());
			}
		}
		else {
			PushLog.inst().log("StateConnectionBroken.handleEvent event type=" + evt + " is not handled");
		}
	}

	@Override
	public String getName() {
		return "StateConnectionBroken";
	}

}

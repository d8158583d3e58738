/*
 * Holds the service after a forced logout. Once the force-out timer fires, it retries through
 * StateConnecting. If event 203 reports false, it stops that timer and moves to
 * StateConnectionBroken.
 */
package com.dallevex.mtp.pushsvc.sm;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class StateForcedOut extends State {

	@Override
	public void handleEvent(PushService ms, int evt, Object msg) {
		if (evt == 202) {
			SMTimerEvent dmyEvt = (SMTimerEvent) msg;

			if (dmyEvt.key.equals(SM_TIMER_KEY_FORCEOUT_TIMER)) {
				ms.setState(new StateConnecting());
			}

		} else if (evt == 203) {
			// A true value is ignored and leaves the force-out timer armed.
			if (!(Boolean) msg) {
				StateForcedOut.stopTimer(SM_TIMER_KEY_FORCEOUT_TIMER);
				ms.setState(new StateConnectionBroken());
			}
		}
		else {
			PushLog.inst().log("StateForcedOut.handleEvent event type=" + evt + " is not handled");
		}
	}

	@Override
	public String getName() {
		return "StateForcedOut";
	}

}

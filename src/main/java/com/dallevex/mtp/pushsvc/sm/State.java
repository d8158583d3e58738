package com.dallevex.mtp.pushsvc.sm;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.SMTimerEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A state of the push service's connection. The service hands every event to its current state
 * (handleEvent), on the main thread; a state moves on with PushService.setState.
 */
public abstract class State {
    public static final String SM_TIMER_KEY_500_RECONNECT = "SMTimerKey500Reconnect";
    public static final String SM_TIMER_KEY_FORCEOUT_TIMER = "SMTimerKeyForceOutTimer";

    private static Handler sHandler;
    private static final Map<String, Runnable> sTimers = new HashMap<>();

    public abstract void handleEvent(PushService ms, int evt, Object msg);

    public abstract String getName();

    /**
     * After delayMs the service gets event 202 with evt, whatever its state then; a timer of the
     * same key still pending is replaced.
     */
    public static synchronized void scheduleTimer(final PushService ms, final SMTimerEvent evt, long delayMs) {
        stopTimer(evt.key);
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                synchronized (State.class) {
                    sTimers.remove(evt.key);
                }
                ms.sendEventToServiceOnMainThread(202, evt);
            }
        };
        sTimers.put(evt.key, fire);
        handler().postDelayed(fire, delayMs);
    }

    public static synchronized void stopTimer(String key) {
        Runnable pending = sTimers.remove(key);
        if (pending != null) {
            handler().removeCallbacks(pending);
        }
    }

    private static Handler handler() {
        if (sHandler == null || sHandler.getLooper() != Looper.getMainLooper()) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}

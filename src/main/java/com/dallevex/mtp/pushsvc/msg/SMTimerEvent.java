package com.dallevex.mtp.pushsvc.msg;

/**
 * Event 202: a state machine timer (State.scheduleTimer) fired; key names it.
 */
public class SMTimerEvent {
    public String key;
}

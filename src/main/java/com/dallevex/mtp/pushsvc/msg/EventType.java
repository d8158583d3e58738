/*
 * Maps each transport event id to a fresh, empty message of the class its body decodes into, so a
 * caller picks the object by id and then fills it through unmarshall. Where a class's constructor
 * is shown, it sets the same type number as its constant here: FetchPushMsgRes sets 9 for
 * FETCH_RES, and PushChannelState sets 99 for CHANNEL_STATE.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.PushMsgSender;

/**
 * The transport's events by id, each with the message its body decodes into.
 */
public class EventType {
    public static final int LOGIN_RES = 1;
    public static final int PING = 2;
    public static final int FORCED_OUT = 5;
    public static final int NOTIFICATION = 7;
    public static final int FETCH_RES = 9;
    public static final int REG_CARED_APP_RES = 12;
    public static final int MSG_DIRECT = 14;
    public static final int MSG_STAT_ACK = 18;
    public static final int REG_PUSH_APP_RES = 20;
    public static final int UNREG_PUSH_APP_RES = 22;
    public static final int CTL_INFO = 24;
    public static final int SET_TAG_RES = 26;
    public static final int DEL_TAG_RES = 28;
    public static final int UPLOAD_TYPE_STATES_RES = 36;
    public static final int LOGIN_REQ = 50;
    public static final int LOGIN_TIMEOUT = 51;
    public static final int DEVICE_INFO_RES = 52;
    public static final int NEW_MSG_STAT_ACK = 54;
    public static final int CHANNEL_STATE = 99;

    /**
     * An empty message of the event's class (a bare Marshallable for events with no body), or
     * null for an unknown id.
     */
    public static Marshallable newMessage(int type) {
        // A new object is built on each call, so decoding one event never changes a message
        // returned earlier.
        switch (type) {
            case LOGIN_RES:
                return new PushLoginRes();
            case PING:
                // PING decodes into the sender's APPing class rather than a class of this package.
                return new PushMsgSender.APPing();
            case NOTIFICATION:
                return new PushNotification();
            case FETCH_RES:
                return new FetchPushMsgRes();
            case REG_CARED_APP_RES:
                return new RegCaredAppRes();
            case MSG_DIRECT:
                return new PushMsgDirect();
            case MSG_STAT_ACK:
                return new PushMsgStatAck();
            case REG_PUSH_APP_RES:
                return new PushEvtRegPushAppResV2();
            case UNREG_PUSH_APP_RES:
                return new PushEvtUnRegPushAppResV2();
            case CTL_INFO:
                return new PushEvtCtlInfo();
            case SET_TAG_RES:
                return new PushEvtSetTagRes();
            case DEL_TAG_RES:
                return new PushEvtDelTagRes();
            case UPLOAD_TYPE_STATES_RES:
                return new PushEvtUploadTypeStatesRes();
            case DEVICE_INFO_RES:
                return new PushDeviceInfoRes();
            case NEW_MSG_STAT_ACK:
                return new PushNewMsgStatAck();
            case CHANNEL_STATE:
                return new PushChannelState();
            // These three events have no fields of their own, so a plain Marshallable is returned
            // instead of a subclass.
            case FORCED_OUT:
            case LOGIN_REQ:
            case LOGIN_TIMEOUT:
                return new Marshallable();
            // Any other id gives null, including 8 and 10, which FetchPushMsg and FetchPushMsgAck
            // set, so callers must check for null before unmarshalling.
            default:
                return null;
        }
    }
}

/*
 * Holds a PushService and defines two outgoing Marshallable messages. APPing carries only its type
 * 2 header, and FetchPushMsg carries type 8 followed by one int, maxMsgLimit.
 */
package com.dallevex.mtp.pushsvc;

public class PushMsgSender {

    public PushService mContext;

    public PushMsgSender(PushService context) {
        mContext = context;
    }

    public static class APPing extends Marshallable {
        public APPing() {
            setType(2);
        }

        @Override
        public byte[] marshall() {
            marshallInit();
            return super.marshall();
        }

    }

    public static class FetchPushMsg extends Marshallable {
        public int maxMsgLimit;

        public FetchPushMsg(int maxMsgLimit) {
            setType(8);
            this.maxMsgLimit = maxMsgLimit;
        }

        @Override
        public byte[] marshall() {
            // marshallInit must come first: it allocates the buffer and reserves the header that
            // super.marshall fills with the type.
            marshallInit();
            pushInt(maxMsgLimit);
            return super.marshall();
        }

        @Override
        public void unmarshall(byte[] bytes) {
            super.unmarshall(bytes);
            // Read after super.unmarshall has consumed the type int, mirroring the marshall order.
            maxMsgLimit = popInt();
        }
    }
}

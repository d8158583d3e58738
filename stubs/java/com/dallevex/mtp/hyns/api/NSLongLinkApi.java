package com.dallevex.mtp.hyns.api;

/**
 * Stand-in for the network SDK's long link (outside code): listeners get each message the server
 * pushes to the signed-in user, and the link's state (LINK_STATE_CONNECTED while it is up).
 */
public interface NSLongLinkApi {
    int LINK_STATE_DISCONNECTED = 0;
    int LINK_STATE_CONNECTED = 4;

    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    interface PushListener {
        void onPush(HySignalMessage message);

        void onLinkStateChange(int linkState);
    }

    /**
     * One pushed message: its uri (what sMsg holds), the group it was sent to ("" for a user
     * push) and the encoded struct.
     */
    class HySignalMessage {
        private final int iUri;
        private final String sGroupId;
        private final byte[] sMsg;

        public HySignalMessage(int iUri, String sGroupId, byte[] sMsg) {
            this.iUri = iUri;
            this.sGroupId = sGroupId;
            this.sMsg = sMsg;
        }

        public int getIUri() {
            return iUri;
        }

        public String getSGroupId() {
            return sGroupId;
        }

        public byte[] getSMsg() {
            return sMsg;
        }
    }
}

package com.dallevex.mtp.hyns.api;

/**
 * Stand-in for the network SDK's group registration (outside code): a registered group's pushes
 * reach the long link's listeners; the listener types and the result the app handles.
 */
public interface NSRegisterApi {
    void registerGroup(String groupId, RegisterPushMsgListener listener);

    void unRegisterGroup(String groupId, UnRegisterPushMsgListener listener);

    interface RegisterPushMsgListener {
        void onRegisterSucceed(RegistResultInfo info);

        void onRegisterFailed(RegistResultInfo info);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(RegistResultInfo info);

        void onUnRegisterFailed(RegistResultInfo info);
    }

    class RegistResultInfo {
        public final String groupId;
        public final int status;

        public RegistResultInfo(String groupId, int status) {
            this.groupId = groupId;
            this.status = status;
        }
    }
}

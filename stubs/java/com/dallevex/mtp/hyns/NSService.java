package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the running network SDK (outside code). The long link is a poll loop: while any
 * push listener is registered it asks the server (GET /push/poll?uid=&groups=) for the messages
 * queued for the current user and the registered groups, hands each to the listeners on the link
 * thread, and reports state 4 while the server answers (0 when it does not).
 */
final class NSService implements NSLongLinkApi, NSLaunchApi, NSUserInfoApi, NSRegisterApi {
    static final NSService INSTANCE = new NSService();
    private static final long RETRY_MS = 1000;

    private final List<PushListener> mListeners = new CopyOnWriteArrayList<>();
    private final Set<String> mGroups = new CopyOnWriteArraySet<>();
    private volatile NSUserInfo mUserInfo = new NSUserInfo.Builder().build();
    private volatile int mLinkState = LINK_STATE_DISCONNECTED;
    private String mGuid;
    private Thread mLink;

    synchronized void init(HalConfigWrapper config) {
        if (config.userInfo != null) {
            mUserInfo = config.userInfo;
        }
        if (config.guid != null && !config.guid.isEmpty()) {
            mGuid = config.guid;
        } else if (config.guidListener != null) {
            config.guidListener.onGuid(getGuid());
        }
    }

    @Override
    public synchronized String getGuid() {
        if (mGuid == null) {
            mGuid = UUID.randomUUID().toString().replace("-", "");
        }
        return mGuid;
    }

    @Override
    public void updateUserInfo(NSUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public void addPushListener(PushListener listener) {
        synchronized (this) {
            if (mListeners.contains(listener)) {
                return;
            }
            mListeners.add(listener);
            if (mLink == null) {
                mLink = new Thread(this::runLink, "ns-longlink");
                mLink.setDaemon(true);
                mLink.start();
            }
            notifyAll();
        }
        if (mLinkState == LINK_STATE_CONNECTED) {
            listener.onLinkStateChange(LINK_STATE_CONNECTED);
        }
    }

    @Override
    public void removePushListener(PushListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void registerGroup(String groupId, RegisterPushMsgListener listener) {
        mGroups.add(groupId);
        if (listener != null) {
            listener.onRegisterSucceed(new RegistResultInfo(groupId, 0));
        }
    }

    @Override
    public void unRegisterGroup(String groupId, UnRegisterPushMsgListener listener) {
        mGroups.remove(groupId);
        if (listener != null) {
            listener.onUnRegisterSucceed(new RegistResultInfo(groupId, 0));
        }
    }

    private void runLink() {
        // the server of this app's run: a link left over from an earlier run in the same JVM must
        // not poll (and take the messages of) the next run's server
        String server = NSServer.url();
        while (true) {
            try {
                synchronized (this) {
                    while (mListeners.isEmpty()) {
                        wait();
                    }
                }
                List<HySignalMessage> messages;
                try {
                    messages = poll(server, mUserInfo.uid, String.join(",", mGroups));
                } catch (IOException e) {
                    setLinkState(LINK_STATE_DISCONNECTED);
                    Thread.sleep(RETRY_MS);
                    continue;
                }
                setLinkState(LINK_STATE_CONNECTED);
                for (HySignalMessage message : messages) {
                    for (PushListener listener : mListeners) {
                        listener.onPush(message);
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void setLinkState(int state) {
        if (mLinkState != state) {
            mLinkState = state;
            for (PushListener listener : mListeners) {
                listener.onLinkStateChange(state);
            }
        }
    }

    /**
     * One long poll; the reply is a count, then per message its uri, group id and bytes.
     */
    private static List<HySignalMessage> poll(String server, long uid, String groups) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/push/poll?uid=" + uid + "&groups=" + groups).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("poll answered " + connection.getResponseCode());
            }
            try (InputStream body = connection.getInputStream()) {
                DataInputStream in = new DataInputStream(body);
                int count = in.readInt();
                List<HySignalMessage> messages = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    int uri = in.readInt();
                    String groupId = in.readUTF();
                    byte[] msg = new byte[in.readInt()];
                    in.readFully(msg);
                    messages.add(new HySignalMessage(uri, groupId, msg));
                }
                return messages;
            }
        } finally {
            connection.disconnect();
        }
    }
}

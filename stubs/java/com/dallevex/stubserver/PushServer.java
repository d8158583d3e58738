/*
 * Runs a loopback TCP server on an ephemeral port, with one daemon thread accepting and one per
 * connection reading frames through PushTransport and passing each to handle() under the server
 * lock. A login (type 1) reuses a known token or makes a new "yy" one, sends packet 5 to any other
 * connection of that device and closes it, then replies with the token; all other types are
 * ignored until the connection has logged in. notify() looks up the user's type-1 tokens in
 * PushArea, holds one message per known device and sends connected ones a PushNotification with
 * the held count. A fetch (type 8) returns held messages up to the limit, filling appKey 0 from
 * the device's first registered app. Only an ack (type 10) removes them and counts the acks. Types
 * 2, 11 and 35 answer a ping, an app registration and a type-state upload.
 */
package com.dallevex.stubserver;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.PushMsgSender;
import com.dallevex.mtp.pushsvc.jni.PushTransport;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsg;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgAck;
import com.dallevex.mtp.pushsvc.msg.FetchPushMsgRes;
import com.dallevex.mtp.pushsvc.msg.PushEvtUploadTypeStatesRes;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.msg.PushNotification;
import com.dallevex.mtp.pushsvc.msg.PushUploadTypeStates;
import com.dallevex.mtp.pushsvc.msg.RegCaredApp;
import com.dallevex.mtp.pushsvc.msg.RegCaredAppRes;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Replacement for the push server (outside part) the push service's transport (PushTransport)
 * keeps a TCP connection to, on localhost. A login gets the device token it sent (if this server
 * gave it) or a new one; a second login with a token forces the older connection out (packet 5).
 * Messages for a user (notify) are held for each device whose token the user bound through wupui
 * (type 1, the push service's own channel): the device is told (PushNotification), fetches them
 * (FetchPushMsg, up to its limit) and acknowledges them (FetchPushMsgAck), which drops them; a
 * device offline hears of them at its next login.
 */
public final class PushServer {
    private static final int YY_TOKEN_TYPE = 1;

    private static final class Device {
        final String token;
        final Set<Integer> appKeys = new LinkedHashSet<>();
        final Map<Long, PushMessage> held = new LinkedHashMap<>();
        Conn conn;

        Device(String token) {
            this.token = token;
        }
    }

    private final class Conn {
        final Socket socket;
        Device device;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void send(Marshallable packet) {
            sendPacket(packet.marshall());
        }

        void sendPacket(byte[] packet) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (this) {
                    out.write(PushTransport.frame(packet));
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] packet;
                while ((packet = PushTransport.readFrame(in)) != null) {
                    handle(this, PushTransport.typeOf(packet), packet);
                }
            } catch (IOException | RuntimeException e) {
                // the connection is gone
            } finally {
                close();
                synchronized (PushServer.this) {
                    if (device != null && device.conn == this) {
                        device.conn = null;
                    }
                }
            }
        }
    }

    private final ServerSocket mSocket;
    private final PushArea mPush;
    private final Map<String, Device> mDevices = new HashMap<>();
    private final Map<Long, Integer> mAcks = new HashMap<>();
    private final List<Conn> mConns = new ArrayList<>();
    private int mLogins;
    private long mNextMsgId = 1;

    PushServer(PushArea push) throws IOException {
        mPush = push;
        mSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "stub-push-server");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * The access point, "host:port".
     */
    public String accessPoint() {
        return "localhost:" + mSocket.getLocalPort();
    }

    private void accept() {
        while (!mSocket.isClosed()) {
            try {
                Conn conn = new Conn(mSocket.accept());
                synchronized (this) {
                    mConns.add(conn);
                }
                Thread thread = new Thread(conn::run, "stub-push-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void stop() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
        }
        dropConnections();
    }

    /**
     * Closes every device connection, as a network failure would.
     */
    public synchronized void dropConnections() {
        for (Conn conn : mConns) {
            conn.close();
        }
        mConns.clear();
    }

    /**
     * Holds the payload as a message for each device bound to the user (for appKey, or for the
     * device's first registered app when 0) and tells the online ones; the number of devices.
     */
    public synchronized int notify(long uid, int appKey, byte[] payload) {
        int devices = 0;
        for (String token : mPush.boundTokens(uid, YY_TOKEN_TYPE)) {
            Device device = mDevices.get(token);
            if (device == null) {
                continue;
            }
            PushMessage msg = new PushMessage();
            msg.msgID = mNextMsgId++;
            msg.appKey = appKey;
            msg.uid = uid;
            msg.payload = payload;
            device.held.put(msg.msgID, msg);
            tell(device);
            devices++;
        }
        return devices;
    }

    /**
     * The push service tokens (type 1) the user bound through wupui.
     */
    public List<String> boundTokens(long uid) {
        return mPush.boundTokens(uid, YY_TOKEN_TYPE);
    }

    /**
     * The push reports the app sent through wupui, as "type:pushId" (type 0 shown, 1 clicked).
     */
    public List<String> reports() {
        return mPush.reports();
    }

    /**
     * How many times the message was acknowledged.
     */
    public synchronized int acks(long msgId) {
        return mAcks.getOrDefault(msgId, 0);
    }

    public synchronized int logins() {
        return mLogins;
    }

    public synchronized int held(String token) {
        Device device = mDevices.get(token);
        return device == null ? 0 : device.held.size();
    }

    private void tell(Device device) {
        if (device.conn != null && !device.held.isEmpty()) {
            PushNotification notification = new PushNotification();
            notification.msgCount = device.held.size();
            device.conn.send(notification);
        }
    }

    private synchronized void handle(Conn conn, int type, byte[] packet) {
        if (type == 1) {
            PushTransport.LoginReq login = new PushTransport.LoginReq();
            login.unmarshall(packet);
            String token = login.token == null ? null : new String(login.token);
            if (token == null || !mDevices.containsKey(token)) {
                token = "yy" + UUID.randomUUID().toString().replace("-", "");
                mDevices.put(token, new Device(token));
            }
            Device device = mDevices.get(token);
            if (device.conn != null && device.conn != conn) {
                device.conn.sendPacket(PushTransport.packet(5));
                device.conn.close();
            }
            device.conn = conn;
            conn.device = device;
            mLogins++;
            PushLoginRes res = new PushLoginRes();
            res.resCode = 200;
            res.tokenID = token.getBytes();
            conn.send(res);
            tell(device);
            return;
        }
        Device device = conn.device;
        if (device == null) {
            return;
        }
        if (type == 2) {
            conn.send(new PushMsgSender.APPing());
        } else if (type == 8) {
            FetchPushMsg fetch = new FetchPushMsg();
            fetch.unmarshall(packet);
            FetchPushMsgRes res = new FetchPushMsgRes();
            res.maxBroadId = fetch.maxBroadId;
            res.mGroupID = fetch.mGroupID;
            for (PushMessage msg : device.held.values()) {
                if (res.msgs.size() >= fetch.maxMsgLimit) {
                    break;
                }
                if (msg.appKey == 0 && !device.appKeys.isEmpty()) {
                    msg.appKey = device.appKeys.iterator().next();
                }
                res.msgs.add(msg);
            }
            conn.send(res);
        } else if (type == 10) {
            FetchPushMsgAck ack = new FetchPushMsgAck();
            ack.unmarshall(packet);
            for (long msgId : ack.mKeys) {
                device.held.remove(msgId);
                mAcks.merge(msgId, 1, Integer::sum);
            }
        } else if (type == 11) {
            RegCaredApp reg = new RegCaredApp();
            reg.unmarshall(packet);
            RegCaredAppRes res = new RegCaredAppRes();
            res.resCode = 200;
            device.appKeys.addAll(reg.appKeys);
            res.appKeys.addAll(reg.appKeys);
            for (int appKey : reg.appkeyTicket.keySet()) {
                device.appKeys.add(appKey);
                res.mAppkeyResauthRes.put(appKey, 200);
            }
            conn.send(res);
            tell(device);
        } else if (type == 35) {
            PushUploadTypeStates upload = new PushUploadTypeStates();
            upload.unmarshall(packet);
            PushEvtUploadTypeStatesRes res = new PushEvtUploadTypeStatesRes();
            res.mKey = upload.mKey;
            conn.send(res);
        }
    }
}

package com.dallevex.mtp.pushsvc.jni;

import com.dallevex.mtp.hyns.NSServer;
import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the push SDK's native transport library (outside code), behind NativeHelper: one
 * TCP connection to the push server replacement (com.dallevex.stubserver.PushServer). Frames are
 * a 4-byte little-endian length and a Marshallable packet (type header first) both ways.
 * nativeStart connects and logs in (the device token from the last login is sent again); the
 * server's packets become NativeHelper.onEvent calls with their type, and the connection's state
 * event 99 (PushChannelState: 1 up, 2 broken). The access point is setAPIP's "host:port", else
 * what the app's server names at /push/ap (the top.server setting, see NSServer). The transport
 * does not reconnect by itself: the service calls nativeStart again.
 */
public final class PushTransport {
    public static final String AP_PATH = "/push/ap";
    public static final int LOGIN_TIMEOUT_MS = 10000;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int MAX_FRAME = 1 << 20;

    /**
     * The transport's login packet (type 1).
     */
    public static final class LoginReq extends Marshallable {
        public byte[] token;
        public String deviceId;
        public int netState;
        public int simType;
        public boolean testFlag;

        public LoginReq() {
            setType(1);
        }

        @Override
        public byte[] marshall() {
            marshallInit();
            pushBytes(token);
            pushString16(deviceId);
            pushInt(netState);
            pushInt(simType);
            pushBool(testFlag);
            return super.marshall();
        }

        @Override
        public void unmarshall(byte[] bytes) {
            super.unmarshall(bytes);
            token = popBytes();
            deviceId = popString16();
            netState = popInt();
            simType = popInt();
            testFlag = popBool();
        }
    }

    private static final ScheduledExecutorService sWorker = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "YY_Push_Transport");
        thread.setDaemon(true);
        return thread;
    });
    private static final String sDeviceId = UUID.randomUUID().toString();

    private static volatile NativeHelper sHelper;
    private static volatile boolean sStarted;
    private static volatile boolean sTestFlag;
    private static volatile String sApOverride;
    private static volatile byte[] sToken;
    private static volatile Connection sConnection;

    private PushTransport() {
    }

    static void init(NativeHelper helper) {
        sHelper = helper;
    }

    static void startService() {
        sStarted = true;
    }

    /**
     * Closes the connection (no event follows) and refuses nativeStart until startService.
     */
    static void stopService() {
        sStarted = false;
        sWorker.execute(() -> {
            Connection connection = sConnection;
            sConnection = null;
            if (connection != null) {
                connection.close();
            }
        });
    }

    static void nativeStart() {
        sWorker.execute(PushTransport::connect);
    }

    static void sendRequest(int msgType, byte[] body) {
        sWorker.execute(() -> {
            Connection connection = sConnection;
            if (connection == null || !connection.loggedIn) {
                PushLog.inst().log("PushTransport.sendRequest, not connected, drop type " + msgType);
                return;
            }
            connection.write(body);
        });
    }

    static void setAPIP(byte[] ip) {
        sApOverride = ip == null || ip.length == 0 ? null : new String(ip, StandardCharsets.UTF_8);
    }

    static void setTestFlag() {
        sTestFlag = true;
    }

    static void setCrashInfo(int signalVal, int errNo, byte[] stackInfo) {
        PushLog.inst().log("PushTransport.setCrashInfo signal=" + signalVal + ", errno=" + errNo);
    }

    static void setJNILogInfo(byte[] logFilePath, byte[] logFileName) {
    }

    private static void deliver(int type, byte[] body) {
        NativeHelper helper = sHelper;
        if (helper != null) {
            helper.onEvent(type, body);
        }
    }

    private static void channelState(int state, String ap) {
        PushChannelState channel = new PushChannelState();
        channel.state = state;
        channel.apIp = ap;
        deliver(99, channel.marshall());
    }

    /**
     * On the worker: drops any connection, connects to the access point and sends the login; the
     * reader thread takes it from there.
     */
    private static void connect() {
        Connection old = sConnection;
        sConnection = null;
        if (old != null) {
            old.close();
        }
        if (!sStarted) {
            return;
        }
        String ap = null;
        try {
            ap = accessPoint();
            int colon = ap.lastIndexOf(':');
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ap.substring(0, colon), Integer.parseInt(ap.substring(colon + 1))),
                    CONNECT_TIMEOUT_MS);
            Connection connection = new Connection(socket, ap);
            sConnection = connection;
            NativeHelper helper = sHelper;
            LoginReq login = new LoginReq();
            login.token = sToken;
            login.deviceId = sDeviceId;
            login.netState = helper == null ? -1 : helper.getNetState();
            login.simType = helper == null ? -1 : helper.getSimType();
            login.testFlag = sTestFlag;
            deliver(50, packet(50));
            connection.start();
            connection.write(login.marshall());
            sWorker.schedule(() -> connection.loginTimeout(), LOGIN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (IOException | RuntimeException e) {
            PushLog.inst().log("PushTransport.connect to " + ap + " failed: " + e);
            channelState(2, ap);
        }
    }

    private static String accessPoint() throws IOException {
        String ap = sApOverride;
        if (ap != null) {
            return ap;
        }
        HttpURLConnection http = (HttpURLConnection) new URL(NSServer.url() + AP_PATH).openConnection();
        http.setConnectTimeout(CONNECT_TIMEOUT_MS);
        http.setReadTimeout(CONNECT_TIMEOUT_MS);
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int len;
            while ((len = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, len);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        } finally {
            http.disconnect();
        }
    }

    public static byte[] frame(byte[] packet) {
        return ByteBuffer.allocate(4 + packet.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(packet.length).put(packet).array();
    }

    /**
     * The next packet, or null at the end of the stream.
     */
    public static byte[] readFrame(DataInputStream in) throws IOException {
        byte[] header = new byte[4];
        try {
            in.readFully(header);
        } catch (EOFException e) {
            return null;
        }
        int length = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt();
        if (length < 4 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] packet = new byte[length];
        in.readFully(packet);
        return packet;
    }

    public static int typeOf(byte[] packet) {
        return ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN).getInt(0);
    }

    private static final class Connection {
        final Socket socket;
        final String ap;
        volatile boolean loggedIn;
        volatile boolean closed;
        volatile boolean answered;

        Connection(Socket socket, String ap) {
            this.socket = socket;
            this.ap = ap;
        }

        void start() {
            Thread reader = new Thread(this::read, "YY_Push_Reader");
            reader.setDaemon(true);
            reader.start();
        }

        void write(byte[] packet) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (this) {
                    out.write(frame(packet));
                    out.flush();
                }
            } catch (IOException e) {
                broken("write failed: " + e);
            }
        }

        private void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] packet;
                while ((packet = readFrame(in)) != null) {
                    int type = typeOf(packet);
                    if (type == 1) {
                        answered = true;
                        PushLoginRes res = new PushLoginRes();
                        res.unmarshall(packet);
                        if (res.resCode != 200) {
                            deliver(1, packet);
                            broken("login refused, code " + res.resCode);
                            return;
                        }
                        sToken = res.tokenID;
                        loggedIn = true;
                        deliver(1, packet);
                        channelState(1, ap);
                    } else if (loggedIn) {
                        deliver(type, packet);
                    }
                }
                broken("closed by the server");
            } catch (IOException | RuntimeException e) {
                broken("read failed: " + e);
            }
        }

        void loginTimeout() {
            if (!answered && !closed) {
                deliver(51, packet(51));
                broken("no login answer");
            }
        }

        /**
         * The connection ended without the service asking: state 2, once.
         */
        synchronized void broken(String why) {
            if (closed) {
                return;
            }
            PushLog.inst().log("PushTransport connection to " + ap + " broken: " + why);
            close();
            if (sConnection == this) {
                sConnection = null;
            }
            channelState(2, ap);
        }

        synchronized void close() {
            closed = true;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A packet of the type with no body.
     */
    public static byte[] packet(int type) {
        Marshallable empty = new Marshallable() {
            @Override
            public byte[] marshall() {
                marshallInit();
                return super.marshall();
            }
        };
        empty.setType(type);
        return empty.marshall();
    }
}

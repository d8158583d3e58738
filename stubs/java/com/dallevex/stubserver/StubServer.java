package com.dallevex.stubserver;

import com.dallevex.mtp.hyns.wup.WupWire;
import com.dallevex.mtp.pushsvc.jni.PushTransport;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the app's backend (outside part): an in-memory HTTP server on localhost that
 * the network SDK stand-in (com.dallevex.mtp.hyns) talks to.
 * <ul>
 * <li>ANY /http/HOST/PATH: a plain HTTP request the app's SDKs make to an outside host, answered by
 * the handler an Area registered for it (404 when none did); the file storage is host "oss".</li>
 * <li>POST /wup/{servant}/{function}: a WUP call in WupWire's form, answered by the function an
 * Area registered (404 when none did).</li>
 * <li>GET /push/poll?uid=U&amp;groups=G,H: the long link of user U (the sign-in account id) with
 * the groups it registered; waits up to 2 s for the user's first queued message, then answers
 * all of them (a count, then per message its uri, group id and bytes).</li>
 * <li>POST /admin/push?uid=U&amp;uri=N[&amp;groupId=G]: queues the body (an encoded struct) as a
 * long-link message for user U.</li>
 * <li>GET /push/ap: the push server's (PushServer) access point, "host:port".</li>
 * <li>POST /admin/notify?uid=U[&amp;appKey=K]: holds the body (the app's payload, e.g. a push
 * entity's JSON) as a push service message for each device user U bound; answers the count.</li>
 * </ul>
 * Run: StubServer PORT SEED_JSON.
 */
public final class StubServer {
    private static final long POLL_WAIT_MS = 2000;

    private final HttpServer mHttp;
    private final Http mHttpHandlers = new Http();
    private final FeedbackArea mFeedback = new FeedbackArea();
    private final CrashArea mCrashes = new CrashArea();
    private final SettingArea mSettings;
    private final UploadArea mUploads;
    private final UpgradeArea mUpgrades;
    private final ExecutorService mThreads;
    private final Store mStore;
    private final Wup mWup = new Wup();
    private final PushServer mPushServer;

    private StubServer(int port, Seed seed) throws IOException {
        mStore = new Store(seed);
        mUploads = new UploadArea(mStore, this::url);
        mUpgrades = new UpgradeArea(mStore);
        for (Area area : new Area[]{
                mSettings = new SettingArea(mStore),
                mFeedback,
                mUploads,
                new UserArea(mStore),
                new RelationArea(mStore),
                new ConfigArea(mStore),
                new MomentArea(mStore),
                new CommentArea(mStore),
                new VideoUploadArea(mStore, this::url),
                new ThemeArea(mStore),
                new TopicArea(mStore),
                mUpgrades,
                mStore.groups, new MessageArea(mStore),
                mCrashes,
        }) {
            area.register(mWup);
            area.register(mHttpHandlers);
        }
        PushArea push = new PushArea(mStore);
        push.register(mWup);
        mPushServer = new PushServer(push);
        mHttp = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        mThreads = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        mHttp.setExecutor(mThreads);
        mHttp.createContext("/wup/", this::wup);
        mHttp.createContext("/http/", this::http);
        mHttp.createContext("/push/poll", this::poll);
        mHttp.createContext("/admin/push", this::enqueue);
        mHttp.createContext(PushTransport.AP_PATH, exchange -> reply(exchange, 200,
                mPushServer.accessPoint().getBytes(StandardCharsets.UTF_8)));
        mHttp.createContext("/admin/notify", this::notifyDevices);
        mHttp.start();
    }

    public static StubServer start(int port, Seed seed) throws IOException {
        return new StubServer(port, seed);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: StubServer PORT SEED_JSON");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), Seed.load(new File(args[1])));
        System.out.println("stub server on " + server.url());
    }

    public String url() {
        return "http://localhost:" + mHttp.getAddress().getPort();
    }

    /**
     * The feedback kept so far.
     */
    public FeedbackArea feedback() {
        return mFeedback;
    }

    /**
     * The crash, ANR and daily-active reports kept so far.
     */
    public CrashArea crashes() {
        return mCrashes;
    }

    /**
     * The users' settings.
     */
    public SettingArea settings() {
        return mSettings;
    }

    /**
     * The files uploaded so far.
     */
    public UploadArea uploads() {
        return mUploads;
    }

    /**
     * The app releases the upgrade check offers.
     */
    public UpgradeArea upgrades() {
        return mUpgrades;
    }

    public Store store() {
        return mStore;
    }

    public PushServer pushServer() {
        return mPushServer;
    }

    public void stop() {
        mHttp.stop(0);
        mThreads.shutdownNow();
        mPushServer.stop();
    }

    private void wup(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length != 4 || !mWup.has(path[2], path[3])) {
            reply(exchange, 404, ("no function " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Map<String, byte[]> params = WupWire.readMap(new DataInputStream(exchange.getRequestBody()));
            reply(exchange, 200, mWup.call(path[2], path[3], params));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void http(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring("/http/".length());
        int slash = path.indexOf('/');
        String host = slash < 0 ? path : path.substring(0, slash);
        String rest = slash < 0 ? "" : java.net.URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                headers.put(header.getKey().toLowerCase(java.util.Locale.ROOT), header.getValue().get(0));
            }
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        try {
            Http.Reply reply = mHttpHandlers.call(exchange.getRequestMethod(), host, rest, query(exchange.getRequestURI()), headers, body);
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            reply(exchange, reply.status, reply.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void poll(HttpExchange exchange) throws IOException {
        List<PushQueues.Message> messages;
        try {
            Map<String, String> query = query(exchange.getRequestURI());
            messages = mStore.pushes.poll(Long.parseLong(query.get("uid")), query.get("groups"), POLL_WAIT_MS);
        } catch (InterruptedException e) {
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(messages.size());
        for (PushQueues.Message message : messages) {
            out.writeInt(message.uri);
            out.writeUTF(message.groupId);
            out.writeInt(message.msg.length);
            out.write(message.msg);
        }
        reply(exchange, 200, bytes.toByteArray());
    }

    private void enqueue(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI());
        byte[] msg;
        try (InputStream body = exchange.getRequestBody()) {
            msg = body.readAllBytes();
        }
        mStore.pushes.enqueue(Long.parseLong(query.get("uid")), Integer.parseInt(query.get("uri")), query.get("groupId"), msg);
        reply(exchange, 200, "queued\n".getBytes(StandardCharsets.UTF_8));
    }

    private void notifyDevices(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI());
        byte[] payload;
        try (InputStream body = exchange.getRequestBody()) {
            payload = body.readAllBytes();
        }
        int devices = mPushServer.notify(Long.parseLong(query.get("uid")),
                Integer.parseInt(query.getOrDefault("appKey", "0")), payload);
        reply(exchange, 200, ("notified " + devices + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

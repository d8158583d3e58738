/*
 * Starts the push SDK and PushService under Robolectric against a seeded StubServer, and checks
 * the results on the server's push server. Setup builds and initialises the SDK with a Callback,
 * then creates the service from the start intents PushMgr queued and feeds it each further intent.
 * Callback binds every token it receives to UID and records each message with its push id. waitFor
 * alternates idling the main looper with short sleeps until a condition holds. The tests cover the
 * first login and token binding, one message delivered and acknowledged once, and a dropped link
 * logging in again with the same token.
 */
package com.dallevex.mtp.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSServer;
import com.dallevex.mtp.logwrapper.KLogImpl;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.PushSdkBuilder;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.push.UserIdBean;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.sm.StateConnectionBroken;
import com.dallevex.stubserver.Seed;
import com.dallevex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The push SDK as the app starts it (HuyaPushSdk build and init, PushMgr starting PushService)
 * against the replacement server and its push server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {
    /**
     * The uid every token is bound to; the push server's bound tokens are looked up by it.
     */
    private static final long UID = 42;

    /**
     * Binds each token as the app's callback does, and records the messages.
     */
    private static final class Callback implements IHuyaPushCallback {
        /**
         * Copy-on-write lists, so the polling test can read them while the callback adds to them.
         */
        final List<PushEntity> entities = new CopyOnWriteArrayList<>();
        final List<Long> pushIds = new CopyOnWriteArrayList<>();

        @Override
        public void onPushMessageReceived(PushEntity entity, PushEnum type, long pushId) {
            // Only the YY channel is expected; any other type fails inside the callback.
            assertEquals(PushEnum.YY, type);
            entities.add(entity);
            pushIds.add(pushId);
        }

        @Override
        public void onTokenReceived(PushEnum type, byte[] token, boolean isTokenChanged, Context context) {
            UserIdBean user = new UserIdBean();
            user.lUid = UID;
            user.sGuid = "guid";
            user.sHuyaUa = "adr&1.4.6.561&test&35";
            // Saves and syncs the token for UID, which is how it later shows up in
            // boundTokens(UID) on the push server.
            TokenSyncHelper.saveAndSyncToken(context, type, token, user);
        }

        @Override
        public void onAppBindRes(int code, String msg, Context context) {
        }

        @Override
        public void onAppUnbindRes(int code, String msg, Context context) {
        }

        @Override
        public void onDelTagRes(int code, Context context) {
        }

        @Override
        public void onSetTagRes(int code, Context context) {
        }

        @Override
        public void onNotificationClicked(long type, long msgId, PushEntity entity, Context context, PushEnum typeNo) {
        }

        @Override
        public void onNotificationArrived(long type, long msgId, PushEntity entity, Context context, PushEnum typeNo) {
        }
    }

    private StubServer server;
    private Callback callback;
    private ServiceController<PushService> controller;

    @Before
    public void start() throws Exception {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (!new File(dir, "stubs/seed/seed.json").isFile()) {
            dir = dir.getParentFile();
        }
        server = StubServer.start(0, Seed.load(new File(dir, "stubs/seed/seed.json")));
        System.setProperty(NSServer.PROPERTY, server.url());
        MTPApi.setLogger(new KLogImpl());

        Application app = RuntimeEnvironment.getApplication();
        callback = new Callback();
        HuyaPushSdk.getInstace().build(new PushSdkBuilder().setVersionCode(561).setBizId("topplayer"));
        HuyaPushSdk.getInstace().setCallback(callback);
        HuyaPushSdk.getInstace().init(app);
        // init runs once per process; later tests start the service the way it does
        PushMgr.getInstace().init(app, "561");
        // Robolectric records startService calls rather than running them. The recorded intent is
        // taken here, and PushService is created from it with start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        controller = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        // Intents started while the service was being created are delivered to the same instance
        // as further start commands, until none is left.
        for (Intent again; (again = shadowOf(app).getNextStartedService()) != null; ) {
            controller.withIntent(again).startCommand(0, 2);
        }
    }

    @After
    public void stop() {
        // The service is destroyed before the server stops.
        controller.destroy();
        server.stop();
        System.clearProperty(NSServer.PROPERTY);
    }

    /**
     * Each round idles the main looper so posted work runs, then sleeps 10 ms to let background
     * threads progress. After 10 s the assertion fails, naming what was awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private PushService service() {
        // The instance the controller created in start; each call returns that same service.
        return controller.get();
    }

    private void connectedAndBound() throws InterruptedException {
        // Login counts as reached once the service's state is StateConnected.
        waitFor("login", () -> service().getState() instanceof StateConnected);
        // Binding counts as reached once the service's current token ID is among the push server's
        // tokens for UID.
        waitFor("token binding", () -> server.pushServer().boundTokens(UID).contains(service().getTokenID()));
    }

    @Test
    public void tokenFromTheLoginIsBoundToTheUser() throws Exception {
        connectedAndBound();
        // One login and one bound token: connecting did not repeat the login or the binding.
        assertEquals(1, server.pushServer().logins());
        assertEquals(1, server.pushServer().boundTokens(UID).size());
    }

    @Test
    public void notifiedMessageIsFetchedDeliveredAndAcknowledgedOnce() throws Exception {
        connectedAndBound();
        // Asks the server to notify UID with a JSON body whose title and action are checked on the
        // delivered entity below.
        HttpURLConnection admin = (HttpURLConnection) new URL(server.url() + "/admin/notify?uid=" + UID).openConnection();
        admin.setDoOutput(true);
        try (OutputStream body = admin.getOutputStream()) {
            body.write("{\"title\":\"hello\",\"alert\":\"a new moment\",\"action\":\"hytop://moment?id=7\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, admin.getResponseCode());

        waitFor("message", () -> !callback.entities.isEmpty());
        // The push id of the first delivered message, used to look up its acknowledgements.
        long pushId = callback.pushIds.get(0);
        waitFor("acknowledgement", () -> server.pushServer().acks(pushId) > 0);
        // After the first ack, the looper is run a minute ahead, then given real time and idled
        // again. Any repeated delivery or second ack has room to happen before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, callback.entities.size());
        assertEquals("hello", callback.entities.get(0).getTitle());
        assertEquals("hytop://moment?id=7", callback.entities.get(0).getAction());
        assertEquals(1, server.pushServer().acks(pushId));
        // Zero held for this token means nothing remains pending on the server after the
        // acknowledgement.
        assertEquals(0, server.pushServer().held(service().getTokenID()));
    }

    @Test
    public void droppedConnectionLogsInAgainWithTheSameToken() throws Exception {
        connectedAndBound();
        String token = service().getTokenID();

        server.pushServer().dropConnections();
        // Dropping the server side must move the service to StateConnectionBroken before recovery
        // is expected.
        waitFor("broken link", () -> service().getState() instanceof StateConnectionBroken);
        // The main looper is moved forward by PushService.LINK_MONITOR_INTERVAL, so delayed work
        // scheduled after the break gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(PushService.LINK_MONITOR_INTERVAL, TimeUnit.MILLISECONDS);
        waitFor("login again", () -> service().getState() instanceof StateConnected);

        // Two logins in all, with the token ID unchanged: the new login reuses the token instead
        // of registering another.
        assertEquals(2, server.pushServer().logins());
        assertEquals(token, service().getTokenID());
    }
}

/*
 * Runs the network layer under Robolectric against a StubServer that is started before each test
 * from stubs/seed/seed.json and stopped after it. The server's URL is published through the
 * NSServer.PROPERTY system property. The tests cover a call read synchronously, and a ticket check
 * that turns a stale ticket into an NSException wrapping a WupError. They also cover a
 * callback-style call whose reply must arrive on the main looper, and a push posted through the
 * server's admin endpoint that must reach a registered long-link listener.
 */
package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.stubserver.Seed;
import com.dallevex.stubserver.StubServer;
import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.topplayer.GetApkCongigReq;
import com.duowan.topplayer.GetApkConfigRsp;
import com.duowan.topplayer.GetUserDetailReq;
import com.duowan.topplayer.UserId;
import com.duowan.topplayer.UserReq;
import com.duowan.topplayer.UserRsp;
import com.duowan.topplayer.api.UI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The network SDK stand-in against the replacement server, started here with the seed file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    /**
     * Created in startServer and stopped in stopServer, so each test gets its own server.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Walks up from the working directory until an ancestor holds stubs/seed/seed.json, so the
        // test finds the seed whether it is launched from the module or from a parent directory.
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (!new File(dir, "stubs/seed/seed.json").isFile()) {
            dir = dir.getParentFile();
        }
        // Port 0 is passed rather than a fixed port; the URL in use is always read back through
        // server.url().
        server = StubServer.start(0, Seed.load(new File(dir, "stubs/seed/seed.json")));
        // Set before any call is made, so requests in the test body go to this server's URL.
        System.setProperty(NSServer.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared after the server stops, so no later test picks up the URL of a stopped server.
        System.clearProperty(NSServer.PROPERTY);
    }

    @Test
    public void apkConfigComesFromTheSeed() {
        GetApkCongigReq req = new GetApkCongigReq();
        req.seq = "7";
        req.apkSuffix = "official";
        req.apkVersion = "1.4.6";
        // The seed supplies the reply: seq "7" is echoed from the request, apkName is "top", and
        // the version matches the "1.4.6" asked for.
        GetApkConfigRsp rsp = NS.get(UI.class).getApkConfig(req).blockingFirst();
        assertEquals("7", rsp.seq);
        assertEquals("top", rsp.apkConfig.apkName);
        assertEquals("1.4.6", rsp.apkConfig.apkVersion);
    }

    @Test
    public void detailNeedsTheTokenLoginOpened() {
        UI ui = NS.get(UI.class);
        UserReq loginReq = new UserReq();
        // Uid 0 with ticket-1 signs in for the first time; the server assigns the uid and reports
        // isNewUser as 1.
        loginReq.tId = new UserId(0, "", "ticket-1", "", "", 0, 42);
        UserRsp login = ui.login(loginReq).blockingFirst();
        assertEquals(1, login.isNewUser);
        long uid = login.tId.lUid;
        // The uid the server returned, paired with the same ticket-1, is what getUserDetail
        // accepts.
        UserId signedIn = new UserId(uid, "", "ticket-1", "", "", 0, 42);
        assertEquals(uid, ui.getUserDetail(new GetUserDetailReq(signedIn, "1")).blockingFirst().detail.uid);

        // ticket-0 is not the ticket this login used, so the server refuses it with code 101. That
        // code arrives as the WupError cause of an NSException.
        UserId stale = new UserId(uid, "", "ticket-0", "", "", 0, 42);
        // materialize lets the failure come back as a value whose getError is read, instead of
        // being thrown out of blockingFirst.
        Throwable error = ui.getUserDetail(new GetUserDetailReq(stale, "2")).materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof NSException);
        assertEquals(101, ((WupError) error.getCause()).mCode);
    }

    @Test
    public void nsCallDecodesTheDeclaredReplyOnTheMainThread() {
        AddPushTokenBindingReq req = new AddPushTokenBindingReq();
        req.tId = new BizUserId();
        req.tId.sBizId = "topplayer";
        req.tId.lUid = 42;
        req.vToken = new ArrayList<>();
        req.vToken.add(new PushToken(5, "device-token"));
        LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();
        // enqueue returns at once, and the reply comes later through this callback. Both outcomes
        // are written to the same queue, so the single poll below sees whichever happened.
        NS.get(PushWupUi.class).addPushTokenBinding(req).enqueue(new NSCallback<AddPushTokenBindingRsp>() {
            @Override
            public void onResponse(NSResponse<AddPushTokenBindingRsp> response) {
                // Records, for example, "true bound 1, 1 in all". The leading true means the reply
                // was delivered on the main looper; false would mean it arrived on another thread.
                replies.add((Looper.myLooper() == Looper.getMainLooper()) + " " + response.getData().sMessage);
            }

            @Override
            public void onError(NSException exception) {
                // An error lands in the queue too, so the assertion below prints the exception
                // instead of waiting out the deadline.
                replies.add(exception.toString());
            }

            @Override
            public void onCancelled() {
            }
        });
        // Under Robolectric, work posted to the main looper only runs when the test idles it. The
        // loop advances it 10 ms at a time, for at most 10 s, until a reply is queued.
        long deadline = System.currentTimeMillis() + 10000;
        while (replies.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("true bound 1, 1 in all", replies.poll());
    }

    @Test
    public void queuedPushReachesTheLongLinkListener() throws Exception {
        // Uid 77 matches the uid in the admin push URL below, so the server routes the push to
        // this client's link.
        NS.get(NSUserInfoApi.class).updateUserInfo(new NSUserInfoApi.NSUserInfo.Builder().setUid(77).build());
        LinkedBlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<NSLongLinkApi.HySignalMessage> messages = new LinkedBlockingQueue<>();
        NSLongLinkApi.PushListener listener = new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                messages.add(message);
            }

            @Override
            public void onLinkStateChange(int linkState) {
                states.add(linkState);
            }
        };
        NS.get(NSLongLinkApi.class).addPushListener(listener);
        try {
            PhonePushNotice notice = new PhonePushNotice();
            notice.sTitle = "hello";
            notice.lPushId = 9;
            // The notice is encoded with JceOutputStream and posted as the raw body. The query's
            // uid picks the recipient and its uri becomes the message's IUri.
            JceOutputStream out = new JceOutputStream();
            notice.writeTo(out);
            HttpURLConnection admin = (HttpURLConnection) new URL(server.url() + "/admin/push?uid=77&uri=1025501").openConnection();
            admin.setDoOutput(true);
            try (OutputStream body = admin.getOutputStream()) {
                body.write(out.toByteArray());
            }
            // getResponseCode sends the request and waits for the server's answer.
            assertEquals(200, admin.getResponseCode());

            // Every state change is queued, so the first one reported must already be 4; each poll
            // waits up to 10 s.
            assertEquals(Integer.valueOf(4), states.poll(10, TimeUnit.SECONDS));
            NSLongLinkApi.HySignalMessage message = messages.poll(10, TimeUnit.SECONDS);
            assertNotNull(message);
            assertEquals(1025501, message.getIUri());
            PhonePushNotice received = new PhonePushNotice();
            // Decoding the payload with readFrom must round-trip the title and push id that were
            // written above.
            received.readFrom(new JceInputStream(message.getSMsg()));
            assertEquals("hello", received.sTitle);
            assertEquals(9L, received.lPushId);
        } finally {
            // The listener is removed even when an assertion fails, so later tests do not feed
            // these queues.
            NS.get(NSLongLinkApi.class).removePushListener(listener);
        }
    }
}

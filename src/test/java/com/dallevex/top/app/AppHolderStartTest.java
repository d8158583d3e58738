/*
 * Starts the app's SDK wrappers through AppHolder.AppCompanion.init and checks the order Furion
 * reports in its WrapperFinishMessage. The test registers itself on the default EventBus to
 * receive that message, then waits up to 10 s for the feedback wrapper to finish. It then checks
 * that the crash wrapper ran first and left a CrashHandler as the default uncaught exception
 * handler, and that each wrapper ran after the ones it depends on.
 */
package com.dallevex.top.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper;
import com.dallevex.mtp.furion.core.Furion;
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage;
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo;
import com.dallevex.top.TopLogger;
import com.yy.sdk.crashreport.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppHolderStartTest {
    /**
     * Copy-on-write, so the message can be added from whatever thread posts it while the test
     * thread reads the list.
     */
    private final List<WrapperFinishMessage> finished = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onFinish(WrapperFinishMessage message) {
        finished.add(message);
    }

    /**
     * A wrapper name missing from the map makes map.get return null, and getSequence then throws.
     */
    private static int seq(Map<String, InitializationInfo> map, String wrapper) {
        return map.get(wrapper).getSequence();
    }

    @Test
    public void startInitsTheManifestWrappersInOrderTreeOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is put in place before init, so code that reads it gets a value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2e1b4a77");
        MTPApi.setLogger(new TopLogger());
        // Registered before init, so the finish message cannot be posted before anyone listens.
        EventBus.getDefault().register(this);

        AppHolder.AppCompanion.init(app, true, "official", 0L);
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms; on timeout the loop just ends, and the size assertion below reports
        // the failure.
        while (!Furion.isSDKInitDone(IFeedbackWrapper.class) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        EventBus.getDefault().unregister(this);

        // Exactly one finish message, carrying each wrapper's sequence number.
        assertEquals(1, finished.size());
        Map<String, InitializationInfo> map = finished.get(0).getMap();
        assertEquals(1, seq(map, "CrashWrapper"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(seq(map, "CrashWrapper") < seq(map, "LoggerWrapper"));
        assertTrue(seq(map, "LoggerWrapper") < seq(map, "UDBWrapper"));
        assertTrue(seq(map, "LoggerWrapper") < seq(map, "FeedbackWrapper"));
        assertTrue(seq(map, "UDBWrapper") < seq(map, "DynamicConfigWrapper"));
        assertTrue(seq(map, "UDBWrapper") < seq(map, "ApmWrapper"));
        assertTrue(seq(map, "DynamicConfigWrapper") < seq(map, "NSWrapper"));
    }
}

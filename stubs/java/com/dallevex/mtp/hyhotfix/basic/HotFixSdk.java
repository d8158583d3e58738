/*
 * Stand-in for the hotfix SDK's entry point (outside code, not to be had here). It keeps what the app
 * hands it and installs Tinker with the app's patch result service; there is no patch server, so no
 * patch is ever fetched.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.Application;

import com.dallevex.mtp.hyhotfix.tinker.service.SampleResultService;
import com.dallevex.mtp.hyhotfix.tinker.util.TinkerManager;
import com.dallevex.mtp.hyhotfix.utils.TinkerIniter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class HotFixSdk {

    public interface Callback {
        boolean isAppBackground();

        void onPatchResult(int patch);
    }

    private static final HotFixSdk INSTANCE = new HotFixSdk();

    public boolean debuggable;
    private HotFixSdkBuilder builder = new HotFixSdkBuilder();
    private MtpVolleyTransporter transporter;

    public static HotFixSdk getInstance() {
        return INSTANCE;
    }

    /** Sets up Tinker's helpers for this process. */
    public static void init(ApplicationLike applicationLike) {
        TinkerIniter.init(applicationLike);
    }

    /** The transport the SDK's patch queries would use. */
    public static void initNs(MtpVolleyTransporter transporter) {
        INSTANCE.transporter = transporter;
    }

    /** Keeps the app's settings and installs Tinker, whose patch results go to SampleResultService. */
    public static void installInstance(HotFixSdkBuilder builder, Application application) {
        INSTANCE.builder = builder;
        INSTANCE.debuggable = builder.debuggable;
        ApplicationLike like = TinkerManager.getTinkerApplicationLike();
        if (like != null) {
            TinkerInstaller.install(like, new com.tencent.tinker.lib.reporter.DefaultLoadReporter(application),
                    new com.tencent.tinker.lib.reporter.DefaultPatchReporter(application),
                    new com.tencent.tinker.lib.listener.DefaultPatchListener(application),
                    SampleResultService.class, new com.tencent.tinker.lib.patch.UpgradePatch());
        }
    }

    public long getUid() {
        return builder.uid;
    }

    public String getGuid() {
        return builder.guid;
    }

    public String getUa() {
        return builder.ua;
    }

    public Callback getCallback() {
        return builder.callback;
    }

    /** The SDK owns the restart that applies a new patch (SampleResultService picks the moment). */
    public boolean needRestartProcBySdk() {
        return true;
    }
}

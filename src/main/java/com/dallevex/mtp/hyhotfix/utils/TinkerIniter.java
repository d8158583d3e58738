/*
 * Connects the Tinker runtime to the host app. It stores the Application from the given
 * ApplicationLike in SampleApplicationContext and installs the reporter and log implementation. It
 * also configures TinkerManager with crash protection and upgrade retry enabled.
 */
package com.dallevex.mtp.hyhotfix.utils;

import com.dallevex.mtp.hyhotfix.reporter.MyReport;
import com.dallevex.mtp.hyhotfix.tinker.Log.MyLogImp;
import com.dallevex.mtp.hyhotfix.tinker.reporter.SampleTinkerReport;
import com.dallevex.mtp.hyhotfix.tinker.util.SampleApplicationContext;
import com.dallevex.mtp.hyhotfix.tinker.util.TinkerManager;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class TinkerIniter {
    public static void init(ApplicationLike applicationContext) {
        // Fails before any static state is written, so a null argument leaves every global
        // unchanged.
        if (applicationContext == null) {
            throw new NullPointerException("ApplicationLike may not be null");
        }
        // Both static fields receive the same Application object.
        SampleApplicationContext.application = applicationContext.getApplication();
        SampleApplicationContext.context = applicationContext.getApplication();
        SampleTinkerReport.setReporter(new MyReport());
        TinkerManager.setTinkerApplicationLike(applicationContext);
        TinkerManager.initFastCrashProtect();
        TinkerManager.setUpgradeRetryEnable(true);

        TinkerInstaller.setLogIml(new MyLogImp());
    }
}

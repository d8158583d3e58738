package com.dallevex.top.router;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

public abstract class BaseApp extends ApplicationLike implements ModuleInitializer {

    private static Application sInstance;

    public BaseApp(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        sInstance = application;
    }

    public static Application getInstance() {
        return sInstance;
    }
}

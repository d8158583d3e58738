/*
 * Stand-in for the hotfix SDK's holder of the patched application (outside code).
 */
package com.dallevex.mtp.hyhotfix.tinker.util;

import android.app.Application;
import android.content.Context;

public class SampleApplicationContext {
    public static Application application = null;
    public static Context context = null;
}

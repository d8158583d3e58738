/*
 * Wraps a Toast's private internal handler so that exceptions thrown while it handles messages are
 * caught and printed instead of reaching the looper. The swap is done by reflection and only on
 * API level 25.
 */
package com.dallevex.core.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandler extends Handler {
    private Handler wrappedHandler;

    /**
     * Handler's no-argument constructor binds this wrapper to the Looper of the thread that calls
     * hookHandler; if that thread has no Looper it throws, and the catch in hookHandler logs the
     * error.
     */
    public ToastHandler(Handler wrappedHandler) {
        this.wrappedHandler = wrappedHandler;
    }


    @Override
    public void handleMessage(Message message) {
        try {
            // Runnables posted to this handler are run by Handler's own dispatch and do not pass
            // through this try.
            wrappedHandler.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hookHandler(Toast currentToast) {
        // Requiring an SDK above N and below O leaves only API level 25.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                Field sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                Object sFiledTN = sField_TN.get(currentToast);
                Field sField_TN_Handler = sFiledTN.getClass().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
                Handler sHandler = (Handler) sField_TN_Handler.get(sFiledTN);
                ToastHandler myHandler = new ToastHandler(sHandler);
                sField_TN_Handler.set(sFiledTN, myHandler);
            } catch (Exception e) {
                Log.e("ToastHandler", e.getMessage());
            }
        }
    }
}

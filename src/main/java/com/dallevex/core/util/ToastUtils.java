/*
 * Shows centered toasts one at a time using a stored Application context; init must run before any
 * show call.
 */
package com.dallevex.core.util;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Application application;
    private static Toast currentToast;

    public static void init(Application application) {
        ToastUtils.application = application;
    }

    /**
     * 居中显示 toast
     *
     * @param duration Toast.LENGTH_SHORT、Toast.LENGTH_LONG 或毫秒数，毫秒数会换算为前两者之一
     */
    public static void showToast(String text, int duration) {
        // Values other than the two constants are read as milliseconds: 3000 becomes LENGTH_LONG,
        // and 2000 or 1500 become LENGTH_SHORT. Because LENGTH_LONG equals 1, passing 1 still
        // means long.
        duration = (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) ?
                duration :
                (duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        // Cancelling the previous toast keeps rapid calls from queueing behind one another.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(application, text, duration);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        //包装 Toast 内部 Handler，捕获其异常
        ToastHandler.hookHandler(currentToast);
        currentToast.show();
    }

    public static void showToastResource(int resId, int duration) {
        ToastUtils.showToast(application.getResources().getString(resId), duration);
    }

    public static void showToastResource(int resId) {
        showToastResource(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

}

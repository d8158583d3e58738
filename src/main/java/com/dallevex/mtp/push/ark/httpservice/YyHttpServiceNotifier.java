package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.push.ark.utils.IMLog;

public class YyHttpServiceNotifier {

    /**
     * Reports a download's progress (a copy, so later changes by the task don't show).
     */
    public static void notifyProgress(HttpProgress progress) {
        IMLog.debug("YyHttpServiceNotifier", "%s", progress.clone());
    }
}

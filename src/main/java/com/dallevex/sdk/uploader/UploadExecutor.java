package com.dallevex.sdk.uploader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads that post chunks; a worker schedules its next chunk here after each answer.
 */
public class UploadExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> new Thread(r, "UploadExecutor"));

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}

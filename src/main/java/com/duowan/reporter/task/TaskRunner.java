/*
 * Runs reporter work on a single background thread, either at once or after a delay in
 * milliseconds. Because there is one thread, tasks never overlap, and immediate tasks run in the
 * order they were submitted.
 */
package com.duowan.reporter.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The reporter's one background thread.
 */
public class TaskRunner {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "reporter");
        // A daemon thread, so queued reports never keep the JVM from exiting.
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMs) {
        EXECUTOR.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }
}

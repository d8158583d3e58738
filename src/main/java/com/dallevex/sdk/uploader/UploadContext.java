/*
 * Keeps one process-wide application Context for the uploader. getContext returns null until init
 * has run.
 */
package com.dallevex.sdk.uploader;

import android.content.Context;

/**
 * Holds the application context for the uploader.
 */
public class UploadContext {
    private static final UploadContext INSTANCE = new UploadContext();
    private Context context;

    public static UploadContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the application context is kept, so this singleton does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}

package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * The application the MTP modules run in.
 */
public interface ContextApi {
    Application getApplication();

    Context getApplicationContext();
}

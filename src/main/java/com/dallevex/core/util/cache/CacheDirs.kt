package com.dallevex.core.util.cache

import android.content.Context
import java.io.File

/**
 * Directories the app keeps its files in.
 */
object CacheDirs {

    /**
     * The app's cache directory on shared storage, which other apps (a crop app, say) can write
     * into; the internal cache when there is none.
     */
    @JvmStatic
    fun getCacheDir(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }
}

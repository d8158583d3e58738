/*
 * Chooses a cache directory, preferring external storage when it is mounted and the write
 * permission is granted, and otherwise falling back to the app's internal cache.
 */
package com.dallevex.mtp.furion.core.tools

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File

internal object StorageUtils {

    private const val EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"

    fun getCacheDir(context: Context): File {
        var appCacheDir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && hasExternalStoragePermission(
                context
            )
        ) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (null == appCacheDir) {
            appCacheDir = context.cacheDir
        }
        // Non-null here because the internal cache replaces any null external result.
        return appCacheDir!!
    }

    private fun getExternalCacheDir(context: Context): File? {
        var dataDir: File? = null
        val externalCacheDir = context.externalCacheDir
        // Checking writability means a present but read-only external cache falls through to the
        // manual path below.
        if (null != externalCacheDir && externalCacheDir.canWrite()) {
            dataDir = context.externalCacheDir
        } else {
            // Builds external storage/Android/data/package/cache and creates it when missing; null
            // is returned if it cannot be made or written.
            val dataDirFile =
                File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
            val packageFile = File(dataDirFile, context.packageName)
            val appCacheDir = File(packageFile, "cache")
            if (!appCacheDir.exists()) {
                if (appCacheDir.mkdirs() && appCacheDir.canWrite()) {
                    dataDir = appCacheDir
                }
            } else if (appCacheDir.canWrite()) {
                dataDir = appCacheDir
            }
        }
        return dataDir
    }

    private fun hasExternalStoragePermission(context: Context): Boolean {
        // A grant held by either the calling process or this app counts.
        val perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION)
        return perm == PackageManager.PERMISSION_GRANTED
    }

}

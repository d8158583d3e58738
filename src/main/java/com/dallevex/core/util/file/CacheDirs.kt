package com.dallevex.core.util.file

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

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

    /**
     * The app's folder in the shared folder of the given type (pictures, movies, ...), created if
     * needed, as a path ending in "/".
     */
    @JvmStatic
    fun createDir(context: Context, type: String, appName: String): String {
        val base = Environment.getExternalStoragePublicDirectory(type) ?: File(context.filesDir, type)
        val dir = File(base, appName)
        dir.mkdirs()
        return dir.path + File.separator
    }

    /**
     * Writes the stream to the file at path, replacing it; false if that fails.
     */
    @JvmStatic
    fun writeStream(input: InputStream, path: String): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { input.copyTo(it) }
            true
        } catch (e: Exception) {
            false
        }
    }
}

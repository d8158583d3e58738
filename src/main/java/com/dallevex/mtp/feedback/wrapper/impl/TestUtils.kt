package com.dallevex.mtp.feedback.wrapper.impl

import android.content.Context
import com.dallevex.mtp.furion.core.cache.Warehouse
import java.io.File
import java.util.concurrent.Executors

/**
 * Helpers for the feedback wrapper's self-test: a background executor and copying sample log files
 * from the assets into the log directory.
 */
object TestUtils {
    @JvmField
    val sExecutor = Executors.newSingleThreadExecutor()

    val LOG_DIRECOTRY: String
        get() = Warehouse.logDir

    /** Copies the asset to dst (making its folder); false when the asset is missing or the copy fails. */
    fun copyFromAssets(context: Context, assetName: String, dst: String): Boolean = try {
        val target = File(dst)
        target.parentFile?.mkdirs()
        context.assets.open(assetName).use { input -> target.outputStream().use { input.copyTo(it) } }
        true
    } catch (e: Exception) {
        false
    }
}

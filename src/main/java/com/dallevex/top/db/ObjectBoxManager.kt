/*
 * Opens the ObjectBox store for a user and exposes it through boxStore. Each uid gets its own
 * db_<uid> directory under the app's private databases folder. Opened stores stay cached by name,
 * so switching back to a uid reuses its store.
 */
package com.dallevex.top.db

import android.content.Context
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.ObjectBoxModels
import com.dallevex.top.env.TopEnv
import com.dallevex.top.router.BaseApp
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser
import io.objectbox.exception.DbException
import java.io.File

object ObjectBoxManager {
    private const val DB_FOLDER = "databases"
    private val storeCache = HashMap<String, BoxStore>()
    /**
     * Reading this before the first openStore call throws, because it is lateinit.
     */
    lateinit var boxStore: BoxStore
    fun openStore(uid: Long) {
        // A uid that is zero or negative maps to 0, so uid -5 and uid 0 both open db_0.
        val preUid = if (uid > 0) {
            uid
        } else {
            0
        }
        val rootDir = BaseApp.getInstance().getDir(DB_FOLDER, Context.MODE_PRIVATE)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        val dbName = "db_${preUid}"
        // Stores are never closed or evicted here, so each uid opened during the process keeps its
        // BoxStore alive.
        val dbStore = storeCache[dbName]
        if (dbStore != null) {//数据库已经被打开
            boxStore = dbStore
        } else {
            val dbDir = File(rootDir, dbName)
            if (!dbDir.exists()) {
                dbDir.mkdir()
            }
            val builder = ObjectBoxModels.createStore()
                .directory(dbDir)
                .androidContext(BaseApp.getInstance())
                .maxSizeInKByte(33554432L)
            val db = try {
                builder.build()
            } catch (e: DbException) {
                // The build is retried only once and only for this error code. A second failure,
                // or any other DbException, propagates to the caller.
                if (e.errorCode == -30793) {//遇到该错误码时重试一次构建
                    builder.build()
                } else {
                    throw e
                }
            }
            boxStore = db
            storeCache.put(dbName, db)
        }

        // On non-official environments the object browser is started every time this runs,
        // including when a cached store is reused.
        if (!TopEnv.isOfficial()) {
            val started = AndroidObjectBrowser(boxStore).start(BaseApp.getInstance())
            KLog.info("ObjectBox", "isStarted: ${started}, port:${boxStore.objectBrowserPort}")
        }

    }
}

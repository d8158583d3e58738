/*
 * Wraps MMKV's default instance behind one shared MmkvStore, with typed put and get calls keyed by
 * string. Getters without a default return 0 for longs and an empty string for strings, and a null
 * string from MMKV becomes the given default.
 */
package com.dallevex.top.storage

import com.tencent.mmkv.MMKV

class MmkvStore {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun putLong(key: String, value: Long) {
        mmkv.putLong(key, value)
    }

    fun getLong(key: String): Long {
        return mmkv.getLong(key, 0)
    }

    fun putString(key: String, value: String) {
        mmkv.putString(key, value)
    }

    fun getString(key: String): String {
        return mmkv.getString(key, "") ?: ""
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return mmkv.getBoolean(key, default)
    }

    fun getLong(key: String, default: Long): Long {
        return mmkv.getLong(key, default)
    }


    fun getString(key: String, defValue: String): String {
        return mmkv.getString(key, defValue) ?: defValue
    }

    companion object {
        private var instance: MmkvStore? = null

        @JvmStatic
        fun getInstance(): MmkvStore {
            // Double-checked locking: the lock is only taken while instance is still null, and the
            // second check stops two threads from each creating one.
            if (instance == null) {
                synchronized(MmkvStore::class.java) {
                    if (instance == null) {
                        instance = MmkvStore()
                    }
                }
            }
            return instance!!
        }
    }

}

/*
 * Holds app-wide settings and device identifiers in one singleton, reading each value lazily on
 * first access from manifest metadata, the package manager, telephony and secure settings, or a
 * private SharedPreferences store. Most getters use a zero or empty field as "not loaded yet" and
 * fill the field on the first read. uid and guid are persisted through the cache and read helpers
 * and pushed into DependencyProperty holders whenever they are loaded or assigned.
 * Kernel.application must be ready before Warehouse is first touched, because init queries its
 * package manager.
 */
package com.dallevex.mtp.furion.core.cache

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.utils.bind.DependencyProperty

object Warehouse {
    /**
     * Assigned once in init with GET_META_DATA, so the getters that read furion_* keys can use its
     * metaData bundle.
     */
    private val mApplicationInfo: ApplicationInfo

    var debug: Boolean = false
        get() {
            // The debuggable flag is checked again only while the field is false, so once it is
            // true it stays cached; a failed lookup leaves it false and it is retried on the next
            // read.
            if (!field) {
                try {
                    field = Kernel.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                } catch (e: Exception) {
                }

            }
            return field
        }
        private set
    var uid: Long = 0L
        get() {
            // A stored value of 0 counts the same as not loaded, so that case repeats the
            // preference read on every access.
            if (field == 0L) {
                field = readLong("furion_uid")
                // Publishes the loaded id so holders of dependencyUid see it without having to
                // read Warehouse again.
                dependencyUid.set(field)
            }
            return field
        }
        set(value) {
            // Writes to the store before updating the field, so the value survives a restart and
            // later reads agree with it.
            cache("furion_uid", value)
            field = value
            dependencyUid.set(value)
        }

    var versionCode: Long = 0L
        get() {
            if (field == 0L) {
                try {
                    val pkg = Kernel.application.packageManager.getPackageInfo(Kernel
                            .application.packageName, 0)
                    // API 28 and above expose the full long version code; older releases only
                    // offer the int field, which is widened here.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        pkg.longVersionCode
                    } else {
                        pkg.versionCode.toLong()
                    }
                } catch (e: Exception) {
                    field = 0L
                }

            }
            return field
        }

    var appSrc: String = ""
        get() {
            if (field == "") {
                // Builds the value from bId plus a fixed suffix, e.g. a bId of "abc" gives
                // "abc&CN&2052"; an empty bId still yields "&CN&2052".
                field = "$bId&CN&2052"
            }
            return field
        }
    var logDir: String = ""
    var bId: String = ""
        get() {
            if (field == "") {
                field = mApplicationInfo.metaData?.getString("furion_bId") ?: ""
            }
            return field
        }

    var appId: String = ""
        get() {
            if (field == "") {
                field = mApplicationInfo.metaData?.getString("furion_appId") ?: ""
            }
            return field
        }
    var ua: String = ""
        get() {
            if (field == "") {
                // The composed string is returned without being stored, so until a non-empty value
                // is assigned it is rebuilt on each read, e.g. "x&1.2&store&13" for ua "x",
                // version "1.2", market "store" and Android 13.
                return (mApplicationInfo.metaData?.getString("furion_ua") ?: "") + "&$versionName&$app_market&" + Build.VERSION.RELEASE
            }
            return field
        }
    var feedbackId: String = ""
        get() {
            if (field == "") {
                field = mApplicationInfo.metaData?.getInt("furion_feedbackId").toString()
            }
            return field
        }
    var upgradeUa: String = ""
        get() {
            if (field == "") {
                return (mApplicationInfo.metaData?.getString("furion_upgradeId") ?: "") + "&$versionName&$app_market&" + Build.VERSION.RELEASE
            }
            return field
        }
    var app_market: String = ""
        get() {
            if (field == "") {
                field = mApplicationInfo.metaData?.getString("furion_app_market") ?: ""
            }
            return field
        }
    /**
     * Set only in init, true when the furion_oversea metadata int equals 1; without metadata it
     * stays false.
     */
    var oversea: Boolean = false
    var versionName: String = ""
        get() {
            if (field == "") {
                try {
                    field = Kernel.application.packageManager.getPackageInfo(Kernel.application
                            .packageName, 0).versionName ?: ""
                } catch (e: Exception) {
                    field = ""
                }

            }
            return field
        }
    var deviceId: String = ""
        get() {
            if (field == "") {
                try {
                    val tm: TelephonyManager = Kernel.application.getSystemService(
                            Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Any exception from the telephony call, such as a missing permission, falls
                    // back to the fixed "NoDeviceID" text below.
                    field = tm.deviceId
                } catch (e: Exception) {
                    field = "NoDeviceID"
                }

            }
            return field
        }
    var imei: String = ""
        get() {
            if (field == "") {
                try {
                    val tm: TelephonyManager = Kernel.application.getSystemService(
                            Context.TELEPHONY_SERVICE) as TelephonyManager
                    field = tm.simSerialNumber
                } catch (e: Exception) {
                    field = "NoIMEI"
                }

            }
            return field
        }
    var androidId: String = ""
        get() {
            if (field == "") {
                field = Settings.Secure.getString(Kernel.application.contentResolver, Settings
                        .Secure.ANDROID_ID)
            }
            return field
        }
    var manufacturer: String = ""
        get() {
            if (field == "") {
                field = Build.BRAND
            }
            return field
        }
    /**
     * Opened on first use, so the preferences file is not touched until something is read or
     * cached.
     */
    private val mDB: SharedPreferences by lazy {
        Kernel.application.getSharedPreferences("Furion-WareHouse", Context.MODE_PRIVATE)
    }

    // 判断用户是否在测试环境
    var testEnv: Boolean = true
        get() {
            // Every read goes back to the store and ignores the field, so this returns false until
            // true has been cached, whatever the initial value is.
            field = readBoolean("testEnv")
            return field
        }
        set(value) {
            cache("testEnv", value)
            field = value
        }

    val dependencyUid = DependencyProperty(0L)

    val dependencyGUID = DependencyProperty("")
    var guid: String = ""
        get() {
            if (field == "") {
                field = readString("furion_guid")
                // Only a non-empty stored guid is published, so dependencyGUID keeps its empty
                // start value until a real id exists.
                if (field != "") {
                    dependencyGUID.set(field)
                }
            }
            return field
        }
        set(value) {
            cache("furion_guid", value)
            field = value
            dependencyGUID.set(value)
        }

    init {
        val info = Kernel.application.packageManager.getApplicationInfo(Kernel.application
                .packageName, PackageManager.GET_META_DATA)
        mApplicationInfo = info
        info.metaData?.let {
            // Metadata is read once here, in the object's initializer, which runs on first access
            // to Warehouse.
            oversea = it.getInt("furion_oversea") == 1
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after a cache call already sees the new value.
     */
    fun cache(key: String, value: String) {
        mDB.edit().putString(key, value).apply()
    }

    fun cache(key: String, value: Long) {
        mDB.edit().putLong(key, value).apply()
    }

    fun cache(key: String, value: Int) {
        mDB.edit().putInt(key, value).apply()
    }

    fun cache(key: String, value: Boolean) {
        mDB.edit().putBoolean(key, value).apply()
    }

    /**
     * Absent keys read as 0, 0L, "" or false, which is why the getters above treat those values as
     * "not stored".
     */
    fun readInt(key: String): Int {
        return mDB.getInt(key, 0)
    }

    fun readLong(key: String): Long {
        return mDB.getLong(key, 0L)
    }

    /**
     * getString is declared nullable, so the elvis keeps the result non-null for callers.
     */
    fun readString(key: String): String {
        return mDB.getString(key, "") ?: ""
    }

    fun readBoolean(key: String): Boolean {
        return mDB.getBoolean(key, false)
    }
}

/*
 * Static helpers that read this app's own package data through PackageManager (version name,
 * version code and one manifest meta-data string), plus a scan of all installed packages for one
 * fixed package name. The three own-package lookups print and swallow their failure and return a
 * default ("0", 0 or null) instead of throwing. Only the two version getters are @JvmStatic, so
 * Java callers reach the other two through Companion.
 */
package com.dallevex.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

class AppInfoUtils {

    companion object {

        /**
         * 获取版本名
         *
         * @param context 上下文
         * @return 版本名
         */
        @JvmStatic
        fun getVersionName(context: Context): String {
            // This default is kept when the package is not found or the system reports a null
            // versionName.
            var versionName = "0"
            val packageManager = context.packageManager
            try {
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                versionName = packageInfo.versionName ?: versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionName
        }

        @JvmStatic
        fun getVersionCode(context: Context): Long {
            var versionCode: Long = 0
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // From API 28 the long code is read, which also carries versionCodeMajor in its
                // high 32 bits; older releases only have the int field, which is widened here.
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return versionCode
        }

        /**
         * 获取ApplicationMetaData
         *
         * @param context 上下文
         * @param metaKey 元数据的键
         * @return 元数据的值，不存在时为 null
         */
        fun getMetaData(context: Context, metaKey: String): String? {
            var applicationInfo: ApplicationInfo? = null
            try {
                // GET_META_DATA is needed for metaData to be filled in. The result is null if the
                // lookup fails, there is no meta-data, or the key is missing or not a string.
                applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return applicationInfo?.metaData?.getString(metaKey)
        }

        /**
         * 是否包含微信应用
         *
         * @param context 上下文
         * @return true 存在  false 不存在
         */
        fun isWeChatInstalled(context: Context): Boolean {
            // This is a linear scan of every installed package with exact name comparison; a null
            // list counts as not found.
            val packageInfos = context.packageManager.getInstalledPackages(0) ?: return false
            var i = 0
            val size = packageInfos.size
            while (i < size) {
                if (packageInfos[i].packageName == "com.tencent.mm") {
                    return true
                }
                i++
            }
            return false
        }
    }
}

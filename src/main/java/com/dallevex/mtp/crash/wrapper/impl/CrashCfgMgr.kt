/*
 * Persists crash-reporting settings in one shared-preferences file named "crash_cfg". The settings
 * are the crash, ANR and DAU report hosts, a branch name, and flags for encryption, system-exit
 * capture and system-exit log upload. Each setter writes its value and each getter reads it back
 * with a fixed default. The values are meant to be saved before CrashWrapper.init reads them to
 * set up ReportConfig.
 */
package com.dallevex.mtp.crash.wrapper.impl

import android.content.Context

class CrashCfgMgr {

    companion object {
        /**
         * All getters and setters use this one file name, so any new key added here shares the
         * same file.
         */
        private var NAME = "crash_cfg"
        private var CRASH_HOST = "key_crash_host"

        private var ANR_HOST = "key_anr_host"

        private var DAU_HOST = "key_dau_host"

        private var BRANCH = "key_branch"

        private var ENCRYPT = "key_encrypt"

        private var KEY_SYSTEM_EXIT = "key_system_exit"

        private var KEY_SYSTEM_EXIT_LOGUPLOAD = "key_system_exit_log"

        fun saveCrashHost(context: Context, host: String) {
            // MODE_MULTI_PROCESS is combined with MODE_PRIVATE so other processes of the app can
            // re-read the file. commit() writes synchronously and returns before the next read.
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .edit().putString(CRASH_HOST, host).commit()
        }

        fun saveAnrHost(context: Context, host: String) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .edit().putString(ANR_HOST, host).commit()
        }

        fun saveDauHost(context: Context, host: String) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .edit().putString(DAU_HOST, host).commit()
        }

        /**
         * Returns null when no host was ever saved, and CrashWrapper passes that null straight to
         * ReportConfig.setHosts.
         */
        fun getCrashHost(context: Context): String? {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getString(CRASH_HOST, null)
        }

        fun getAnrHost(context: Context): String? {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getString(ANR_HOST, null)
        }

        fun getDauHost(context: Context): String? {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getString(DAU_HOST, null)
        }

        fun saveBranch(context: Context, branch: String) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .edit().putString(BRANCH, branch).commit()
        }

        /**
         * Unlike the host getters, an unsaved branch reads as an empty string, not null.
         */
        fun getBranch(context: Context): String? {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getString(BRANCH, "")
        }

        fun saveEncrpytOn(context: Context, isOn: Boolean) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .edit().putBoolean(ENCRYPT, isOn).commit()
        }

        /**
         * Encryption stays off until saveEncrpytOn(context, true) has been called.
         */
        fun geteEncrpytOn(context: Context): Boolean {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getBoolean(ENCRYPT, false)
        }

        fun saveSystemExitOn(context: Context, isOn: Boolean) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .edit().putBoolean(KEY_SYSTEM_EXIT, isOn).commit()
        }

        /**
         * System-exit capture defaults to off.
         */
        fun getSystemExitOn(context: Context): Boolean {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getBoolean(KEY_SYSTEM_EXIT, false)
        }

        fun saveSystemExitLogUploadOn(context: Context, isOn: Boolean) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS).edit()
                    .putBoolean(KEY_SYSTEM_EXIT_LOGUPLOAD, isOn).commit()
        }

        /**
         * Log upload defaults to true, so CrashWrapper builds a SystemExitConfig unless this flag
         * was explicitly saved as false.
         */
        fun geteSystemExitLogUploadOn(context: Context): Boolean {
            return context.getSharedPreferences(NAME, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
                    .getBoolean(KEY_SYSTEM_EXIT_LOGUPLOAD, true)
        }
    }
}

/*
 * Persists the logger's file-name mode and maximum file size in a SharedPreferences file opened
 * with MODE_MULTI_PROCESS. The setters write, and LoggerWrapper.init reads both values once when
 * it configures KLog.
 */
package com.dallevex.mtp.logger.wrapper.impl

import android.content.Context

class LoggerWrapperSetting {
    companion object {
        private val SP_NAME = "LOGGER_WRAPPER_SETTING"
        private val KEY_FILENAME_MODE = "KEY_FILENAME_MODE"
        private val KEY_MAX_FILE_SIZE = "KEY_MAX_FILE_SIZE"

        @JvmField
        val FILENAME_MODE_DEFAULT = "FILENAME_MODE_DEFAULT"
        @JvmField
        val FILENAME_MODE_TIME = "FILENAME_MODE_TIME"
        @JvmField
        val FILENAME_MODE_NO_CUT = "FILENAME_MODE_NO_CUT"

        /**
         * apply writes asynchronously, and LoggerWrapper reads the mode only during init, so a
         * change here is seen at the next init.
         */
        @JvmStatic
        fun setFileNameMode(context: Context, mode: String) {
            context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
                    .edit().putString(KEY_FILENAME_MODE, mode)
                    .apply()
        }

        /**
         * An unset key yields FILENAME_MODE_DEFAULT, which LoggerWrapper handles in its fallback
         * branch.
         */
        @JvmStatic
        fun getFileNameMode(context: Context)
        = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
                .getString(KEY_FILENAME_MODE, FILENAME_MODE_DEFAULT)

        @JvmStatic
        fun setMaxFileSize(context: Context, maxFileSize: Long) {
            context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
                    .edit().putLong(KEY_MAX_FILE_SIZE, maxFileSize).apply()
        }

        /**
         * An unset key yields 0, which LoggerWrapper treats as no size cap.
         */
        @JvmStatic
        fun getMaxFileSize(context: Context): Long?
        = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
                .getLong(KEY_MAX_FILE_SIZE, 0)

    }
}

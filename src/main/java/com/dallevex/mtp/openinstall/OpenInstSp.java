/*
 * Keeps the report flag, the key and the custom parameter in one preferences file opened with
 * MODE_MULTI_PROCESS. Each setter writes a single entry, and each getter reads it back with a
 * default of false or null when nothing was stored.
 */
package com.dallevex.mtp.openinstall;

import android.content.Context;
import android.content.SharedPreferences;

class OpenInstSp {
    private static final String SP_FILE_NAME = "hy_openinst";
    private static final String KEY_HAS_REPORT = "KEY_HAS_REPORT";
    private static final String KEY_UNIKEY = "KEY_UNIKEY";
    private static final String KEY_SELF_DEFINED_PARA = "KEY_SELF_DEFINED_PARA";

    static void setHasReport(Context c, boolean value) {
        SharedPreferences sp = c.getSharedPreferences(SP_FILE_NAME, Context.MODE_MULTI_PROCESS);
        // apply updates the in-memory copy at once and writes the file in the background.
        sp.edit().putBoolean(KEY_HAS_REPORT, value).apply();
    }

    static boolean getHasReport(Context c) {
        SharedPreferences sp = c.getSharedPreferences(SP_FILE_NAME, Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(KEY_HAS_REPORT, false);
    }

    static void setUnikey(Context c, String uniKey) {
        SharedPreferences sp = c.getSharedPreferences(SP_FILE_NAME, Context.MODE_MULTI_PROCESS);
        sp.edit().putString(KEY_UNIKEY, uniKey).apply();
    }

    static String getUnikey(Context c) {
        SharedPreferences sp = c.getSharedPreferences(SP_FILE_NAME, Context.MODE_MULTI_PROCESS);
        // Returns null until setUnikey has stored a value.
        return sp.getString(KEY_UNIKEY, null);
    }

    static void setSelfDefinedPara(Context c, String uniKey) {
        SharedPreferences sp = c.getSharedPreferences(SP_FILE_NAME, Context.MODE_MULTI_PROCESS);
        sp.edit().putString(KEY_SELF_DEFINED_PARA, uniKey).apply();
    }

    static String getSelfDefinedPara(Context c) {
        SharedPreferences sp = c.getSharedPreferences(SP_FILE_NAME, Context.MODE_MULTI_PROCESS);
        return sp.getString(KEY_SELF_DEFINED_PARA, null);
    }

}

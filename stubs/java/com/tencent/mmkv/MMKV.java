/*
 * Stand-in for MMKV (outside code): the library is served, but its native code loads on no desktop
 * JVM. Key-value store with the members the app calls, kept in memory and written through to one
 * properties file per store under <files>/mmkv.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps the default store in a properties file and rewrites the whole file on every put, through a
 * .tmp file and a rename, where the MMKV library writes to a memory-mapped file.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> sInstances = new HashMap<>();
    private static File sRootDir;

    private final File mFile;
    private final Properties mValues = new Properties();

    private MMKV(File file) {
        mFile = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                mValues.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    /**
     * Sets the folder the stores live in (files/mmkv) and returns its path.
     */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("MMKV: cannot create " + dir);
        }
        if (!dir.equals(sRootDir)) {
            sInstances.clear();
        }
        sRootDir = dir;
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sRootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = sInstances.get(DEFAULT_ID);
        if (kv == null) {
            kv = new MMKV(new File(sRootDir, DEFAULT_ID));
            sInstances.put(DEFAULT_ID, kv);
        }
        return kv;
    }

    public MMKV putLong(String key, long value) {
        return put(key, Long.toString(value));
    }

    public long getLong(String key, long defaultValue) {
        String value = mValues.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public MMKV putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return put(key, value);
    }

    public String getString(String key, String defaultValue) {
        return mValues.getProperty(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = mValues.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    private synchronized MMKV put(String key, String value) {
        mValues.setProperty(key, value);
        save();
        return this;
    }

    private synchronized MMKV remove(String key) {
        if (mValues.remove(key) != null) {
            save();
        }
        return this;
    }

    private void save() {
        File tmp = new File(mFile.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            mValues.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + mFile, e);
        }
        if (!tmp.renameTo(mFile)) {
            throw new IllegalStateException("MMKV: cannot replace " + mFile);
        }
    }
}

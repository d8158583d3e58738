package com.dallevex.core.util.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The folders the app keeps files in, and writing a stream to one of them.
 */
public class CacheDirs {

    /**
     * The app's cache folder on shared storage, which other apps (a crop app, say) can write into;
     * the internal cache when there is none.
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * The folder name inside the shared folder of the given type (Environment.DIRECTORY_PICTURES,
     * ...), created when missing; its path ending in a separator, so a file name can be appended.
     */
    public static String createDir(Context context, String type, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies the stream into the file at path, creating its folder; true when all was written. The
     * stream is left open.
     */
    public static boolean writeStream(InputStream input, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}

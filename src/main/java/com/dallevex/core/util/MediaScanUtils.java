/*
 * Asks the system media scanner to index one file, given by its absolute path.
 */
package com.dallevex.core.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanUtils {
    /**
     * 通知媒体库扫描文件，更新相册，或者在相册显示
     */
    public static void scanFile(Context context, File file) {
        String[] paths = new String[1];
        paths[0] = file.getAbsolutePath();
        // Null MIME types leave the type to the scanner, and no callback is given, so completion
        // is not reported.
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }
}

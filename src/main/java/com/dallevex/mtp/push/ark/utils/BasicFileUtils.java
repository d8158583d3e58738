package com.dallevex.mtp.push.ark.utils;

import java.io.File;

public class BasicFileUtils {

    /**
     * The extension of the file name with its dot, e.g. ".png"; "" when the name has none.
     */
    public static String getFileExt(String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}

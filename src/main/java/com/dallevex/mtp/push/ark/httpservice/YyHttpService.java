package com.dallevex.mtp.push.ark.httpservice;

public class YyHttpService {

    /**
     * A download is written beside its target under this name and renamed when complete.
     */
    public static String getDownloadTempPath(String filePath) {
        return filePath + ".tmp";
    }
}

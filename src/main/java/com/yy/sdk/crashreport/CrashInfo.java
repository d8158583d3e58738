package com.yy.sdk.crashreport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One crash (or ANR): its id and kind, the pages seen before it, its report text and the files that
 * go with it.
 */
public class CrashInfo extends CrashData {
    public String crashId;
    public String crashType;
    public String history;
    public List<String> fileList = new ArrayList<>();

    public void clearFiles(List<String> mList) {
        for (String path : mList) {
            if (path != null) {
                new File(path).delete();
            }
        }
    }
}

/*
 * Reads a text config file from a fixed path under external storage and returns its content as a
 * string. readConfig builds the path, checks it with isFileExist and only then calls readSDFile.
 * It turns any read failure into a log line and an empty result.
 */
package com.dallevex.mtp.pushsvc;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class ConfigLoader {

    /**
     * The directory is built from CommonHelper.getPushIdentification(), so changing that
     * identifier moves the config location.
     */
    private static final String CONFIG_FILE_DIR = File.separator + CommonHelper.getPushIdentification() + "/config/";
    private static final String CONFIG_FILE_NAME = "config.txt";

    public static String readConfig() {
        String CONFIG_PATH = Environment.getExternalStorageDirectory().getPath()+CONFIG_FILE_DIR+CONFIG_FILE_NAME;
        String content = "";
        if (isFileExist(CONFIG_PATH)) {
            try {
                content = readSDFile(CONFIG_PATH);
            } catch (Throwable e){
                Log.e("PushSDK", "loadConfig.readSDFile exception, " + e);
            }
        } else {
            Log.i("PushSDK", "loadConfig.readSDFile file not exist");
        }

        return content;
    }

    public static Boolean isFileExist(String fileName) {
        Boolean isExist = false;

        // A null name, an empty name, a missing file or a zero-length file all count as absent.
        // Exceptions from the check are swallowed, so readConfig returns "" in each of these
        // cases.
        if((fileName != null) && !fileName.equals("")) {
            try {
                File mfile = new File(fileName);
                if(mfile.exists() && mfile.length() > 0) {
                    isExist = true;
                }
            } catch(Exception e) { }
        }

        return isExist;
    }

    public static String readSDFile(String fileName) throws IOException {
        File file = new File(fileName);
        FileInputStream fis = new FileInputStream(file);
        int length = fis.available();
        byte[] buffer = new byte[length];
        fis.read(buffer);
        String res = EncodingUtils.getString(buffer, "UTF-8");
        fis.close();
        return res;
    }
}

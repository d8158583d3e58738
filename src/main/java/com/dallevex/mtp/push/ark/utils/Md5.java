/*
 * Streams a file through MessageDigest in 8 KB chunks and formats the 16-byte MD5 digest as hex.
 */
package com.dallevex.mtp.push.ark.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5 {

    /**
     * The file's MD5 as 32 lower-case hex digits, or "" when the file cannot be read.
     */
    public static String fileMd5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff maps the signed byte to 0-255, so -1 prints as ff and not as a negative
                // value. %02x pads with a zero, e.g. 10 becomes 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            IMLog.error("Md5", "fileMd5 failed, %s", e);
            return "";
        }
    }
}

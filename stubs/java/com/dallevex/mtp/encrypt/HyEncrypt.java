/*
 * Stand-in for the native encryption library's Java side (outside code). Its cipher and key live in the
 * native part, which can't be had; this stand-in passes data and files through unchanged.
 */
package com.dallevex.mtp.encrypt;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class HyEncrypt {
    public static byte[] encrypt(Context context, byte[] key, byte[] data) {
        return data;
    }

    public static boolean encryptFile(Context context, byte[] key, String src, String dst) {
        try {
            Files.copy(new File(src).toPath(), new File(dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

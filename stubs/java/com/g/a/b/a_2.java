/*
 * Stand-in for the APK channel reader (outside code, obfuscated as com.g.a.b.a_2): a(context) gives
 * the channel a packaging tool wrote into the installed APK's signing block (an id-value pair whose
 * value is JSON with a "channel" key), or null when the APK carries none.
 */
package com.g.a.b;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class a_2 {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIZE = 22;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    public static String a(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            byte[] value = readBlockValue(apk, CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The value stored under id in the APK signing block (the block sits right before the zip
     * central directory), or null.
     */
    private static byte[] readBlockValue(RandomAccessFile apk, int id) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE) {
            return null;
        }
        // the end-of-central-directory record, followed by a comment of up to 65535 bytes
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xFFFF);
        ByteBuffer tail = read(apk, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xFFFF) == tailSize - EOCD_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDir < 32) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        for (int i = 0; i < MAGIC.length; i++) {
            if (footer.get(8 + i) != MAGIC[i]) {
                return null;
            }
        }
        long blockSize = footer.getLong(0);
        long blockStart = centralDir - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (pairId == id) {
                return value;
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

/*
 * Static helpers for the feedback log feature. They cover JSON parsing with a shared Gson and a
 * cached app version lookup. They also supply a user id with an anonymous fallback and accessors
 * for the init info from FeedbackTransfer's init callback. The rest zip and MD5-hash files, dump
 * system properties to a file and decide whether a log collection request applies to this app. The
 * version values are cached in static fields after a successful lookup. Most other helpers read
 * FeedbackTransfer.getInstance().getInitCallback() on every call, so that callback must be
 * registered before they run.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FeedbackUtils {
    private static final Gson sGson = new Gson();
    /**
     * -1 marks "not read yet"; it stays -1 after a failed lookup, so the next call tries again.
     */
    private static int sVersionCode = -1;
    /**
     * An empty value counts as uncached, so an empty or failed version name is looked up again on
     * every call.
     */
    private static String sVersionName = "";
    private static long sMaxUid = 1599511627775L;

    /**
     * Any parse exception is logged with the raw input and becomes a null result, so callers must
     * handle null.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return sGson.fromJson(json,type);
        } catch (Exception e) {
            MTPApi.LOGGER.info("FeedbackManager","parseFail:"+json);
        }
        return null;
    }

    public static String getVersionCode() {
        if (sVersionCode != -1) {
            return sVersionCode + "";
        }

        String pkName = MTPApi.CONTEXT.getApplication().getPackageName();
        // 1 is returned when the package lookup fails, but it is not stored in the cache.
        int versionCode = 1;
        try {
            versionCode = MTPApi.CONTEXT.getApplication().getPackageManager().getPackageInfo(pkName, 0).versionCode;
            sVersionCode = versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode + "";
    }

    public static String getVersionName() {
        if (!TextUtils.isEmpty(sVersionName)) {
            return sVersionName;
        }
        try {
            String pkName = MTPApi.CONTEXT.getApplication().getPackageName();
            sVersionName = MTPApi.CONTEXT.getApplication().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sVersionName;
    }

    /**
     * Builds an anonymous id from the guid's hashCode, or from a random int when there is no guid.
     * Any int is smaller than sMaxUid, so the hash branch always reaches the add step: hashCode
     * 100 gives sMaxUid + 100 and -100 gives sMaxUid - 100. In the random branch the modulo leaves
     * the int unchanged, so r yields sMaxUid + r, and another sMaxUid is added when r is negative.
     * The random result differs from call to call.
     */
    private static long anonyUidFromGuid() {
        String guid = NS.get(NSLaunchApi.class).getGuid();
        long anonyUid;
        if (TextUtils.isEmpty(guid)) {
            anonyUid = sMaxUid + new Random().nextInt() % sMaxUid;
        } else {
            anonyUid = guid.hashCode();
        }
        if (anonyUid < sMaxUid) {
            anonyUid += sMaxUid;
        }
        return anonyUid;
    }

    public static String getUid() {
        // A uid of 0 is treated as absent and replaced by the anonymous id.
        long uid = FeedbackTransfer.getInstance().getInitCallback().getUid();
        if (uid == 0) {
            return anonyUidFromGuid() + "";
        }
        return uid + "";
    }

    public static String getDeviceId() {
        return FeedbackTransfer.getInstance().getInitCallback().getDeviceId();
    }

    /**
     * 平台分配给业务线的应用id
     */
    public static String getAppId() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().appId;
    }

    public static String getCrashDirectory() {
        // These accessors read the init info on each call without null checks, so they throw
        // NullPointerException if the callback or its init info is not set.
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().crashDirectory;
    }

    public static String getLogDirectory() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().logDirectory;
    }

    public static String getLogNamePrefix() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().logNamePrefix;
    }

    public static String getLogNameSuffix() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().logNameSuffix;
    }

    public static String getDeviceType() {
        return FeedbackTransfer.getInstance().getInitCallback().getInitInfo().deviceType;
    }

    /**
     * 压缩文件
     *
     * @param files   待压缩文件集合
     * @param zipPath 待生成的压缩文件路径 压缩日志文件
     * @return 返回生成的压缩文件
     */
    public static File zipFiles(Collection<File> files, String zipPath) {
        if (files == null || files.size() <= 0 || zipPath == null)
            return null;
        ZipOutputStream zos = null;
        FileOutputStream fos = null;
        File zipFile;
        try {
            MTPApi.LOGGER.verbose("feedback", "zipPath = " + zipPath);
            zipFile = new File(zipPath);
            if (zipFile.exists()) {
                boolean delRet = zipFile.delete();
                if (!delRet) {// 删除失败
                    MTPApi.LOGGER.error("can not delete a exists file : " + zipPath);
                    return null;
                }
            }
            boolean createRet = zipFile.createNewFile();
            if (!createRet) {
                MTPApi.LOGGER.error("can not create a new zip file : " + zipPath);
                return null;
            }

            fos = new FileOutputStream(zipPath);
            zos = new ZipOutputStream(fos);
            for (File file : files) {
                compressFile(file, zos);
            }
            // Closing the ZipOutputStream writes the zip directory and closes the FileOutputStream
            // under it; the catch path closes both streams itself.
            zos.closeEntry();
            zos.close();
        } catch (Exception e) {
            MTPApi.LOGGER.error("feedback", "compress logs file error = " + e.getMessage());
            close(zos, fos);
            return null;
        }
        return zipFile;
    }

    /**
     * 压缩文件
     *
     * @param file 待压缩文件
     * @param zos  zip包输出流
     */
    private static void compressFile(File file, ZipOutputStream zos) {
        if (file == null || !file.exists()) {
            return;
        }

        byte[] buf = new byte[32768];
        int len;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            zos.putNextEntry(new ZipEntry(file.getName()));
            while ((len = fis.read(buf)) > 0) {
                zos.write(buf, 0, len);
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("feedback", "compress logs file error msg=" + e.toString());
        } finally {
            close(fis);
        }
    }

    /**
     * 关闭流
     */
    private static void close(Closeable... streams) {
        if (streams == null) {
            return;
        }
        for (Closeable stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * byte数组转换为16进制字符串
     */
    public static String bytesToHexString(byte[] src)
            throws UnsupportedEncodingException {
        // Produces two lowercase hex digits per byte, and an empty string for null input.
        StringBuilder stringBuilder = new StringBuilder();
        if (src != null) {
            for (int i = 0; i < src.length; i++) {
                // 加0x100保证每个字节输出两位
                int v = (src[i] & 0xFF) + 0x100;
                // Example: byte 0x0A becomes 0x10A, then "10a", then "0a"; byte -1 becomes 0x1FF,
                // then "1ff", then "ff".
                stringBuilder.append(Integer.toString(v, 16).substring(1));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取文件的md5串
     */
    public static String encryptFileMD5(File zipDiyLogFile) {
        String ret = null;
        DigestInputStream dis = null;
        FileInputStream fis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(zipDiyLogFile);
            dis = new DigestInputStream(fis, md);

            byte[] buffer = new byte[256 * 1024];
            // The body is empty because reading through the DigestInputStream updates the digest;
            // read returns -1 at end of file and ends the loop.
            while (dis.read(buffer) > 0) {
            }
            md = dis.getMessageDigest();
            ret = bytesToHexString(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            ret = "";
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Returns defalt, widened to long, for empty input or anything Long.valueOf rejects, such as
     * "12a" or a value outside the long range.
     */
    public static long safelyParseLong(String value, int defalt) {
        if (TextUtils.isEmpty(value)) {
            return defalt;
        }

        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            return defalt;
        }
    }

    public static boolean isNeedUploadLog(CollectLogPushMsg.Detail detail) {
        if (detail == null) {
            return false;
        }

        // Upload applies only when three checks all pass. The deadline must not be earlier than
        // System.currentTimeMillis(), and the request must target Android. Any requested app
        // version must match this app's version name, ignoring case; an empty requested version
        // matches any version.
        boolean isSystemTimeValid = System.currentTimeMillis() <= detail.getLogDeadlineTime();
        boolean isAndroidDevice = detail.isAndroidDevice();
        boolean isSameVersion = true;
        if (!TextUtils.isEmpty(detail.getAppVersion())) {
            isSameVersion = getVersionName().equalsIgnoreCase(detail.getAppVersion());
        }
        return isSystemTimeValid && isAndroidDevice && isSameVersion;
    }

    public static String getServerGMUrl() {
        // Chooses between two fixed base URLs by the init callback's isInter() flag;
        // getServerAnalyzeUrl does the same.
        if (FeedbackTransfer.getInstance().getInitCallback().isInter()) {
            return "https://logapp-intl.example";
        }
        return "https://logapp.example";
    }

    public static String getServerAnalyzeUrl() {
        if (FeedbackTransfer.getInstance().getInitCallback().isInter()) {
            return "https://logupload-intl.example";
        }
        return "https://logupload.example";
    }

    /**
     * Runs getprop and writes its output to build/build.prop in the app's external files
     * directory, returning that absolute path. It returns an empty string when the directory is
     * unavailable or cannot be created, or when an old file cannot be deleted. If the process or
     * the write fails, the path is still returned, though the file may be missing or partial.
     */
    public static String writeBuildPropFile(Context context) {
        File dir = context.getExternalFilesDir("build");
        if (dir == null) {
            return "";
        }
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return "";
            }
        }
        File file = new File(dir + "/build.prop");
        if (file.exists()) {
            if (!file.delete()) {
                return "";
            }
        }
        FileOutputStream fileOutputStream = null;
        InputStream buildInputStream = null;
        try {
            // Error output is merged into standard output so both go to the file; the loop reads
            // until the process closes its output.
            Process process = new ProcessBuilder("/system/bin/getprop").redirectErrorStream(true).start();
            buildInputStream = process.getInputStream();
            byte[] buffer = new byte[32 * 1024];
            fileOutputStream = new FileOutputStream(file);
            int i;
            while ((i = buildInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (buildInputStream != null) {
                    buildInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }
}

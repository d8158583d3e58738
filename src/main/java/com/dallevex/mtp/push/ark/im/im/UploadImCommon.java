/*
 * Builds upload and download URLs for IM media files from the MD5 hex digest of the file:
 * characters near the end of the digest pick the host prefix, one of eight media servers and the
 * download subfolders. The digest needs at least 32 characters, since positions up to 31 are read.
 */
package com.dallevex.mtp.push.ark.im.im;

import android.util.SparseArray;

import com.dallevex.mtp.push.ark.utils.BasicFileUtils;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.Md5;

import java.io.File;

public class UploadImCommon {

    public static String getUploadUrl(String filePath, MediaType media, boolean mobile) {
        String ret = null;

        String fileMd5 = Md5.fileMd5(filePath);
        IMLog.info("UploadImCommon", "getUploadUrl: file path: %s", filePath);
        IMLog.info("UploadImCommon", "getUploadUrl: file md5 name: %s", fileMd5);
        // The result is host and port followed by the media type's upload script, always with the
        // CTL operator suffix.
        ret = getHostAndPort(fileMd5, CTL, mobile)
                + MEDIA_UPLOAD_PHP_PATHS.get(media.number());

        return ret;
    }

    public static String getHostAndPort(String fileMd5, int oper, boolean mobile) {
        StringBuilder host = new StringBuilder();

        host.append(HTTP_PREFIX)
                .append(fileMd5.charAt(30))
                .append(OPERATORS.get(oper));

        if (!mobile) {
            // The server is picked by the hash only when mobile is false; otherwise the single
            // MOBILE_MEDIA_SERVER host is used.
            int incServer = getServerIndex(fileMd5.charAt(31));
            host.append(MEDIA_SERVER[incServer]);
        } else {
            host.append(MOBILE_MEDIA_SERVER);
        }

        host.append(":").append(HTTP_PORT);
        return host.toString();
    }

    public static String getDownloadUrl(String filePath, MediaType media, boolean mobile) {
        String fileMd5Name = Md5.fileMd5(filePath);
        String fileNameWithExe = getFileName(filePath, fileMd5Name);
        int incServer = getServerIndex(fileMd5Name.charAt(31));
        String incServerHost = MEDIA_SERVER[incServer].replace("imgstatic", "imgmirror");
        return String.format(DOWNLOAD_URL_FMT, fileMd5Name.charAt(30),
                incServerHost,
                SUB_FOLDER[media.number()],
                fileMd5Name.charAt(28), fileMd5Name.charAt(29),
                fileMd5Name.charAt(26), fileMd5Name.charAt(27),
                fileMd5Name.charAt(24), fileMd5Name.charAt(25),
                fileNameWithExe);
    }

    /**
     * The name is the file's byte length, a hyphen, the digest and the extension from
     * BasicFileUtils; File.length() gives 0 for a missing file, so such a name starts with "0-".
     */
    public static String getFileName(String file, String md5) {
        String fileNameExt = BasicFileUtils.getFileExt(file);
        return new File(file).length() + "-" +
                md5 + fileNameExt;
    }

    /**
     * Parses the character as one hex digit and wraps it onto the server array, so digits 0 to f
     * yield 0 through 7; a non-hex character throws NumberFormatException.
     */
    public static int getServerIndex(char indicator) {
        return Integer.valueOf(String.valueOf(indicator), 16) % MEDIA_SERVER.length;
    }

    public static final String HTTP_PREFIX = "http://";
    public static final int    HTTP_PORT = 80;
    public static final int    CTL = 0;
    public static final int    CNC = 1;
    public static final String DOWNLOAD_URL_FMT = "http://%c.dx%s/%s_%c%c/%c%c/%c%c/%s";
    /**
     * Indexed by MediaType.number(), so the order must match the enum numbers 0, 1, 2.
     */
    public static final String[] SUB_FOLDER = { "upl", "sml", "snd" };
    public static final SparseArray<String> OPERATORS = new SparseArray<>();
    public static final SparseArray<String> MEDIA_UPLOAD_PHP_PATHS = new SparseArray<>();
    public static final SparseArray<String> MEDIA_DOWNLOAD_PHP_PATHS = new SparseArray<>();
    public static final String[] MEDIA_SERVER = {
            "imscreenshot1.im.imgstatic.example",
            "imscreenshot2.im.imgstatic.example",
            "imscreenshot3.im.imgstatic.example",
            "imscreenshot4.im.imgstatic.example",
            "imscreenshot5.im.imgstatic.example",
            "imscreenshot6.im.imgstatic.example",
            "imscreenshot7.im.imgstatic.example",
            "imscreenshot8.im.imgstatic.example",
    };

    public static final String MOBILE_MEDIA_SERVER = "imscreenshot9.im.imgstatic.example";

    static {
        // Keys match the CTL and CNC operator constants.
        OPERATORS.put(0, ".dx");
        OPERATORS.put(1, ".wt");

        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.SCREEN_SHOT.number(),   "/user_upl.php");
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.SMILEY.number(),        "/user_sml.php");
        MEDIA_UPLOAD_PHP_PATHS.put(MediaType.AUDIO.number(),         "/user_snd.php");

        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.SCREEN_SHOT.number(), "/upl");
        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.SMILEY.number(),      "/sml");
        MEDIA_DOWNLOAD_PHP_PATHS.put(MediaType.AUDIO.number(),       "/snd");

    }

    /**
     * number() is the key for the path maps and the index into SUB_FOLDER.
     */
    public enum MediaType {
        SCREEN_SHOT(0),  // 截屏
        SMILEY(1),       // 表情
        AUDIO(2);        // 语音

        public int mNumber;

        MediaType(int number) {
            mNumber = number;
        }
        public int number() { return mNumber; }
    }
}

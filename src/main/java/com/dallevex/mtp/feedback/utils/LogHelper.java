/*
 * Builds a single zip of diagnostic files for a feedback upload. getLogByTime first returns any
 * zip already present for the same bizId. Otherwise it gathers a build.prop dump, the matching
 * log-directory files, everything in the crash and hysdk directories and an optional extra path.
 * It then drops duplicates and unreadable entries, keeps files modified inside the time window and
 * appends the custom files from the registered IGetLog. After filtering again, it trims the list
 * to the size limit and zips the rest into the log directory.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LogHelper {
    private static final String TAG = "LogHelper";
    private static final String LOG_ZIP_FILE_NAME = "logsZip.zip";
    /**
     * Read from MTPApi.CONTEXT when the class is first loaded, so that context must be set by
     * then.
     */
    private static Context sContext = MTPApi.CONTEXT.getApplicationContext();

    /**
     * @param bizId             业务id，用于生成压缩包文件名
     * @param startTime         开始时间
     * @param endTime           结束时间
     * @param maxZipFileLimit   压缩日志大小限制
     * @param customFilePath    自定义文件路径，可以为null
     * @param progressListener  日志大小超过限制时的回调
     */
    public static File getLogByTime(String bizId, long startTime, long endTime, long maxZipFileLimit, String customFilePath,
                             IProgressListener progressListener) {
        try {
            File zipFile;
            // A zip left by an earlier call for this bizId is returned unchanged, without applying
            // the new time range or size limit.
            String unfinishedZipFile = getLastUnfinishFile(bizId);
            if (!TextUtils.isEmpty(unfinishedZipFile)) {
                zipFile = new File(unfinishedZipFile);
                return zipFile;
            }

            List<File> destFileList = new ArrayList<>();
            String buildFilePath = FeedbackUtils.writeBuildPropFile(sContext);
            if (!TextUtils.isEmpty(buildFilePath)) {
                File buildFile = new File(buildFilePath);
                destFileList.add(buildFile);
            }

            // 日志文件
            List<File> logFileList = getLogFileList();
            if (logFileList != null && logFileList.size() > 0) {
                destFileList.addAll(logFileList);
            }

            // crash文件
            List<File> crashFileList = getCrashFileList();
            if (crashFileList != null && crashFileList.size() > 0) {
                destFileList.addAll(crashFileList);
            }

            // hysdk文件
            List<File> hyFileList = getHysdkFileList();
            if (hyFileList != null && hyFileList.size() > 0) {
                destFileList.addAll(hyFileList);
            }

            if (!TextUtils.isEmpty(customFilePath)) {
                File cf = new File(customFilePath);
                destFileList.add(cf);
            }

            // 去重
            destFileList = removeUnnormalFile(removeDuplicateFile(destFileList));

            // 根据时间过滤
            destFileList = restrictTime(destFileList, startTime, endTime);

            // Custom files are added after the time filter, so they are kept whatever their
            // modification time. They still pass through the duplicate, readability and size
            // steps.
            List<File> customLogFiles = getCustomLogFiles();
            if (customLogFiles != null) {
                destFileList.addAll(customLogFiles);
            }
            destFileList = removeUnnormalFile(removeDuplicateFile(destFileList));

            // 根据日志大小过滤
            destFileList = restrictSize(destFileList, maxZipFileLimit, progressListener);

            // Example: bizId "abc" gives abc_logsZip.zip; an empty bizId gives logsZip.zip, which
            // getLastUnfinishFile never checks for.
            String fileName = LOG_ZIP_FILE_NAME;
            if (!TextUtils.isEmpty(bizId)) {
                fileName = bizId + "_" + fileName;
            }
            // If every file was filtered out, zipFiles gets an empty list and returns null, so
            // this method returns null too.
            zipFile = FeedbackUtils.zipFiles(destFileList, getDir() + File.separator + fileName);
            return zipFile;
        } catch (Exception e) {
            // Any unexpected exception is logged and also yields null.
            MTPApi.LOGGER.error("feedback", "compress logs file error = " + e);
        }
        return null;
    }

    /**
     * Returns the path of the bizId's existing zip in the log directory, or an empty string when
     * bizId is empty or no such file exists.
     */
    private static String getLastUnfinishFile(String bizId) {
        if (TextUtils.isEmpty(bizId)) {
            return "";
        }

        String dirPath = FeedbackUtils.getLogDirectory();
        String fileName = bizId + "_" + LOG_ZIP_FILE_NAME;
        String unfinishedZipFile = dirPath + File.separator + fileName;

        File x = new File(unfinishedZipFile);
        if (!x.exists()) {
            unfinishedZipFile = "";
        }

        return unfinishedZipFile;
    }

    /**
     * Returns null when no IGetLog is registered or it gives no list; paths are not checked here,
     * because missing files are removed later.
     */
    private static List<File> getCustomLogFiles() {
        IGetLog getLog = FeedbackTransfer.getInstance().getLogs();
        if (getLog == null) {
            return null;
        }
        List<String> filepaths = getLog.getCustomFiles();
        if (filepaths == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (String path : filepaths) {
            files.add(new File(path));
        }

        return files;
    }

    /**
     * Checks the same path that getLastUnfinishFile uses, since getDir returns the log directory.
     */
    public static boolean isFeedBackLogFileExists(String bizId) {
        if (!TextUtils.isEmpty(bizId)) {
            String unfinishedZipFile = getDir() + File.separator + bizId + "_" + LOG_ZIP_FILE_NAME;
            File x = new File(unfinishedZipFile);
            MTPApi.LOGGER.debug("feedback", "isFeedBackLogFileExists " + x.exists());
            return x.exists();
        }
        return false;
    }

    private static String getDir() {
        return FeedbackUtils.getLogDirectory();
    }

    private static List<File> getLogFileList() {
        List<File> logPathParams = new ArrayList<>();
        String logDir = FeedbackUtils.getLogDirectory();
        String logFileNamePrefix = FeedbackUtils.getLogNamePrefix();
        String logFileNameSuffix = FeedbackUtils.getLogNameSuffix();

        // logs.xlog is always added even if absent; removeUnnormalFile drops it later when it is
        // missing.
        String xlogPath = logDir + File.separator + "logs.xlog";
        File file = new File(xlogPath);
        logPathParams.add(file);

        // A null prefix or suffix becomes empty, which matches every name, so then the whole
        // directory is taken; any directories listed are later skipped by compressFile.
        if (logFileNamePrefix == null) {
            logFileNamePrefix = "";
        }
        if (logFileNameSuffix == null) {
            logFileNameSuffix = "";
        }

        File root = new File(logDir);
        File[] logFiles = root.listFiles();
        if (logFiles == null) {
            return logPathParams;
        }

        for (File logFile : logFiles) {
            String name = logFile.getName();
            // 收集符合前缀后缀的日志文件以及dmp文件
            if ((name.startsWith(logFileNamePrefix) && name.endsWith(logFileNameSuffix))
                    || name.endsWith(".dmp")) {
                logPathParams.add(logFile);
            }
        }
        return logPathParams;
    }

    /**
     * Returns null if the crash directory does not exist or cannot be listed, otherwise every
     * entry in it.
     */
    private static List<File> getCrashFileList() {
        String crashDir = FeedbackUtils.getCrashDirectory();
        File root = new File(crashDir);
        if (!root.exists()) {
            return null;
        }

        File[] logFiles = root.listFiles();
        if (logFiles == null) {
            return null;
        }
        return Arrays.asList(logFiles);
    }

    private static List<File> getHysdkFileList() {
        File file = sContext.getExternalFilesDir("log");
        if (file == null) {
            return null;
        }
        // Looks in the hysdk folder under the app's external log files directory; a null result
        // means nothing is added.
        File fileDir = new File(file.getAbsolutePath() + "/hysdk");
        if (!fileDir.exists()) {
            return null;
        }

        File[] logFiles = fileDir.listFiles();
        if (logFiles == null) {
            return null;
        }
        return Arrays.asList(logFiles);
    }

    /**
     * Keeps the first occurrence of each path in the original order, comparing absolute paths
     * case-insensitively with a linear scan per file.
     */
    private static List<File> removeDuplicateFile(List<File> files) {
        List<File> tmp = new ArrayList<>();
        for (int i = 0; i < files.size(); ++i) {
            File file = files.get(i);
            if (!isFileExistInList(tmp, file)) {
                tmp.add(file);
            }
        }

        return tmp;
    }

    /**
     * 过滤不存在或者不能读取的文件
     */
    private static List<File> removeUnnormalFile(List<File> files) {
        List<File> tmp = new ArrayList<>();
        for (int i = 0; i < files.size(); ++i) {
            File file = files.get(i);
            if (file.exists() && file.canRead()) {
                tmp.add(file);
            }
        }
        return tmp;
    }

    private static boolean isFileExistInList(List<File> files, File file) {
        if (files == null) {
            return false;
        }
        for (File existfile : files) {
            if (existfile.getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                return true;
            }
        }

        return false;
    }

    private static List<File> restrictTime(List<File> files, long startTime, long endTime) {
        List<File> returnFiles = new ArrayList<>();
        for (int i = 0; i < files.size(); ++i) {
            File file = files.get(i);
            long fileLastModifyTime = file.lastModified();

            // Both bounds are inclusive, so a file modified exactly at startTime or endTime is
            // kept.
            if (fileLastModifyTime >= startTime && fileLastModifyTime <= endTime) {
                returnFiles.add(file);
            }
        }

        return returnFiles;
    }

    /**
     * Warns the listener when the combined size exceeds the limit, then keeps files newest first
     * until the running total would pass the limit. It sorts the list it is given in place. It
     * stops at the first file that does not fit, so smaller, older files after it are dropped too.
     * With limit 10 and sizes 6, 5, 3 from newest to oldest, 6 is kept, then 6+5=11 ends the loop
     * and only the first file is returned.
     */
    private static List<File> restrictSize(List<File> files, long zipFileLimitSize, IProgressListener progressListener) {
        long totalSize = 0;
        for (int i = 0; i < files.size(); ++i) {
            totalSize += files.get(i).length();
        }

        if (totalSize > zipFileLimitSize) {
            // The warning does not stop the upload; trimming below still runs.
            FeedbackStatusPoster.postOnLogFileSizeTooLarge(progressListener, totalSize);
        }

        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                long fileLastModifyTime1 = file1.lastModified();
                long fileLastModifyTime2 = file2.lastModified();
                // Newer files sort first; files with equal times keep their relative order,
                // because Collections.sort is stable.
                if (fileLastModifyTime1 > fileLastModifyTime2) {
                    return -1;
                }
                if (fileLastModifyTime1 == fileLastModifyTime2) {
                    return 0;
                }
                return 1;
            }
        });

        long uploadSize = 0;
        List<File> returnFiles = new ArrayList<>();
        for (File file : files) {
            uploadSize += file.length();
            if (uploadSize > zipFileLimitSize) {
                return returnFiles;
            }
            returnFiles.add(file);
        }

        return returnFiles;
    }
}

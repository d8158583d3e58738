package com.dallevex.mtp.logwrapper;

/**
 * Where and how KLog writes its log files: the folder, how files are named (one per day by
 * default) and the size at which a file is closed and the next one begun.
 */
public class KLogCfg {
    public enum LogFileNameStyle {
        /** logs_yyyyMMdd.xlog, then logs_yyyyMMdd_1.xlog ... when a day's file is full. */
        fileNameByDate,
        /** logs.xlog; a full file becomes logs_1.xlog and a new logs.xlog begins. */
        fileNameNotByDate,
        /** logs_yyyyMMdd_HHmmss.xlog, named when it is begun. */
        fileNameByTime
    }

    public static final long DEFAULT_MAX_FILE_SIZE = 4L * 1024 * 1024;

    String logPath = "";
    LogFileNameStyle fileNameStyle = LogFileNameStyle.fileNameByDate;
    long maxFileSize = DEFAULT_MAX_FILE_SIZE;

    public KLogCfg setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    public KLogCfg setFileFileNameStyle(LogFileNameStyle style) {
        this.fileNameStyle = style;
        return this;
    }

    public KLogCfg setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }
}

/*
 * Writes each log line to logcat and to a rolling file, after a level check shared by every
 * overload. All the verbose to fatal overloads funnel into log, which drops lines below sLogLevel,
 * builds the text with any stack trace, prints it to logcat when enabled and hands it to
 * writeFile. The file state is shared and touched only under the class lock. init must run first,
 * or file output is skipped. For each line, writerFor either keeps the open writer or starts a new
 * file, by size and by day.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: each line goes to logcat (while the system log is enabled) and, once init has
 * named a folder, to the current log file there. Lines below the log level (android.util.Log's
 * levels; verbose by default) are dropped.
 */
public class KLog {
    /**
     * Indexed by android.util.Log level: VERBOSE 2 gives 'V', INFO 4 gives 'I' and ASSERT 7 gives
     * 'F'; the two '?' only fill indices 0 and 1.
     */
    private static final String LEVELS = "??VDIWEF";
    /** The feedback SDK collects the files named logs*.xlog from the log folder. */
    private static final String FILE_PREFIX = "logs";
    private static final String FILE_SUFFIX = ".xlog";

    /**
     * These two are read on every log call without the lock, hence volatile; the file fields below
     * are guarded by the class lock.
     */
    private static volatile boolean sSysLogEnabled = true;
    private static volatile int sLogLevel = Log.VERBOSE;
    private static KLogCfg sCfg;
    private static File sDir;
    private static File sFile;
    private static Writer sWriter;
    /**
     * The yyyyMMdd day the open file was chosen for, compared with the current day to spot a day
     * change.
     */
    private static String sFileDay;

    public static synchronized void init(Context context, KLogCfg cfg) {
        // Closes any open file first, so the next line opens a file under the new folder and
        // config.
        closeFile();
        sCfg = cfg;
        sDir = TextUtils.isEmpty(cfg.logPath) ? new File(context.getFilesDir(), "log") : new File(cfg.logPath);
    }

    public static void setSysLogEnabled(boolean enabled) {
        sSysLogEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    static boolean isLogLevelEnabled(int level) {
        // A level passes when it is at or above the threshold: with sLogLevel WARN (5), INFO (4)
        // is dropped and ERROR (6) is kept.
        return level >= sLogLevel;
    }

    public static synchronized void flushToDisk() {
        if (sWriter != null) {
            try {
                sWriter.flush();
            } catch (IOException e) {
                Log.e("KLog", "flush failed", e);
            }
        }
    }

    public static void verbose(String msg) { log(Log.VERBOSE, null, msg, null); }
    public static void verbose(Object tag, String msg) { log(Log.VERBOSE, tag, msg, null); }
    public static void verbose(Object tag, String format, Object... args) { log(Log.VERBOSE, tag, format(format, args), null); }
    public static void verbose(Object tag, String msg, Throwable t) { log(Log.VERBOSE, tag, msg, t); }
    public static void verbose(Object tag, Throwable t) { log(Log.VERBOSE, tag, "", t); }

    public static void debug(String msg) { log(Log.DEBUG, null, msg, null); }
    public static void debug(Object tag, String msg) { log(Log.DEBUG, tag, msg, null); }
    public static void debug(Object tag, String format, Object... args) { log(Log.DEBUG, tag, format(format, args), null); }
    public static void debug(Object tag, String msg, Throwable t) { log(Log.DEBUG, tag, msg, t); }
    public static void debug(Object tag, Throwable t) { log(Log.DEBUG, tag, "", t); }

    public static void info(String msg) { log(Log.INFO, null, msg, null); }
    public static void info(Object tag, String msg) { log(Log.INFO, tag, msg, null); }
    public static void info(Object tag, String format, Object... args) { log(Log.INFO, tag, format(format, args), null); }
    public static void info(Object tag, String msg, Throwable t) { log(Log.INFO, tag, msg, t); }
    public static void info(Object tag, Throwable t) { log(Log.INFO, tag, "", t); }

    public static void warn(String msg) { log(Log.WARN, null, msg, null); }
    public static void warn(Object tag, String msg) { log(Log.WARN, tag, msg, null); }
    public static void warn(Object tag, String format, Object... args) { log(Log.WARN, tag, format(format, args), null); }
    public static void warn(Object tag, String msg, Throwable t) { log(Log.WARN, tag, msg, t); }
    public static void warn(Object tag, Throwable t) { log(Log.WARN, tag, "", t); }

    public static void error(String msg) { log(Log.ERROR, null, msg, null); }
    public static void error(Object tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void error(Object tag, String format, Object... args) { log(Log.ERROR, tag, format(format, args), null); }
    public static void error(Object tag, String msg, Throwable t) { log(Log.ERROR, tag, msg, t); }
    public static void error(Object tag, Throwable t) { log(Log.ERROR, tag, "", t); }

    public static void fatal(String msg) { log(Log.ASSERT, null, msg, null); }
    public static void fatal(Object tag, String msg) { log(Log.ASSERT, tag, msg, null); }
    public static void fatal(Object tag, String format, Object... args) { log(Log.ASSERT, tag, format(format, args), null); }
    public static void fatal(Object tag, String msg, Throwable t) { log(Log.ASSERT, tag, msg, t); }
    public static void fatal(Object tag, Throwable t) { log(Log.ASSERT, tag, "", t); }

    private static String format(String format, Object... args) {
        // With no args the text is used as is, so a stray '%' in a plain message is not parsed as
        // a format.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    private static void log(int level, Object tag, String msg, Throwable t) {
        // Checked first, so a dropped line never pays for building the tag, the text or the stack
        // trace.
        if (!isLogLevelEnabled(level)) {
            return;
        }
        String tagText = tag == null ? "KLog" : tag.toString();
        String text = String.valueOf(msg);
        if (t != null) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            text = text + '\n' + trace;
        }
        if (sSysLogEnabled) {
            Log.println(level, tagText, text);
        }
        writeFile(level, tagText, text);
    }

    private static synchronized void writeFile(int level, String tag, String text) {
        // No file output until init has set a config; logcat output still happens.
        if (sCfg == null) {
            return;
        }
        Date now = new Date();
        try {
            Writer writer = writerFor(now);
            // Each file line is the timestamp, the level letter, '/', the tag, ": " and the text,
            // e.g. "... I/MyTag: hello".
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                    + ' ' + LEVELS.charAt(level) + '/' + tag + ": " + text + '\n');
            // Flushed per line, so the file is current even if the process dies right after.
            writer.flush();
        } catch (IOException e) {
            // Dropping the writer makes the next line reopen a file instead of writing to the
            // failed one.
            closeFile();
            Log.e("KLog", "log file write failed", e);
        }
    }

    /**
     * The writer for the current file: a new file when none is open, the day changed (by date) or
     * the open one reached the size limit.
     */
    private static Writer writerFor(Date now) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        // Only an open file can count as full; after init or closeFile, sFile is null and this is
        // false.
        boolean full = sFile != null && sFile.length() >= sCfg.maxFileSize;
        // A new day forces a new file only in the by-date style.
        boolean newDay = sCfg.fileNameStyle == KLogCfg.LogFileNameStyle.fileNameByDate && !day.equals(sFileDay);
        if (sWriter != null && !full && !newDay) {
            return sWriter;
        }
        closeFile();
        if (!sDir.isDirectory() && !sDir.mkdirs()) {
            throw new IOException("cannot create " + sDir);
        }
        switch (sCfg.fileNameStyle) {
            case fileNameNotByDate:
                sFile = new File(sDir, FILE_PREFIX + FILE_SUFFIX);
                // The full logs.xlog replaces any logs_1.xlog and logs.xlog then starts empty, so
                // this style keeps at most two files.
                if (full) {
                    File old = new File(sDir, FILE_PREFIX + "_1" + FILE_SUFFIX);
                    old.delete();
                    sFile.renameTo(old);
                }
                break;
            case fileNameByTime:
                sFile = new File(sDir, FILE_PREFIX + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + FILE_SUFFIX);
                // Steps to _1, _2 and so on while a file from the same second exists and is full.
                for (int i = 1; sFile.exists() && sFile.length() >= sCfg.maxFileSize; i++) {
                    sFile = new File(sDir, FILE_PREFIX + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + "_" + i + FILE_SUFFIX);
                }
                break;
            default:
                sFile = new File(sDir, FILE_PREFIX + "_" + day + FILE_SUFFIX);
                // A missing file has length 0, so the loop stops at the first name that is absent
                // or under the limit; e.g. with logs_<day>.xlog full and logs_<day>_1.xlog at 1
                // MiB, writing goes on in _1.
                for (int i = 1; sFile.length() >= sCfg.maxFileSize; i++) {
                    sFile = new File(sDir, FILE_PREFIX + "_" + day + "_" + i + FILE_SUFFIX);
                }
                break;
        }
        sFileDay = day;
        // Append mode, so reopening an existing file that is not yet full continues it.
        sWriter = new FileWriter(sFile, true);
        return sWriter;
    }

    private static void closeFile() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
        }
        // Cleared even when close fails, so writerFor always starts fresh after this.
        sWriter = null;
        sFile = null;
    }
}

package com.dallevex.mtp.push.ark.httpservice;

import java.util.List;

/**
 * The requests the HTTP tasks run (YyHttpTaskBase.newHttpTask picks the task by request class)
 * and the results they fill.
 */
public class YyHttpRequestWrapper {

    public enum YyHttpRequestPriority {
        High, Normal, Low
    }

    public static class ScheduleRequestBase {
        public String mUrl;
        public Object mContextObject;
    }

    /**
     * Download of mUrl to mDownloadPath; mContinue resumes from the temp file already there.
     */
    public static class ScheduleDownloadRequest extends ScheduleRequestBase {
        public String mDownloadPath;
        public boolean mContinue;
        public List<String> mProxyList;
    }

    public static class ScheduleQueryRequest extends ScheduleRequestBase {
    }

    /**
     * Multipart form post; without a usable mUrl each of mProxyList is tried.
     */
    public static class FormSubmitRequest extends ScheduleRequestBase {
        public List<FormEntry> mEntry;
        public List<String> mProxyList;
    }

    /**
     * One part of a form: a plain string, or a file (value is its path) sent whole, zipped or as
     * the block of size bytes at startPos (block number index); FileData and ZipData send value's
     * own text as a file.
     */
    public static class FormEntry {
        public enum Type {
            StringData, FileData, ZipData, ZipFile, File, FileBlock
        }

        public Type type;
        public String name;
        public String value;
        public long startPos;
        public long size;
        public int index;

        public FormEntry(Type type, String name, String value) {
            this.type = type;
            this.name = name;
            this.value = value;
        }
    }

    public static class QueryResult extends HttpResultBase {
        public String content;
    }

    public static class DownloadResult extends HttpResultBase {
        public String mDownloadPath;
    }

    public static class FormSubmitResult extends HttpResultBase {
        public String content;
    }
}

/*
 * Sends crash, ANR and daily-active reports to fixed HTTP endpoints as multipart form posts. Every
 * report method here builds its form fields with buildParams, which wraps the JSON payload with
 * the app id and encrypts it when ReportConfig.encryptEnabled is set. Most attachment paths zip
 * their files through zipAndPost first, while reportCrashFile posts its dump file as it is. init
 * must run before any report, because it creates the two single-thread executors that
 * postMultipart queues work on. postExecutor carries posts without attachments and uploadExecutor
 * carries file uploads, so the requests on each one run in submission order. Results reach callers
 * only through UploadCallback.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dallevex.mtp.encrypt.HyEncrypt;
import com.yy.sdk.crashreport.anr.ANRInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class CrashUploader {

    private static String getCrashUrl(){
        return crashUrl;
    }

    private static String getAnrUrl(){
        return anrUrl;
    }

    private static String getDauUrl() {
        return dauUrl;
    }

    /**
     * The endpoints are mutable package-visible statics read through the getters at each call, so
     * a change made before a report applies to it; postMultipart declines to post when the chosen
     * URL is null or empty.
     */
    static String crashUrl = "https://crash-rep.example/crash/reporting";
    static String anrUrl = "https://anr-rep.example/anr/reporting";
    static String dauUrl = "https://crash-dau.example/dau/reporting";

    /**
     * Work handed to execute also runs on uploadExecutor, so it waits behind any pending file
     * uploads.
     */
    private static Executor uploadExecutor;
    private static Executor postExecutor;
    private static Handler handler;
    private static Context appContext;

    /**
     * Only the first call takes effect: once uploadExecutor is set, later calls return at once and
     * keep the first Context. execute and every report path dereference the executors, so init has
     * to come first.
     */
    public static void init(Context ctx) {
        if (uploadExecutor != null) return;
        appContext = ctx;
        uploadExecutor = Executors.newSingleThreadExecutor();
        postExecutor = Executors.newSingleThreadExecutor();
        HandlerThread handlerThread = new HandlerThread("REUP");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Called last so that appContext and postExecutor, both needed by reportDau, are already
        // set.
        reportDauAsync();
    }

    public static void execute(Runnable r) {
        uploadExecutor.execute(r);
    }

    /**
     * shouldReport is checked on the caller's thread, and reportDau then runs on a new thread that
     * only builds the params and queues the post; any Throwable from the check or from starting
     * the thread is logged and dropped.
     */
    private static void reportDauAsync() {
        try {
            if (!DauTracker.shouldReport(appContext)) return;
            Thread dauThread = new Thread() {
                @Override
                public void run() {
                    reportDau();
                }
            };
            dauThread.start();
        } catch(Throwable t) {
            CrashLogger.debug("CrashReport", "report dau failed");
        }
    }

    /**
     * Example: crashId "abc" with tag "3" gives <dump directory>/abc_3.zip; ANRReporter rebuilds
     * this same path to delete the zip after an upload.
     */
    public static String getZipPath(String crashId, String tag) {
        return CrashUtils.getDumpDirectory() + File.separator + crashId + "_" + tag + ".zip";
    }

    /**
     * Returns whether the post was queued, not whether it succeeded; the report time is saved only
     * when the request completed with HTTP 200, so a failed attempt leaves the stored time
     * unchanged.
     */
    public static boolean reportDau() {
        Map<String, String> params = buildParams(CrashUtils.getDauData());
        return postMultipart(postExecutor, getDauUrl(), params, null, new UploadCallback() {
            @Override
            public void onResult(String url, boolean success, int code, String ret) {
                CrashLogger.debug("CrashReport", "dau, success: " + success
                        + ", code: " + code);
                if (success && HttpURLConnection.HTTP_OK == code) {
                    DauTracker.saveReportTime(appContext, System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Stage "1" and the current time as ctime are merged into the JSON before buildParams, so with
     * encryption on they travel inside the encrypted data field; stackInfo becomes a separate
     * errorInfo part only when it is non-empty.
     */
    public static boolean reportCrash(final CrashData tc, String stackInfo, final UploadCallback callback, boolean isReport2Debug) {
        Map<String, String> extmap = new HashMap<>();
        extmap.put("stage", "1");
        extmap.put("ctime", String.valueOf(System.currentTimeMillis()));
        String reportData = mergeJsonFields(tc.nyyData, extmap);
        Map<String, String> params = buildParams(reportData);

        // Must follow buildParams, because this overwrites the appId part that buildParams set.
        if (isReport2Debug) addDebugAppId(params);
        if (stackInfo != null && stackInfo.length() > 0)
            params.put("errorInfo", stackInfo);
        return postMultipart(postExecutor, getCrashUrl(), params, null, callback);
    }

    private static void addDebugAppId(Map<String, String> params) {
        if(params != null) {
            String appId = CrashUtils.getAppId();
            String debugAppId = toDebugAppId(appId);
            CrashLogger.debug("CrashUploader", String.format("forceReport2Debug, forReport to debug! %s -> %s", appId, debugAppId));
            params.put("appId", debugAppId);
        }
    }

    /**
     * Posts nyyData as it is, with no stage or ctime merged in, unlike reportCrash.
     */
    public static boolean reportAnr(final ANRInfo info, final UploadCallback callback) {
        Map<String, String> params = buildParams(info.nyyData);
        return postMultipart(postExecutor, getAnrUrl(), params, null, callback);
    }

    public static boolean uploadCrash(CrashInfo info, String stage, List<String> fileList, UploadCallback callback, boolean isReport2Debug) {
        return uploadReport(info, stage, fileList, callback, isReport2Debug, getCrashUrl());
    }

    public static boolean uploadAnr(CrashInfo info, String stage, List<String> fileList, UploadCallback callback, boolean isReport2Debug) {
        return uploadReport(info, stage, fileList, callback, isReport2Debug, getAnrUrl());
    }

    /**
     * Example: stage "3" for crash "abc" merges stage and ctime into nyyData, then zips fileList
     * into <dump directory>/abc_3.zip and queues it on uploadExecutor for url.
     */
    public static boolean uploadReport(CrashInfo info, String stage, List<String> fileList, UploadCallback callback, boolean isReport2Debug, String url) {

        Map<String, String> extmap = new HashMap<>();
        extmap.put("stage", stage);
        extmap.put("ctime", String.valueOf(System.currentTimeMillis()));

        String reportData = mergeJsonFields(info.nyyData, extmap);
        Map<String, String> params = buildParams(reportData);

        if (isReport2Debug) addDebugAppId(params);
        String attachFile = getZipPath(info.crashId, stage);

        return zipAndPost(url, params, fileList, attachFile, callback);
    }

    /**
     * Unlike uploadAnr, this zips info.fileList into <dump directory>/<crashId>.zip with no stage
     * suffix and adds no stage or ctime fields.
     */
    public static boolean reportAnrRecord(ANRInfo info, UploadCallback callback) {
        return uploadCrashFiles(info, getAnrUrl(), callback);
    }

    /**
     * The dump file goes up unzipped and is not passed through encryptFile even when encryption is
     * enabled; only the data field is encrypted by buildParams.
     */
    public static void reportCrashFile(CrashData tc, String dumpFile,
            final UploadCallback uploadCallback) {
        Map<String, String> params = buildParams(tc.nyyData);
        postMultipart(uploadExecutor, getCrashUrl(), params, dumpFile, uploadCallback);
    }

    /**
     * Drops null and empty paths. If nothing is left, it posts the params alone; otherwise it
     * zips, encrypts if enabled, and posts. Returns the queueing result, or false when any step
     * throws, in which case the callback gets success false and code -3 on the caller's thread.
     */
    private static boolean zipAndPost(String url, Map<String, String> params, List<String> srcFileList,
            String attachFile, UploadCallback uploadCallback) {
        CrashLogger.error("CrashUploader", "uploadReport | url = " + url);
        try {
            List<String> fileList = new ArrayList<>();
            if(srcFileList != null && srcFileList.size() > 0) {
                for(String file : srcFileList) {
                    if (file != null && file.length() > 0) {
                        fileList.add(file);
                    }
                }
            }
            if (fileList.size() > 0) {
                // Opening the stream replaces any earlier zip at attachFile; the finally blocks
                // close each input and the zip even when an entry throws.
                ZipOutputStream zipOut = new ZipOutputStream(
                        new FileOutputStream(attachFile));

                // Adds each file's length on disk, so entries filled from dumpContents count as 0
                // because their File does not exist.
                int totalSize = 0;
                try {
                for (String file : fileList) {
                    File singleFile;
                    InputStream in = null;
                    try {
                        CrashLogger.error("CrashUploader", "uploadReport file = " + file);
                        singleFile = new File(file);
                        // A path that is missing on disk can still be zipped from dumpContents,
                        // looked up by bare file name; for example a missing /data/anr/traces.txt
                        // is found under "traces.txt". If neither is found, in stays null and the
                        // file is skipped with a log.
                        if (singleFile.exists()) {
                            in = new FileInputStream(singleFile);
                        } else {
                            UploadLogger.log("CrashUploader", "try use stream to upload, key="+singleFile.getName());
                            if (dumpContents != null && dumpContents.containsKey(singleFile.getName())) {
                                UploadLogger.log("CrashUploader", "find dump content stream");
                                in = new ByteArrayInputStream(dumpContents.get(singleFile.getName()).getBytes());
                            }
                        }
                    } catch (Exception e) {
                        // A file that cannot be opened is skipped; the remaining files still go
                        // into the zip.
                        CrashLogger.error("CrashUploader", "uploadReport error opening file: " + file);
                        CrashLogger.error("CrashUploader", CrashUtils.getStackTraceString(e));
                        continue;
                    }
                    if (in != null) {
                        try {
                        // dump files always go in, other files only while the total stays within maxZipSize
                        if ((file != null && file.endsWith("dmp"))
                                || ((totalSize + singleFile.length() <= maxZipSize))) {
                            // Example: with the default 50 MiB limit and 45 MiB already added, a 6
                            // MiB log is skipped, but a 6 MiB file ending in "dmp" is added and
                            // raises the total to 51 MiB, after which every later non-dump file is
                            // skipped.
                            totalSize += singleFile.length();
                            zipOut.putNextEntry(new ZipEntry(singleFile.getName()));
                            // Copies in 10 KiB chunks, so file size does not bound memory use.
                            byte[] readBuffer = new byte[1024 * 10];
                            int readLength;
                            while ((readLength = in.read(readBuffer)) != -1) {
                                zipOut.write(readBuffer, 0, readLength);
                            }
                            zipOut.closeEntry();
                        }
                        } finally {
                            in.close();
                        }
                    } else {
                        CrashLogger.error("CrashUploader", "uploadReport file not exist : " + file);
                    }
                }

                // finish writes the zip's central directory; the close in finally runs even if an
                // entry failed.
                zipOut.finish();
                } finally {
                    zipOut.close();
                }

                // Runs only after the zip is closed, because encryptFile reads the complete file
                // and replaces it under the same path that the post then sends.
                if (ReportConfig.encryptEnabled) {
                    encryptFile(attachFile);
                }

                // Logs the counted on-disk bytes, not the compressed zip size.
                CrashLogger.error("CrashUploader", "post file size = " + Integer.toString(totalSize));
                return postMultipart(uploadExecutor, url, params, attachFile, uploadCallback);
            } else {
                CrashLogger.error("CrashUploader", "post file null");
                return postMultipart(uploadExecutor, url, params, null, uploadCallback);
            }
        } catch (Exception e) {
            CrashLogger.error("CrashUploader", "uploadReport ERROR:", e);

            if (uploadCallback != null) {
                uploadCallback.onResult(url, false, -3, e.getMessage());
            }
        }
        return false;
    }

    /**
     * Writes the encrypted copy to path + ".encrypt", deletes the original and renames the copy to
     * path, so callers keep using the same name; if the temporary file cannot be created, it
     * returns and path keeps the plain zip.
     */
    public static void encryptFile(String path) {
        Log.d("CrashUploader", "genEncryptedFile: " + path);
        String encrypt = path + ".encrypt";
        try {
            new File(encrypt).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return ;
        }
        Log.d("CrashUploader", "genEncryptedFile: " + encrypt);
        HyEncrypt.encryptFile(null, null, path, encrypt);
        Log.d("CrashUploader", "gen end");
        new File(path).delete();
        new File(encrypt).renameTo(new File(path));
    }

    /**
     * Values from field replace keys of the same name, as strings: {"a":1} with stage "1" gains
     * "stage":"1". Any failure, such as text that is not a JSON object or a null argument, returns
     * oriJsonStr unchanged, without stage or ctime.
     */
    public static String mergeJsonFields(String oriJsonStr, Map<String, String> field) {
        try {
            JSONObject object = new JSONObject(oriJsonStr);
            Set<String> keySet = field.keySet();
            for (String key : keySet) {
                object.put(key, field.get(key));
            }
            return object.toString();
        } catch (Exception ignored) {
        }
        return oriJsonStr;
    }

    private static boolean uploadCrashFiles(CrashInfo info, String uploadUrl, UploadCallback uploadCallback) {
        Map<String, String> params = buildParams(info.nyyData);
        String attachedFile = CrashUtils.getDumpDirectory() + File.separator + info.crashId + ".zip";
        return zipAndPost(uploadUrl, params, info.fileList, attachedFile, uploadCallback);
    }

    /**
     * Fallback contents keyed by file name, used by zipAndPost when a listed path does not exist;
     * the text is turned into bytes with the default charset. volatile makes a newly assigned map
     * visible to the upload threads.
     */
    static volatile HashMap<String, String> dumpContents;

    /**
     * Every post carries appId and an empty sign. With encryption on, data holds the Base64
     * (DEFAULT flags, so with line breaks) of the HyEncrypt.encrypt output for appContext, and
     * api_version "1" marks that form; otherwise data is the plain JSON. A null data throws when
     * encryption is on.
     */
    static public Map<String, String> buildParams(String data) {
        Map<String, String> reportParams = new HashMap<>();

        String appid = CrashUtils.getAppId();
        reportParams.put("appId", appid);
        reportParams.put("sign", "");
        if (ReportConfig.encryptEnabled) {
            reportParams.put("data", Base64.encodeToString(
                    HyEncrypt.encrypt(appContext, null, data.getBytes()), Base64.DEFAULT));
            reportParams.put("api_version", "1");
        } else {
            reportParams.put("data", data);
        }
        return reportParams;
    }

    /**
     * Returns false only for a null or empty URL; otherwise it returns true once the work is
     * queued, before any network activity. In the callback, success true means a response arrived,
     * whatever its status, so callers check code; any exception, including one while building the
     * body, gives success false, code -3 and the exception message.
     */
    static public boolean postMultipart(
            final Executor executor,
            final String url,
            final Map<String, String> params,
            final String attachedFile,
            final UploadCallback callback) {
        CrashLogger.debug("CrashUploader", "report post url=" + url);
        if (null == url || url.length() <= 0)
            return false;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CrashLogger.debug("CrashUploader", "report post start");

                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    // Each param becomes a form-data part named by its key, with no content type.
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        Headers extHeader = Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"" + param.getKey() + "\"");
                        RequestBody body = RequestBody.create(null, param.getValue());
                        multipartBuilder.addPart(extHeader, body);
                    }
                    // The single file part is always named "files", carries the file's base name,
                    // and takes a media type guessed from the path's extension.
                    if ( null != attachedFile && attachedFile.length() > 0) {
                        File file = new File(attachedFile);
                        String fileNameMap = URLConnection.getFileNameMap().getContentTypeFor(attachedFile);
                        MediaType m =  MediaType.parse(fileNameMap);
                        // 设置第一个上传内容
                        multipartBuilder.addPart(
                                Headers.of("Content-Disposition",
                                        "form-data; name=\"files\"; filename=\"" + file.getName()
                                                + "\""), RequestBody.create(m, file));
                    }
                    Request request = new Request.Builder()
                            .url(url)
                            .post(multipartBuilder.build())
                            .build();

                    // The whole response body is read into ret before the callback, which gets
                    // both the status code and the body text.
                    Response response = getHttpClient().newCall(request).execute();
                    String ret = response.body().string();
                    int code = response.code();
                    CrashLogger.debug("CrashUploader", "report post end, statusCode=" + code +", url=" + url);

                    if (callback != null) {
                        callback.onResult(url, true, code, ret);
                    }
                }
                catch (Exception e) {
                    if (callback != null) {
                        callback.onResult(url, false, -3, e.getMessage());
                    }
                }
            }
        });
        return true;
    }

    private static OkHttpClient httpClient;
    /**
     * Built once, under the class lock, and shared by every post, with a 3 s connect timeout and a
     * 5 s read timeout.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(5000, TimeUnit.MILLISECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Examples: "app" becomes "app_debug", "app_debug" becomes "app_debug_debug", and
     * "app_debug_debug" stays the same; null or empty ids come back unchanged.
     */
    private static String toDebugAppId(String origAppId) {
        if (!TextUtils.isEmpty(origAppId) && !origAppId.endsWith("_debug_debug")) {
            origAppId += "_debug";
        }
        return origAppId;
    }

    /**
     * 52,428,800 bytes; public and mutable, and read by zipAndPost for each file it considers.
     */
    public static long maxZipSize = 50 * 1024 * 1024;

    /**
     * Code -3 with success false marks a local failure, where the request threw or the zip could
     * not be built.
     */
    public interface UploadCallback {
        void onResult(final String url, boolean isUploadSuccess, int code, final String result);
    }
}

package com.dallevex.mtp.push.ark.im.utils;

import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper;
import com.dallevex.mtp.push.ark.httpservice.YyHttpTaskBase;
import com.dallevex.mtp.push.ark.im.im.UploadImCommon;
import com.dallevex.mtp.push.ark.utils.IMLog;

import java.util.ArrayList;

public class UploadMediaUtils {

    /**
     * Posts the file as the form's "file" part to the media server UploadImCommon picks for it, on
     * a background thread; the form task deletes the file once the server has taken it.
     */
    public static void uploadByHttp(String filePath, UploadImCommon.MediaType media, boolean mobile) {
        YyHttpRequestWrapper.FormSubmitRequest request = new YyHttpRequestWrapper.FormSubmitRequest();
        request.mUrl = UploadImCommon.getUploadUrl(filePath, media, mobile);
        request.mEntry = new ArrayList<>();
        request.mEntry.add(new YyHttpRequestWrapper.FormEntry(YyHttpRequestWrapper.FormEntry.Type.ZipFile, "file", filePath));
        YyHttpTaskBase task = YyHttpTaskBase.newHttpTask(request);
        task.setUrlString(request.mUrl);
        task.setParams(request);
        IMLog.info("UploadMediaUtils", "uploadByHttp %s to %s", filePath, request.mUrl);
        new Thread(task, "YY_Push_Upload").start();
    }
}

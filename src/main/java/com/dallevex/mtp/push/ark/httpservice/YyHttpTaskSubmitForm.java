/*
 * Uploads a multipart form by HTTP POST and reports the outcome through one shared
 * FormSubmitResult. setParams must run before doRun, because it builds the form entity in mForm
 * from the request's entries and adds the request's proxy addresses to mProxyList. doRun posts
 * straight to the task URL when DnsUtils accepts it as a URL. Otherwise it tries the IP forms of
 * the proxy addresses one by one until a post succeeds. After a successful post, every file path
 * keyed in the form's file map is deleted from disk and dropped from UploadLog's pending-removal
 * collection.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Build;
import android.util.Log;

import com.dallevex.mtp.push.ark.httpservice.HttpResultBase.Result;
import com.dallevex.mtp.push.ark.httpservice.YyHttpClientFactory.YyHttpClient;
import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper.FormEntry;
import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper.FormSubmitRequest;
import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper.FormSubmitResult;
import com.dallevex.mtp.push.ark.httpservice.YyHttpRequestWrapper.ScheduleRequestBase;
import com.dallevex.mtp.push.ark.utils.DnsUtils;
import com.dallevex.mtp.push.ark.utils.FP;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.pushsvc.UploadLog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class YyHttpTaskSubmitForm extends YyHttpTaskBase {

    /**
     * The proxy set and the result object are created here, so setParams can add to the set and
     * getResult has an object to return before any attempt.
     */
    public YyHttpTaskSubmitForm() {
        mProxyList = new HashSet<>();
        mResult = new FormSubmitResult();
    }

    /**
     * Makes one POST attempt to address with a fresh client and returns true only when the result
     * was set to Success; each call overwrites the shared mResult, so after doRun it holds the
     * last attempt's outcome.
     */
    private boolean doSubmit(String address) {
        // Reset first so that an exception anywhere below leaves this attempt marked Fail_Unknown
        // rather than showing an earlier attempt's result.
        mResult.mResult = Result.Fail_Unknown;

        YyHttpClient client = null;
        try {
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_CONNECTION);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT_SOCKET);

            client = YyHttpClientFactory.getNewClient(params);
            client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT);
            IMLog.debug(this, "HttpMultipartPost, start to upload");
            // set post url
            final HttpPost post = new HttpPost(address);
            post.setHeader("Accept", "*/*");
            post.setHeader("Cache-Control", "no-cache");
            post.setHeader("Keep-alive", "115");
            // The same entity object is posted on every attempt of doRun's loop.
            post.setEntity(mForm);

            // execute post
            HttpResponse httpResponse = client.executeWithProxy(post);
            mResult.mStatusCode = httpResponse.getStatusLine().getStatusCode();
            if (isSuccess(mResult.mStatusCode)) {
                // The body is read into mResult.content only on success; a failing status leaves
                // content as it was.
                InputStream ins = httpResponse.getEntity().getContent();
                mResult.content = YyHttpTaskBase.inStream2String(ins);
                Log.d(tag, "YyHttpTaskSubmitForm.doSubmit, mResult.content = " + mResult.content);
                ins.close();
                mResult.mResult = Result.Success;

                //log upload  是强制上传的 ,如果成功了，将需要删除打包好的push.zip文件
                for(Map.Entry<String, String> entry : mForm.getFiles().entrySet()){
                    Log.i(tag, "mFiles: key=" + entry.getKey() + ", value=" + entry.getValue());
                    removePushLogZipFile(entry.getKey());
                }
            } else {
                mResult.mResult = Result.Fail_Server;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IMLog.error(this, "post failed, %s", e.toString());
        } finally {
            // Runs after an exception too, so each attempt's client is shut down either way.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }

        IMLog.debug(this, "YyHttpTaskSubmitForm, end to upload, result = %s, statusCode = %d",
                mResult.mResult, mResult.mStatusCode);
        return mResult.mResult == Result.Success;
    }

    // implement the method of parent
    @Override
    public void doRun() {
        String dnsUrl = getUrlString();

        // When the URL is not accepted and there are no proxies, no request is made and mResult
        // keeps whatever it already held.
        if (DnsUtils.isUrl(dnsUrl)) {
            doSubmit(dnsUrl);
        } else if (!FP.empty(mProxyList)) {
            // Each proxy entry is turned into its IP form first; because the result is a set,
            // duplicates collapse and the order of attempts is not fixed.
            HashSet<String> ipList = DnsUtils.translateToIpForm(mProxyList);
            for (String address : ipList) {
                // Stops at the first address whose post succeeds; if all fail, mResult keeps the
                // last failure.
                if (doSubmit(address)) {
                    break;
                }
            }
        }
    }

    @Override
    public HttpResultBase getResult() {
        return mResult;
    }

    // private
    private HttpMultipartEntity getFormData(List<FormEntry> formData) {
        // Builds one UTF-8 multipart entity with a part per entry in list order; any type without
        // its own case falls to default and becomes a plain string part.
        HttpMultipartEntity form = new HttpMultipartEntity(Charset.forName("UTF-8"));
        for (FormEntry entry : formData) {
            IMLog.info(this, "type=%d, name=%s, value=%s", entry.type.ordinal(),
                    entry.name, entry.value);

            switch (entry.type) {
                default:
                    form.addStringPart(entry.name, entry.value);
                    break;
                case FileData:
                    form.addFileData(entry.name, entry.value);
                    break;
                case ZipData:
                    form.addZipData(entry.name, entry.value);
                    break;
                case ZipFile:
                    form.addZipFile(entry.name, entry.value);
                    break;
                case File:
                    form.addFileParts(entry.name, entry.value);
                    break;
                case FileBlock:
                    // Only FileBlock entries pass startPos, size and index along.
                    form.addFileBlock(entry.name, entry.value, entry.startPos, entry.size, entry.index);
                    break;
            }
        }

        return form;
    }

    // form提交后，删除压缩包
    private void removePushLogZipFile(String filePath) {
        File file = new File(filePath);
        file.delete();
        // Runs even when delete returned false, so the path stops being tracked either way.
        UploadLog.mFileToRemove.remove(filePath);
    }

    public HashSet<String>     mProxyList;
    public HttpMultipartEntity mForm;
    public FormSubmitResult    mResult;
    public static final String tag = "pushupload";
    /**
     * Appends the OS release string with no separator, for example "Android10".
     */
    public static final String USER_AGENT = "Android" + Build.VERSION.RELEASE;

    @Override
    public void setParams(ScheduleRequestBase params) {
        super.setParams(params);

        // The cast assumes a FormSubmitRequest; any other subtype throws ClassCastException here.
        FormSubmitRequest request = (FormSubmitRequest) params;
        mForm = getFormData(request.mEntry);

        // A null list is skipped; addresses are added to the existing set, so repeated setParams
        // calls accumulate them.
        List<String> proxy = request.mProxyList;
        if (proxy != null) {
            for (String address : proxy) {
                mProxyList.add(address);
            }
        }

        IMLog.debug(tag, "YyHttpTaskSubmitForm, mUrl = " + this.getUrlString());
    }
}

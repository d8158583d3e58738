/*
 * Carries the outcome of one HTTP request: a result that stays Fail_Unknown until set, any
 * exception, a status code defaulting to 0, a context object and the URL.
 */
package com.dallevex.mtp.push.ark.httpservice;

public class HttpResultBase {
    public enum Result {
        Success, // 成功
        Fail_InvalidContent, // 错误内容
        Fail_Exception, // 错误异常
        Fail_Server, // 错误服务器
        Fail_Unknown, // 未知错误
        No_Content, // 无内容
    }

    public Result mResult = Result.Fail_Unknown;
    public Exception mException;
    public int mStatusCode = 0;
    public Object mContextObject;
    public String mUrl;
}

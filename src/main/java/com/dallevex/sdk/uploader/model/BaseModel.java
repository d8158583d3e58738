package com.dallevex.sdk.uploader.model;

/**
 * The fields every upload server answer has: success 1 means done, otherwise errCode and errMsg
 * tell why.
 */
public class BaseModel {
    public int success;
    public int errCode;
    public String errMsg;
    public String requestId;
}

package com.dallevex.sdk.uploader.model;

/**
 * Answer of /upload/cancel.
 */
public class CancelUploadModel extends BaseModel {
}

package com.dallevex.sdk.uploader.model;

/**
 * Answer of the save-video request.
 */
public class SaveVideoModel extends BaseModel {
}

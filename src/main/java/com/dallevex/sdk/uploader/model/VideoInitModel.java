package com.dallevex.sdk.uploader.model;

/**
 * Answer of the video-id request.
 */
public class VideoInitModel extends BaseModel {
}

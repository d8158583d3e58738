package com.dallevex.mediapicker;

/**
 * What the media selector reads: mediaType 1 for pictures, any other value for videos, and the
 * title of the folder that holds all of them.
 */
public class SelectionConfig {
    public String title;
    public int mediaType = 1;
}

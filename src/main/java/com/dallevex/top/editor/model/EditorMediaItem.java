/*
 * Serializable bag of public fields for one editor media item: width, height, vid and three
 * location strings.
 */
package com.dallevex.top.editor.model;

import java.io.Serializable;

public class EditorMediaItem implements Serializable {
    public int width;
    public int height;
    public String localUri;
    public long vid;
    public String url;
    public String filePath;
}

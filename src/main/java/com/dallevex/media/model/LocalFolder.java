package com.dallevex.media.model;

import java.util.ArrayList;

/**
 * One album (MediaStore bucket) in the picker: id 0 is the folder of all media. It holds the
 * number of items, the first item's path for the cover and whether the picker shows it checked.
 */
public class LocalFolder {

    private final long id;
    private final String name;
    private final boolean camera;
    private int imageCount;
    private String firstImagePath;
    private final ArrayList<LocalMedia> images = new ArrayList<>();
    private boolean checked;

    public LocalFolder(long id, String name, boolean camera) {
        this.id = id;
        this.name = name;
        this.camera = camera;
    }

    public long id() {
        return id;
    }

    public String name() {
        return name;
    }

    /** True for the camera's own album. */
    public boolean isCamera() {
        return camera;
    }

    public int imageCount() {
        return imageCount;
    }

    public String firstImagePath() {
        return firstImagePath;
    }

    /** The items read so far (the folder list reads only the first of each). */
    public ArrayList<LocalMedia> images() {
        return images;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void add(LocalMedia media) {
        if (imageCount == 0) {
            firstImagePath = media.getPath();
            images.add(media);
        }
        imageCount++;
    }
}

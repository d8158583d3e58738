/*
 * Carries one media item between components as a Parcelable. The Parcel constructor reads the five
 * fields in the order writeToParcel writes them: uri, path, realPath, duration, size. Changing the
 * order on one side alone misreads every field after it. CREATOR is what Parcel and Intent extras
 * use to rebuild instances.
 */
package com.dallevex.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video on the device, as the picker returns it under "media_extra": the content
 * uri, the file path (path and realPath both hold it), the duration in ms (0 for pictures) and the
 * size in bytes.
 */
public class LocalMedia implements Parcelable {

    private Uri uri;
    private String path;
    /**
     * Set equal to path by the four-argument constructor. It differs from path only after setPath
     * or setRealPath.
     */
    private String realPath;
    private long duration;
    private long size;

    /**
     * Leaves both uris and paths null and the numbers 0.
     */
    public LocalMedia() {
    }

    public LocalMedia(Uri uri, String path, long duration, long size) {
        this.uri = uri;
        this.path = path;
        this.realPath = path;
        this.duration = duration;
        this.size = size;
    }

    protected LocalMedia(Parcel in) {
        // A null uri written by writeParcelable comes back as null here.
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        realPath = in.readString();
        duration = in.readLong();
        size = in.readLong();
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public long duration() {
        return duration;
    }

    public long size() {
        return size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeLong(duration);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}

/*
 * Turns MediaStore rows into LocalMedia and groups them into LocalFolder albums. query builds the
 * projection whose column order read depends on: id, data, size, bucket id, bucket name and, for
 * videos only, duration at index 5. loadAllFolders scans every row once to build the album list.
 * loadMedias rescans from the newest row for each page and skips rows whose file no longer exists,
 * so page offsets count only existing files. Both close the cursor in finally, even when reading
 * throws.
 */
package com.dallevex.mediapicker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import com.dallevex.media.model.LocalFolder;
import com.dallevex.media.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's pictures or videos from MediaStore, newest first: the album list (the
 * all-media folder first, id 0) and one page of an album. Runs the queries on the calling thread,
 * so callers use a background thread.
 */
public class MediaSelector {

    /**
     * Column names read by position 3 and 4 in read's callers.
     */
    private static final String BUCKET_ID = "bucket_id";
    private static final String BUCKET_NAME = "bucket_display_name";

    private final Context context;
    private final SelectionConfig config;

    /** One page of an album. */
    public static class Result {
        public final ArrayList<LocalMedia> medias;

        Result(ArrayList<LocalMedia> medias) {
            this.medias = medias;
        }
    }

    public MediaSelector(Context context, SelectionConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    private boolean isVideo() {
        // Any mediaType other than 1 selects videos.
        return config.mediaType != 1;
    }

    private Uri contentUri() {
        return isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    private Cursor query(String selection, String[] args, CancellationSignal cancel) {
        // The positions in these arrays are the indexes read uses; inserting a column shifts them.
        String[] projection = isVideo()
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                BUCKET_ID, BUCKET_NAME, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                BUCKET_ID, BUCKET_NAME};
        return context.getContentResolver().query(contentUri(), projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC", cancel);
    }

    private LocalMedia read(Cursor cursor) {
        long id = cursor.getLong(0);
        String path = cursor.getString(1);
        long size = cursor.getLong(2);
        // Index 5 exists only in the video projection.
        long duration = isVideo() ? cursor.getLong(5) : 0L;
        // The row id is appended to the content uri, e.g. id 42 gives the images uri followed by
        // /42.
        return new LocalMedia(ContentUris.withAppendedId(contentUri(), id), path, duration, size);
    }

    /** Albums that hold at least one existing file; null when MediaStore cannot be read. */
    public ArrayList<LocalFolder> loadAllFolders(CancellationSignal cancel) {
        Cursor cursor = query(null, null, cancel);
        if (cursor == null) {
            return null;
        }
        ArrayList<LocalFolder> result = new ArrayList<>();
        try {
            LocalFolder all = new LocalFolder(0, config.title, false);
            // Rows arrive newest first and LinkedHashMap keeps insertion order, so albums are
            // listed by their newest item.
            Map<Long, LocalFolder> folders = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                LocalMedia media = read(cursor);
                // Rows with no path, or whose file is gone, count toward neither the album nor the
                // all-media folder.
                if (media.getPath() == null || !new File(media.getPath()).exists()) {
                    continue;
                }
                long bucketId = cursor.getLong(3);
                String bucketName = cursor.getString(4);
                LocalFolder folder = folders.get(bucketId);
                if (folder == null) {
                    // Camera is detected only by its name, ignoring case.
                    folder = new LocalFolder(bucketId, bucketName, "Camera".equalsIgnoreCase(bucketName));
                    folders.put(bucketId, folder);
                }
                folder.add(media);
                all.add(media);
            }
            // With no existing files the list comes back empty rather than null, and albums are
            // left out too.
            if (all.imageCount() > 0) {
                // The all-media folder starts out as the checked one.
                all.setChecked(true);
                result.add(all);
                result.addAll(folders.values());
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Up to pageSize items of the album (0 = all media) from page * pageSize on; null when
     * MediaStore cannot be read.
     */
    public Result loadMedias(long bucketId, int page, int pageSize, CancellationSignal cancel) {
        // Bucket 0 applies no filter and reads every album.
        Cursor cursor = bucketId == 0 ? query(null, null, cancel)
                : query(BUCKET_ID + "=?", new String[]{String.valueOf(bucketId)}, cancel);
        if (cursor == null) {
            return null;
        }
        ArrayList<LocalMedia> medias = new ArrayList<>();
        try {
            // Page 2 with page size 30 skips the first 60 existing files and collects the next 30.
            int skip = page * pageSize;
            // Stops reading as soon as the page is full. Missing files are skipped before the
            // offset is counted down.
            while (cursor.moveToNext() && medias.size() < pageSize) {
                LocalMedia media = read(cursor);
                if (media.getPath() == null || !new File(media.getPath()).exists()) {
                    continue;
                }
                if (skip > 0) {
                    skip--;
                    continue;
                }
                medias.add(media);
            }
        } finally {
            cursor.close();
        }
        return new Result(medias);
    }
}

/*
 * Stand-in for the upgrade SDK's downloader (outside code): it fetches an update package through the
 * system download manager, whose notification shows the progress.
 */
package com.dallevex.mtp.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dallevex.mtp.upgrade.factory.DefaultRemoteViewFactory;

public class HYDownLoader {
    private static final HYDownLoader sInstance = new HYDownLoader();

    private DefaultRemoteViewFactory remoteViewFactory = new DefaultRemoteViewFactory();

    public static HYDownLoader getInstance() {
        return sInstance;
    }

    public void setRemoteViewFactory(DefaultRemoteViewFactory factory) {
        remoteViewFactory = factory;
    }

    public DefaultRemoteViewFactory getRemoteViewFactory() {
        return remoteViewFactory;
    }

    /**
     * Queues the download of url into the app's download folder as fileName; returns its id.
     */
    public long download(Context context, String url, String fileName, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}

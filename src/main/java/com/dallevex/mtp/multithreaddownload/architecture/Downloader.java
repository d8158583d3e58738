/*
 * Declares start, pause, cancel and destroy control for one download, plus a listener told the key
 * of a destroyed downloader.
 */
package com.dallevex.mtp.multithreaddownload.architecture;

public interface Downloader {

    void start();

    void pause();

    void cancel();

    void onDestroy();

    boolean isRunning();

    interface OnDownloaderDestroyedListener {

        void onDestroyed(String key, Downloader downloader);

    }
}

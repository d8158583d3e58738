/*
 * Tracks byte counts for one URL's transfer and derives a whole-number percentage from them;
 * toString formats this state and clone gives an independent field-by-field copy.
 */
package com.dallevex.mtp.push.ark.httpservice;

public class HttpProgress implements Cloneable {

    public Object contextObj;
    public String url; // url
    public long totalBytes; // 文件大小
    public long downloadBytes; // 已下载大小

    public int getProgress() {
        int progress = 0;
        // A total of zero or less, or a negative downloaded count, gives 0; otherwise the float
        // ratio is truncated, so 333 of 1000 bytes gives 33.
        if (downloadBytes >= 0 && totalBytes > 0) {
            progress = (int) (((float) downloadBytes / totalBytes) * 100);
        }
        return progress;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("HttpProgress: ").append(url);
        builder.append(String.format(", [total = %d, ", totalBytes));
        builder.append(String.format(", downloadBytes = %d, ", downloadBytes));
        builder.append(String.format(", progress = %d]", getProgress()));
        return builder.toString();
    }

    @Override
    public HttpProgress clone() {
        // Builds a new instance without calling super.clone, so contextObj is copied by reference
        // and both copies share that object.
        HttpProgress clonePorgress = new HttpProgress();
        clonePorgress.contextObj = this.contextObj;
        clonePorgress.url = this.url;
        clonePorgress.totalBytes = this.totalBytes;
        clonePorgress.downloadBytes = this.downloadBytes;
        return clonePorgress;
    }
}

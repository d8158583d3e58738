/*
 * Stand-in for the share/login SDK's web page content (outside code): a link with its title,
 * summary and thumbnail (the bitmap, and the url it was loaded from, "" when none).
 */
package kale.sharelogin.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;

public class ShareContentWebPage extends ShareContent {
    public final String title;
    public final String summary;
    public final String url;
    public final Bitmap thumbBmp;
    public final String thumbUrl;

    public ShareContentWebPage(String title, String summary, String url, Bitmap thumbBmp, String thumbUrl) {
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.thumbBmp = thumbBmp;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public Intent buildIntent(Context context, File tempDir) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, summary == null || summary.isEmpty() ? url : summary + "\n" + url);
        return intent;
    }
}

/*
 * Stand-in for the share/login SDK's picture content (outside code): one bitmap, handed to the
 * client as a PNG file.
 */
package kale.sharelogin.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareContentPic extends ShareContent {
    public final Bitmap bitmap;

    public ShareContentPic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Intent buildIntent(Context context, File tempDir) throws IOException {
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            throw new IOException("cannot create " + tempDir);
        }
        File file = new File(tempDir, "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }
}

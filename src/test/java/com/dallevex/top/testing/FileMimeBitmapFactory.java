package com.dallevex.top.testing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Robolectric's legacy graphics (the mode that runs on Arm and x86 alike) decode a file without
 * setting Options.outMimeType, which a device and Robolectric's own stream decoding set. This
 * sets it from the file's content. Use with {@code @Config(shadows = [FileMimeBitmapFactory::class])}.
 */
@Implements(BitmapFactory.class)
public class FileMimeBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        Bitmap bitmap = ShadowBitmapFactory.decodeFile(pathName, options);
        if (options != null && options.outMimeType == null && options.outWidth > 0) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(pathName))) {
                options.outMimeType = URLConnection.guessContentTypeFromStream(in);
            } catch (IOException ignored) {
                // no type, as for a file the decoder cannot read
            }
        }
        return bitmap;
    }
}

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
 * The device's bitmap decoder as Robolectric gives it, except that decoding a file also names the
 * file's image type in options.outMimeType, as a phone's decoder does (Robolectric's leaves it null
 * for files). For a test of a screen that uploads a picture with its type:
 * {@code @Config(shadows = [FileImageTypes::class])}.
 */
@Implements(BitmapFactory.class)
public class FileImageTypes extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        Bitmap bitmap = ShadowBitmapFactory.decodeFile(pathName, options);
        if (options != null && options.outMimeType == null && pathName != null) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(pathName))) {
                options.outMimeType = URLConnection.guessContentTypeFromStream(in);
            } catch (IOException e) {
                // not a readable file: no type, as before
            }
        }
        return bitmap;
    }
}

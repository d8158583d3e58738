package com.duowan.smile.emoticon.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.smile.SmileText;

import java.util.ArrayList;
import java.util.List;

/**
 * The default emoticon set shown in the emoticon panel: every code SmileText knows.
 */
public final class DefaultSmile {

    private DefaultSmile() {
    }

    public static List<String> getAllKeys() {
        return new ArrayList<>(SmileText.getSmileCodes());
    }

    public static Bitmap loadAssetBitmap(Context context, String key) {
        return SmileText.loadAssetBitmap(context, key);
    }
}

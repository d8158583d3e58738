/*
 * Turns chat text into a SpannableString in which each "/{" code that resolves to a bitmap is
 * drawn as an image. parseWithSize first rewrites aliases, then scans for "/{" markers, and
 * applySpan tries the 4- and then 5-character substrings at each marker. loadBitmap asks
 * fetchRemoteBitmap first, which returns null here, and then falls back to an asset under
 * image/smile/ named after the code. Bitmaps are scaled to the requested height and shared through
 * one static LruCache. CenteredImageSpan centres each image vertically on the text line.
 */
package com.duowan.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.LruCache;

import com.dallevex.core.util.DimenUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.top.router.BaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SmileText {

    /**
     * With the default sizeOf, android.util.LruCache counts entries, so this limit is a number of
     * bitmaps, not bytes. Keys are code plus "_remote_" or "_local_" and a size for scaled images,
     * or code plus "_local_" alone for unscaled asset images.
     */
    private static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(1048576);

    /**
     * Default icon height of 20dp in pixels, computed once when the class loads.
     */
    private static final int iconSize = DimenUtils.dpToPx(BaseApp.getInstance(), 20.0F);

    private static final Map<String, String> smileCodes = SmileTables.getSmileCodes();

    private static final Map<String, String> aliases = SmileTables.getAliases();

    /**
     * Because this map is empty, applyNoAliases returns its input unchanged.
     */
    private static final Map<String, String> noAliases = Collections.emptyMap();

    public static SpannableString parse(Context context, String content) {
        return parseWithSize(context, content, iconSize);
    }

    public static SpannableString parseWithSize(Context context, String content, int size) {
        // Null or empty input gives null, not an empty spannable.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Aliases are rewritten before the scan so that alias text becomes "/{" codes the loop can
        // match.
        String emojiText = applyNoAliases(applyAliases(content));

        SpannableString spannableString = new SpannableString(emojiText);
        int start = 0;
        while (true) {
            start = emojiText.indexOf("/{", start);
            if (start == -1) {
                break;
            }
            // The loop advances by the matched length (4 or 5), or by 2 when nothing matches, so
            // start always moves past the current "/{" and the scan ends.
            int spanLength = applySpan(context, spannableString, start, size);
            start += spanLength;
        }
        return spannableString;
    }

    public static Set<String> getSmileCodes() {
        return smileCodes.keySet();
    }

    private static ImageSpan createSpan(Context context, String text, int size) {
        // ImageSpan内部获取到Drawable后保存了强引用，因此每次需要创建新的span对象
        Bitmap bitmap = loadBitmap(context, text, size);
        if (bitmap == null) {
            return null;
        }
        return new CenteredImageSpan(context, bitmap);
    }

    private static Bitmap loadBitmap(Context context, String text, int size) {

        // A cached or fetched remote image takes precedence over a local asset for the same code.
        Bitmap remoteBitmap = loadRemoteBitmap(text, size);
        if (remoteBitmap != null) {
            return remoteBitmap;
        }
        return loadLocalBitmap(context, text, size);
    }

    private static Bitmap loadLocalBitmap(Context context, String text, int size) {

        // For example, code "/{ab" at size 60 gives the key "/{ab_local_60", so each size is
        // cached separately.
        String remoteKey = text + "_local_" + size;
        Bitmap cache = bitmapCache.get(remoteKey);
        if (cache != null) {
            return cache;
        }

        Bitmap bitmap = loadAssetBitmap(context, text);
        if (bitmap == null) {
            return null;
        }
        return scaleAndCache(remoteKey, bitmap, size);
    }


    private static Bitmap loadRemoteBitmap(String text, int size) {

        String remoteKey = text + "_remote_" + size;
        Bitmap cache = bitmapCache.get(remoteKey);
        if (cache != null) {
            return cache;
        }

        Bitmap bitmap = fetchRemoteBitmap(text);
        if (bitmap == null) {
            return null;
        }
        return scaleAndCache(remoteKey, bitmap, size);
    }

    private static Bitmap scaleAndCache(String remoteKey, Bitmap source, int size) {
        // Width keeps the aspect ratio: a 40x30 source at size 60 gives 40*60/30 = 80, and the
        // leading 1.0f makes the arithmetic float before the cast truncates it.
        float w = 1.0f * source.getWidth() * size / source.getHeight();
        Bitmap dest = Bitmap.createScaledBitmap(source, (int) w, size, true);
        bitmapCache.put(remoteKey, dest);
        return dest;
    }

    public static Bitmap loadAssetBitmap(Context context, String text) {

        Bitmap icon = fetchRemoteBitmap(text);
        if (icon != null) {
            return icon;
        }

        String remoteKey = text + "_local_";
        Bitmap cache = bitmapCache.get(remoteKey);
        if (cache != null) {
            return cache;
        }
        // Removes every "/{" and appends ".png", so "/{ab" becomes "ab.png".
        String filename = text.replace("/{", "").concat(".png");
        if (filename == null) {
            return null;
        }
        try {
            // 抛出异常表明不存在该文件
            InputStream inputStream = context.getAssets().open("image/smile/" + filename);
            cache = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            // On a read failure the error is logged, cache stays null, and the method returns
            // null.
            KLog.error(context, "getSmile | %s | %s", text, e);
        }
        if (cache == null) {
            return null;
        }
        // The decoded asset is cached unscaled, and loadLocalBitmap also caches its scaled copy
        // under a key that includes the size.
        bitmapCache.put(remoteKey, cache);
        return cache;
    }


    private static int applySpan(Context context, SpannableString spannableString, int start,
                                 int size) {

        // 从位置start开始，依次取4到5个字符，返回第一个有效码字的长度；没有则跳过"/{"
        String text = spannableString.toString();
        // Candidate lengths run from 4 to 5; the loop stops once a substring would pass the end of
        // the text. For example, "hi/{ab" with start 2 tries "/{ab", and length 5 would need 7
        // characters, so the loop ends there.
        int i = 4;
        while (true) {
            if (i > 5 || text.length() < start + i) {
                break;
            }
            ImageSpan span = createSpan(context, text.substring(start, start + i), size);
            if (span == null) {
                i++;
                continue;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at its
            // edges.
            spannableString.setSpan(span, start, start + i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return i;
        }
        // No candidate matched, so the caller skips only the two marker characters.
        return 2;
    }


    private static String applyAliases(String content) {
        // Replacements run in the map's iteration order and replace every occurrence, so a later
        // alias can match text produced by an earlier one.
        for (Map.Entry<String, String> pair : aliases.entrySet()) {
            if (content.contains(pair.getKey())) {
                content = content.replace(pair.getKey(), pair.getValue());
            }
        }
        return content;
    }

    private static String applyNoAliases(String content) {
        for (Map.Entry<String, String> pair : noAliases.entrySet()) {
            if (content.contains(pair.getKey())) {
                content = content.replace(pair.getKey(), pair.getValue());
            }
        }
        return content;
    }

    private static Bitmap fetchRemoteBitmap(String text) {

        return null;
    }

    /**
     * ImageSpan设置为底部对齐，需额外处理居中对齐
     */
    private static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Context context, Bitmap b) {
            super(context, b);
        }

        // 使Bitmap位于文字中间位置
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            // The line is made exactly drHeight tall, with the baseline fontHeight/4 below the
            // image centre. For example, a 60px drawable and 40px font give top 20 and bottom 40,
            // so ascent is -40 and descent is 20.
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The right edge of the drawable bounds is returned as the span's advance width.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            // save and restore keep the translation from affecting anything drawn after this span.
            canvas.save();

            // Centres the drawable between the line's top and bottom: a line from 0 to 100 with a
            // 60px drawable gives (100-60)/2+0 = 20.
            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}

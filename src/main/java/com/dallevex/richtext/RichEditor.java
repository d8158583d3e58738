/*
 * Keeps formatted text as Android spans in an EditText and converts it to and from an HTML subset:
 * fromHtml parses tags into spans and toHtml writes them back line by line. Every user edit, style
 * toggle and image change stores a span-carrying snapshot in a bounded undo list, which undo and
 * redo copy back into the view. The restoring flag is raised while the code replaces the text
 * itself, so the text watcher neither records history nor applies typing styles during those
 * writes. An image first goes in as a grey placeholder span with an id and no URL. Once its upload
 * completes it gets a URL, and Glide swaps in the bitmap when the download finishes.
 */
package com.dallevex.richtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.top.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rich text editor and viewer without a WebView: an EditText whose content is read and written as
 * a small HTML subset (p, br, b, i, u, big, a, img, ul/ol/li). It keeps an undo history, the text
 * styles for new typing, and images that are inserted while uploading and shown once they have a
 * URL. With richEditable="false" it only displays, and taps on links and images are reported.
 */
public class RichEditor extends AppCompatEditText {

    /**
     * Four character styles and two paragraph (list) styles; newSpan builds the span for each and
     * matches recognizes it, with ORDEREDLIST handled by the default branch of both switches.
     */
    public enum TextStyle {
        BOLD, ITALIC, UNDERLINE, FONTSCALE, ORDEREDLIST, UNORDEREDLIST
    }

    /**
     * Receives the whole content as HTML after edits, style toggles, image changes, undo, redo and
     * setHtml.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnImageClickListener {
        void onImageClick(String url);
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    /**
     * Size factor for the span made by FONTSCALE and by a parsed big tag; toHtml writes big for
     * any RelativeSizeSpan whatever its factor.
     */
    private static final float FONT_SCALE = 1.3f;
    /**
     * When a new snapshot makes the list longer than this, the oldest one is dropped.
     */
    private static final int MAX_HISTORY = 50;
    /** The object replacement character that carries an image span. */
    private static final String IMAGE_CHAR = "\uFFFC";

    /**
     * Snapshots of the text with its spans; historyIndex is the position of the one on screen, and
     * is -1 only while the list is empty.
     */
    private final List<CharSequence> history = new ArrayList<>();
    private int historyIndex = -1;
    /**
     * True while the code itself replaces the text or swaps an image span, so the watcher skips
     * history and typing styles.
     */
    private boolean restoring = false;
    /**
     * Styles toggled with no selection; the watcher puts them on each run of characters typed
     * afterwards.
     */
    private final EnumSet<TextStyle> typingStyles = EnumSet.noneOf(TextStyle.class);
    /**
     * Shared by nextImageId and fromHtml, so upload slots and parsed images never reuse an id
     * within one editor.
     */
    private int imageIdSeed = 0;
    /**
     * Only reported by getEditorFontSize; the constructor doesn't apply it, so the view keeps its
     * own size until setEditorFontSize is called.
     */
    private int editorFontSize = 16;
    private OnTextChangeListener textChangeListener;
    private OnImageClickListener imageClickListener;
    private OnLinkClickListener linkClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean editable = true;
        if (attrs != null) {
            // The richEditable attribute defaults to true, so a missing attribute gives an
            // editable view.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RichEditor);
            editable = array.getBoolean(R.styleable.RichEditor_richEditable, true);
            array.recycle();
        }
        setBackground(null);
        setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
        // Read-only mode: no key listener, focus or cursor. Taps still reach onTouchEvent, so link
        // and image listeners keep working.
        if (!editable) {
            setKeyListener(null);
            setFocusable(false);
            setFocusableInTouchMode(false);
            setCursorVisible(false);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count > 0 only for inserted characters, and the spans cover exactly
                // start..start+count. Example: typing one letter at offset 5 with BOLD on sets a
                // bold span over 5..6. The spans are exclusive, so neighbouring runs stay separate
                // spans.
                if (!restoring && count > 0 && !typingStyles.isEmpty()) {
                    applyTypingStyles(start, start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes by setHtml, restore and loadImage handle history and notification
                // themselves.
                if (restoring) {
                    return;
                }
                pushHistory();
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(getHtml());
                }
            }
        });
        // Seeds the history with the starting text at index 0, so undo has something to go back to
        // only after the first change.
        pushHistory();
    }

    // ---- content ----

    /** The content as HTML; images still uploading are left out. */
    public String getHtml() {
        // Image slots without a URL produce no img tag, so pending uploads are absent from the
        // result.
        return toHtml(getText());
    }

    public void setHtml(String html) {
        // The flag keeps the watcher from pushing the loaded text. The history is then reset to
        // this one snapshot, so undo can't return to the previous document.
        restoring = true;
        setText(fromHtml(html == null ? "" : html));
        restoring = false;
        history.clear();
        historyIndex = -1;
        pushHistory();
        if (textChangeListener != null) {
            textChangeListener.onTextChange(getHtml());
        }
    }

    public int getEditorFontSize() {
        return editorFontSize;
    }

    /** In dp. */
    public void setEditorFontSize(int size) {
        editorFontSize = size;
        // Applied in dp, matching the value the getter returns.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnLinkCallback(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    // ---- undo / redo ----

    private void pushHistory() {
        Editable text = getText();
        // A separate copy of the characters and span ranges, so later typing doesn't change the
        // stored snapshot.
        SpannableStringBuilder copy = new SpannableStringBuilder(text == null ? "" : text);
        // a change after an undo drops the redo branch
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        // Skips the push when both the plain text and its HTML equal the current snapshot. A
        // change HTML doesn't express, such as a bitmap replacing a placeholder, is therefore not
        // recorded.
        if (!history.isEmpty() && history.get(history.size() - 1).toString().equals(copy.toString())
                && toHtml(history.get(history.size() - 1)).equals(toHtml(copy))) {
            return;
        }
        history.add(copy);
        if (history.size() > MAX_HISTORY) {
            // With 51 entries the oldest is removed and historyIndex becomes 49.
            history.remove(0);
        }
        historyIndex = history.size() - 1;
    }

    public boolean undoEnable() {
        // Index 0 is the oldest snapshot, so undo needs at least 1.
        return historyIndex > 0;
    }

    public boolean redoEnable() {
        return historyIndex >= 0 && historyIndex < history.size() - 1;
    }

    public void undo() {
        if (undoEnable()) {
            // Pre-decrement, so restore gets the index that becomes current.
            restore(--historyIndex);
        }
    }

    public void redo() {
        if (redoEnable()) {
            restore(++historyIndex);
        }
    }

    private void restore(int index) {
        restoring = true;
        // Sets a copy, so typing after an undo doesn't alter the stored snapshot. The watcher sees
        // restoring and pushes nothing.
        setText(new SpannableStringBuilder(history.get(index)));
        Editable text = getText();
        setSelection(text == null ? 0 : text.length());
        if (text != null) {
            for (RichImageSpan span : text.getSpans(0, text.length(), RichImageSpan.class)) {
                // Snapshots can hold placeholder spans from before a bitmap arrived. Those are
                // loaded again, and loadImage ignores spans without a URL.
                if (!(span.getDrawable() instanceof BitmapDrawable)) {
                    loadImage(span);
                }
            }
        }
        restoring = false;
        if (textChangeListener != null) {
            textChangeListener.onTextChange(getHtml());
        }
    }

    // ---- styles ----

    public List<TextStyle> getSelectedStyles() {
        // Starts from the pending typing styles, then adds every style whose single span covers
        // the whole selection. The list is in enum order.
        EnumSet<TextStyle> styles = EnumSet.copyOf(typingStyles.isEmpty() ? EnumSet.noneOf(TextStyle.class) : typingStyles);
        Editable text = getText();
        if (text != null) {
            // A missing selection (-1) is clamped to 0.
            int start = Math.max(0, getSelectionStart());
            int end = Math.max(start, getSelectionEnd());
            for (TextStyle style : TextStyle.values()) {
                if (hasStyle(text, style, start, end)) {
                    styles.add(style);
                }
            }
        }
        return new ArrayList<>(styles);
    }

    public void toggleBold() {
        toggleCharacterStyle(TextStyle.BOLD);
    }

    public void toggleItalic() {
        toggleCharacterStyle(TextStyle.ITALIC);
    }

    public void toggleUnderline() {
        toggleCharacterStyle(TextStyle.UNDERLINE);
    }

    public void toggleFontScale() {
        toggleCharacterStyle(TextStyle.FONTSCALE);
    }

    public void toggleUnorderedList() {
        toggleParagraphStyle(TextStyle.UNORDEREDLIST);
    }

    public void toggleOrderedList() {
        toggleParagraphStyle(TextStyle.ORDEREDLIST);
    }

    /**
     * Builds a new span on each call, because one span object can occupy only one range in a
     * Spannable. The BulletSpan gap is 24 px.
     */
    private static Object newSpan(TextStyle style) {
        switch (style) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case FONTSCALE:
                return new RelativeSizeSpan(FONT_SCALE);
            case UNORDEREDLIST:
                return new BulletSpan(24);
            default:
                return new OrderedListSpan();
        }
    }

    /**
     * A StyleSpan counts only when its style is exactly BOLD or ITALIC, so a BOLD_ITALIC span
     * matches neither.
     */
    private static boolean matches(Object span, TextStyle style) {
        switch (style) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span instanceof UnderlineSpan;
            case FONTSCALE:
                return span instanceof RelativeSizeSpan;
            case UNORDEREDLIST:
                return span instanceof BulletSpan;
            default:
                return span instanceof OrderedListSpan;
        }
    }

    private static List<Object> spansOf(Spanned text, TextStyle style, int start, int end) {
        List<Object> result = new ArrayList<>();
        // getSpans also returns spans that merely touch the range edges; callers check the extents
        // themselves where that matters.
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (matches(span, style)) {
                result.add(span);
            }
        }
        return result;
    }

    /**
     * True only when one span covers all of start..end. Example: bold over 0..3 and 3..6 with
     * selection 1..5 gives false, because neither span covers it alone.
     */
    private static boolean hasStyle(Spanned text, TextStyle style, int start, int end) {
        for (Object span : spansOf(text, style, start, end)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
                return true;
            }
        }
        return false;
    }

    private void toggleCharacterStyle(TextStyle style) {
        Editable text = getText();
        // Ordered with min and max because a backwards selection has start greater than end.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (text == null || start < 0 || start == end) {
            // no selection: the style applies to what is typed next
            if (!typingStyles.remove(style)) {
                typingStyles.add(style);
            }
            return;
        }
        // Decided before any spans change. If one span already covers the selection, the style is
        // cut out of it. Otherwise the partial spans are cut and one span across the selection
        // merges them. Example: bold over 2..8 and toggling 4..6 leaves bold on 2..4 and 6..8.
        boolean remove = hasStyle(text, style, start, end);
        for (Object span : spansOf(text, style, start, end)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            // keep the parts outside the selection
            if (spanStart < start) {
                text.setSpan(newSpan(style), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(newSpan(style), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!remove) {
            text.setSpan(newSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Changing spans leaves the characters as they are, so the text watcher never records
        // this; history and the listener are updated here.
        pushHistory();
        notifyChange();
    }

    private void applyTypingStyles(int start, int end) {
        Editable text = getText();
        if (text == null) return;
        for (TextStyle style : typingStyles) {
            // List styles are paragraph spans and can't be applied to a bare run of typed
            // characters.
            if (style != TextStyle.ORDEREDLIST && style != TextStyle.UNORDEREDLIST) {
                text.setSpan(newSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void toggleParagraphStyle(TextStyle style) {
        Editable text = getText();
        if (text == null) return;
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        // Widens the selection to whole paragraphs: back to just after the previous newline, and
        // forward past the next newline. Example: "ab\ncd\nef" with the cursor at 4 gives 3..6,
        // that is "cd\n".
        int paragraphStart = start;
        while (paragraphStart > 0 && text.charAt(paragraphStart - 1) != '\n') paragraphStart--;
        int paragraphEnd = end;
        while (paragraphEnd < text.length() && text.charAt(paragraphEnd) != '\n') paragraphEnd++;
        if (paragraphEnd < text.length()) paragraphEnd++;
        // Removal is chosen when a span of this style reaches the offset where the first paragraph
        // starts.
        boolean remove = hasStyle(text, style, paragraphStart, paragraphStart);
        TextStyle other = style == TextStyle.ORDEREDLIST ? TextStyle.UNORDEREDLIST : TextStyle.ORDEREDLIST;
        // Spans of both list kinds are cleared over the range, so toggling one kind replaces the
        // other instead of stacking.
        for (TextStyle s : Arrays.asList(style, other)) {
            for (Object span : spansOf(text, s, paragraphStart, paragraphEnd)) {
                text.removeSpan(span);
            }
        }
        if (!remove) {
            // one span per paragraph, so each list item is numbered on its own
            int p = paragraphStart;
            while (p < paragraphEnd) {
                int q = p;
                while (q < paragraphEnd && text.charAt(q) != '\n') q++;
                if (q < paragraphEnd) q++;
                // SPAN_PARAGRAPH needs each end at the text edge or right after a newline, which
                // the scan above ensures. The q == p branch ends the loop if a step made no
                // progress.
                text.setSpan(newSpan(style), p, Math.max(q, p), Spanned.SPAN_PARAGRAPH);
                p = q == p ? paragraphEnd : q;
            }
            // An empty last paragraph, such as in an empty editor, gets a zero-length inclusive
            // span, so the text typed next grows into the list item.
            if (paragraphStart == paragraphEnd) {
                text.setSpan(newSpan(style), paragraphStart, paragraphEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        pushHistory();
        notifyChange();
    }

    private void notifyChange() {
        if (textChangeListener != null) {
            textChangeListener.onTextChange(getHtml());
        }
    }

    // ---- images ----

    /** Inserts an image slot at the cursor for a picture being uploaded and returns its id. */
    public int nextImageId() {
        // Pre-increment, so the first id is 1. An id is returned even when there is no text to
        // insert into.
        int id = ++imageIdSeed;
        Editable text = getText();
        if (text != null) {
            int at = Math.max(0, getSelectionStart());
            SpannableStringBuilder slot = new SpannableStringBuilder();
            // Puts the image on its own line. Example: with the cursor at 2 in "ab", the inserted
            // "\n￼\n" puts the image character at 3.
            if (at > 0 && text.charAt(at - 1) != '\n') slot.append('\n');
            int imageAt = slot.length();
            slot.append(IMAGE_CHAR);
            // The slot's URL stays null, so toHtml and getNetImgList skip it until
            // updateImageUpload fills it in.
            slot.setSpan(new RichImageSpan(placeholder(), null, id), imageAt, imageAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            slot.append('\n');
            // This insertion goes through the text watcher, which records history and notifies the
            // listener.
            text.insert(at, slot);
        }
        return id;
    }

    /** Gives the image slot its uploaded URL once progress reaches 100. */
    public void updateImageUpload(String url, int progress, String message, int imageId) {
        // Calls below 100 percent change nothing.
        if (progress < 100) return;
        Editable text = getText();
        if (text == null) return;
        for (RichImageSpan span : text.getSpans(0, text.length(), RichImageSpan.class)) {
            // With no slot for the id, for example after the user deleted it, the call does
            // nothing.
            if (span.imageId == imageId) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                // A new span replaces the old one because url is final. It starts with a
                // placeholder, and loadImage later swaps in the bitmap.
                RichImageSpan loaded = new RichImageSpan(placeholder(), url, imageId);
                text.setSpan(loaded, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                loadImage(loaded);
                // The HTML now has an img tag, so this snapshot isn't dropped as a duplicate.
                pushHistory();
                notifyChange();
                return;
            }
        }
    }

    /** Drops the slot of an image whose upload failed. */
    public void markImageFailed(int imageId) {
        Editable text = getText();
        if (text == null) return;
        for (RichImageSpan span : text.getSpans(0, text.length(), RichImageSpan.class)) {
            if (span.imageId == imageId) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                // Takes the slot's trailing newline as well. Example: "ab\n￼\n" with the image at
                // 3 deletes 3..5, leaving "ab\n". The newline added before the slot remains.
                if (end < text.length() && text.charAt(end) == '\n') end++;
                text.delete(start, end);
                return;
            }
        }
    }

    /** URLs of the uploaded images in the content, in order. */
    public ArrayList<String> getNetImgList() {
        ArrayList<String> urls = new ArrayList<>();
        Editable text = getText();
        if (text == null) return urls;
        RichImageSpan[] spans = text.getSpans(0, text.length(), RichImageSpan.class);
        // Sorted by start offset, so the list follows document order; slots still uploading are
        // skipped.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (RichImageSpan span : spans) {
            if (span.url != null) urls.add(span.url);
        }
        return urls;
    }

    private Drawable placeholder() {
        // Uses the content width, with 300 px as the minimum because the width is 0 before layout,
        // and a 16:9 height. Example: 1080 px gives 1080 by 607.
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 300);
        Drawable drawable = new ColorDrawable(Color.rgb(238, 238, 238));
        drawable.setBounds(0, 0, width, width * 9 / 16);
        return drawable;
    }

    private void loadImage(final RichImageSpan span) {
        // Slots without a URL have nothing to download.
        if (span.url == null || span.url.isEmpty()) return;
        try {
            Glide.with(this).asBitmap().load(span.url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    Editable text = getText();
                    if (text == null) return;
                    int start = text.getSpanStart(span);
                    // A start of -1 means the span is no longer in the text, for example after
                    // undo or deletion, so the bitmap is dropped.
                    if (start < 0) return;
                    int end = text.getSpanEnd(span);
                    int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 300);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    // Scales to the content width and keeps the aspect ratio. Example: an 800 by
                    // 600 bitmap at width 1000 becomes 1000 by 750. Math.max guards against a
                    // zero-width bitmap.
                    drawable.setBounds(0, 0, width, width * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
                    // The previous flag value is put back instead of false. If the callback runs
                    // while restore still has the flag raised, it stays raised.
                    boolean wasRestoring = restoring;
                    restoring = true;
                    text.removeSpan(span);
                    text.setSpan(new RichImageSpan(drawable, span.url, span.imageId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    restoring = wasRestoring;
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (IllegalArgumentException e) {
            // the view's activity is already destroyed
        }
    }

    // ---- taps on links and images ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger-up, only when a listener is set, and only once the view has a
        // layout, because getOffsetForPosition needs one.
        if (event.getAction() == MotionEvent.ACTION_UP
                && (linkClickListener != null || imageClickListener != null) && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getText();
            if (text != null && offset >= 0) {
                // Images are searched one character either side of the offset, because a tap on an
                // image can map to the offset before or after its replacement character.
                int from = Math.max(0, offset - 1);
                int to = Math.min(text.length(), offset + 1);
                RichImageSpan[] images = text.getSpans(from, to, RichImageSpan.class);
                // A tap on an image that has a URL is consumed. A link match is tried next;
                // anything else falls through to normal EditText handling.
                if (images.length > 0 && images[0].url != null && imageClickListener != null) {
                    imageClickListener.onImageClick(images[0].url);
                    return true;
                }
                URLSpan[] links = text.getSpans(offset, offset, URLSpan.class);
                if (links.length > 0 && linkClickListener != null) {
                    linkClickListener.onLinkClick(links[0].getURL());
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    // ---- HTML ----

    private static String escape(CharSequence text, int start, int end) {
        // Escapes the four characters that would break tags or double-quoted attributes. unescape
        // reverses them.
        StringBuilder out = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '<') out.append("&lt;");
            else if (c == '>') out.append("&gt;");
            else if (c == '&') out.append("&amp;");
            else if (c == '"') out.append("&quot;");
            else out.append(c);
        }
        return out.toString();
    }

    static String toHtml(CharSequence source) {
        if (source == null) return "";
        Spanned text = source instanceof Spanned ? (Spanned) source : new SpannableStringBuilder(source);
        StringBuilder html = new StringBuilder();
        String openList = null;
        int lineStart = 0;
        // Walks the text one newline-delimited line at a time. The loop uses <= so that a last
        // line without a newline is still processed.
        while (lineStart <= text.length()) {
            int lineEnd = lineStart;
            while (lineEnd < text.length() && text.charAt(lineEnd) != '\n') lineEnd++;
            // A trailing newline gives no extra empty paragraph. Example: "ab\n" becomes
            // "<p>ab</p>".
            if (lineStart == text.length() && lineStart > 0) break;
            String list = null;
            if (hasParagraph(text, OrderedListSpan.class, lineStart, lineEnd)) list = "ol";
            else if (hasParagraph(text, BulletSpan.class, lineStart, lineEnd)) list = "ul";
            // Consecutive lines of the same list kind share one ol or ul. A plain line or a change
            // of kind closes the open list first.
            if (openList != null && !openList.equals(list)) {
                html.append("</").append(openList).append('>');
                openList = null;
            }
            if (list != null && openList == null) {
                html.append('<').append(list).append('>');
                openList = list;
            }
            String inner = lineHtml(text, lineStart, lineEnd);
            if (list != null) {
                html.append("<li>").append(inner).append("</li>");
            } else if (!(inner.isEmpty() && lineEnd == text.length())) {
                html.append("<p>").append(inner.isEmpty() ? "<br>" : inner).append("</p>");
            }
            lineStart = lineEnd + 1;
        }
        if (openList != null) {
            html.append("</").append(openList).append('>');
        }
        return html.toString();
    }

    private static boolean hasParagraph(Spanned text, Class<?> kind, int start, int end) {
        for (Object span : text.getSpans(start, Math.max(start, end), kind)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= Math.min(end, start + 1)) {
                return true;
            }
        }
        return false;
    }

    private static String lineHtml(Spanned text, int start, int end) {
        StringBuilder out = new StringBuilder();
        int i = start;
        while (i < end) {
            // Each run between span transitions has one fixed set of spans. Spans that only touch
            // the run's edges are skipped below.
            int next = text.nextSpanTransition(i, end, Object.class);
            List<String> tags = new ArrayList<>();
            String link = null;
            RichImageSpan image = null;
            for (Object span : text.getSpans(i, next, Object.class)) {
                if (text.getSpanStart(span) > i || text.getSpanEnd(span) < next) continue;
                if (matches(span, TextStyle.BOLD)) tags.add("b");
                else if (matches(span, TextStyle.ITALIC)) tags.add("i");
                else if (matches(span, TextStyle.UNDERLINE)) tags.add("u");
                else if (matches(span, TextStyle.FONTSCALE)) tags.add("big");
                else if (span instanceof URLSpan) link = ((URLSpan) span).getURL();
                else if (span instanceof RichImageSpan) image = (RichImageSpan) span;
            }
            if (image != null) {
                if (image.url != null) out.append("<img src=\"").append(escape(image.url, 0, image.url.length())).append("\">");
            } else {
                StringBuilder piece = new StringBuilder(escape(text, i, next));
                for (String tag : tags) {
                    // Each tag wraps around the previous ones, so the first tag found ends up
                    // innermost, and a link wraps outermost. Example: bold over 0..4 and underline
                    // over 2..4 give <b>ab</b><u><b>cd</b></u>.
                    piece.insert(0, "<" + tag + ">").append("</").append(tag).append('>');
                }
                if (link != null) {
                    piece.insert(0, "<a href=\"" + escape(link, 0, link.length()) + "\">").append("</a>");
                }
                out.append(piece);
            }
            i = next;
        }
        return out.toString();
    }

    /**
     * Group 1 is the closing slash, group 2 the tag name, group 3 the rest of the tag, and group 4
     * a text run between tags.
     */
    private static final Pattern TOKEN = Pattern.compile("<(/?)([a-zA-Z0-9]+)([^>]*)>|([^<]+)");
    /**
     * Matches only quoted values, in double or single quotes; group 3 or 4 holds the value.
     */
    private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");

    private static String unescape(String s) {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
        return s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static String attr(String attrs, String name) {
        Matcher m = ATTR.matcher(attrs);
        while (m.find()) {
            // The attribute name is compared case-insensitively, and the first match wins.
            if (m.group(1).equalsIgnoreCase(name)) {
                return unescape(m.group(3) != null ? m.group(3) : m.group(4));
            }
        }
        return null;
    }

    private SpannableStringBuilder fromHtml(String html) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        List<Object[]> open = new ArrayList<>();
        List<String> lists = new ArrayList<>();
        List<RichImageSpan> images = new ArrayList<>();
        int itemStart = -1;
        Matcher m = TOKEN.matcher(html);
        while (m.find()) {
            if (m.group(4) != null) {
                // Raw line breaks in text are dropped, because lines come only from tags. Example:
                // "<p>a\nb</p>" gives "a" and "b" on one line.
                out.append(unescape(m.group(4).replaceAll("[\\r\\n]+", "")));
                continue;
            }
            boolean close = !m.group(1).isEmpty();
            String tag = m.group(2).toLowerCase();
            switch (tag) {
                case "br":
                    out.append('\n');
                    break;
                case "p":
                case "div":
                case "li":
                    if (!close) {
                        // Block tags start a new line only when the output isn't already at a line
                        // start, so nested blocks don't stack empty lines.
                        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
                        if (tag.equals("li")) itemStart = out.length();
                    } else {
                        if (tag.equals("li") && itemStart >= 0) {
                            // The innermost open list decides the kind, and ul is used when no
                            // list is open. The span covers the item and its closing newline, as
                            // SPAN_PARAGRAPH needs.
                            String kind = lists.isEmpty() ? "ul" : lists.get(lists.size() - 1);
                            out.append('\n');
                            out.setSpan(newSpan(kind.equals("ol") ? TextStyle.ORDEREDLIST : TextStyle.UNORDEREDLIST),
                                    itemStart, out.length(), Spanned.SPAN_PARAGRAPH);
                            itemStart = -1;
                        } else if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
                            out.append('\n');
                        }
                    }
                    break;
                case "ul":
                case "ol":
                    if (!close) lists.add(tag);
                    else if (!lists.isEmpty()) lists.remove(lists.size() - 1);
                    break;
                case "img": {
                    // An img without a quoted src is ignored. Otherwise the image gets its own
                    // line and a fresh id, and its download starts once parsing ends.
                    String src = attr(m.group(3), "src");
                    if (src != null) {
                        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
                        int at = out.length();
                        out.append(IMAGE_CHAR);
                        RichImageSpan span = new RichImageSpan(placeholder(), src, ++imageIdSeed);
                        out.setSpan(span, at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        out.append('\n');
                        images.add(span);
                    }
                    break;
                }
                case "b":
                case "strong":
                case "i":
                case "em":
                case "u":
                case "big":
                case "a":
                    if (!close) {
                        // Each open inline tag records its name, its start offset and any href.
                        open.add(new Object[]{tag, out.length(), attr(m.group(3), "href")});
                    } else {
                        for (int k = open.size() - 1; k >= 0; k--) {
                            Object[] entry = open.get(k);
                            String name = (String) entry[0];
                            // Closing tags are matched from the innermost open one. A strong close
                            // also ends an open b, and an em close ends an open i. A close with no
                            // matching open tag changes nothing.
                            if (name.equals(tag) || (tag.equals("strong") && name.equals("b")) || (tag.equals("em") && name.equals("i"))) {
                                open.remove(k);
                                int from = (Integer) entry[1];
                                // An empty range gets no span, and the closing tag decides the
                                // span kind.
                                if (from < out.length()) {
                                    Object span;
                                    if (tag.equals("a")) span = new URLSpan(entry[2] == null ? "" : (String) entry[2]);
                                    else if (tag.equals("b") || tag.equals("strong")) span = newSpan(TextStyle.BOLD);
                                    else if (tag.equals("i") || tag.equals("em")) span = newSpan(TextStyle.ITALIC);
                                    else if (tag.equals("u")) span = newSpan(TextStyle.UNDERLINE);
                                    else span = newSpan(TextStyle.FONTSCALE);
                                    out.setSpan(span, from, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Trailing newlines are trimmed until one lies inside a list span, since both list spans
        // are LeadingMarginSpans. A final list item therefore keeps its line end. Example:
        // "<p>a</p>" yields "a".
        while (out.length() > 0 && out.charAt(out.length() - 1) == '\n'
                && out.getSpans(out.length() - 1, out.length(), LeadingMarginSpan.class).length == 0) {
            out.delete(out.length() - 1, out.length());
        }
        // Downloads start only after all spans are placed. The callback looks each span up in the
        // editor's current text and skips it if it is absent.
        for (RichImageSpan span : images) {
            loadImage(span);
        }
        return out;
    }

    /** An image in the content; url is null while the picture is still uploading. */
    static class RichImageSpan extends ImageSpan {
        /**
         * The uploaded image's address, used for img output, tap reports and getNetImgList.
         */
        final String url;
        /**
         * Identifies the slot for updateImageUpload and markImageFailed.
         */
        final int imageId;

        RichImageSpan(Drawable drawable, String url, int imageId) {
            // The ImageSpan source gets "" while the URL is still null.
            super(drawable, url == null ? "" : url);
            this.url = url;
            this.imageId = imageId;
        }
    }

    /** A numbered list item; its number counts the items right above it. */
    static class OrderedListSpan implements LeadingMarginSpan {
        /**
         * Indent in pixels that leaves room for the drawn number.
         */
        private static final int MARGIN = 48;

        @Override
        public int getLeadingMargin(boolean first) {
            return MARGIN;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            // Draws only on the first line of a paragraph, so wrapped continuation lines get no
            // number.
            if (!first || !(text instanceof Spanned)) return;
            Spanned spanned = (Spanned) text;
            // The number is drawn only on the line where this span starts.
            if (spanned.getSpanStart(this) != start) return;
            int number = 1;
            int at = start;
            // Counts back through the ordered items that directly precede this one. Example: for
            // items 0..3, 3..6 and 6..9, drawing the third visits 5 and then 2, so it draws "3.".
            // Any line that isn't an ordered item restarts the count at 1.
            while (at > 0) {
                OrderedListSpan[] before = spanned.getSpans(at - 1, at - 1, OrderedListSpan.class);
                if (before.length == 0) break;
                number++;
                at = spanned.getSpanStart(before[0]);
            }
            // Drawn at the margin's x, on the line's baseline, with the text's paint.
            c.drawText(number + ".", x, baseline, p);
        }
    }
}

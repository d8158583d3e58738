/*
 * Estimates how many lines a TextView's text takes at a given total width, capped at the view's
 * maxLines. It rebuilds a StaticLayout with the view's own paint, line spacing, font padding and
 * ellipsize settings. On API 23 and later StaticLayout.Builder is used and also copies the break
 * strategy, hyphenation and justification; on older versions the deprecated constructor is used.
 */
package com.dallevex.top.util;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutUtils {
    public static int getVisibleLineCount(TextView textView, int textWidth) {

        // textWidth is the whole view width, so the compound padding (padding plus any drawables)
        // is removed; 400 with 20 on each side leaves 360 for text.
        int availWidth = textWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

        final StaticLayout layout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? buildStaticLayout(textView, availWidth)
                : buildLegacyStaticLayout(textView, availWidth);

        int visibleLineCount = layout.getLineCount();
        int maxLines = textView.getMaxLines();

        // getMaxLines returns -1 when no line limit is set. Otherwise the smaller of the two
        // counts wins: 5 laid-out lines with maxLines 3 returns 3.
        if (maxLines == -1 || maxLines > visibleLineCount) {
            return visibleLineCount;
        } else {
            return maxLines;
        }
    }

    private static StaticLayout buildStaticLayout(TextView textView, int availWidth) {

        // A maxLines of -1 is passed as Integer.MAX_VALUE so the builder lays out every line.
        final StaticLayout.Builder layoutBuilder =
                StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), availWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                        .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                        .setIncludePad(textView.getIncludeFontPadding())
                        .setBreakStrategy(textView.getBreakStrategy())
                        .setHyphenationFrequency(textView.getHyphenationFrequency())
                        .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());

        // Justification mode exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutBuilder.setJustificationMode(textView.getJustificationMode());
        }

        // Ellipsizing is copied only when the view has no key listener, and the ellipsis width
        // matches the wrapping width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            layoutBuilder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(availWidth);
        }
        return layoutBuilder.build();
    }

    private static StaticLayout buildLegacyStaticLayout(TextView textView, int availWidth) {
        // The legacy constructor takes the spacing multiplier before the extra, the reverse of the
        // Builder's setLineSpacing, and it has no line limit, so only the cap in
        // getVisibleLineCount applies.
        return new StaticLayout(
                textView.getText(),
                0,
                textView.getText().length(),
                textView.getPaint(),
                availWidth,
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(),
                availWidth);
    }
}

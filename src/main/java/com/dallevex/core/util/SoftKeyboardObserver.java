/*
 * Detects the soft keyboard opening and closing by watching a view's global layout passes. After
 * each layout it compares the root view height with the visible window frame, and a gap larger
 * than the sw_200dp dimension counts as a keyboard. The keyboardShown flag fires callbacks once
 * per transition, and listeners receive them in the order they were added.
 */
package com.dallevex.core.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dallevex.core.R;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private boolean keyboardShown;
    private int keyboardHeight;
    private final View contentView;
    private final List<KeyboardListener> listeners = new LinkedList<>();

    public SoftKeyboardObserver(View contentView) {
        this(contentView, false);
    }

    /**
     * The observer registers itself here, so it is active as soon as it is built; pass true when
     * the keyboard is already open so that the first layout can report it hiding.
     */
    public SoftKeyboardObserver(View contentView, boolean keyboardShown) {
        this.contentView = contentView;
        this.keyboardShown = keyboardShown;
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        //r will be populated with the coordinates of your view that area still visible.
        contentView.getWindowVisibleDisplayFrame(r);

        // For example, a 2340 px root with a visible frame from 0 to 1400 gives a 940 px gap,
        // which is reported as the keyboard height if it exceeds the threshold.
        final int heightDiff = contentView.getRootView().getHeight() - (r.bottom - r.top);
        // A gap exactly equal to the threshold matches neither branch, so the state stays as it
        // is.
        if (!keyboardShown && heightDiff > contentView.getResources().getDimensionPixelOffset(R.dimen.sw_200dp)) { // if more than sw_200dp, its probably a keyboard...
            keyboardShown = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && heightDiff < contentView.getResources().getDimensionPixelOffset(R.dimen.sw_200dp)) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onKeyboardShown(keyboardHeight);
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onKeyboardHidden();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}

package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Stand-in for the ConsecutiveScroller library's layout (not served by Maven Central): one
 * vertical scroll over its content, which works with an AppBarLayout through nested scrolling,
 * and scrollToChild to bring any descendant to the top.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    public ConsecutiveScrollerLayout(Context context) {
        super(context);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls so that the given view, a descendant of this layout, sits at the top. */
    public void scrollToChild(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            if (!(current.getParent() instanceof View)) {
                return;
            }
            current = (View) current.getParent();
        }
        if (current == this) {
            smoothScrollTo(0, top);
        }
    }
}

/*
 * Stand-in for the media player SDK's video surface layout (outside code). The real one hosts the
 * SDK's native renderer; this one is a plain black frame the player stand-in draws nothing into.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HYMVideoLayout extends FrameLayout {
    public HYMVideoLayout(Context context) {
        this(context, null);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}

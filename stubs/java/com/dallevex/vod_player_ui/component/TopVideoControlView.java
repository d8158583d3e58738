/*
 * Stand-in for the video player UI library's top bar (outside code): a back icon.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

public class TopVideoControlView extends BaseComponentView {
    protected final ImageView back;
    private OnBackListener onBackListener;

    public TopVideoControlView(Context context) {
        this(context, null);
    }

    public TopVideoControlView(Context context, AttributeSet attrs) {
        this(context, attrs, Gravity.TOP | Gravity.START);
    }

    protected TopVideoControlView(Context context, AttributeSet attrs, int gravity) {
        super(context, attrs);
        back = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(back, new LayoutParams(size, size, gravity));
        back.setOnClickListener(v -> {
            if (onBackListener != null) {
                onBackListener.onBack();
            }
        });
    }

    public void setBackIcon(int resId) {
        back.setImageResource(resId);
    }

    public void setBackVisible(boolean visible) {
        back.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    public interface OnBackListener {
        void onBack();
    }
}

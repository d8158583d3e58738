/*
 * Stand-in for the video player UI library's title bar (outside code): a back icon and a title.
 */
package com.dallevex.vod_player_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleView extends BaseComponentView {
    private final ImageView back;
    private final TextView title;
    private OnBackListener onBackListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new ImageView(context);
        title = new TextView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(back, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(title, titleParams);
        title.setGravity(Gravity.CENTER_VERTICAL);
        back.setOnClickListener(v -> {
            if (onBackListener != null) {
                onBackListener.onBack();
            }
        });
    }

    public void setBackIcon(int resId) {
        back.setImageResource(resId);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    public interface OnBackListener {
        void onBack();
    }
}

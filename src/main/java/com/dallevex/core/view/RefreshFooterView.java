/*
 * Footer for a SmartRefreshLayout list that inflates a layout with a Lottie animation and a "no
 * more" text, and swaps between them when the refresh layout reports whether more data exists. Its
 * drag, release, animation and state callbacks are empty, so the footer only moves with the
 * content, as SpinnerStyle.Translate asks. onFinish returns 0, so no extra delay is added before
 * the footer closes.
 */
package com.dallevex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.core.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshFooterView extends RelativeLayout implements RefreshFooter {
    protected LottieAnimationView animationView;
    private TextView noMoreText;
    /**
     * The last state applied is kept here so that setNoMoreData changes visibility only when the
     * state flips.
     */
    protected boolean noMore = false;


    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so inflation and the lookups happen once on
     * every path. Inflating with attach set to true makes the layout's views children of this
     * RelativeLayout.
     */
    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_layout_refresh_footer, this, true);
        animationView = ((LottieAnimationView) findViewById(R.id.animationViewFooter));
        // findViewById returns null when the layout has no tv_no_more, which is why setNoMoreData
        // checks this field.
        noMoreText = (TextView) findViewById(R.id.tv_no_more);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean b, float percent, int offset, int footerHeight, int maxDragHeight) {

    }


    @Override
    public boolean setNoMoreData(boolean noMore) {
        // Calling with true twice changes the views only the first time; the second call just
        // returns.
        if (this.noMore != noMore) {
            this.noMore = noMore;
            if (noMore) {
                animationView.setVisibility(GONE);
                if (noMoreText != null) {
                    noMoreText.setVisibility(VISIBLE);
                }
            } else {
                if (noMoreText != null) {
                    noMoreText.setVisibility(GONE);
                }
                animationView.setVisibility(VISIBLE);
            }
        }
        // Returning true tells the refresh layout that this footer shows the no-more state itself.
        return true;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }
}

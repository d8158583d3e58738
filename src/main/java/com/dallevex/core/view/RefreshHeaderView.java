/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a layout holding a Lottie animation
 * and leaves every RefreshHeader callback empty. It moves with the content under
 * SpinnerStyle.Translate and refuses horizontal drag. onFinish returns 0, so no delay is added
 * before the header closes.
 */
package com.dallevex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.core.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshHeaderView extends RelativeLayout implements RefreshHeader {
    /**
     * This field is protected so subclasses can reach the animation. It is assigned only in the
     * constructor.
     */
    protected LottieAnimationView animationView;
    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so the layout is inflated into this RelativeLayout
     * exactly once per instance.
     */
    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_layout_refresh_header, this, true);
        animationView = ((LottieAnimationView) findViewById(R.id.animationViewHeader));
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

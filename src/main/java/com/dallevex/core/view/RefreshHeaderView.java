package com.dallevex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.core.R;
import com.scwang.smartrefresh.layout.a.f_2;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.c_2;

/**
 * Header counterpart of RefreshFooterView. Every callback is empty, so it only shows whatever the
 * header layout defines.
 */
public class RefreshHeaderView extends RelativeLayout implements f_2 {
    protected LottieAnimationView animationView;
    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so animationViewHeader is found among this view's own children.
        LayoutInflater.from(context).inflate(R.layout.common_layout_refresh_header, this, true);
        animationView = ((LottieAnimationView) findViewById(R.id.animationViewHeader));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public c_2 getSpinnerStyle() {
        return c_2.a;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void a(i layout, int height, int maxDragHeight) {

    }

    @Override
    public void a(boolean b, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void b(i refreshLayout, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void a(float percent, int offset, int footerHeight) {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public int a(i refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void a(i layout, b_2 oldState, b_2 newState) {
    }

    @Override
    public void a(h kernel, int height, int maxDragHeight) {
    }
}

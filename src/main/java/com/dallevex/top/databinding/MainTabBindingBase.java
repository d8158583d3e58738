/*
 * Holds the ten views that a main-tab binding resolves and passes the binding component, root and
 * observable-field count to ViewDataBinding. The constructor only stores each argument in the
 * field for the same parameter position, so the subclass's argument order alone decides which view
 * lands in which field. In MainTabBinding, for instance, rootLayout receives the view with id
 * icon, and icon receives the view with id edit_tab.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallevex.core.view.SelectorLottieAnimationView;
import com.dallevex.top.theme.view.NoScrollViewPager;

public abstract class MainTabBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout homeTab;
    public final LinearLayout themeTab;
    public final ImageView icon;
    public final LinearLayout layoutBottom;
    public final LinearLayout editTab;
    public final SelectorLottieAnimationView lottieEdit;
    public final SelectorLottieAnimationView lottieHome;
    public final SelectorLottieAnimationView lottieTheme;
    public final NoScrollViewPager viewPager;

    protected MainTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LinearLayout homeTab
        , LinearLayout themeTab
        , ImageView icon
        , LinearLayout layoutBottom
        , LinearLayout editTab
        , SelectorLottieAnimationView lottieEdit
        , SelectorLottieAnimationView lottieHome
        , SelectorLottieAnimationView lottieTheme
        , NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.homeTab = homeTab;
        this.themeTab = themeTab;
        this.icon = icon;
        this.layoutBottom = layoutBottom;
        this.editTab = editTab;
        this.lottieEdit = lottieEdit;
        this.lottieHome = lottieHome;
        this.lottieTheme = lottieTheme;
        this.viewPager = viewPager;
    }

}

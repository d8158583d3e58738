/*
 * Holds the views of the theme rank screen as public final references that a subclass sets once
 * through the protected constructor. The class has no variables and no binding logic.
 * ViewDataBinding receives the component, the root and the local field count first, and then each
 * view is stored.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The theme rank screen: the collapsing header with the theme's picture, name, counts and
 * introduction, the bar shown once collapsed, and the tabs with their pager.
 */
public abstract class CollapsingTopicBindingBase extends ViewDataBinding {
    /**
     * The fields are sorted alphabetically by name, not in layout order, so their position says
     * nothing about which view contains which.
     */
    public final AppBarLayout appBarLayout;
    public final ImageView iconBack;
    public final ImageView iconShare;
    public final ImageView imageBackGround;
    public final ImageView introduceIcon;
    public final TextView introduceLabel;
    public final SmartRefreshLayout refreshLayout;
    public final SmartTabLayout tabLayout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * topBack and topShare are views apart from iconBack and iconShare, so a click listener set on
     * one pair does not reach the other.
     */
    public final ImageView topBack;
    public final ConstraintLayout topLayout;
    public final ImageView topShare;
    public final TextView topTopicTitle;
    public final TextView tvDescription;
    public final TextView tvIntroduceContent;
    public final TextView tvTitle;
    /**
     * Nothing here links tabLayout to viewPager; whoever uses the binding has to attach the tabs
     * to the pager.
     */
    public final ViewPager viewPager;

    /**
     * The view arguments arrive in the same alphabetical order as the fields. Swapping two of one
     * type, such as two TextViews, still compiles but stores each view under the other's name.
     */
    protected CollapsingTopicBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView iconBack
        , ImageView iconShare
        , ImageView imageBackGround
        , ImageView introduceIcon
        , TextView introduceLabel
        , SmartRefreshLayout refreshLayout
        , SmartTabLayout tabLayout
        , Toolbar toolbar
        , CollapsingToolbarLayout toolbarLayout
        , ImageView topBack
        , ConstraintLayout topLayout
        , ImageView topShare
        , TextView topTopicTitle
        , TextView tvDescription
        , TextView tvIntroduceContent
        , TextView tvTitle
        , ViewPager viewPager
    ) {
        // super must run before the assignments. _localFieldCount sizes the slots ViewDataBinding
        // keeps for watched observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.imageBackGround = imageBackGround;
        this.introduceIcon = introduceIcon;
        this.introduceLabel = introduceLabel;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topBack = topBack;
        this.topLayout = topLayout;
        this.topShare = topShare;
        this.topTopicTitle = topTopicTitle;
        this.tvDescription = tvDescription;
        this.tvIntroduceContent = tvIntroduceContent;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

}

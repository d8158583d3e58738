/*
 * Holds typed references to the views of a user profile screen, so code can reach them without
 * looking them up by id. It has no behavior of its own. A concrete subclass maps the inflated
 * views and passes all 26 of them to the protected constructor, which stores each in a public
 * final field. The fields are set once and cannot be reassigned, and none of them is bound to data
 * here.
 */
package com.dallevex.top.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The profile page: app bar with the user card, follow buttons and counters, collapsed toolbar, tabs and pages.
 */
public abstract class UserProfileBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView btnBack;
    public final ImageView btnBackBottom;
    public final TextView btnEdit;
    /**
     * The four follow buttons are typed as plain View, so any view class in the layout fits, and
     * callers must cast if they need more than View methods.
     */
    public final View btnFollowEachFollowing;
    public final View btnFollowNoFollowing;
    public final View btnFollowOtherFollowing;
    public final View btnFollowSelfFollowing;
    public final ImageView imgAvatar;
    public final ImageView imgSex;
    /**
     * These three are LinearLayout containers rather than a button type, so click handling is set
     * on the whole container.
     */
    public final LinearLayout btnFollowing;
    public final LinearLayout btnFollowers;
    public final LinearLayout btnTheme;
    public final SmartTabLayout tabLayout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView txtFollowerings;
    public final TextView txtFollowers;
    public final TextView txtId;
    public final TextView txtName;
    public final TextView txtNameCollapsed;
    public final TextView txtNumFollowerings;
    public final TextView txtNumFollowers;
    public final TextView txtNumSubscription;
    public final TextView txtSubscription;
    public final ViewPager viewPager;

    /**
     * Arguments are positional and many share a type, for example the nine TextViews. Two of them
     * swapped in a subclass call still compile but land in the wrong fields.
     */
    protected UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView btnBack
        , ImageView btnBackBottom
        , TextView btnEdit
        , View btnFollowEachFollowing
        , View btnFollowNoFollowing
        , View btnFollowOtherFollowing
        , View btnFollowSelfFollowing
        , ImageView imgAvatar
        , ImageView imgSex
        , LinearLayout btnFollowing
        , LinearLayout btnFollowers
        , LinearLayout btnTheme
        , SmartTabLayout tabLayout
        , Toolbar toolbar
        , CollapsingToolbarLayout toolbarLayout
        , TextView txtFollowerings
        , TextView txtFollowers
        , TextView txtId
        , TextView txtName
        , TextView txtNameCollapsed
        , TextView txtNumFollowerings
        , TextView txtNumFollowers
        , TextView txtNumSubscription
        , TextView txtSubscription
        , ViewPager viewPager
    ) {
        // The base constructor takes the binding component, root and local field count first; the
        // views are stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.btnBackBottom = btnBackBottom;
        this.btnEdit = btnEdit;
        this.btnFollowEachFollowing = btnFollowEachFollowing;
        this.btnFollowNoFollowing = btnFollowNoFollowing;
        this.btnFollowOtherFollowing = btnFollowOtherFollowing;
        this.btnFollowSelfFollowing = btnFollowSelfFollowing;
        this.imgAvatar = imgAvatar;
        this.imgSex = imgSex;
        this.btnFollowing = btnFollowing;
        this.btnFollowers = btnFollowers;
        this.btnTheme = btnTheme;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.txtFollowerings = txtFollowerings;
        this.txtFollowers = txtFollowers;
        this.txtId = txtId;
        this.txtName = txtName;
        this.txtNameCollapsed = txtNameCollapsed;
        this.txtNumFollowerings = txtNumFollowerings;
        this.txtNumFollowers = txtNumFollowers;
        this.txtNumSubscription = txtNumSubscription;
        this.txtSubscription = txtSubscription;
        this.viewPager = viewPager;
    }
}

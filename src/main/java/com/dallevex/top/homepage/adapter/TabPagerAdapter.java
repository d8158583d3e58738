/*
 * Supplies ViewPager pages from a FragmentPagerItems list, creating each page's fragment from its
 * item when the pager first asks for it. Every fragment the pager attaches is recorded under its
 * position as a weak reference, so getCachedFragment can hand out the live instance without
 * keeping it in memory. Only the selected page is resumed, and pages that leave the pager's range
 * are never detached because destroyItem skips the superclass.
 */
package com.dallevex.top.homepage.adapter;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems items;
    private final SparseArrayCompat<WeakReference<Fragment>> fragments;

    public TabPagerAdapter(FragmentManager fm, FragmentPagerItems items) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches RESUMED; the
        // other attached pages stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
        this.fragments = new SparseArrayCompat<>(items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getPageItem(position).instantiate(items.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns either the fragment the FragmentManager already holds for this
        // position or a new one from getItem; recording whichever comes back keeps the cache
        // pointing at the instance actually on screen.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            fragments.put(position, new WeakReference<>((Fragment) object));
        }
        return object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    public Fragment getCachedFragment(int position) {
        WeakReference<Fragment> ref = fragments.get(position);
        // Returns null when the position was never instantiated or when the fragment has been
        // garbage collected.
        return ref != null ? ref.get() : null;
    }

    protected FragmentPagerItem getPageItem(int position) {
        return items.get(position);
    }

    /**
     * Because the superclass is not called, a page's fragment stays in the FragmentManager after
     * it scrolls out of the pager's range, and instantiateItem later finds that same instance
     * again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Do nothing.
    }
}

/*
 * Shows the current user's publications in three tabs, one each for moments, comments and likes.
 * Each tab is a fragment built for the user's uid. A lazily created FragmentPagerAdapter supplies
 * the fragments and titles, and the tab layout is bound to the same ViewPager. PageChangeTracker
 * reports an event each time a tab is selected.
 */
package com.dallevex.top.user.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.databinding.TabPagerBaseBinding2
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.history.MomentListFragment
import com.dallevex.top.user.history.UserCommentsFragment
import com.dallevex.top.user.history.UserFlavorMomentsFragment

class UserPublicationActivity : BaseDataBindingActivity<TabPagerBaseBinding2>() {
    /// ~~~~~~~~~ FragmentPagerAdapter ~~~~~~~~~
    private val pagerAdapter: PagerAdapter by lazy {
        // With this behavior, only the visible fragment reaches the resumed state, and the others
        // stop at started.
        object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            /**
             * Positions run from 0 to 2 because getCount is 3, and any other position would fall
             * through to the likes fragment. getItem is called only when the fragment manager has
             * no fragment for that position yet.
             */
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> MomentListFragment.newInstance(UserManager.getInstance().uid, true)
                1 -> UserCommentsFragment.newInstance(UserManager.getInstance().uid)
                else -> UserFlavorMomentsFragment.newInstance(UserManager.getInstance().uid)
            }

            override fun getPageTitle(position: Int): CharSequence = when (position) {
                0 -> getString(R.string.moment)
                1 -> getString(R.string.comment)
                else -> getString(R.string.like)
            }

            override fun getCount(): Int = 3
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        UmengEvent.user_click_back_mypublish.report()
    }

    override fun getLayoutId(): Int = R.layout.activity_user_publication

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.label_publication)
        // A limit of 3 is more than the two other pages, so all three fragments stay alive once
        // they are created.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.setCustomTabView(R.layout.layout_homepage_tab_item, R.id.tab_title)
        binding.tabLayout.setViewPager(binding.viewPager)

        // ViewPager does not call onPageSelected for the initial page, so the first tab's event
        // fires only when the user comes back to it.
        binding.viewPager.addOnPageChangeListener(PageChangeTracker())
    }

    private class PageChangeTracker : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * The positions match the adapter's order, so a reordered tab needs its event changed here
         * too.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> UmengEvent.sys_show_post_mypublish.report()
                1 -> UmengEvent.sys_show_comment_mypublish.report()
                else -> UmengEvent.sys_show_like_mypublish.report()
            }
        }
    }
}

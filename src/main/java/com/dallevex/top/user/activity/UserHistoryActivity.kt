/*
 * Shows two swipeable tabs under a title, with history moments at position 0 and history topics at
 * position 1. It reports a show event for each selected tab, and a back event on leaving. The
 * adapter must be on the pager before the tab strip is given the pager, since the strip takes its
 * tabs and titles from it. The listener is added last and does not see the initial position, so
 * the moments event for the first tab is reported by hand at the end of initViews.
 */
package com.dallevex.top.user.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.databinding.TabPagerAltBaseBinding
import com.dallevex.top.user.history.UserHistoryMomentsFragment
import com.dallevex.top.user.history.UserHistoryTopicsFragment

/**
 * Browsing history of this device's user: the moments tab and the topics tab, read from the local
 * history caches.
 */
class UserHistoryActivity : BaseDataBindingActivity<TabPagerAltBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_user_history

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.user_history_title)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown tab's fragment is resumed.
        // getItem is called for a position only when no fragment for it exists yet.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                if (position == 0) UserHistoryMomentsFragment() else UserHistoryTopicsFragment()

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.user_history_moments else R.string.user_history_topics)

            override fun getCount(): Int = 2
        }
        binding.tabLayout.setCustomTabView(R.layout.layout_user_profile_tab_item, R.id.tab_title)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With two pages, any position other than 0 is the topics tab.
                if (position == 0) UmengEvent.sys_show_post_history.report() else UmengEvent.sys_show_topic_history.report()
            }
        })
        // Covers the page that is showing when the screen opens, which onPageSelected does not
        // report.
        UmengEvent.sys_show_post_history.report()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reported after super.onBackPressed has begun closing the screen.
        UmengEvent.user_click_back_history.report()
    }
}

/*
 * Hosts the main screen: a three-page ViewPager whose selected page drives the state of three
 * bottom icons. On first setup it may show the privacy dialog, subscribes once to upgrade info
 * before triggering a check, and keeps subscriptions for the unread-message badge and login
 * changes alive until ON_DESTROY. Page fragments come from HomePagerAdapter, which also records
 * the live instance per position so onNewIntent and updateTabSelection can reach them. Leaving
 * takes a second back press within two seconds.
 */
package com.dallevex.top.homepage

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo
import com.dallevex.top.R
import com.dallevex.top.databinding.MainTabBindingBase
import com.dallevex.top.homepage.view.PrivacyRuleDialogFragment
import com.dallevex.top.homepage.viewmodel.HomeSubscriptionVm
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.message.MessageCountManager
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.ThemeRelationHolder
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.ChannelUtils
import com.dallevex.top.util.NotificationPrompts
import com.dallevex.top.util.UpgradeManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_homepage.*

class HomepageActivity : BaseDataBindingActivity<MainTabBindingBase>() {

    companion object {
        /**
         * Passes the target page and id as extras; they are read only in onNewIntent, while the
         * first layout picks its page from the boolean goThemeTab extra instead.
         */
        fun start(context: Context, tabIndex: Int, tagId: Long) {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("tab_index_extra", tabIndex)
            intent.putExtra("tag_id_extra", tagId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_homepage
    private var upgradeChecked: Boolean = false
    private var upgradeDisposable: Disposable? = null

    // Time of the last unconfirmed back press; 0 means none is pending.
    private var lastBackPressedTime: Long = 0

    private val viewModel by lazy {
        ViewModelProvider(this).get(HomeSubscriptionVm::class.java)
    }

    private val pagerAdapter by lazy {
        HomePagerAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When another activity sits below this one in the task, this instance is finished right
        // away and the rest of setup is skipped.
        if (!isTaskRoot) {
            superOnCreate(savedInstanceState)
            finish()
            return

        }
        super.onCreate(savedInstanceState)
        KLog.info("HomepageActivity",
                "version code = 561," +
                        "version name = 1.4.6," +
                        "channel = ${ChannelUtils.getChannel(this)}" +
                        "model = ${android.os.Build.MODEL}," +
                        "system version = ${android.os.Build.VERSION.RELEASE}")

    }

    override fun initViews(savedInstanceState: Bundle?) {
        initViews()
        showUserPrivateDialog()
        checkUpgrade()
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a press at 10000 ms stores the time and shows a toast; one at 11500 ms (1500 ms
        // later) resets the field and leaves; one at 12500 ms would instead restart the wait.
        if (lastBackPressedTime > 0 && currentTimeMillis - lastBackPressedTime < 2 * 1000) {
            lastBackPressedTime = 0
            super.onBackPressed()
            return
        }
        lastBackPressedTime = currentTimeMillis
        ToastUtils.showToastResource(R.string.click_again_to_back)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.also {
            val tabIndex = it.getIntExtra("tab_index_extra", -1)
            val tid = it.getLongExtra("tag_id_extra", 0)
            // -1 is the default for a missing extra, so only an explicit index moves the pager.
            if (tabIndex > -1) {
                binding.viewPager.currentItem = tabIndex
            }
            // Only pages 0 and 1 accept an id; e.g. start(context, 1, 42) selects page 1 and hands
            // 42 to that fragment if it is already instantiated and implements UserIdCallback. A
            // fragment not yet instantiated is skipped without notice.
            if (tid > 0L && (tabIndex == 0 || tabIndex == 1)) {
                pagerAdapter.fragmentList[tabIndex]?.also { fragment ->
                    if (fragment is UserIdCallback) {
                        fragment.onResult(tid)
                    }
                }
            }
        }
    }

    private fun showUserPrivateDialog() {
        val setting = HomepageSettings
        // Returns without showing anything while HomepageSettings.isEnabled is true; otherwise the
        // event is reported and the dialog shown on every call.
        if (setting.isEnabled) {
            return
        }
        UmengEvent.SYS_SHOW_USER_PRIVATE.report()
        val dialogFragment = PrivacyRuleDialogFragment.newInstance()
        dialogFragment.show(supportFragmentManager, PrivacyRuleDialogFragment::class.java.simpleName)

    }

    private fun checkUpgrade() {
        // Prevents a second subscription and a second check if this runs again on the same
        // instance.
        if (upgradeChecked) {
            return
        }
        val upgradeManager: UpgradeManager = UpgradeManager.getInstance()
        // The subscription is made before checkUpdate below so the result of that check reaches
        // it; autoDisposable with ON_DESTROY bounds it to this activity.
        upgradeDisposable = upgradeManager.getUpgradeInfoSubject().observeOn(AndroidSchedulers.mainThread())
                .`as`(autoDisposable<AppUpgradeInfo>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(object : Consumer<Any?> {
                    override fun accept(o: Any?) {
                        var appUpgradeInfo: AppUpgradeInfo? = o as AppUpgradeInfo?

                        KLog.info("SettingActivity", "it is " + appUpgradeInfo)
                        // Disposing here makes only the first emission act.
                        upgradeDisposable?.also { it.dispose() }
                        if (appUpgradeInfo != null) {
                            val res = appUpgradeInfo.responseInfo
                            // Only an explicit iIsUpdate of 0 suppresses the dialog; a null info
                            // or null responseInfo still reaches showUpgradeDialog.
                            if (res != null && res.iIsUpdate == 0) {
                                return
                            }

                        }
                        UpgradeManager.getInstance().showUpgradeDialog(this@HomepageActivity, appUpgradeInfo)
                    }
                })
        upgradeChecked = true
        UpgradeManager.getInstance().checkUpdate(this)
    }

    private fun initViews() {
        // With three pages, a limit of 3 keeps every created page attached, since no page is more
        // than two positions from the current one.
        viewPager.offscreenPageLimit = 3
        val tabIndexExtra = intent.getBooleanExtra("goThemeTab", false)
        val firstTab = if (tabIndexExtra) 1 else 0
        // Runs before the adapter is set, so only the icons change here; the fragment lookup in
        // the else branch is not reached because firstTab is 0 or 1.
        updateTabSelection(firstTab)
        icon_home.setOnClickListener {
            viewPager.setCurrentItem(0)
        }
        icon_theme.setOnClickListener {
            viewPager.setCurrentItem(1)
            UmengEvent.usr_click_theme_navigation.report()
        }

        icon_edit.setOnClickListener {
            // Logged-out users are sent to LoginActivity and the pager stays on its current page.
            if (UserManager.getInstance().isLoggedIn) {
                viewPager.setCurrentItem(2)
            } else {
                LoginActivity.start(this)
            }
            // Login state is read again after the click is handled and recorded as logined or
            // unlogined.
            AnalyticsUtils.trackEvent(UmengEvent.USR_CLICK_ME_HOME.eventId,
                    UmengEvent.USR_CLICK_ME_HOME.description,
                    "login", if (UserManager.getInstance().isLoggedIn) "logined" else "unlogined")
        }

        viewPager.setAdapter(pagerAdapter)
        viewPager.setCurrentItem(firstTab)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })
        val messageCountManager = MessageCountManager.getInstance()
        messageCountManager.getTotalCount()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(autoDisposable<Int>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(object : Consumer<Any?> {
                    override fun accept(o: Any?) {
                        o.apply {
                            // Any count other than 0, including null, shows the badge.
                            val count = this as Int?
                            if (count == 0) {
                                iv_message_count.visibility = View.GONE
                            } else {
                                iv_message_count.visibility = View.VISIBLE
                            }
                            KLog.info("HomepageActivity", "message count is " + this)
                        }
                    }
                }, Consumer<Throwable> { KLog.error("HomepageActivity", it.message) })
        // Every login-state emission refreshes followed themes in both ThemeRelationHolder and the
        // view model, so theme data tracks the current user.
        UserManager.getInstance().loginStateSubject.observeOn(AndroidSchedulers.mainThread())
                .`as`(autoDisposable<Boolean>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(object : Consumer<Any?> {
                    override fun accept(o: Any?) {
                        ThemeRelationHolder.fetchUserFollowTheme()
                        viewModel.fetchUserFollowTheme()
                    }
                }, Consumer<Throwable> { KLog.error("HomepageActivity", it) })
        viewModel.fetchUserFollowTheme()
        viewModel.followThemes.observe(this, object : Observer<Any?> {
            override fun onChanged(followThemes: Any?) {
                onThemesChanged(followThemes as java.util.ArrayList<ThemeAndFollowersInfo>?)
            }

            fun onThemesChanged(strings: java.util.ArrayList<ThemeAndFollowersInfo>?) {

            }
        })
        NotificationPrompts.showPushDialogLimited(this)
    }

    private fun updateTabSelection(index: Int) {
        // Exactly one icon is selected per index; any index other than 0 or 1 counts as the edit
        // page.
        when (index) {
            0 -> {
                icon_home.isSelected = true
                icon_theme.isSelected = false
                icon_edit.isSelected = false
            }
            1 -> {
                icon_home.isSelected = false
                icon_theme.isSelected = true
                icon_edit.isSelected = false
            }
            else -> {
                icon_home.isSelected = false
                icon_theme.isSelected = false
                icon_edit.isSelected = true
                // The lookup depends on the adapter having instantiated page 2; the safe cast
                // skips the tips when that fragment is not a HomepageFragment2.
                val fragment = pagerAdapter.getFragment(2)
                (fragment as? HomepageFragment2)?.showPushBoxTips()
            }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // API 21-22 上不应用覆盖配置
        if (21 > Build.VERSION.SDK_INT || 22 < Build.VERSION.SDK_INT) {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the others
    // stay STARTED.
    private class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Maps each position to the fragment actually attached; filled in instantiateItem and
         * cleared in destroyItem.
         */
        val fragmentList = SparseArray<Fragment>()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The base class may return a fragment the FragmentManager already holds instead of
            // calling getItem, so recording here captures the instance in use.
            val item = super.instantiateItem(container, position) as Fragment
            fragmentList.put(position, item)
            return item
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragmentList.remove(position)
        }

        fun getFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * Called only when no fragment exists yet for the position; page 1 is built with the long
         * stored under defaultTagByChannel.
         */
        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> HomepageFragment()
                1 -> HomeThemeFragment.newInstance(MmkvStore.getInstance().getLong("defaultTagByChannel"))
                else -> HomepageFragment2()
            }
        }

        override fun getCount(): Int = 3
    }

}

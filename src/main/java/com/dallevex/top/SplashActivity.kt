/*
 * Shows the splash screen, waits for the channel's app configuration from SplashViewModel, then
 * opens the screen that configuration points to and finishes itself. The response or the view
 * model's timeout fallback arrives through apkConfigLiveData, and the observer picks a route from
 * jumpType and locateId. Two MMKV values steer it: a one-time flag that lets only the first launch
 * follow the configured jump, and a user group id stored by an install-attribution callback. That
 * callback is handed to OpenInstMgr when window focus changes.
 */
package com.dallevex.top

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dallevex.core.BaseActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.openinstall.OpenInstCfg
import com.dallevex.mtp.openinstall.OpenInstMgr
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.s10.S10FirstActivity
import com.dallevex.top.s10.S10UserGroupManager
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.ChannelUtils
import com.dallevex.top.web.WebActivity

class SplashActivity : BaseActivity() {

    companion object {

        /**
         * Treats the install-attribution custom parameter as a user group id; for example a
         * parameter "42" is stored as 42 and, if a user is logged in, sent to S10UserGroupManager
         * at once, otherwise only kept in storage.
         */
        private object InstallDataCallback : OpenInstMgr.Callback {
            override fun onGetData(data: OpenInstMgr.OpenInstData) {
                KLog.info("SplashActivity", "key: ${data.uniKey}  value: ${data.definedPara}")
                val groupTag = data.definedPara
                if (!groupTag.isNullOrEmpty()) {
                    // A non-numeric tag is no group id and is ignored. The toInt below keeps only
                    // the low 32 bits of the id.
                    val groupId = groupTag.toLongOrNull() ?: return
                    MmkvStore.getInstance().putLong("open_install_user_group_mmkey", groupId)
                    val userManager = UserManager.getInstance()
                    if (userManager.isLoggedIn()) {
                        S10UserGroupManager.getInstance().updateUserGroup(groupId.toInt())
                    }
                }
            }
        }
    }

    /**
     * Created on first use in initViews; ViewModelProvider keeps the same SplashViewModel across
     * configuration changes.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initViews(savedInstanceState: Bundle?) {
        UmengEvent.sys_show_loadingscreen.report()
        // Defaults to true, so only the first launch with empty storage follows the configured
        // jump; every branch that reads it as true also sets it to false.
        val isFirstShowForChannelJump = MmkvStore.getInstance().getBoolean("isFirstShowForChannelJump", true)
        val homeIntent = Intent(this@SplashActivity, HomepageActivity::class.java)
        // Read once here, so a group id that InstallDataCallback stores during this launch only
        // affects later launches.
        val openInstallUserGroup = MmkvStore.getInstance().getLong("open_install_user_group_mmkey", 0L)
        // Both the config response and the 4-second timeout post to this LiveData; the first one
        // routes, and the splash, finishing by then, ignores the later one.
        viewModelLazy.apkConfigLiveData.observe(this) {
            if (isFinishing) return@observe
            // Type 10 has its own route: the first launch opens S10FirstActivity alone, a stored
            // group id above zero opens the home page, and otherwise the question web page is
            // stacked over home.
            if (it.jumpType == 10) {

                val s10FirstActivity = Intent(this, S10FirstActivity::class.java)
                if (isFirstShowForChannelJump) {
                    MmkvStore.getInstance().putBoolean("isFirstShowForChannelJump", false)
                    startActivity(s10FirstActivity)
                } else if (openInstallUserGroup > 0) {
                    startActivity(homeIntent)
                } else {
                    val uri = Uri.parse(Constant.S10_QUESTION_URL)
                    val s10Question = WebActivity.createIntent(this, uri)
                    // startActivities puts the last intent on top, so pressing back from the web
                    // page lands on the home page.
                    startActivities(arrayOf(homeIntent, s10Question))
                }
                finish()
                return@observe
            }
            if (isFirstShowForChannelJump) {
                MmkvStore.getInstance().putBoolean("isFirstShowForChannelJump", false)
                // On the first launch the home page is asked to open its theme tab, whatever route
                // follows.
                homeIntent.putExtra("goThemeTab", true)
                // A blank locateId skips the jump and opens only the home page.
                if (!it.locateId.isNullOrBlank() || it.jumpType == 10) {
                    when (it.jumpType) {
                        1 -> {
                            // Types 1, 3 and 5 read locateId as a numeric id, type 0 uses it as a
                            // URL and type 2 passes it on as text; each opens home underneath so
                            // back returns there.
                            val topicId = it.locateId.toLong()
                            val intent = Intent(this, TopicDetailsActivity::class.java)
                            intent.putExtra("key_topic_id", topicId)
                            intent.putExtra("from", "splash")
                            startActivities(arrayOf(homeIntent, intent))
                        }
                        3 -> {
                            val groupId = it.locateId.toLong()
                            val intent = Intent(this, GroupChatActivity::class.java)
                            intent.putExtra("group_id_extra", groupId)
                            intent.putExtra("from", "splash")
                            startActivities(arrayOf(homeIntent, intent))
                        }
                        0 -> {
                            val intent = Intent(this, WebActivity::class.java)
                            intent.data = Uri.parse(it.locateId)
                            startActivities(arrayOf(homeIntent, intent))
                        }
                        2 -> {
                            val momentId = it.locateId
                            val intent = Intent(this, DetailActivity::class.java)
                            intent.putExtra("moment_id_extra", momentId)
                            intent.putExtra("from", "splash")
                            startActivities(arrayOf(homeIntent, intent))
                        }
                        4 -> {
                            // Type 4 and any unlisted type open just the home page, with the theme
                            // tab flag already set.
                            startActivity(homeIntent)
                        }
                        5 -> {
                            val themeId = it.locateId.toLong()
                            val intent = Intent(this, ThemeDetailsActivity::class.java)
                            intent.putExtra("key_theme_id", themeId)
                            intent.putExtra("key_from", "splash")
                            startActivities(arrayOf(homeIntent, intent))
                        }
                        10 -> {
                            val s10FirstActivity = Intent(this@SplashActivity, S10FirstActivity::class.java)
                            startActivities(arrayOf(homeIntent, s10FirstActivity))
                        }
                        else -> {
                            startActivity(homeIntent)
                        }
                    }
                } else {
                    startActivity(homeIntent)
                }
                finish()
            } else {
                // Later launches ignore the configured jump and go straight to the home page.
                startActivity(homeIntent)
                finish()
            }
        }

        // The timeout is started before the request, so an empty config still arrives after four
        // seconds if the config call hangs.
        viewModelLazy.startTimeOutCounter()
        viewModelLazy.requestApkConfig(ChannelUtils.getChannel(this))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on each focus change, gained or lost, passing InstallDataCallback to OpenInstMgr
        // with the app id set here.
        OpenInstMgr.init(this, InstallDataCallback, OpenInstCfg().setAppId("YOUR_OPENINSTALL_APP_ID"))
    }
}

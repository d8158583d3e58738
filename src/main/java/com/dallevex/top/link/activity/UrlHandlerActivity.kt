/*
 * Routes links that open the app to its screens, with no visible screen of its own. initViews and
 * onNewIntent both reach initToolbar, which hands the intent to OpenInstMgr and then starts either
 * the main screen alone or, for the hytop scheme, a stack built by buildIntents. buildIntents
 * always puts mainIntent first, then an optional message box screen, then at most one screen
 * chosen by the URI host. OpenInstLaunchAdapter receives the OpenInstall launch data and keeps a
 * numeric value from it in MmkvStore.
 */
package com.dallevex.top.link.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.dallevex.core.BaseActivity
import com.dallevex.core.util.NumberUtils
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.openinstall.OpenInstMgr
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.group.GroupChatActivity
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.login.activity.LoginActivity
import com.dallevex.top.s10.S10FirstActivity
import com.dallevex.top.s10.S10PushMessageBoxActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.theme.ThemeRankActivity
import com.dallevex.top.topic.TopicDetailsActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.user.activity.UserFollowersActivity
import com.dallevex.top.web.WebActivity
import java.net.URLDecoder

class UrlHandlerActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Set in initViews, so initToolbar and buildIntents must run only after it; onNewIntent
     * reaches them only on an instance that is already created.
     */
    private lateinit var mainIntent: Intent

    override fun initViews(savedInstanceState: Bundle?) {
        // Must come before initToolbar, which reads mainIntent.
        mainIntent = Intent(this, HomepageActivity::class.java)
        initToolbar()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, initToolbar would read the intent that first created the activity
        // instead of the new link.
        setIntent(intent)
        initToolbar()
    }

    private fun initToolbar() {
        // Only ACTION_VIEW is handled; for any other action nothing is started and finish is not
        // called here.
        val action = intent.action
        // Defaults to "share" when the extra is absent; only the moment and topic screens receive
        // it.
        var from = intent.getStringExtra("from") ?: "share"
        if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            val uri = intent.data
            KLog.info(TAG, "uri is " + Uri.decode(uri.toString()))
            if (uri == null) {
                finish()
                return
            }
            // Runs for every non-null VIEW link whatever its scheme; any launch data comes back
            // through OpenInstLaunchAdapter.
            OpenInstMgr.getWebLaunchData(this, intent, OpenInstLaunchAdapter)
            // hytop links open their target on top of the main screen; other links only open the main screen
            if (TextUtils.equals(uri.scheme, "hytop")) {
                val intents = buildIntents(this, uri, from)
                // startActivities shows the last intent in the array and stacks the earlier ones
                // below it, so Back from the target leads to the main screen.
                startActivities(intents)
            } else {
                startActivity(mainIntent)
            }
            // Finishing after the dispatch keeps this screen out of the back stack.
            finish()
        }

    }

    private fun buildIntents(context: Context, uri: Uri, from: String): Array<Intent> {
        // A missing or non-numeric value gives null, so no message box is added.
        val messageType = uri.getQueryParameter("messageType")?.toIntOrNull()
        val intents = mutableListOf<Intent>()
        intents.add(mainIntent)
        if (messageType != null && messageType == 10) {
            val typeIntent = Intent(context, S10PushMessageBoxActivity::class.java)
            typeIntent.putExtra("EXTRA_FROM", "2")
            intents.add(typeIntent)
        }
        val host = uri.host
        // A null or unknown host adds nothing, leaving only the main screen and any message box.
        when (host) {
            "fans" -> {
                val userManager = UserManager.getInstance()
                // Users who are not logged in get the login screen instead of the followers list.
                if (!userManager.isLoggedIn()) {
                    intents.add(LoginActivity.buildIntent(this))
                } else {
                    KLog.info(TAG, "gotoUserFollowersActivity")
                    intents.add(UserFollowersActivity.createIntent(context))
                }
            }
            "link" -> {
                val url = uri.getQueryParameter("url")
                KLog.info(TAG, "url: $url")
                if (url != null) {
                    val webUrl = Uri.parse(URLDecoder.decode(url, "UTF-8"))
                    // Only web pages open in the in-app web view; a link to any other scheme opens the main screen
                    if (webUrl.scheme.equals("http", true) || webUrl.scheme.equals("https", true)) {
                        intents.add(WebActivity.createIntent(context, webUrl))
                    }
                }
            }
            "main" -> {
                // the main screen is already at the bottom of the stack
            }
            "moment" -> {
                val momentId = uri.getQueryParameter("id")
                // The comment ids are optional; missing or non-numeric values reach DetailActivity
                // as null.
                val comment = uri.getQueryParameter("commentId")?.toLongOrNull()
                val topCommentId = uri.getQueryParameter("topCommentId")?.toLongOrNull()
                val replyCommentId = uri.getQueryParameter("replyCommentId")?.toLongOrNull()
                // Without a non-empty id no detail screen is added.
                if (!momentId.isNullOrEmpty()) {
                    intents.add(
                        DetailActivity.buildIntent(
                            context, momentId, from,
                            isSort = false,
                            topCommentId = topCommentId,
                            aimCommentId = comment,
                            replyCommentId = replyCommentId
                        )
                    )
                }
            }
            "topic" -> {
                // A missing or non-numeric id adds no topic screen.
                val id = uri.getQueryParameter("id")?.toLongOrNull()
                if (id != null) {
                    intents.add(
                        TopicDetailsActivity.newIntent(
                            context, id,
                            from
                        )
                    )
                }
            }
            "group_chat" -> {
                val strGroupId = uri.getQueryParameter("id")
                val groupId = strGroupId?.toLongOrNull()
                val strUid = uri.getQueryParameter("uid")
                KLog.info(TAG, "groupId $groupId ,uid $strUid")
                if (groupId != null) {
                    var invitorUid = 0L
                    if (strUid != null) {
                        // invitorUid stays 0 when uid is absent or cannot be parsed.
                        invitorUid = NumberUtils.parseLongOrDefault(strUid, 0L)
                    }
                    KLog.info(
                        TAG, "gotoGroupActivity groupId $groupId " +
                            ",invitorUid $invitorUid"
                    )
                    // The source passed here is fixed to "share" and does not take the from extra.
                    intents.add(
                        GroupChatActivity.createIntent(
                            context, groupId, null, invitorUid,
                            "share"
                        )
                    )
                }
            }
            "theme_rank" -> {
                val strThemeId = uri.getQueryParameter("id")
                val themeId = strThemeId?.toLongOrNull()
                KLog.info(TAG, "theme_rank themeId $themeId")
                if (themeId != null) {
                    KLog.info(TAG, "gotoThemeRankActivity themeId =  $themeId ")
                    // The third argument is always 0L for links.
                    intents.add(
                        ThemeRankActivity.createIntent(
                            context, themeId,
                            0L
                        )
                    )
                }
            }
            "theme_details" -> {
                var strThemeId = uri.getQueryParameter("id")
                var themeId = strThemeId?.toLongOrNull()
                KLog.info(TAG, "theme_details themeId $themeId")
                if (themeId != null) {
                    KLog.info(TAG, "gotoThemeDetailsActivity themeId =  $themeId ")
                    // As with group chat, the source is fixed to "share" rather than from.
                    intents.add(
                        ThemeDetailsActivity.createIntent(
                            context, themeId,
                            "share"
                        )
                    )
                }
            }
            "openinstall" -> {
                // Needs no query parameters; the screen opens on top of the main screen.
                intents.add(S10FirstActivity.createIntent(this))
            }
        }
        return intents.toTypedArray()
    }

    /**
     * TAG is shared with OpenInstLaunchAdapter, which logs under the same name.
     */
    companion object UrlHandlerCompanion {
        private const val TAG = "UrlHandlerActivity"
    }

    // Stores the user group id passed in the OpenInstall launch data
    private object OpenInstLaunchAdapter : OpenInstMgr.AppLaunchAdapter {
        /**
         * Called by OpenInstMgr with the launch data; for definedPara "42" the value 42 is stored
         * under the group id key, while null or empty data stores nothing.
         */
        override fun onLaunch(data: OpenInstMgr.OpenInstData) {
            KLog.info(TAG, "unikey: ${data.uniKey} data: ${data.definedPara}")
            val definedPara = data.definedPara
            if (!definedPara.isNullOrEmpty()) {
                // A non-numeric path segment is no group id and is ignored.
                val groupId = definedPara.toLongOrNull() ?: return
                MmkvStore.getInstance().putLong("open_install_user_group_mmkey", groupId)
            }
        }
    }
}

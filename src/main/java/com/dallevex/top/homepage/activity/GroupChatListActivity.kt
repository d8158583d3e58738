/*
 * Hosts the group chat list for one theme id, which it reads from the launching intent and passes
 * into the fragment it adds. It reports a show event when its views are set up and a close event
 * on back press, both keyed by that id. start builds the launching intent, and initViews adds the
 * fragment only on a fresh creation.
 */
package com.dallevex.top.homepage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.BaseFrameDividerBinding
import com.dallevex.top.homepage.subscription.GroupChatListFragment

class GroupChatListActivity : BaseDataBindingActivity<BaseFrameDividerBinding>() {

    /**
     * Read once on first use; a missing intent or a missing extra gives 0.
     */
    private val themeId: Long by lazy {
        intent?.getLongExtra("key_theme_id", 0L) ?: 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.homepage_hot_group_chat)
        KLog.info("GroupChatListActivity", "themeId =$themeId")
        UmengEvent.SYS_SHOW_GROUP3_THEME_DETAIL.report(
            "ID",
            themeId
        )
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy in R.id.frame.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.frame,
                GroupChatListFragment.newInstance(themeId),
                GroupChatListFragment::class.java.simpleName
            )
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Reported after super, so the event is sent even though the activity is already
        // finishing.
        UmengEvent.USR_CLICK_CLOSE_GROUP_THEME_DETAIL.report(
            "ID",
            themeId
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_group_chat_list

    companion object {

        fun start(context: Context, themeId: Long) {
            val intent = Intent(context, GroupChatListActivity::class.java)
            // The key must match the one read by themeId, or the list opens with theme id 0.
            intent.putExtra("key_theme_id", themeId)
            context.startActivity(intent)
        }
    }
}

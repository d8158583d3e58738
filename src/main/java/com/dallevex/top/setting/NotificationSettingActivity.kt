/*
 * Shows four notification toggles (like, comment, follow, official) backed by
 * NotificationSettingViewModel, plus a button that opens the system app-details screen. initViews
 * attaches the toggle listeners, then observes the config LiveData and calls getPushConfig to load
 * it. Each user change writes a config value through the view model and reports an analytics
 * event. onResume reads the system notification permission and dims and disables the toggles when
 * it is off. The showingConfig flag keeps loaded values from being sent back as user changes.
 */
package com.dallevex.top.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.duowan.topplayer.MessageUserConfigInfo
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.databinding.SettingsBindingBase

class NotificationSettingActivity : BaseDataBindingActivity<SettingsBindingBase>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationSettingActivity::class.java))
        }
    }

    // True while a loaded config is put on the toggles; their listeners then take it for no change.
    private var showingConfig = false

    /**
     * Lazy, so the view model is first fetched in initViews; it is scoped to this activity through
     * ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(NotificationSettingViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_notification_activity
    }

    override fun getLoadingView(): View {
        return initStateView()
    }

    /**
     * The loading view is the binding's targetLayout.
     */
    protected fun initStateView(): LinearLayout {
        return binding.targetLayout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.setting_notification)
        binding.openNotification.setOnClickListener {
            // Opens this package's system app-details page, where notifications can be allowed;
            // returning runs onResume, which refreshes the permission state.
            val intent = Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }
        // Config values: 0 means on, 2 means off
        binding.likeToggle.setOnCheckedChangeListener { _, isChecked ->
            if (showingConfig) return@setOnCheckedChangeListener
            // For example, switching likes off sends setLikeConfig(2) and reports status "off";
            // switching it on sends 0 and "on".
            viewModel.setLikeConfig(if (isChecked) 0 else 2)
            UmengEvent.USR_CLICK_GOOD_NOTICESETTING.report("status", if (isChecked) "on" else "off")
        }
        binding.commentToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (showingConfig) return@setOnCheckedChangeListener
            viewModel.setCommentConfig(if (isChecked) 0 else 2)
            UmengEvent.USR_CLICK_COMMENT_NOTICESETTING.report("status", if (isChecked) "on" else "off")
        }
        binding.followToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (showingConfig) return@setOnCheckedChangeListener
            viewModel.setFollowConfig(if (isChecked) 0 else 2)
            UmengEvent.USR_CLICK_FOLLOW_NOTICESETTING.report("status", if (isChecked) "on" else "off")
        }
        binding.officialToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (showingConfig) return@setOnCheckedChangeListener
            viewModel.setOfficialConfig(if (isChecked) 0 else 2)
            UmengEvent.USR_CLICK_OFFICIAL_NOTICESETTING.report("status", if (isChecked) "on" else "off")
        }
        // Any value other than 2 shows as on. The change listeners above ignore what is set here.
        viewModel.getConfigInfo().observe(this, Observer<MessageUserConfigInfo> {
            // The flag is raised before the four assignments and lowered after them; without it,
            // every toggle whose state changes here would send that value back through setXConfig
            // and report a click event.
            showingConfig = true
            binding.likeToggle.isChecked = it.likeConfig != 2
            binding.commentToggle.isChecked = it.commentConfig != 2
            binding.followToggle.isChecked = it.followConfig != 2
            binding.officialToggle.isChecked = it.officialConfig != 2
            showingConfig = false
        })
        // Called after the observer is registered, so the loaded config reaches the toggles.
        viewModel.getPushConfig()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the screen updates after the user returns from system
        // settings; each branch sets every view, so nothing is left over from the previous state.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.totalTextView.isSelected = true
            binding.totalStateTextView.text = getString(R.string.opening)
            binding.permissionLayout.visibility = View.GONE
            binding.likeLayout.alpha = 1f
            binding.commentLayout.alpha = 1f
            binding.followLayout.alpha = 1f
            binding.officialLayout.alpha = 1f
            binding.likeToggle.isEnabled = true
            binding.commentToggle.isEnabled = true
            binding.followToggle.isEnabled = true
            binding.officialToggle.isEnabled = true
        } else {
            binding.totalTextView.isSelected = false
            binding.totalStateTextView.text = getString(R.string.closed)
            binding.permissionLayout.visibility = View.VISIBLE
            binding.likeLayout.alpha = 0.3f
            binding.commentLayout.alpha = 0.3f
            binding.followLayout.alpha = 0.3f
            binding.officialLayout.alpha = 0.3f
            // Disabled toggles take no user input; the stored config values are left as they are.
            binding.likeToggle.isEnabled = false
            binding.commentToggle.isEnabled = false
            binding.followToggle.isEnabled = false
            binding.officialToggle.isEnabled = false
        }
    }
}

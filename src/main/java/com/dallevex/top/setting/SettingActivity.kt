/*
 * Main settings screen with rows that open the notification settings, the about page and the debug
 * screen, or start cache clearing, logout and the upgrade check. On creation it measures cacheDir
 * for the cache label and subscribes to UpgradeManager's upgrade-info stream before calling
 * checkUpdate. The latest non-null info is kept in upgradeInfo for the version row click. Errors
 * in these Rx chains go to the CacheSizeErrorHandler, UpgradeErrorHandler and
 * ClearCacheErrorHandler objects.
 */
package com.dallevex.top.setting

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dallevex.core.BaseDataBindingActivity
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.file.FileUtils
import com.dallevex.core.util.file.FormatUtils
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo
import com.dallevex.top.R
import com.dallevex.top.databinding.ActivitySettingBinding
import com.dallevex.top.env.TopEnv
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.UpgradeManager
import com.dallevex.core.view.NormalDialog
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseDataBindingActivity<ActivitySettingBinding>(), View.OnClickListener {

    companion object {
    }

    // Taps on view_empty in this activity instance, starting at 0; only the tap that brings it to
    // exactly 9 acts, and later taps just keep counting.
    private var debugClickCount = 0

    // Null until the upgrade stream emits a non-null value; read by the fl_version click.
    private var upgradeInfo: AppUpgradeInfo? = null

    override
    fun initViews(savedInstanceState: Bundle?) {
        setTitleText(R.string.setting_title)
        fl_notification.setOnClickListener(this)
        fl_clear_cache.setOnClickListener(this)
        fl_about.setOnClickListener(this)
        fl_version.setOnClickListener(this)
        tv_logout.setOnClickListener(this)
        tv_version_name.text = "1.4.6"
        view_empty.setOnClickListener(this)
        tv_debug.setOnClickListener(this)
        // The debug entry shows outside Official or once the nine-tap flag has been stored.
        if (!TopEnv.isOfficial() || TopEnv.isDebugViewShown(this)) {
            tv_debug.visibility = View.VISIBLE
        }
        // The size is measured and formatted inside map; an exception there yields "0.0KB" instead
        // of reaching CacheSizeErrorHandler.
        Observable.just(true)
            .map {
                var result = ""
                try {
                    result = FormatUtils.formatSize(FileUtils.getDirSize(this.cacheDir))
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = "0.0KB"
                }
                result
            }.compose(RxUtils.newTransformer())
            .`as`(autoDisposable<String>(this))
            .subscribe(Consumer<String> { t: String? ->
                tv_cache_size.text = t
            }, CacheSizeErrorHandler)

        // Results are handled on the main thread, and the subscription is disposed at ON_DESTROY;
        // it is set up before checkUpdate is called below.
        UpgradeManager.getInstance().getUpgradeInfoSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable<AppUpgradeInfo>(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(Consumer{ t: AppUpgradeInfo? ->
                KLog.info("SettingActivity","it is $t")
                // A null emission keeps the previously stored info but still takes the "noupdate"
                // branch below.
                if (t != null) {
                    this.upgradeInfo = t
                }
                // A nonzero iIsUpdate, such as 1, adds the upgrade-available text in red; 0 or
                // null shows the plain version in gray.
                if (t != null && t.responseInfo.iIsUpdate != 0) {
                    UmengEvent.sys_show_setting.report("status", "update")
                    tv_version_name.text = "1.4.6" + " " + resources.getString(R.string.setting_version_upgrade_available)
                    tv_version_name.setTextColor(ResourceUtils.getColor2(this, R.color.text_red_1))
                } else {
                    UmengEvent.sys_show_setting.report("status", "noupdate")
                    tv_version_name.text = "1.4.6"
                    tv_version_name.setTextColor(ResourceUtils.getColor2(this, R.color.text_gray_1))
                }
            },UpgradeErrorHandler)
        UpgradeManager.getInstance().checkUpdate(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_notification -> {
                UmengEvent.USR_CLICK_NOTICESETTING.report()
                NotificationSettingActivity.start(this)
            }
            R.id.fl_clear_cache -> {
                UmengEvent.user_click_reset_setting.report()
                // Clears Glide's disk cache, the app's external downloads folder and cacheDir
                // (with false passed as the extra argument); any exception sets the result to
                // false, so no toast is shown and the label stays unchanged.
                Observable.just(true)
                    .map {
                        var result = true
                        try {
                            Glide.get(this).clearDiskCache()
                            var downloadPath = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                            FileUtils.clear(downloadPath)

                            var cachePath = this.cacheDir.absolutePath
                            FileUtils.clear(cachePath, false)
                        } catch (e: Exception) {
                            result = false
                        }
                        return@map result
                    }.compose(RxUtils.newTransformer())
                    .`as`(autoDisposable<Boolean>(this))
                    .subscribe(Consumer<Boolean> {
                        if (it == true) {
                            ToastUtils.showToastResource(R.string.setting_clean_cache_succeed)
                            // The label is set to the same text that a failed measurement shows;
                            // the directory is not measured again.
                            tv_cache_size.text = "0.0KB"
                        }
                    },ClearCacheErrorHandler)
            }
            R.id.fl_about -> {
                UmengEvent.user_click_aboutus_setting.report()
                startActivity(Intent(this, AboutActivity::class.java))
            }

            R.id.tv_logout -> {
                UmengEvent.user_click_logout_setting.report()
                // On confirmation, the user is logged out and HomepageActivity starts with
                // NEW_TASK and CLEAR_TASK, which clears the current task, this screen included;
                // cancel and dismiss run no code here.
                NormalDialog(this).apply {
                    setMessage(getString(R.string.setting_logout_confirm_msg))
                }.setListener(object : NormalDialog.DialogListener{
                        override fun onPositiveClick(view: View?) {
                            UserManager.getInstance().logout()
                            val intent = Intent(view?.context, HomepageActivity::class.java)
                            intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            this@SettingActivity.startActivity(intent)
                        }

                        override fun onNegativeClick(view: View?) {
                        }

                        override fun onDismiss2() {
                        }

                    })
                    .show()
            }

            R.id.view_empty -> {
                // Nine taps on the hidden area reveal the debug entry
                debugClickCount++
                if (debugClickCount == 9) {
                    TopEnv.setDebugViewShown(this, true)
                    tv_debug.visibility = View.VISIBLE
                }
            }

            R.id.fl_version -> {
                UmengEvent.user_click_update_setting.report()
                var upgrade = upgradeInfo
                // With no info yet, or iIsUpdate equal to 0, only a "no new version" toast is
                // shown; otherwise the stored info goes to the upgrade dialog.
                if (upgrade == null || upgrade.responseInfo?.iIsUpdate == 0) {
                    ToastUtils.showToastResource(R.string.setting_version_no_new)
                } else {
                    UpgradeManager.getInstance().showUpgradeDialog(this, upgrade)
                }
            }

            R.id.tv_debug -> {
                startActivity(Intent(this, OfficialQaDebugActivity::class.java))
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }
}

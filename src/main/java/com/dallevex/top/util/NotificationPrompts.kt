/*
 * Asks the user to turn on system notifications through dialogs whose positive button opens the
 * app's settings page, each gated by values kept in MmkvStore. The first three prompts share one
 * version marker, which picks the event type they report, and each keeps a last-shown date so its
 * dialog appears at most once a day. showActiveNotificationDialog and
 * showActiveNotificationReminder share a single date key. showPushDialogLimited keeps its own
 * count-plus-date value and allows up to three dialogs a day through showPushOpenDialog. No prompt
 * shows a dialog while notifications are already enabled.
 */
package com.dallevex.top.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import com.dallevex.top.storage.MmkvStore
import java.text.SimpleDateFormat

/**
 * Description: 系统通知管理
 */
class NotificationPrompts {
    companion object {

        /**
         * Opens this app's system details screen, where notifications can be turned on; the
         * package name comes from BaseApp, not from the passed context.
         */
        fun openAppSettings(context: Context) {
            val mIntent = Intent()
            // NEW_TASK lets startActivity work when context is not an Activity.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", BaseApp.getInstance().packageName, null)
            mIntent.data = uri
            context.startActivity(mIntent)
        }

        /**
         * 显示开启通知栏type=3 或 type=6
         * @param title 提示窗口文字资源id
         */
        fun showNotificationDialog(context: Context, title: Int) {
            // The marker is shared with the other prompts: whichever runs first after the stored
            // value differs from "1.4.6" reports its new-version type, and later calls report the
            // app-open type, here 6.
            val one_shot_with_version = MmkvStore.getInstance().getString("one_shot_with_version")
            if (one_shot_with_version != "1.4.6") {
                //type=3上线新版本
                MmkvStore.getInstance().putString("one_shot_with_version", "1.4.6")
                UmengEvent.sys_show_pushopen.report("type", 3)
            } else {
                //type=6打开app
                UmengEvent.sys_show_pushopen.report("type", 6)
            }
            // Dates are compared as yyyy-MM-dd strings in the default time zone, so the daily
            // limit resets when the local calendar day changes.
            val df = SimpleDateFormat("yyyy-MM-dd")
            val dateString = df.format(System.currentTimeMillis())
            // This date key is used only by this method.
            val noti_dialog_date = MmkvStore.getInstance().getString("group_noti_dialog_date")
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // The event above is reported even when notifications are on and no dialog follows.
            if (!isEnabled) {
                if (noti_dialog_date != dateString) {
                    // The date is saved before the dialog shows, so dismissing it still uses up
                    // today's showing.
                    MmkvStore.getInstance()
                        .putString("group_noti_dialog_date", dateString)
                    AlertDialog.Builder(context)
                        .setTitle(title)
                        .setPositiveButton(R.string.open_notification) { _, _ ->
                            //开启通知
                            openAppSettings(context)
                        }
                        .setNegativeButton(R.string.dont_open_notification) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        /**
         * 显示开启通知栏type=1或2
         * @param title 提示窗口文字资源id
         */
        fun showActiveNotificationDialog(context: Context, title: Int) {
            var type: Int? = null
            val one_shot_with_version = MmkvStore.getInstance().getString("one_shot_with_version")
            // Only the version is stored here; the event, the date check and the dialog run on
            // every call, as in the other prompts.
            if (one_shot_with_version != "1.4.6") {
                MmkvStore.getInstance().putString("one_shot_with_version", "1.4.6")
            }
            //type=1一天一次
            //type=2 Flutter过来一天一次
            when (title) {
                // Any other title id leaves type null, so no event is reported, though the dialog
                // can still appear.
                R.string.open_notification_recevice_tips1 -> {
                    type = 1
                }
                R.string.open_notification_recevice_tips2 -> {
                    type = 2
                }
            }
            type?.let { UmengEvent.sys_show_pushopen.report("type", it) }
            val df = SimpleDateFormat("yyyy-MM-dd")
            val dateString = df.format(System.currentTimeMillis())
            // This key is shared with showActiveNotificationReminder: once either shows its dialog
            // on a day, the other stays silent until the next day.
            val noti_dialog_date = MmkvStore.getInstance().getString("active_noti_dialog_date")
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!isEnabled) {
                if (noti_dialog_date != dateString) {
                    MmkvStore.getInstance()
                        .putString("active_noti_dialog_date", dateString)
                    AlertDialog.Builder(context)
                        .setTitle(title)
                        .setPositiveButton(R.string.open_notification) { _, _ ->
                            //开启通知
                            openAppSettings(context)
                        }
                        .setNegativeButton(R.string.dont_open_notification) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        /**
         * 显示通知提醒type=4 或 type=7
         */
        fun showActiveNotificationReminder(context: Context) {
            val one_shot_with_version = MmkvStore.getInstance().getString("one_shot_with_version")
            // Same version marker as the other prompts; here the new-version call reports 4 and
            // later calls report 7.
            if (one_shot_with_version != "1.4.6") {
                //type=4上线新版本
                MmkvStore.getInstance().putString("one_shot_with_version", "1.4.6")
                UmengEvent.sys_show_pushopen.report("type", 4)
            } else {
                //type=7打开app
                UmengEvent.sys_show_pushopen.report("type", 7)
            }

            val df = SimpleDateFormat("yyyy-MM-dd")
            val dateString = df.format(System.currentTimeMillis())
            val noti_dialog_date = MmkvStore.getInstance().getString("active_noti_dialog_date")
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!isEnabled) {
                if (noti_dialog_date != dateString) {
                    MmkvStore.getInstance()
                        .putString("active_noti_dialog_date", dateString)
                    // The title is fixed here, so this method takes no title id.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.open_notification_recevice_tips4)
                        .setPositiveButton(R.string.open_notification) { _, _ ->
                            //开启通知
                            openAppSettings(context)
                        }
                        .setNegativeButton(R.string.dont_open_notification) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        /**
         * 自定义逻辑，一天最多3次
         */
        fun showPushDialogLimited(context: Context) {
            // The value is a one-digit count followed by a date; for example "2" plus today's date
            // means two dialogs were shown today.
            val times = MmkvStore.getInstance().getString("s10_push_dialog_times_date")
            val df = SimpleDateFormat("yyyy-MM-dd")
            val today = df.format(System.currentTimeMillis())
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!isEnabled) {
                // Null or empty means nothing has been recorded yet, so the dialog is shown and
                // the count starts at 1.
                if (times.isNullOrEmpty()) {
                    showPushOpenDialog(context)
                    MmkvStore.getInstance().putString("s10_push_dialog_times_date", "1$today")
                } else {
                    // Reading a single character is enough because the count written never goes
                    // above 3.
                    val historyNum = times.substring(0, 1).toInt()
                    val historyDate = times.substring(1)
                    // With "2" plus today stored, the dialog shows and "3" plus today is written;
                    // the next call finds 3, shows nothing and writes nothing.
                    if (today == historyDate) {
                        //当天记录
                        if (historyNum < 3) {
                            //限制
                            showPushOpenDialog(context)
                            MmkvStore.getInstance().putString("s10_push_dialog_times_date", "${historyNum + 1}$today")
                        }
                    } else {
                        //新的一天
                        showPushOpenDialog(context)
                        MmkvStore.getInstance().putString("s10_push_dialog_times_date", "1$today")
                    }
                }
            }
        }

        /**
         * Reports type 8 on showing; the dialog cannot be cancelled, so it closes only through a
         * button, and each button reports its own click event.
         */
        private fun showPushOpenDialog(con: Context) {
            UmengEvent.sys_show_pushopen.report("type", 8)
            AlertDialog.Builder(con)
                .setTitle("打开通知，获取最精准、及时的赛事内容推送！")
                .setCancelable(false)
                .setPositiveButton(R.string.open_notification) { _, _ ->
                    openAppSettings(con)
                    UmengEvent.usr_click_open_pushopen.report("type", 8)
                }
                .setNegativeButton(R.string.dont_open_notification) { dialog, _ ->
                    dialog.dismiss()
                    UmengEvent.usr_click_close_pushopen.report("type", 8)
                }.show()
        }
    }
}

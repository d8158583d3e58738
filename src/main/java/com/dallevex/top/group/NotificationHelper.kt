/*
 * Posts system notifications through one shared NotificationHelper. Each call builds a
 * PendingIntent that opens HomepageActivity as the root of a new task, with an optional target
 * intent stacked above it. On API 26 and above it first makes sure the notification channel
 * exists. It posts with a counter that rises on each call, so notifications and their
 * PendingIntents do not replace one another.
 */
package com.dallevex.top.group

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dallevex.top.R
import com.dallevex.top.homepage.HomepageActivity

class NotificationHelper private constructor() {
    /**
     * Used as both the PendingIntent request code and the notification id, then incremented after
     * each post.
     */
    private var notificationId = 0

    companion object {
        //静态内部类实例化单例对象
        val instance = NotificationHelper.SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = NotificationHelper()
    }

    fun showNotification(context: Context, title: String, content: String, intent: Intent?, icon: Bitmap?) {
        val mainIntent = Intent(context, HomepageActivity::class.java)
        mainIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // With a target intent, tapping opens it on top of HomepageActivity so Back returns to the
        // home page.
        val intentArr = if (null == intent) {
            arrayOf(mainIntent)
        } else {
            arrayOf(mainIntent, intent)
        }
        val pendingIntent = PendingIntent.getActivities(context, notificationId, intentArr, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val mBuilder = NotificationCompat.Builder(context, "CHANNEL_CUSTOM")
                .setSmallIcon(R.drawable.push_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        mBuilder.setLargeIcon(icon)

        // Channels are required from API 26; creating one again with the same id on every call is
        // allowed.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                "CHANNEL_CUSTOM",
                "channel name",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.description = "channel descriptionText"

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            notify(notificationId, mBuilder.build())
            notificationId++
        }

    }

}

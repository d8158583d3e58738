/*
 * Turns push-service callbacks into local notifications, activity launches, analytics events and
 * token syncing. For an incoming message, it builds an intent to UrlHandlerActivity with the
 * message action as its data. NotificationHelper then shows that intent, after an optional image
 * download on the IO dispatcher. A tap starts the homepage as a fresh task with the URL handler on
 * top. Taps and arrivals both report events, with the optional messageType query parameter added
 * when present. A new token is bundled with user id, guid and a user-agent string and handed to
 * TokenSyncHelper, while the tag and bind callbacks only log their result codes.
 */
package com.dallevex.top

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Glide
import com.dallevex.core.util.UmengEvent
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.push.IHuyaPushCallback
import com.dallevex.mtp.push.PushEntity
import com.dallevex.mtp.push.PushEnum
import com.dallevex.mtp.push.TokenSyncHelper
import com.dallevex.mtp.push.UserIdBean
import com.dallevex.top.group.NotificationHelper
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.link.activity.UrlHandlerActivity
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.ChannelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopPushCallback  : IHuyaPushCallback {
    companion object {
        const val TAG = "TopPushCallback"
    }

    override fun onDelTagRes(resCode: Int, context: Context) {
        KLog.info(TAG, "onDelTagRes resCode: $resCode")
    }

    override fun onAppBindRes(resCode: Int, msg: String, context: Context) {
        KLog.info(TAG, "onAppBindRes resCode: $resCode")
    }

    override fun onPushMessageReceived(
        entity: PushEntity,
        pushType: PushEnum,
        msgID: Long
    ) {
        KLog.info(TAG, "onPushMessageReceived action: ${entity.action} pushType: $pushType")
        // The intent is built on the application instance rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for it to start from a notification.
        val intent = Intent(BaseApp.getInstance(), UrlHandlerActivity::class.java)
        intent.setAction(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse(entity.action))
        intent.putExtra("from","push")
        // The coroutine is not tied to any lifecycle scope. It posts the notification on the main
        // dispatcher only after the optional download has finished.
        GlobalScope.launch(Dispatchers.Main) {
            var largeBitmap: Bitmap? = null
            // A null or empty imageUrl skips the download, so largeBitmap stays null and the
            // notification is shown without a large image.
            if (entity.imageUrl != null && entity.imageUrl.isNotEmpty()) {
                // Load the large notification image off the main thread
                largeBitmap = withContext(Dispatchers.IO) {
                    try {
                        // submit().get() blocks the IO thread until Glide returns the bitmap. Any
                        // throwable is caught and logged and yields null, so the notification is
                        // still shown.
                        Glide.with(BaseApp.getInstance())
                            .asBitmap()
                            .load(entity.imageUrl)
                            .centerCrop()
                            .submit()
                            .get()
                    } catch (tr: Throwable) {
                        KLog.error(TAG, "onPushMessageReceived get largeBitmap failed", tr)
                        null
                    }
                }
            }
            NotificationHelper.instance
                .showNotification(BaseApp.getInstance(), entity.title, entity.alert, intent, largeBitmap)
        }
    }

    override fun onNotificationClicked(
        pushID: Long,
        uid: Long,
        entity: PushEntity,
        ctx: Context,
        pushType: PushEnum
    ) {
        // CLEAR_TASK discards any existing task. startActivities launches in array order with the
        // last on top, so the back stack after a tap is the homepage beneath UrlHandlerActivity.
        val intent = Intent(ctx, HomepageActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val urlIntent = Intent(ctx, UrlHandlerActivity::class.java).apply {
            data = Uri.parse(entity.action)
            action = Intent.ACTION_VIEW
            putExtra("from", "push")
        }
        ctx.startActivities(arrayOf(intent, urlIntent))
        KLog.info(TAG, "onNotificationClicked pushID: $pushID action:" + entity.action)

        val messageType: String? = Uri.parse(entity.action).getQueryParameter("messageType")
        if (!messageType.isNullOrEmpty()) {
            UmengEvent.USR_CLICK_PUSH.report(
                "PushID", pushID.toString(),
                "Pushtype", messageType,
                "PushChannel", pushType
            )
        } else {
            UmengEvent.USR_CLICK_PUSH.report(
                "PushID", pushID.toString(),
                "PushChannel", pushType
            )
        }
    }

    override fun onTokenReceived(pushType: PushEnum?, bs: ByteArray?, flag: Boolean, context: Context?) {
        // A null token array is logged as an empty string.
        KLog.info(TAG, "onTokenReceived: pushType: $pushType token: ${String(bs ?: byteArrayOf())}")
        val userIdBean = UserIdBean()
        userIdBean.lUid = UserManager.getInstance().getUserId().udbId
        userIdBean.sGuid = Warehouse.guid
        userIdBean.sHuyaUa = "adr&1.4.6.561&" + ChannelUtils.getChannel(context!!) + '&' + Build.VERSION.SDK_INT
        KLog.info(TAG, "lUid: ${userIdBean.lUid} sGuid: ${userIdBean.sGuid} sUa: ${userIdBean.sHuyaUa}")
        // The same context, push type and raw token bytes go to TokenSyncHelper together with the
        // assembled user identity.
        TokenSyncHelper.saveAndSyncToken(context, pushType, bs, userIdBean)
    }

    override fun onNotificationArrived(
        pushID: Long,
        uid: Long,
        entity: PushEntity,
        ctx: Context,
        pushType: PushEnum
    ) {
        KLog.info(TAG, "onNotificationArrived pushID: $pushID pushType: " + pushType.name)
        // Each arrival reports two events, SYS_SHOW_ARRIVE_PUSH and SYS_SHOW_PUSH, with identical
        // parameters. The Pushtype pair is included only when messageType is non-empty.
        val messageType = Uri.parse(entity.action).getQueryParameter("messageType")

        if (!messageType.isNullOrEmpty()) {
            UmengEvent.SYS_SHOW_ARRIVE_PUSH.report(
                "PushID",pushID.toString(),
                "Pushtype", messageType,
                "PushChannel", pushType
            )
            UmengEvent.SYS_SHOW_PUSH.report(
                "PushID", pushID.toString(),
                "Pushtype", messageType,
                "PushChannel", pushType
            )
        } else {
            UmengEvent.SYS_SHOW_ARRIVE_PUSH.report(
                "PushID", pushID.toString(),
                "PushChannel", pushType
            )
            UmengEvent.SYS_SHOW_PUSH.report(
                "PushID", pushID.toString(),
                "PushChannel", pushType
            )
        }
    }

    /**
     * The tag and unbind callbacks below only log their result codes and have no other effect.
     */
    override fun onSetTagRes(resCode: Int, context: Context) {
        KLog.info(TAG, "onSetTagRes resCode: $resCode")
    }

    override fun onAppUnbindRes(resCode: Int, msg: String, context: Context) {
        KLog.info(TAG, "onAppUnbindRes resCode: $resCode")
    }

}

/*
 * Shows a dialog of share targets for one web page. create stores the url, title, thumbnail, text
 * and an optional analytics bean as arguments. initViews reads them back and loads the thumbnail
 * as a bitmap, which builds shareData and is pushed into bitmapSubject. A tap calls shareWithType,
 * which waits on that subject before handing off to ShareLoginLib, so a share starts only after
 * the bitmap is ready. The listener then toasts the result and reports it tagged with the tapped
 * platform, while copy link only puts the url on the clipboard.
 */
package com.dallevex.top.share

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.dallevex.core.BaseDialogFragment
import com.dallevex.core.util.AppInfoUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.core.view.CommonLoadingDialog
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import kale.sharelogin.ShareListener
import kale.sharelogin.ShareLoginLib
import kale.sharelogin.content.ShareContent
import kale.sharelogin.content.ShareContentWebPage
import kotlinx.android.synthetic.main.dialog_fragment_third_share.*

class ThirdShareDialog : BaseDialogFragment(), View.OnClickListener {
    // Set only in the bitmap success callback, just before bitmapSubject emits.
    private var shareData: ShareContent? = null
    private var analyticsBean: ShareAnalyticsBean? = null

    // Set by onClick for the tapped target, and read by report to tag the event.
    private var platform: String? = null
    private var url: String = ""
    private var title: String = ""
    private var thumb: String = ""
    private var content: String = ""

    // Keeps the latest loaded bitmap and replays it to later subscribers. A tap before the load
    // waits for the bitmap, and a tap after it gets the bitmap at once.
    private val bitmapSubject: BehaviorSubject<Bitmap> = BehaviorSubject.create<Bitmap>()

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_third_share
    }

    override fun getPosition(): Int {
        return 2
    }

    companion object Factory {

        private const val TAG = "thirdShareDialog"

        fun create(
                url: String,
                title: String,
                thumb: String,
                content: String,
                analyticsBean: ShareAnalyticsBean?
        ): ThirdShareDialog {
            // The values go into arguments so they survive the fragment being recreated. The
            // analytics bean is left out of the bundle when it is null.
            val dialog = ThirdShareDialog()
            val bundle = Bundle().apply {
                putString("key_url", url)
                putString("key_thumb", thumb)
                putString("key_title", title)
                putString("key_content", content)

                if (analyticsBean != null) {
                    putParcelable("key_event_enum", analyticsBean)
                }
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        share_wx.setOnClickListener(this)

        share_wx_moments.setOnClickListener(this)

        share_qq.setOnClickListener(this)
        share_qq_zone.setOnClickListener(this)

        share_weibo.setOnClickListener(this)

        share_copy_link.setOnClickListener(this)

        arguments?.let { bundle ->
            url = bundle.getString("key_url", "")
            title = bundle.getString("key_title", "")
            thumb = bundle.getString("key_thumb", "")
            content = bundle.getString("key_content", "")

            analyticsBean = bundle.getParcelable("key_event_enum")

            KLog.info(TAG, "event num is ${analyticsBean?.eventNum?.description}")
            KLog.info(TAG, "url is $url")
            if (context == null) return
            // Without a thumbnail, the app's launcher icon is loaded instead, and the web page
            // below gets an empty thumb string.
            val resource = if (TextUtils.isEmpty(thumb)) R.mipmap.ic_launcher else thumb
            KLog.info(TAG, "resource is $resource")
            Observable.just(resource)
                    .map {
                        // get blocks until the bitmap is decoded within 300 by 300 bounds. A
                        // failure throws, and retry(3) resubscribes, allowing up to four attempts
                        // in all.
                        Glide.with(context!!)
                                .asBitmap()
                                .load(resource)
                                .submit(300, 300)
                                .get() as Bitmap
                    }
                    .retry(3)
                    .compose(RxUtils.newTransformer<Bitmap>())
                    .`as`(autoDisposable<Bitmap>(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe({ bitmap ->
                        shareData = ShareContentWebPage(title, content, url, bitmap, if (resource is String) resource else "")
                        // shareData is assigned on the line above before this emits, because a
                        // waiting shareWithType reads it as soon as the subject emits.
                        bitmapSubject.onNext(bitmap)
                    },
                            { e ->
                                CommonLoadingDialog.dismissLoading(this)
                                Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show()
                                KLog.error(TAG, e)
                                // later taps then fail at once instead of waiting for a bitmap
                                bitmapSubject.onError(e)
                            })
        }
    }

    @SuppressLint("CheckResult")
    private fun shareWithType(shareType: String) {
        // The loading dialog stays up until the zip emits or fails.
        CommonLoadingDialog.showLoading(this)

        // zip pairs the single shareType with the first bitmap from the subject. It emits at once
        // if the bitmap is already loaded, and otherwise waits for the load. Only the type is
        // passed on.
        Observable
                .zip(Observable.just(shareType), bitmapSubject, BiFunction<String, Bitmap, String> { t1, _ -> t1 })
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable<String>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    CommonLoadingDialog.dismissLoading(this)
                    // The dialog is dismissed before the share is handed off. The listener's
                    // toasts do not depend on the fragment's activity.
                    dismiss()
                    // shareData was set just before the bitmap that released the zip.
                    ShareLoginLib.doShare(activity!!, shareType, shareData!!, shareListener)
                },
                        { e ->
                            CommonLoadingDialog.dismissLoading(this)
                            Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show()
                            KLog.error(TAG, e)
                        })
    }

    // Error and cancel both report the status unfinished, and success reports finished. Each one
    // also shows a matching toast.
    private val shareListener: ShareListener = object : ShareListener() {

        override fun onError(error: String?) {
            super.onError(error)
            ToastUtils.showToastResource(R.string.share_failed)

            report("unfinished")

            KLog.info(TAG, "onError")
        }

        override fun onCancel() {
            super.onCancel()
            ToastUtils.showToastResource(R.string.share_cancel)

            report("unfinished")

            KLog.info(TAG, "onCancel")
        }

        override fun onSuccess() {
            super.onSuccess()
            ToastUtils.showToastResource(R.string.share_success)

            report("finished")

            KLog.info(TAG, "onSuccess")
        }

        override fun onComplete() {
            super.onComplete()

            KLog.info(TAG, "onComplete")
        }

        // Flattens the bean's map, in its iteration order, into alternating key and value
        // arguments, then appends the platform and status pairs. For example, a map of from=topic,
        // tapped as QQ with a success, gives from, topic, platform, QQ, status, finished.
        private fun report(status: String) {
            analyticsBean?.let { bean ->
                val arrays = mutableListOf<String>()
                for (key in bean.eventMap.keys) {
                    arrays.add(key)
                    bean.eventMap[key]?.let { arrays.add(it) }
                }
                arrays.add("platform")
                arrays.add(platform!!)
                arrays.add("status")
                arrays.add(status)

                arrays.forEach {
                    KLog.info(TAG, "arg =  $it")
                }

                bean.eventNum.report(*arrays.toTypedArray())
            }

        }
    }

    // Does nothing once the dialog is detached, since the branches below need the activity.
    override fun onClick(v: View?) {
        if (activity == null) {
            return
        }

        // The WeChat targets first check that WeChat is installed and otherwise only show a toast.
        // QQ, QQ zone and Weibo go straight to shareWithType.
        when (v?.id) {
            R.id.share_copy_link -> {
                // Copy link does not wait for the bitmap, so it still works when the thumbnail
                // load has failed.
                copyToClipboard(v!!.context, url)

                dismiss()
                ToastUtils.showToastResource(R.string.copy_success)
            }

            R.id.share_wx -> {
                if (AppInfoUtils.isWeChatInstalled(activity!!)) {
                    shareWithType("weixin_friend0")
                    platform = "wechat"
                } else {
                    ToastUtils.showToast("请先安装微信客户端")
                }

            }

            R.id.share_wx_moments -> {
                if (AppInfoUtils.isWeChatInstalled(activity!!)) {
                    shareWithType("weixin_timeline1")
                    platform = "moment"
                } else {
                    ToastUtils.showToast("请先安装微信客户端")
                }
            }

            R.id.share_qq -> {
                shareWithType("QQ_FRIEND")

                platform = "QQ"
            }

            R.id.share_qq_zone -> {
                shareWithType("qq_zone")

                platform = "QQzone"
            }

            R.id.share_weibo -> {
                shareWithType("weibo_timeline")

                platform = "weibo"
            }
        }
    }

    private fun copyToClipboard(context: Context, text: String) {
        // The url is put on the clipboard as plain text through the application context's
        // clipboard service.
        val clip = ClipData.newPlainText("text label", text)
        val clipboard = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
        (clipboard as ClipboardManager).setPrimaryClip(clip)
    }

}

/*
 * Uploads a video in two stages: it asks the UI service for an upload token, then hands the file
 * and token to the uploader SDK's UploadManager, whose callbacks forward progress, errors and
 * completion to the caller's optional Consumers. The shared instance is created lazily on first
 * access. The Cancellable from uploadVideo disposes a CompositeDisposable holding the token
 * request and, once the token has arrived, a wrapper that stops the SDK upload. One cancel
 * therefore covers both stages.
 */
package com.dallevex.top.upload

import android.content.Context
import com.duowan.topplayer.VideoBaseReq
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.sdk.uploader.FileUtils
import com.dallevex.sdk.uploader.UploadConfig
import com.dallevex.sdk.uploader.UploadManager
import com.dallevex.sdk.uploader.UploadParam
import com.dallevex.sdk.uploader.UploadResponse
import com.dallevex.top.user.UserManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Cancellable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.UUID

class VideoUploadManager {

    companion object {
        private val instanceLazy: Lazy<VideoUploadManager> = lazy { VideoUploadManager() }
        val instance by instanceLazy


        private val appIdLazy: Lazy<String> = lazy {
            if (Warehouse.testEnv) {
                "UPLOAD_APP_ID"
            } else {
                "UPLOAD_APP_ID"
            }
        }
        private val appId by appIdLazy
    }

    fun uploadVideo(
        context: Context,
        video: File,
        success: Consumer<Long>?,
        failure: Consumer<Throwable>?,
        progress: Consumer<Int>?
    ): Cancellable {
        val compositeDisposable = CompositeDisposable()

        val req = VideoBaseReq()
        req.tId = UserManager.getInstance().userId
        // Each token request carries a fresh random sequence id.
        req.seq = UUID.randomUUID().toString()

        compositeDisposable.add(
            NS.get(UI::class.java).getVideowUploadToken(req)
                .compose(RxUtils.newTransformer())
                .subscribe({ result ->
                    KLog.info(
                        "VideoUploadManager",
                        "getVideoUploadToken return ${result.token}"
                    )
                    // The SDK upload starts only inside the success callback, after the token
                    // exists.
                    val disposable = startUpload(
                        context,
                        video,
                        result.token,
                        success,
                        failure,
                        progress
                    )
                    // Adapts the SDK Cancellable to a Disposable so disposing the composite stops
                    // the upload; if the composite was already disposed, add disposes the wrapper
                    // at once, cancelling the upload just started.
                    compositeDisposable.add(object : Disposable {
                        override fun dispose() {
                            disposable.cancel()
                        }

                        override fun isDisposed(): Boolean {
                            return false
                        }
                    })
                }, {
                    KLog.error("VideoUploadManager", "getVideoUploadToken failed: ${it.message}")
                    KLog.error("VideoUploadManager", it)
                    // A failed token request reaches only failure, and no upload is attempted.
                    failure?.accept(it)
                })
        )

        return object : Cancellable {
            override fun cancel() {
                compositeDisposable.dispose()
            }
        }
    }

    private fun startUpload(
        context: Context,
        video: File,
        token: String,
        success: Consumer<Long>?,
        failure: Consumer<Throwable>?,
        progress: Consumer<Int>?
    ): Cancellable {
        val config = UploadConfig.Builder()
            .multitread(2)
            .build()

        // Set by onUploadInit and read by onFinish; it stays 0 if the SDK never supplies an id,
        // and a non-numeric id makes toLong throw NumberFormatException.
        var vid: Long = 0

        val uploadManager = UploadManager(context, object : UploadResponse {
            override fun onError(
                fId: String?,
                uName: String?,
                errorCode: Int,
                subCode: Int,
                errorMsg: String?
            ) {
                // Only errorMsg is kept; the error codes and file id are dropped.
                failure?.accept(RuntimeException(errorMsg))
            }

            override fun onCancel(p0: String?) {
            }

            override fun onProgress(p0: String?, p1: Int) {
                KLog.info("VideoUploadManager", "onProgress p0: $p0, p1: $p1")
                progress?.accept(p1)
            }

            override fun onQueryProgress(p0: String?, p1: Int) {
            }

            override fun onUploadInit(p0: String?, p1: String?) {
                if (p1 != null) {
                    vid = p1.toLong()
                }
            }

            override fun onStop(p0: String?) {
            }

            // Success reports the id captured in onUploadInit, not the message or code passed
            // here.
            override fun onFinish(fId: String?, code: Int, message: String?) {
                KLog.info("VideoUploadManager", "fid $fId, p1 $code, vid $message")
                success?.accept(vid)
            }

        }, config, Warehouse.testEnv, false)

        // The same random fid identifies this upload to the SDK and is what stopUpload targets on
        // cancel.
        val fid = UUID.randomUUID().toString()
        val path = video.absolutePath
        val param = UploadParam().apply {
            videoPath = path
            fileName = FileUtils.getNameFromPath(path)
            fileSuffix = FileUtils.getSuffix(path)
            fileLength = video.length()
            this.fid = fid
            this.token = token

            this.appid = VideoUploadManager.appId
        }
        uploadManager.upload(param)

        return object : Cancellable {
            override fun cancel() {
                // onCancel and onStop forward nothing, so a stop makes neither of those callbacks
                // call success or failure.
                uploadManager.stopUpload(fid)
            }

        }
    }
}

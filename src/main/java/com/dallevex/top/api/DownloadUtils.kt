/*
 * Downloads a URL to a local file and reports the outcome as a Boolean through a Consumer. The
 * response body is streamed to savePath, and a successful write triggers a media scan of that
 * file. A write failure or any error in the chain reports false.
 */
package com.dallevex.top.api

import android.content.Context
import android.text.TextUtils
import com.dallevex.core.util.MediaScanUtils
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.file.CacheDirs
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.IOUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.io.InputStream

object DownloadUtils {

    fun download(context: Context, url: String, savePath: String, consumer: Consumer<Boolean>) {
        // The result passes through two maps: the first turns the body into the saved path, or an
        // empty string on failure; the second turns that into a Boolean. RxUtils.newTransformer is
        // applied before subscribing.
        ApiProtocol.get(DownloadApi::class.java).download(url).map { responseBody ->
            //write file
            var inputStream: InputStream? = null
            // An empty string is the failure marker that the next map checks with
            // TextUtils.isEmpty.
            var mSavePath: String
            try {
                //流写入到SD卡里
                inputStream = responseBody.byteStream()
                val contentLength = responseBody.contentLength()
                KLog.info("DownloadUtils", String.format("%s , size:%s", url, contentLength.toString()))
                if (!CacheDirs.writeStream(inputStream, savePath)) {
                    mSavePath = ""
                    KLog.error("DownloadUtils", "write file Failed! savePath=$savePath")
                } else {
                    mSavePath = savePath
                }
            } catch (e: Exception) {
                mSavePath = ""
                KLog.error("DownloadUtils", e)
            } finally {
                // The stream is closed whether the write succeeded, returned false or threw.
                IOUtils.close(inputStream)
            }
            mSavePath
        }.map { saveDir ->
            if (TextUtils.isEmpty(saveDir)) {
                return@map false
            }

            //通知图库更新
            val file = File(saveDir)
            // This is reached only for a non-empty path, so only files that were written are
            // scanned.
            MediaScanUtils.scanFile(context, file)

            return@map true
        }
                .compose(RxUtils.newTransformer())
                .subscribe({ result -> if (result != null) consumer.accept(result) }, { throwable ->
                    consumer.accept(false)
                    // By this point the consumer has already received false. A null result in the
                    // success branch is dropped without calling the consumer.
                    KLog.error("DownloadUtils", throwable)
                })
    }
}

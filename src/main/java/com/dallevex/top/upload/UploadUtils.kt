/*
 * Puts files and bitmaps to storage with HTTP PUT requests over one OkHttpClient, which
 * HttpClientHolder supplies on first use. uploadFile first asks the UI service for an upload URL
 * for a key and content type, then its mapper performs the blocking PUT and emits the download URL
 * carried in the same response. The sync methods block the calling thread and throw when the
 * server answers outside 2xx. For files the MIME type comes from the caller's value, then the
 * extension's mapping, then application/octet-stream.
 */
package com.dallevex.top.upload

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.duowan.topplayer.OssUrlReq
import com.duowan.topplayer.OssUrlRsp
import com.duowan.topplayer.api.UI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.sdk.uploader.FileUtils
import com.dallevex.top.network.HttpClientHolder
import com.dallevex.top.user.UserManager
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink

class UploadUtils {
    companion object Uploader {
        private val clientLazy: Lazy<OkHttpClient> =
            lazy { HttpClientHolder.getClient() }

        private val client by clientLazy
        /**
         * A null or empty mimeType triggers the extension lookup; an unknown extension yields null
         * and falls through to the generic type, which is also sent as the PUT body's
         * Content-Type.
         */
        fun uploadFile(file: File, key: String, mimeType: String? = null): Observable<String> {
            var realMimeType = mimeType
            if (TextUtils.isEmpty(realMimeType)) {
                val mimeTypeMap = MimeTypeMap.getSingleton()
                realMimeType = mimeTypeMap.getMimeTypeFromExtension(FileUtils.getSuffix(file.absolutePath))
            }

            if (TextUtils.isEmpty(realMimeType)) {
                realMimeType = "application/octet-stream"
            }

            val req = OssUrlReq()
            req.tId = UserManager.getInstance().userId
            req.fileKey = key
            req.contentType = realMimeType

            // The upload runs inside map, on whichever thread delivers the URL response, and any
            // exception it throws reaches subscribers as onError instead of a download URL.
            return NS.get(UI::class.java)
                .getOssUploadUrl(req)
                .map(UploadUrlMapper(file, realMimeType!!))
        }

        class UploadUrlMapper constructor(private val file: File, private val mimeType: String) :
            Function<OssUrlRsp, String> {
            @Throws(IOException::class)
            override fun apply(t: OssUrlRsp): String {
                val upLoadUrl = t.upLoadUrl
                // Throws before returning, so the download URL is emitted only after the PUT
                // succeeded.
                uploadFileSync(upLoadUrl, file, mimeType)
                return t.downLoadUrl
            }
        }

        @Throws(IOException::class)
        fun uploadFileSync(url: String, file: File, mimeType: String?) {
            KLog.info("UploadUtils", "uploadFileSync ${file.absolutePath} to $url")

            var realMimeType = mimeType
            if (TextUtils.isEmpty(realMimeType)) {
                val mimeTypeMap = MimeTypeMap.getSingleton()
                realMimeType = mimeTypeMap.getMimeTypeFromExtension(FileUtils.getSuffix(file.absolutePath))
            }
            if (TextUtils.isEmpty(realMimeType)) {
                realMimeType = "application/octet-stream"
            }

            // The body streams straight from the file, so the file must still exist when the
            // request executes.
            val requestBody = file.asRequestBody(realMimeType!!.toMediaType())
            val request =
                Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw RuntimeException("uploadFileSync failed: " + response.code)
                }
            }
        }

        /**
         * Encodes the bitmap while OkHttp writes the request, so no content length is known in
         * advance.
         */
        class BitmapRequestBody constructor(
            private val format: String,
            bitmap: Bitmap
        ) : RequestBody() {
            private val bitmap: Bitmap = bitmap

            override fun contentType(): MediaType? {
                return format.toMediaType()
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val output = sink.outputStream()

                @Suppress("DEPRECATION")
                val compressFormat = when (format) {
                    "image/jpeg" -> Bitmap.CompressFormat.JPEG
                    "image/png" -> Bitmap.CompressFormat.PNG
                    "image/webp" -> Bitmap.CompressFormat.WEBP
                    else -> {
                        // Any other format fails only when the body is written, during execute in
                        // uploadImageSync, not at construction.
                        throw RuntimeException("unsupported compress type")
                    }
                }

                // Quality 100 is the maximum for JPEG and WEBP; PNG ignores it.
                bitmap.compress(compressFormat, 100, output)
                sink.flush()
            }
        }

        /**
         * format serves as both the Content-Type and the encoder choice, so it must be one of the
         * three MIME strings BitmapRequestBody accepts.
         */
        fun uploadImageSync(url: String, bitmap: Bitmap, format: String) {
            val requestBody = BitmapRequestBody(format, bitmap)
            val request = Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw RuntimeException("uploadImageSync failed: " + response.code)
                }
            }
        }
    }
}

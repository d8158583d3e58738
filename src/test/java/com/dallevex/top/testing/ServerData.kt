package com.dallevex.top.testing

import com.duowan.topplayer.TopHybridMoment
import com.duowan.topplayer.TopMomentAttachment
import com.duowan.topplayer.TopPictureInfo
import com.duowan.topplayer.TopVideoInfo
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/**
 * Data that other users made on the replacement server before the test: users, their moments
 * and uploaded pictures, as their apps would have posted them.
 */
object ServerData {
    private var nextUdbId = 7_000_000L

    /** A user who signed in elsewhere; answers the uid. */
    fun user(): Long = TestApp.server.store().users.login(nextUdbId++, "token$nextUdbId").info.uid

    /** A picture uploaded to the server's file storage; answers its URL. */
    fun picture(name: String, width: Int = 40, height: Int = 30): String {
        val png = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png)
        val url = TestApp.server.url() + "/http/oss/" + name
        val put = URL(url).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Content-Type", "image/png")
        put.outputStream.use { it.write(png.toByteArray()) }
        check(put.responseCode == 200)
        return url
    }

    /**
     * A moment the owner posted in a theme and tag (a topic when > 0), with pictures or a video
     * (by url) when given; answers its id.
     */
    fun moment(
        owner: Long, title: String, theme: Long = 101, tag: Long = 11, topic: Long = 0,
        pictures: List<String> = emptyList(), videoUrl: String? = null
    ): String {
        val data = TopHybridMoment(title, "<p>$title</p>",
            ArrayList(pictures.map { TopPictureInfo().apply { sSourceUrl = it; sSize = "40*30" } }),
            ArrayList(listOfNotNull(videoUrl).map { TopVideoInfo().apply { lVid = 1; sUrl = it; sSize = "1280*720" } }),
            title, "")
        val attachment = TopMomentAttachment()
        attachment.iType = if (videoUrl != null) 4 else if (pictures.isNotEmpty()) 2 else 1
        attachment.vCompleteData = data
        attachment.vListData = data
        return TestApp.server.store().moments.post(owner, attachment, listOf(theme), listOf(tag),
            if (topic > 0) listOf(topic) else emptyList())
    }
}

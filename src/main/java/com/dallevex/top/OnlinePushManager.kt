/*
 * Receives pushed long-link messages, decodes the ones it knows into typed objects and hands them
 * to registered callbacks, while tracking whether the link is up. One shared instance adds its
 * PushReceiver to the NSLongLinkApi service on start and removes it on stop. Decoding happens on
 * whatever thread calls onPush; dispatch to listeners and link-state updates are posted to the
 * Android main thread. The state is kept in linked and mirrored into linkStateSubject, which emits
 * only when it changes.
 */
package com.dallevex.top

import com.duowan.topplayer.GroupData
import com.duowan.topplayer.GroupNoticeInfo
import com.duowan.topplayer.ImMailBoxInfoExternal
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.logwrapper.KLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class OnlinePushManager private constructor() {

    /**
     * Starts as false and replays its latest value to each new subscriber, so a late observer
     * still learns the current link state.
     */
    val linkStateSubject = BehaviorSubject.createDefault(false)

    interface OnlinePushCallback {
        fun onMessage(uri: Int, data: Any?)
    }

    companion object {

        val instance = SingletonHolder.instance
    }

    private var linked = false

    /**
     * No duplicate check: a callback added twice is called twice for each message.
     */
    private val listeners = ArrayList<OnlinePushCallback>()

    fun addListener(listener: OnlinePushCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnlinePushCallback) {
        listeners.remove(listener)
    }

    private val pushReceiver = PushReceiver()

    private object SingletonHolder {

        val instance = OnlinePushManager()
    }

    /**
     * Calls stop first, which removes the receiver and resets the link state, before adding the
     * receiver again.
     */
    fun start() {
        stop()
        KLog.info("OnlinePushManager", "OnlinePush start")
        NS.get(NSLongLinkApi::class.java).addPushListener(pushReceiver)
    }

    fun stop() {
        KLog.info("OnlinePushManager", "OnlinePush stop")
        NS.get(NSLongLinkApi::class.java).removePushListener(pushReceiver)
        // Emits false only if the link was marked up, so subscribers never see the same value
        // twice in a row.
        if (linked) {
            linked = false
            linkStateSubject.onNext(false)
        }
    }

    inner class PushReceiver: NSLongLinkApi.PushListener {
        override fun onPush(message: NSLongLinkApi.HySignalMessage?) {
            if (message != null) {
                KLog.info("OnlinePushManager", "接收到消息 ${message.iUri}")
                // Only URIs 1001, 1003 and 1004 are decoded from the JCE bytes in sMsg; any other
                // URI yields null and is not dispatched.
                val data = when (message.iUri) {
                    1001 -> {
                        GroupData().apply { readFrom(com.duowan.taf.jce.JceInputStream(message.sMsg)) }
                    }

                    1003 -> {
                        ImMailBoxInfoExternal().apply { readFrom(com.duowan.taf.jce.JceInputStream(message.sMsg)) }
                    }

                    1004 -> {
                        GroupNoticeInfo().apply { readFrom(com.duowan.taf.jce.JceInputStream(message.sMsg)) }
                    }

                    else -> {
                        null
                    }
                }
                if (data != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(PushDispatchRunnable(message, data))
                }
            }
        }

        override fun onLinkStateChange(linkState: Int) {
            KLog.info("OnlinePushManager", "链接状态 $linkState")
            AndroidSchedulers.mainThread().scheduleDirect(LinkStateRunnable(linkState))
        }

        private inner class PushDispatchRunnable(
            private val message: NSLongLinkApi.HySignalMessage,
            private val data: Any) : Runnable {

            override fun run() {
                for (listener in listeners) {
                    listener.onMessage(message.iUri, data)
                }
            }
        }

        private inner class LinkStateRunnable(private val linkState: Int): Runnable {

            override fun run() {
                // Only state 4 counts as connected; for example a change from 4 to any other value
                // sets linked to false and emits false once.
                val connected = linkState == 4
                if (linked != connected) {
                    linked = connected
                    linkStateSubject.onNext(linked)
                }
            }
        }
    }
}

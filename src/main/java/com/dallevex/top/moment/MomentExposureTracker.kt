/*
 * Reports an analytics exposure for moment rows in a RecyclerView by counting, per key, how many
 * attached child views share it. A key is reported when its count goes from zero to one while
 * reporting is enabled, or, for each attached key, when reporting is switched on. It is reported
 * again only after all its views have detached and one reattaches.
 */
package com.dallevex.top.moment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.bean.MomentStaticBean
import com.dallevex.top.moment.viewmodel.MomentViewModel

/**
 * 说明：支持同一个View多次出现
 */

class MomentExposureTracker(
        private val viewModelMoment: MomentViewModel,
        private val eventEnum:UmengEvent,
        private val momentId:Long
) :
        androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener {

    private var reportEnabled = false
    //支持不同的位置多次出现
    private val tagCounts = HashMap<String, Int>()

    fun setReportEnabled(enabled: Boolean) {
        reportEnabled = enabled
        if (enabled) {
            // Lets keys that attached while reporting was off be reported once it turns on.
            for (tag in tagCounts.keys.iterator()) {
                reportTag(tag)
            }
        }
    }

    private fun reportTag(tag: String) {
        // Keys with no cached item are skipped.
        val itemBean = viewModelMoment.momentCache[tag]
        if (itemBean != null) {
            // A non-negative tracker id is sent as ID with the item's id as ID2; otherwise the
            // item's id is sent as ID.
            if (momentId >= 0){
                // 多了一个momentId
                AnalyticsUtils.trackEvent(
                    eventEnum.eventId, eventEnum.description, "NO", itemBean.position,
                    "ID2", itemBean.momentId, "type", itemBean.type, "status", itemBean.status, "ID", momentId
                )
            } else {
                AnalyticsUtils.trackEvent(
                    eventEnum.eventId, eventEnum.description, "NO", itemBean.position,
                    "type", itemBean.type, "status", itemBean.status, "ID", itemBean.momentId
                )
            }

        }
    }

    // Moment rows are tagged with their MomentItemBean; the cache is keyed by its momentId.
    private fun keyOf(view: View): Any? = (view.tag as? MomentItemBean)?.momentId ?: view.tag

    override fun onChildViewDetachedFromWindow(view: View) {
        val tag = keyOf(view)
        // Only String keys are counted, and unknown keys are ignored so counts never go negative.
        // Example: three views with one key give count 3 and one report; after all three detach,
        // the entry is removed.
        if (tag is String) {
            if (!tagCounts.containsKey(tag)) return
            val count = tagCounts[tag]!! - 1
            tagCounts[tag] = count
            if (count == 0) {
                tagCounts.remove(tag)
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        val tag = keyOf(view)
        if (tag is String) {
            if (!tagCounts.containsKey(tag)) {
                tagCounts[tag] = 1
                if (reportEnabled) {
                    //只有出现了才上报，不可见的不上报
                    reportTag(tag)
                }
            } else {
                val count = tagCounts[tag]!! + 1
                tagCounts[tag] = count
            }
        }
    }
}

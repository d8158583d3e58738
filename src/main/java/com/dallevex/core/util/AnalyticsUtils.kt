/*
 * Sends app events both to EventReporter and to the Umeng analytics SDK, and passes activity
 * resume and pause to Umeng. The application context is fetched lazily from AppHolder on first
 * use. init configures Umeng with the given channel, so it should run before tracking or lifecycle
 * calls. trackEvent turns a flat vararg list into a string map, reports it to each sink and logs
 * it.
 */
package com.dallevex.core.util

import android.content.Context
import android.text.TextUtils
import com.dallevex.report.EventReporter
import com.dallevex.report.model.EventParams
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.app.AppHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject

class AnalyticsUtils {

    companion object AnalyticsHelper {

        private val applicationLazy = lazy { AppHolder.instance }

        fun getContext(): Context {
            return applicationLazy.value
        }

        fun init(channel: String) {
            // The Umeng key is looked up under the UMENG_APPKEY meta-data name.
            val appKey = AppInfoUtils.getMetaData(getContext(), "UMENG_APPKEY")
            KLog.info("AnalyticsUtils", "AnalyticsUtils channel is $channel")
            UMConfigure.init(getContext(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
        }

        fun onResume(context: Context) {
            MobclickAgent.onResume(context)
        }

        fun onPause(context: Context) {
            MobclickAgent.onPause(context)
        }

        /**
         * Example: ("a/b", "d", "k", 1, null, 2, "x") gives map {k=1}, because the null key is
         * skipped and "x" has no value. A null value becomes "". A duplicate key overwrites in the
         * map but appears twice in the logged string.
         */
        fun trackEvent(eventName: String, eventDesc: String, vararg args: Any?) {
            val map = HashMap<String, String>()
            val eventParams = ArrayList<String>()
            // args are key/value pairs; null keys are skipped, a key without a value ends the list
            for (i in args.indices step 2) {
                val key = args[i]?.toString() ?: continue
                if (i + 1 >= args.size) break
                val value = (args[i + 1] ?: "").toString()
                map[key] = value
                eventParams.add("\"$key\":\"$value\"")
            }
            val params = eventParams.joinToString(",")
            // With no pairs the reporter gets null params. Otherwise "prop" holds the map as JSON,
            // not the joined string.
            val ep = if (TextUtils.isEmpty(params)) null else EventParams().apply {
                put("prop", JSONObject(map as Map<*, *>).toString())
            }
            KLog.info("AnalyticsUtils", "eventName:$eventName,args:$params")
            EventReporter.report(eventName, eventDesc, 0, ep)
            // Slashes are replaced only for Umeng. EventReporter keeps the original name.
            val event = eventName.replace("/", "_")
            if (map.isEmpty()) {
                MobclickAgent.onEvent(getContext(), event)
            } else {
                MobclickAgent.onEvent(getContext(), event, map)
            }
            KLog.info("AnalyticsUtils", "$eventName: $params")
        }
    }
}

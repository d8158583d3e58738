/*
 * Turns framework timing messages from EventBus into Reporter metric events. The constructor
 * registers with EventBus and fixes the network type once. Each subscriber then builds a list of
 * dimensions and a list of numeric fields and submits one event. Both event kinds share the app
 * id, device model, network type and platform dimensions.
 */
package com.dallevex.mtp.wrapper.apm.wrapper

import android.util.Log

import com.duowan.reporter.model.Dimension
import com.duowan.reporter.model.Event
import com.duowan.reporter.model.Field
import com.duowan.reporter.Reporter
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.message.MethodInvokeMessage
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo
import com.dallevex.mtp.utils.NetworkUtils

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

class ApmModule{
    private val TAG = "ApmModule"
    /**
     * Computed once at construction, so a later network change is not reflected in events.
     */
    private val network_type: String

    init {
        // Registering here means that merely constructing an ApmModule, as ApmWrapper does, starts
        // message delivery.
        EventBus.getDefault().register(this)
        var network_type: String
        // This is a case-sensitive substring test on the network name. A name containing "wifi"
        // gives "wifi"; any other name gives the network subtype.
        network_type = if (NetworkUtils.getNetworkName().contains("wifi")) "wifi" else NetworkUtils.getNetWorkSubType()
        this.network_type = network_type
    }

    /**
     * Handles SDK initialization results and sends one launch event per map entry, so an empty map
     * sends nothing.
     */
    @Subscribe
    fun onMessageReceiver(messageData: WrapperFinishMessage) {
        // Sends one launch event per map entry.
        for (initializationInfoEntry in messageData.map.entries) {
            Log.e(TAG, "sdkname--->" + initializationInfoEntry.value.sdkName + "---threadId--->" +
                    initializationInfoEntry.value.threadId +
                    "---sequence--->" + initializationInfoEntry.value.sequence +
                    "---launchTime--->" + initializationInfoEntry.value.launchTime +
                    "---costTime--->" + initializationInfoEntry.value.costTime)
            // Launch time and thread id go in as dimensions, while cost time and sequence go in as
            // fields.
            val dimension = ArrayList<Dimension>()
            dimension.add(Dimension("app_id", Warehouse.appId))
            dimension.add(Dimension("sdk_name",  initializationInfoEntry.value.sdkName))
            dimension.add(Dimension("device_model", Warehouse.manufacturer))
            dimension.add(Dimension("network_type", network_type))
            dimension.add(Dimension("thread_id", initializationInfoEntry.value.threadId))
            dimension.add(Dimension("launch_time", initializationInfoEntry.value.launchTime))
            dimension.add(Dimension("platform", "android"))
            dimension.add(Dimension("app_version", Warehouse.versionName))
            dimension.add(Dimension("app_build", Warehouse.versionCode.toString()))

            val lst = ArrayList<Field>()
            lst.add(Field("cost_time",  initializationInfoEntry.value.costTime))
            lst.add(Field("sequence_id",  initializationInfoEntry.value.sequence))

            val event = Event()
            event.sMetricName = "com.mtp.furion.launch"
            // The timestamp is the moment of submission, not the recorded launch time.
            event.iTS = System.currentTimeMillis()
            event.vFiled = lst
            event.vDimension = dimension
            Reporter.submitEvent(event)
        }


    }

    /**
     * Reports one method-cost event per invocation message.
     */
    @Subscribe
    fun onMessageReceiver(messageData: MethodInvokeMessage) {
        val dimension_ = ArrayList<Dimension>()
        dimension_.add(Dimension("app_id", Warehouse.appId))
        dimension_.add(Dimension("sdk_name", messageData.sdkName))
        dimension_.add(Dimension("device_model", Warehouse.manufacturer))
        dimension_.add(Dimension("network_type", network_type))
        // Joins name and signature with a colon. For example, name `foo` and signature `(I)V` give
        // `foo:(I)V`.
        dimension_.add(Dimension("method_name", messageData.methodName + ":" + messageData.methodSignature))
        dimension_.add(Dimension("sdk_version", messageData.sdkVersion))
        dimension_.add(Dimension("platform", "android"))
        dimension_.add(Dimension("class_name", messageData.className))


        val lst = ArrayList<Field>()
        // The message's `invokeTime` is reported under the `cost_time` field.
        lst.add(Field("cost_time", messageData.invokeTime))

        val event = Event()
        event.sMetricName = "mtp.furion.method_cost"
        event.iTS = System.currentTimeMillis()
        event.vFiled = lst
        event.vDimension = dimension_
        Reporter.submitEvent(event)

    }


}

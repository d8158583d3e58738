/*
 * A managed service that sets up the two reporting SDKs on the main thread: Reporter for
 * monitoring events and EventReporter for statistics, both fed from `Warehouse` values.
 * Constructing it also creates an ApmModule, so EventBus timing messages start becoming Reporter
 * events. After setup, MTPApi monitoring calls are routed through Reporter and its TaskRunner.
 */
package com.dallevex.mtp.wrapper.apm.wrapper

import com.duowan.reporter.Reporter
import com.duowan.reporter.callback.Callback
import com.duowan.reporter.model.UserInfo
import com.duowan.reporter.model.Event
import com.duowan.reporter.model.Dimension
import com.duowan.reporter.model.Field
import com.duowan.reporter.task.TaskRunner
import com.dallevex.monitor.MonitorRequest
import com.dallevex.stat.EventReporter
import com.dallevex.stat.config.StatConfig
import com.dallevex.stat.config.UidProvider
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.api.MonitorApi
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.wrapper.apm.wrapper.api.ApmSetupDone
import com.dallevex.mtp.wrapper.apm.wrapper.api.IApmWrapper
import com.dallevex.service.core.ManagedService

open class ApmWrapper : ManagedService(), IApmWrapper {
    init {
        // No reference is kept. The instance is reached only through its EventBus registration.
        ApmModule()
    }

    override fun needJoin(): Boolean {
        return super<IApmWrapper>.needJoin()
    }

    private val SERVICE_URL = "https://stat.reporting.example"
    private val CONFIG_URL = "https://config.reporting.example"
    override fun supportHandler(): Boolean {
        return super<IApmWrapper>.supportHandler()
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return ApmSetupDone()
    }

    override fun init() {
        // Passing `Warehouse.oversea` as the enabled flag means Reporter is enabled only when
        // `oversea` is true.
        initMonitorActivity(Warehouse.oversea)
        initStat(Warehouse.oversea)
    }

    /**
     * Returns an empty process list, unlike UDBWrapper, which lists the application package.
     */
    override fun initProcessCluster(): MutableList<String> {
        return mutableListOf()
    }


    private fun initMonitorActivity(enabled: Boolean) {
        var token: String? = ""
        // The token is read once, during setup. It is empty if the UDB service has not finished
        // initializing or reports no login.
        if (Furion.isSDKInitDone(IUDBWrapper::class.java)) {
            val sdkService = Furion.getSDKService(IUDBWrapper::class.java)
            token = if (sdkService.isLogin()) {
                sdkService.getLoginToken()
            } else {
                ""
            }
        }
        // Reads uid, guid and user agent from `Warehouse` on every call, but always returns the
        // token captured at setup.
        val userInfoProvider: Callback = object : Callback {
            override fun getUserId(): UserInfo {
                return UserInfo(Warehouse.uid, Warehouse.guid, token, Warehouse.ua)
            }

        }

        val opt = Reporter.Options(Kernel.application,Warehouse.bId, CONFIG_URL, SERVICE_URL, userInfoProvider)
        opt.enabled = enabled
        Reporter.configure(opt)
    }


    private fun initStat(oversea: Boolean) {
        val appType: String
        // The app type is chosen in order. Package `com.dallevex.yome` gives "yome" and
        // `com.dallevex.kiwi` gives "live", whatever `oversea` is. Any other package gives
        // "outlive" when `oversea` is true and "pas" otherwise.
        if (Kernel.application!!.applicationInfo.packageName == "com.dallevex.yome") {
            appType = "yome"
        } else if (Kernel.application!!.applicationInfo.packageName == "com.dallevex.kiwi") {
            appType = "live"
        } else if (Warehouse.oversea) {
            appType = "outlive"
        } else {
            appType = "pas"
        }

        val config = StatConfig(Warehouse.appId, Warehouse.app_market, Warehouse.versionName, appType)

        // Only the oversea case overrides the report URL. Otherwise StatConfig keeps its own.
        if (Warehouse.oversea) {
            config.setReportUrl("https://log.reporting.example/m.gif")
        }
        config.setOversea(oversea)

        // The uid is read from `Warehouse` on each call, so a later `setUid` reaches statistics
        // without re-initializing.
        EventReporter.initialize(Kernel.application!!, config, object : UidProvider {
            override fun getUid(): Long {
                return Warehouse.uid
            }
        })

        // Started before the guid is set, following the call order shown here.
        EventReporter.start()
        EventReporter.setGuid(Warehouse.guid)

        // Routes MTPApi monitoring through Reporter. Tasks run on TaskRunner, and each request
        // becomes one Event named after its method, its params as dimensions and counters as fields.
        MTPApi.setMonitorApi(object : MonitorApi {
            override fun execute(runnable: Runnable) {
                TaskRunner.execute(runnable)
            }

            override fun executeDelayed(runnable: Runnable, delay: Long) {
                TaskRunner.executeDelayed(runnable, delay)
            }

            // Each request param becomes a dimension and each counter becomes a field. The extra
            // dimension list is always empty.
            override fun request(reqData: MonitorRequest) {
                val lstMetricName = ArrayList<Dimension>()
                val lstMetricValue = ArrayList<Field>()
                val extraDimension = ArrayList<Dimension>()
                for (dimsion in reqData.params) {
                    lstMetricName.add(Dimension(dimsion.name, dimsion.value))
                }
                for (metric in reqData.counters) {
                    lstMetricValue.add(Field(metric.name, metric.value))
                }
                Reporter.submitEvent(Event(reqData.method, System.currentTimeMillis(), lstMetricName, lstMetricValue, extraDimension))
            }

        })

    }

    /**
     * Both reporting SDKs are therefore configured on the main thread.
     */
    override fun initInMainThread(): Boolean {
        return true
    }

}

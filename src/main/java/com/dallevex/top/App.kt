package com.dallevex.top

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.os.StrictMode.VmPolicy
import com.debug.log.config.LogbackConfig
import com.dallevex.core.util.AnalyticsUtils
import com.dallevex.core.util.ToastUtils
import com.dallevex.mtp.api.ContextApi
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.tools.ProcessUtils
import com.dallevex.mtp.hyhotfix.basic.HotFixSdk
import com.dallevex.mtp.hyhotfix.basic.HotFixSdkBuilder
import com.dallevex.mtp.hyhotfix.utils.HotFixUtils
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.push.HuyaPushSdk
import com.dallevex.mtp.push.PushSdkBuilder
import com.dallevex.mtp.push.TokenSyncHelper
import com.dallevex.mtp.push.UserIdBean
import com.dallevex.mtp.utils.DeviceUtils
import com.dallevex.top.app.AppHolder
import com.dallevex.top.env.TopEnv
import com.dallevex.top.db.ObjectBoxManager
import com.dallevex.top.group.GroupManager
import com.dallevex.top.lifecycle.ActivityStack
import com.dallevex.top.login.sso.SsoLoginManager
import com.dallevex.top.message.OfficialMessageManager
import com.dallevex.top.router.AppModules
import com.dallevex.top.router.BaseApp
import com.dallevex.top.router.ModuleImp
import com.dallevex.top.s10.S10UserGroupManager
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.user.UserManager
import com.dallevex.top.util.ChannelUtils
import com.dallevex.top.util.CrashHandler2
import com.dallevex.top.util.UserAgentProvider
import com.huyaudbunify.util.HuyaAccountSaveUtils
import com.huyaudbunify.util.HuyaDeveloperUtils
import com.hysdkproxy.LoginProxy
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.Thread.UncaughtExceptionHandler
import kale.sharelogin.ShareLoginLib
import kale.sharelogin.qq.QQPlatform
import kale.sharelogin.weibo.WeiBoPlatform
import kale.sharelogin.weixin.WeiXinPlatform

/**
 * onCreate does setup per process: the cloud patch process, the patch process and the main process
 * each get their own path, and any other process gets nothing here.
 */
class App(
    application: Application, flags: Int, protectedApp: Boolean,
    processSwitchDate: Long, upgradeCheckTime: Long, tinkerResultIntent: Intent,
) : BaseApp(application, flags, protectedApp, processSwitchDate, upgradeCheckTime, tinkerResultIntent) {
    private var listBaseApp: ArrayList<ModuleImp>? = null
    var mProcessName: String? = null

    override fun onBaseContextAttached(base: Context) {
        // The process name is captured at attach time, before onCreate runs.
        mProcessName = ProcessUtils.getCurrentProcessName(base)
    }

    override fun onCreate() {
        super.onCreate()
        if (!TopEnv.isOfficial()) {
            // The previous handler is passed to CrashHandler2. This is only installed on
            // non-official builds.
            val originHandler: UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            val crashHandler = CrashHandler2(application, originHandler)
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        if (!TopEnv.isOfficial()) {
            // Violations are only logged; the process is never killed.
            StrictMode.setThreadPolicy(
                ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
            StrictMode.setVmPolicy(
                VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
        }

        // Patch processes only need the MTP logger and context plus the hotfix SDK. The cloud
        // patch process also needs the network transporter.
        if (HotFixUtils.isCloudPatchProcess(application)) {
            initMTP()
            HotFixSdk.init(this)
            HotFixSdk.initNs(MtpVolleyTransporter())
        } else if (HotFixUtils.isPatchProcess(application)) {
            initMTP()
            HotFixSdk.init(this)
        } else if (ProcessUtils.isMainProcess(application)) {
            TopEnv.init(application)
            HuyaAccountSaveUtils.getInstance().setHome(true)
            if (!TopEnv.isOfficial()) {
                //开启udb sdk日志
                LoginProxy.getInstance().setForbidLog(false)
                HuyaDeveloperUtils.getInstance().setDeveloper(true)
            }
            // MMKV is initialised before any MmkvStore read below.
            MMKV.initialize(application)
            // The channel is read once and reused by AppHolder, analytics and the push user agent.
            val channel: String = ChannelUtils.getChannel(application)

            //初始化App Holder
            AppHolder.init(application, !TopEnv.isOfficial(), channel, UserManager.getStoredUdbId())
            KLog.info(TAG, "isTestEnv = " + Warehouse.testEnv)
            // Creates the module instances. initModuleData reuses the same list later, and the
            // list is then released.
            initModuleApp(application)
            //Debug Logback Config
            if (!TopEnv.isOfficial()) {
                LogbackConfig.configureLogbackDirectly()
                KLog.setLogLevel(4)
            } else {
                KLog.setLogLevel(4)
            }
            ActivityStack.register(application)
            ToastUtils.init(application)
            AnalyticsUtils.init(channel)
            //初始化 热修复
            initHotFix()

            //初始化db
            UserManager.getInstance()
            // Opens the store for the current uid. On logout the listener reopens it with uid 0.
            ObjectBoxManager.openStore(UserManager.getInstance().getUid())
            //初始化群组管理
            GroupManager.getInstance().init(UserManager.getInstance().userId)

            //官方频道消息拉取
            OfficialMessageManager.init()
            // On login, this reopens the per-user store and group, syncs push tokens and applies
            // any stored user group. On logout, it switches to the uid 0 store, releases groups
            // and unbinds tokens. Both paths restart online push and notify official messages.
            UserManager.getInstance().addListener(object : UserManager.UserChangeListener {
                override fun onUserChanged() {

                    if (UserManager.getInstance().isLoggedIn()) {
                        KLog.info(TAG, "login success")
                        ObjectBoxManager.openStore(UserManager.getInstance().getUid())
                        GroupManager.getInstance().init(UserManager.getInstance().userId)
                        OnlinePushManager.getInstance().start()
                        val bean = UserIdBean()
                        bean.lUid = UserManager.getInstance().userId.udbId
                        bean.sGuid = Warehouse.guid
                        bean.sHuyaUa = "adr&1.4.6.561&${channel}&${Build.VERSION.SDK_INT}"
                        KLog.info(TAG, "lUid: " + bean.lUid + " sGuid: " + bean.sGuid + " sUa: " + bean.sHuyaUa)
                        TokenSyncHelper.syncAllToken(application, bean)
                        // The value is stored as a long and narrowed to Int. Only positive group
                        // ids are applied.
                        val groupId = MmkvStore.getInstanceOrNull().getLong("open_install_user_group_mmkey").toInt()
                        if (groupId > 0) {
                            S10UserGroupManager.getInstance().updateUserGroup(groupId)
                        }
                    } else {
                        //退出登录
                        ObjectBoxManager.openStore(0L)
                        GroupManager.getInstance().release()
                        TokenSyncHelper.unbindAllToken()
                        OnlinePushManager.getInstance().start()
                    }
                    //切换聊天相关
                    OfficialMessageManager.onUserChanged(UserManager.getInstance().getUid())
                }
            })
            // Started once for the state at launch; the listener restarts it on each user change.
            OnlinePushManager.getInstance().start()
            //初始化 第三方平台
            initThirdShare()
            initModuleData(application)

            //SSO
            SsoLoginManager.init(application)

            /* 推入SDK初始化*/
            buildPushSdk(!TopEnv.isOfficial())
            initPushSdk()

            // Module instances are only needed for the two init passes. Dropping them lets them be
            // collected.
            listBaseApp?.clear()
            listBaseApp = null

            // Posted to the main-thread queue, so the config query runs after onCreate returns.
            AndroidSchedulers.mainThread().scheduleDirect(DynamicConfigStarter)
        }
    }

    /**
     * MTP框架的一些初始化
     */
    private fun initMTP() {
        // The tag is set before the logger is handed to MTP.
        TopLogger.TAG = "TopHotfixLog"
        MTPApi.setLogger(TopLogger())
        // Gives MTP the application and its context without exposing App itself.
        val contextApi: ContextApi = object : ContextApi {
            override fun getApplication(): Application {
                return this@App.application
            }

            override fun getApplicationContext(): Context {
                return this@App.application.applicationContext
            }
        }
        //设置ContextApi
        MTPApi.setContextApi(contextApi)
    }

    /**
     * 初始化热修复SDK
     */
    private fun initHotFix() {
        // This matches the cloud patch process setup, then also installs a configured instance.
        HotFixSdk.init(this)
        HotFixSdk.initNs(MtpVolleyTransporter())
        HotFixSdk.installInstance(
            HotFixSdkBuilder()
                .setCallback(HotFixCallback())
                .setDebuggable(!TopEnv.isOfficial())
                .setIsTestEnv(!TopEnv.isOfficial())
                .setImei(DeviceUtils.getImei(application))
                .setUid(0)
                .setUa(UserAgentProvider.build())
                .setVersionCode(561.toString())
                .setVersionName("1.4.6")
                .setPlatform("adr_top"),
            application
        )
    }

    /**
     * 按类名反射创建各模块的 ModuleImp
     */
    private fun getBaseAppList(): ArrayList<ModuleImp> {
        // Built lazily once, then cached until onCreate clears it. Classes that fail to load or
        // instantiate are logged and skipped, so the list can be shorter than
        // AppModules.appClasses.
        if (listBaseApp == null) {
            val list = ArrayList<ModuleImp>()
            for (cls in AppModules.appClasses) {
                try {
                    val tmpCls = Class.forName(cls)
                    val moduleImp = tmpCls.newInstance() as ModuleImp
                    list.add(moduleImp)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
            }
            listBaseApp = list
        }
        return listBaseApp!!
    }

    override fun initModuleApp(application: Application) {
        // Modules run in AppModules order.
        for (initializer in getBaseAppList()) {
            initializer.initModuleApp(application)
        }
    }

    override fun initModuleData(application: Application) {
        for (initializer in getBaseAppList()) {
            initializer.initModuleData(application)
        }
    }

    /**
     * 初始化第三方平台
     */
    private fun initThirdShare() {
        ShareLoginLib.init(
            application,
            application.getString(R.string.app_name), null,
            !TopEnv.isOfficial()
        )
        val map = HashMap<String, String>()
        map["qq_key_app_id"] = "QQ_APP_ID_PLACEHOLDER" // qq 平台  appid
        map["qq_key_scope"] = "QQ_SCOPE_KEY_PLACEHOLDER" //qq应用 scope   key
        map["weibo_key_app_key"] = "WEIBO_APP_KEY_PLACEHOLDER"  //新浪微博开放平台申请证书
        map["key_scope"] =
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
        map["key_redirect_url"] = "http://sns.whalecloud.com"
        map["weixin_key_app_id"] = "WEIXIN_APP_ID_PLACEHOLDER"
        map["weixin_key_secret"] = "WEIXIN_SECRET_PLACEHOLDER"
        ShareLoginLib.initPlatforms(
            map,
            listOf(QQPlatform::class.java, WeiBoPlatform::class.java, WeiXinPlatform::class.java)
        )
    }


    /**
     * 推送SDK初始化
     */
    private fun buildPushSdk(isDebug: Boolean) {
        // The test environment follows isDebug, which is true on non-official builds.
        val pushSdkBuilder = PushSdkBuilder()
            .setVersionCode(561)
            .setBizId("topplayer")
            .setTestEnv(isDebug)
        //初始化推送
        HuyaPushSdk.getInstace().build(pushSdkBuilder)
        HuyaPushSdk.getInstace().setCallback(TopPushCallback())
    }

    private fun initPushSdk() {
        HuyaPushSdk.getInstace().init(MTPApi.CONTEXT.getApplicationContext())
    }



    companion object {
        const val TAG = "AppTag"
    }
}

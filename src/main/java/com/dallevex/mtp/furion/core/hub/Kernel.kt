/*
 * Starts a set of SDK wrappers in dependency order and records how long each one takes. preSet
 * gets one wrapper per class from ServiceCenter and reads a JSON order tree. For each wrapper it
 * builds a pending list in mMessageStorage of the message classes it must wait for. init registers
 * this object on EventBus and posts RootInitDone. Each WrapperMessage then removes its class from
 * every pending list, and the wrappers whose lists become empty run as one batch through
 * multiInitSDK and realInitSDK. When storage is empty and no batch is still running, the collected
 * timings in performanceMap are posted as a WrapperFinishMessage.
 */
package com.dallevex.mtp.furion.core.hub

import android.app.Application
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.dallevex.mtp.furion.core.Parameters
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.env.MtpDelegate
import com.dallevex.mtp.furion.core.exception.FurionException
import com.dallevex.mtp.furion.core.jni.ThreadAffinity
import com.dallevex.mtp.furion.core.message.IDelayMessage
import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage
import com.dallevex.mtp.furion.core.message.WrapperMessage
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo
import com.dallevex.mtp.furion.core.pojo.sequence.OrderTree
import com.dallevex.mtp.furion.core.quality.SdkContainer
import com.dallevex.mtp.furion.core.tools.ProcessUtils
import com.dallevex.mtp.furion.core.tools.multiJobByThread
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furion.core.wrapper.callback.ISDKInitDoneCallback
import com.dallevex.service.core.ServiceCenter
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Kernel {

    var TAG = "SDKWrapper"

    /**
     * Only logged; the guard in configureDependency compares against IRootSDKWrapper instead.
     */
    var RootSDKWrapper = "com.dallevex.mtp.crash.wrapper.impl.CrashWrapper"
    var IRootSDKWrapper = "com.dallevex.mtp.crash.wrapper.api.ICrashWrapper"

    /**
     * Keyed by wrapper class; realInitSDK runs and then drops the list for that class. Every
     * access in this object takes the write lock of mInitDoneLock.
     */
    private val mInitDoneCallbacks = HashMap<Class<out ISDKWrapper>, ArrayList<ISDKInitDoneCallback>>()
    private val mInitDoneLock = ReentrantReadWriteLock(true)

    /**
     * Holds one entry per wrapper still waiting. An entry is removed as soon as its list empties
     * and the wrapper is scheduled, so an empty map means nothing is pending. Writers synchronize
     * on the map itself.
     */
    private val mMessageStorage = HashMap<ISDKWrapper, CopyOnWriteArrayList<Class<out IMessage>>>()
    /**
     * Set to true by setSDKInitDone even when the process-cluster check in realInitSDK skipped the
     * wrapper's init().
     */
    private val mInitStateStorage = ConcurrentHashMap<Class<out ISDKWrapper>, Boolean>() // init done or not.
    /**
     * Stays -1 unless init loads the native library with physicalCore set.
     */
    var mainThreadProcessor = -1

    private var isInit = false
    /**
     * Incremented once per non-empty batch; realInitSDK stamps the value it reads at that moment
     * as the wrapper's sequence.
     */
    private val sequenceId = AtomicInteger(0)
    /**
     * Counts batches started but not yet finished. Together with an empty mMessageStorage, it
     * decides when the overall finish message is posted.
     */
    private val runningBatches = AtomicInteger(0)
    private val sdkContainer = SdkContainer()
    /**
     * The !! makes initialization of this object fail if the container has no name for "all".
     */
    private val totalSDK: String = sdkContainer.getSdkName("all")!!
    private val performanceMap = ConcurrentHashMap<String, InitializationInfo>()
    /**
     * SimpleDateFormat is not thread-safe, which is why every format call here synchronizes on it.
     */
    private val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Read only when a wrapper declares a non-empty process cluster, and it needs application, so
     * preSet must have run first.
     */
    private val mCurrentProcessName: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProcessUtils.getCurrentProcessName(application) ?: ""
    }
    var physicalCore: Boolean = false
        private set

    /**
     * Assigned by preSet; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    /**
     * Maps each class passed to preSet to its instance. getSDKWrapper looks up by key, and
     * getISDKWrapperClass searches the values in reverse.
     */
    var mSDKWrapperStorage = ConcurrentHashMap<Class<out ISDKWrapper>, ISDKWrapper>()

    @Subscribe
    fun onMessageReceiver(wrapperMessage: WrapperMessage) {
        // Whatever the message, only its class matters: it is struck from every pending list, and
        // any wrappers this releases are started as one batch.
        multiInitSDK(delMessageFromStorage(wrapperMessage.message.javaClass))
    }

    /**
     * preSet phase 1
     * parse dependency, pre forecast dependencies for sdk wrapper.
     */
    fun preSet(application: Application, jsonIntoStream: InputStream?, iSdkWrapperClassList: List<Class<out ISDKWrapper>>) {
        // Stored first because parseDependency may open assets through it.
        this.application = application
        MtpDelegate.init()
        val iSdkWrapperList = ArrayList<ISDKWrapper>()
        for (iSdkWrapperClass in iSdkWrapperClassList) {
            // Every wrapper must be stored before parseDependency runs, because dependency names
            // are resolved through mSDKWrapperStorage. A wrapper that the order tree never names
            // gets no pending entry, so it is never scheduled unless configureDependency or
            // delaySDKInit adds one.
            val iSdkWrapper = ServiceCenter.getService(iSdkWrapperClass)
            iSdkWrapperList.add(iSdkWrapper)
            mSDKWrapperStorage[iSdkWrapperClass] = iSdkWrapper
        }
        parseDependency(iSdkWrapperList, jsonIntoStream)
    }

    /**
     * preSet phase 2 furion init
     */
    fun init(parameters: Parameters) {
        // init global variable
        Warehouse.appSrc = parameters.appSrc
        Warehouse.logDir = parameters.logDir
        // If loading the library fails, only an error is logged; physicalCore stays true and
        // mainThreadProcessor stays -1.
        physicalCore = parameters.physicalCore
        if (parameters.physicalCore) {
            // load hyfurion.so
            try {
                System.loadLibrary("hyfurion")
                mainThreadProcessor = ThreadAffinity.getAttachedCpu()
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "System.loadLibrary hyfurion failed")
            }

        }
        // Registration has to come before RootInitDone is posted, otherwise onMessageReceiver
        // would miss that first message.
        EventBus.getDefault().register(this)
        // if debuggable, print dependency tree
        if (Warehouse.debug) {
            // Built only in debug mode, as a snapshot of the wrappers for the tree printout.
            val iSdkWrapperList = ArrayList<ISDKWrapper>(mSDKWrapperStorage.size)
            for (iSdkWrapperEntry in mSDKWrapperStorage.entries) {
                iSdkWrapperList.add(iSdkWrapperEntry.value)
            }
            printDependencyTree(iSdkWrapperList)
        }
        // first root sdk wrapper init start
        postMessage(RootInitDone())
    }

    /**
     * Simulates the start order for logging only, and does not touch mMessageStorage. Dependencies
     * are reduced to the wrapper names whose init-done message a wrapper waits for. Other
     * messages, such as RootInitDone or delay messages, are ignored.
     */
    private fun printDependencyTree(iSdkWrapperList: MutableList<ISDKWrapper>) {
        // init-done message class -> sdk wrapper
        val iSdkWrapperMap = HashMap<Class<*>, ISDKWrapper>()
        for (iSdkWrapper in iSdkWrapperList) {
            // If two wrappers share an init-done message class, the one put later wins.
            iSdkWrapperMap[iSdkWrapper.getInitDoneMsg().javaClass] = iSdkWrapper
        }
        val originalList = ArrayList<Pair<ISDKWrapper, ArrayList<String>>>()
        for ((iSdkWrapper, value) in mMessageStorage) {
            val necessaryMessageForOneSdk = ArrayList<String>()
            for (iMessageClass in value) {
                // Only necessary messages that belong to a known wrapper count as dependencies.
                if (INecessaryMessage::class.java.isAssignableFrom(iMessageClass)) {
                    if (iSdkWrapperMap.containsKey(iMessageClass)) {
                        necessaryMessageForOneSdk.add(iSdkWrapperMap[iMessageClass]!!.javaClass.canonicalName.toString())
                    }
                }
            }
            originalList.add(Pair(iSdkWrapper, necessaryMessageForOneSdk))
        }
        val dependencyTree = ArrayList<ArrayList<Pair<ISDKWrapper, ArrayList<String>>>>()
        val initialFinishedSDK = ArrayList<String>()
        var index = 1
        // Each round takes the wrappers whose dependencies are all in earlier levels. Example: A
        // has no deps, B waits on A, C waits on B, giving levels [A], [B], [C]. B cannot join A's
        // level, because finished names are added only after the round.
        while (originalList.isNotEmpty()) {
            val iSdkNodeList = ArrayList<Pair<ISDKWrapper, ArrayList<String>>>()
            for (originalNode in originalList) {
                if (originalNode.second.isEmpty()) {
                    iSdkNodeList.add(originalNode)
                } else {
                    var isAllFinish = true
                    for (dep in originalNode.second) {
                        if (!initialFinishedSDK.contains(dep)) {
                            isAllFinish = false
                        }
                    }
                    if (isAllFinish) {
                        iSdkNodeList.add(originalNode)
                    }
                }
            }
            // A round that frees nothing ends the loop, so wrappers in a cycle or waiting on an
            // unlisted wrapper are left out of the printout.
            if (iSdkNodeList.isEmpty()) {
                break
            }
            for (iSdkNode in iSdkNodeList) {
                initialFinishedSDK.add(iSdkNode.first.javaClass.canonicalName.toString())
            }
            dependencyTree.add(iSdkNodeList)
            // Pair equality compares both the wrapper and its dependency list.
            originalList.removeAll(iSdkNodeList)
        }

        val logForDependencyTree = StringBuffer()
        if (dependencyTree.isEmpty()) {
            logForDependencyTree.append("--->Empty, the reason is maybe no any SDKWrappers or no first initial SDKWrapper")
        } else {
            for (iSdkNodeList in dependencyTree) {
                logForDependencyTree.append("Init Level$index--->")
                index++
                for (node in iSdkNodeList) {
                    // initInMainThread is checked before supportHandler, so a wrapper reporting
                    // both is shown as main thread.
                    val threadType = when {
                        node.first.initInMainThread() -> {
                            "main thread"
                        }
                        node.first.supportHandler() -> {
                            "looper child thread"
                        }
                        else -> {
                            "child thread"
                        }
                    }
                    if (node.second.isEmpty()) {
                        logForDependencyTree.append("${node.first.javaClass.canonicalName} init in $threadType;")
                    } else {
                        logForDependencyTree.append("${node.first.javaClass.canonicalName} init in $threadType, dependent on ${node.second};")
                    }
                }
                logForDependencyTree.append("\n")
            }
        }
        Log.e(TAG, "Furion Wrapper init dependency tree is \n${logForDependencyTree}")
    }

    /**
     * Uses the supplied stream if given; otherwise it reads OrderTree.json from the app assets,
     * closing it through use.
     */
    private fun parseDependency(iSdkWrapperList: MutableList<ISDKWrapper>, jsonInstream: InputStream?) {
        var orderTree : OrderTree?
        val gson = Gson()
        orderTree = if(jsonInstream != null) {
            gson.fromJson(InputStreamReader(jsonInstream), OrderTree::class.java)
        }else {
            InputStreamReader(application.assets.open("OrderTree.json")).use { gson.fromJson(it, OrderTree::class.java) }
        }

        // If the tree has no sequenceDependency, no wrapper gets a pending entry and nothing is
        // ever released.
        val sequences = orderTree.sequenceDependency
        sequences?.let {
            for (sequence in it) {
                for (self in iSdkWrapperList) {
                    // Entries name a wrapper by the canonical name of its implementation class,
                    // and only the first matching wrapper is used.
                    if (sequence.wrapper == self.javaClass.canonicalName) {
                        Log.e(TAG, "wrapper->" + sequence.wrapper + "--dependentList->" + sequence.dependentList)
                        val dependentList = sequence.dependentList
                        //null means no any dependencies
                        if (dependentList == null || dependentList.isEmpty()) {
                            addMessageToStorage(self, RootInitDone::class.java)
                            break
                        }
                        for (dependStr in dependentList) {
                            // A dependency must name exactly a class passed to preSet. An unknown
                            // name makes Class.forName throw, and a loadable class that is not a
                            // key makes the !! below throw.
                            val dependentClass: Class<ISDKWrapper> = Class.forName(dependStr) as Class<ISDKWrapper>
                            val dependentISdkWrapper = mSDKWrapperStorage[dependentClass]
                            addMessageToStorage(self, dependentISdkWrapper!!.getInitDoneMsg().javaClass)
                        }
                        break
                    }
                }
            }
        }
    }

    // dependency of sdkWrapper
    private fun addMessageToStorage(iSdkWrapper: ISDKWrapper, iMessageClass: Class<out IMessage>) {
        // Duplicates are kept. The same class added twice has to arrive twice, because each
        // delivery removes only one occurrence.
        synchronized(mMessageStorage) {
            val curMessageStorage = mMessageStorage[iSdkWrapper]?: CopyOnWriteArrayList()
            curMessageStorage.add(iMessageClass)
            mMessageStorage[iSdkWrapper] = curMessageStorage
        }
    }

    private fun delMessageFromStorage(iMessage: Class<out IMessage>): List<ISDKWrapper> {
        // The first RootInitDone opens the overall timing record that multiInitSDK adds to and
        // that the final division relies on.
        if (iMessage == RootInitDone::class.java) {
            //init start
            Log.e(TAG, "sdk init start")
            val info = InitializationInfo()
            info.sdkName = totalSDK
            info.launchTime = synchronized(dataFormat) { dataFormat.format(Date()) }
            performanceMap[totalSDK] = info
        }
        val execSdkWrapperList = ArrayList<ISDKWrapper>()
        synchronized(mMessageStorage) {
            // Example: pending [A_done, B_done]. A_done leaves [B_done], which is not released;
            // B_done then empties the list and releases the wrapper. An entry that is already
            // empty is released by any message.
            for ((key, value) in mMessageStorage) {
                if (value.size == 0) {
                    execSdkWrapperList.add(key)
                } else {
                    value.remove(iMessage)
                    if (value.size == 0) {
                        execSdkWrapperList.add(key)
                    }
                }
            }
            // Removal happens after the loop so the HashMap is not modified while it is iterated.
            for (iSdkWrapper in execSdkWrapperList) {
                mMessageStorage.remove(iSdkWrapper)
            }
        }

        return execSdkWrapperList
    }

    fun configureDependency(childSDKWrapperClass: Class<out ISDKWrapper>, parentSDKWrapperClass: List<Class<out ISDKWrapper>>) {
        Log.e(TAG,"childSDKWrapperClass.canonicalName.toString()--" + childSDKWrapperClass.canonicalName
                + "----RootSDKWrapper--"+RootSDKWrapper)
        // Only the root wrapper's interface name is refused here.
        if (childSDKWrapperClass.canonicalName.toString() == IRootSDKWrapper) {
            throw FurionException("CrashWrapper must be first initialization\uff0cso it can't change CrashWrapper's dependency")
        }
        checkInit()
        val childSDKWrapper = getSDKWrapper(childSDKWrapperClass)
        synchronized(mMessageStorage) {
            // delay messages
            val delayMessageList = ArrayList<Class<out IMessage>>()
            // Existing delay messages are kept, but every other pending message, including
            // RootInitDone, is dropped. With no parents and no delay messages, the list ends up
            // empty and the next message of any kind releases the wrapper.
            if (mMessageStorage[childSDKWrapper] != null) {
                for (iMessageClass in mMessageStorage[childSDKWrapper]!!) {
                    if (IDelayMessage::class.java.isAssignableFrom(iMessageClass)) {
                        delayMessageList.add(iMessageClass)
                    }
                }
                mMessageStorage[childSDKWrapper]!!.clear()
            }
            val newMessageList = CopyOnWriteArrayList<Class<out IMessage>>()
            newMessageList.addAll(delayMessageList)
            for (fatherWrapperClass in parentSDKWrapperClass) {
                // Each parent must already be registered through preSet, so that getSDKWrapper
                // finds an instance whose init-done message can be taken.
                newMessageList.add(getSDKWrapper(fatherWrapperClass).getInitDoneMsg().javaClass)
            }
            mMessageStorage[childSDKWrapper] = newMessageList
        }
    }

    private fun checkInit() {
        // Throws whenever isInit is true.
        if (isInit) throw FurionException("this method can't invoke after furion init")
    }

    /**
     * The monitor serializes scheduling. On the main thread the whole batch, including its
     * postMessage calls, runs while the monitor is held, and any nested call on that thread
     * re-enters it.
     */
    @Synchronized
    private fun multiInitSDK(iSDKWrapperList: List<ISDKWrapper>) {
        // Returns early so that a message which releases nobody leaves both counters unchanged.
        if (iSDKWrapperList.isEmpty()) return
        sequenceId.incrementAndGet()
        Log.e(TAG, "start parallel init $iSDKWrapperList")
        // Incremented before the work starts, so the completion check in any concurrent batch sees
        // this batch as still running.
        runningBatches.incrementAndGet()
        val parallelInit = Runnable{
            val startTime = System.nanoTime()
            val size = iSDKWrapperList.size
            val list = ArrayList<Pair<Runnable, ISDKWrapper>>(size)
            for (i in 0 until size) {
                list.add(Pair(Runnable {
                    realInitSDK(iSDKWrapperList[i])
                }, iSDKWrapperList[i]))
            }
            // Hands each wrapper together with the runnable that calls realInitSDK to
            // multiJobByThread.
            multiJobByThread(list)
            // compute init time
            if (performanceMap[totalSDK] != null) {
                // Adds this batch's elapsed nanoseconds; overlapping batches each add their own
                // span.
                performanceMap[totalSDK]!!.costTime = performanceMap[totalSDK]!!.costTime + (System.nanoTime() - startTime)
            }

            for (iSDKWrapper in iSDKWrapperList) {
                // Only wrappers that init on the main thread or report needJoin have their
                // init-done message posted here, releasing their dependents.
                if (iSDKWrapper.initInMainThread() || iSDKWrapper.needJoin()) {
                    postMessage(iSDKWrapper.getInitDoneMsg())
                }
            }
            // An empty storage with no batch still running means every wrapper has been released
            // and initialized. The total cost, accumulated in
            // nanoseconds, is converted to seconds with 9 decimals, e.g. 1500000000 ns gives 1.5. The
            // !! requires that RootInitDone was handled first.
            if (runningBatches.decrementAndGet() == 0 && mMessageStorage.size == 0) {
                // all wrapper init done.
                Log.e(TAG, "all sdk init finish")
                performanceMap[totalSDK]!!.costTime = BigDecimal(performanceMap[totalSDK]!!.costTime.toString()).divide(BigDecimal(1000000000.toString()), 9, BigDecimal.ROUND_HALF_UP).toDouble()
                // The map carries one entry per wrapper name plus the overall entry under
                // totalSDK.
                EventBus.getDefault().post(WrapperFinishMessage(performanceMap))
            }
        }
        // off the main thread run in a coroutine, on the main thread run directly.
        if (Thread.currentThread() != Looper.getMainLooper().thread) GlobalScope.launch(context = Dispatchers.Default) {
            parallelInit.run()
        } else parallelInit.run()
    }

    /**
     * Measures one wrapper's start, runs its init() when the process matches, marks it done and
     * fires its cached callbacks. The result is stored in performanceMap under the SDK name, so
     * two wrappers with the same name overwrite each other.
     */
    internal fun realInitSDK(iSDKWrapper: ISDKWrapper) {

        val info = InitializationInfo()
        val sdkWrapperClassName = iSDKWrapper.javaClass.canonicalName!!
        info.sdkName = sdkContainer.getSdkName(sdkWrapperClassName) ?: iSDKWrapper.javaClass.simpleName
        // Threads are identified by id, with "main" for the main looper thread.
        val threadId = if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            "main"
        } else {
            Thread.currentThread().id.toString()
        }
        info.threadId = threadId
        info.launchTime = synchronized(dataFormat) { dataFormat.format(Date()) }
        info.sequence = sequenceId.get()
        val timeA = System.currentTimeMillis()

        val timeStart = System.nanoTime()
        // init only when no process cluster is given or the current process belongs to it.
        if (iSDKWrapper.initProcessCluster().isEmpty() || iSDKWrapper.initProcessCluster().contains(mCurrentProcessName)) {
            // init sdk
            iSDKWrapper.init()
        }
        // Marked done before the callbacks run, so a callback that calls isSDKInitDone already
        // sees true.
        setSDKInitDone(iSDKWrapper)

        // deal with InitDoneCallback.
        mInitDoneLock.writeLock().lock()
        // If the instance is not stored, the class is null and no callback is found.
        val tempCallbacks = mInitDoneCallbacks[getISDKWrapperClass(iSDKWrapper)]
        tempCallbacks?.forEach {
            it.onInitDone()
        }
        // Each cached callback therefore runs at most once.
        mInitDoneCallbacks.remove(getISDKWrapperClass(iSDKWrapper))
        mInitDoneLock.writeLock().unlock()


        // Covers init, marking and callbacks; for example, 2500000 ns becomes 0.0025 s.
        info.costTime = BigDecimal((System.nanoTime() - timeStart).toString()).divide(BigDecimal(1000000000.toString()), 9, BigDecimal.ROUND_HALF_UP).toDouble()
        performanceMap[info.sdkName] = info

        val timeB = System.currentTimeMillis()

        when {
            iSDKWrapper.initInMainThread() -> Log.e(TAG, "SDK Init in main thread-->${iSDKWrapper.javaClass.simpleName} init Done, execute time is ${timeB - timeA}")
            iSDKWrapper.supportHandler() -> Log.e(TAG, "SDK Init in handler thread-->${iSDKWrapper.javaClass.simpleName} init Done, execute time is ${timeB - timeA}")
            else -> Log.e(TAG, "SDK Init in child thread-->${iSDKWrapper.javaClass.simpleName} init Done, execute time is ${timeB - timeA}")
        }
    }

    /**
     * A linear reverse lookup: the last matching key wins, and it returns null if the instance was
     * never stored.
     */
    private fun getISDKWrapperClass(iSDKWrapper: ISDKWrapper): Class<out ISDKWrapper>? {
        var iSDKWrapperClass: Class<out ISDKWrapper>? = null
        for (entry in mSDKWrapperStorage.entries) {
            if (entry.value == iSDKWrapper) {
                iSDKWrapperClass = entry.key
            }
        }
        return iSDKWrapperClass
    }

    private fun setSDKInitDone(iSDKWrapper: ISDKWrapper) {
        val iSDKWrapperClass = getISDKWrapperClass(iSDKWrapper)
        if (iSDKWrapperClass != null) {
            mInitStateStorage[iSDKWrapperClass] = true
        }
    }

    fun <T : ISDKWrapper> getSDKWrapper(iSDKWrapperClass: Class<T>): T {
        // An unchecked cast of whatever preSet stored under exactly this key class.
        return mSDKWrapperStorage[iSDKWrapperClass] as T
    }

    fun postMessage(iNecessaryMessage: INecessaryMessage) {
        Log.e(TAG,"postMessage--->"+iNecessaryMessage.javaClass)
        // Wrapping the message in WrapperMessage is what routes it to onMessageReceiver.
        EventBus.getDefault().post(WrapperMessage(iNecessaryMessage))
    }

    fun isSDKInitDone(iSDKWrapper: Class<*>): Boolean {
        // Reports false for any class never marked, including implementation classes when the keys
        // are interfaces.
        return mInitStateStorage[iSDKWrapper] ?: false
    }

    /* delay sdkWrapper init domain */
    fun delaySDKInit(iSDKWrapperClass: Class<out ISDKWrapper>, iEventClass: Class<out IDelayMessage>) {
        // The wrapper stays pending until awakenSDKInit receives an instance of iEventClass, in
        // addition to anything else it still waits for.
        addMessageToStorage(getSDKWrapper(iSDKWrapperClass), iEventClass)
    }

    fun awakenSDKInit(iEvent: IDelayMessage) {
        // Bypasses EventBus and releases wrappers directly on the caller's thread, matching by the
        // event's exact class.
        multiInitSDK(delMessageFromStorage(iEvent.javaClass))
    }

    /* init callback domain */
    // callbacks will be delete after excute.
    fun cacheInitDoneCallback(iSDKWrapperClass: Class<out ISDKWrapper>, initCallback: ISDKInitDoneCallback) {
        // concurrence here.
        mInitDoneLock.writeLock().lock()
        // A list is created on the first callback for a class.
        val callbacks = mInitDoneCallbacks[iSDKWrapperClass] ?: ArrayList()
        callbacks.add(initCallback)
        mInitDoneCallbacks[iSDKWrapperClass] = callbacks
        mInitDoneLock.writeLock().unlock()
    }

    fun deleteInitDoneCallback(iSDKWrapper: Class<out ISDKWrapper>, initCallback: ISDKInitDoneCallback) {
        //concurrence here
        mInitDoneLock.writeLock().lock()
        val callbacks = mInitDoneCallbacks[iSDKWrapper]
        // Does nothing if the class has no callbacks or this callback was never cached.
        if (callbacks != null && callbacks.size > 0) {
            callbacks.remove(initCallback)
        }
        mInitDoneLock.writeLock().unlock()
    }
}

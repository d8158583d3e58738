package com.dallevex.mtp.furion.core.wrapper

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * wrapper of an sdk that is initialized by the kernel.
 */
interface ISDKWrapper {

    /**
     * need join kernel init; default true
     */
    fun needJoin(): Boolean = true

    /**
     * need kernel provide a handler ,  default false
     */
    fun supportHandler(): Boolean = false

    /**
     *  need to be init in the main thread
     * */
    fun initInMainThread(): Boolean

    /**
     *  msg telling that the wrapper init is done.
     * */
    fun getInitDoneMsg(): INecessaryMessage

    /**
     * if need NOT run at the main process, return the process name.
     * if need NOT run at the main process, should return at least one process user wants.
     * */
    fun initProcessCluster(): List<String>

    /**
     *  initialize the sdk.
     * */
    fun init()

}

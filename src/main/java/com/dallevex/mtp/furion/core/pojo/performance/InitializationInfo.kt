package com.dallevex.mtp.furion.core.pojo.performance

/**
 * Mutable timing record; every field has a default, so none is null.
 */
class InitializationInfo {
    /** 拦截方法花费时间  */
    var costTime = 0.0
    /** 初始化顺序  */
    var sequence: Int = 0
    /** sdk 名称  */
    var sdkName: String = ""
    /** 所属的线程 ID  */
    var threadId: String = "main"
    /** 初始化的启动时间  */
    var launchTime: String = ""
}

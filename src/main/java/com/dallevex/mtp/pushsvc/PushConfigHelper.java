/*
 * Lazily created shared holder of two settings: whether logs upload automatically, which starts as
 * true, and the interval for reporting collection states. The getters and setters only store and
 * return these fields, and nothing here checks their values.
 */
package com.dallevex.mtp.pushsvc;

/**
 * 配置信息
 */
public class PushConfigHelper {
    /**
     * 单例
     */
    public static PushConfigHelper mInstance;
    
    /**
     * 是否自动上传日志
     */
    public boolean mAutoUploadLog;
    
    /**
     * 上报收集状态的时间间隔
     */
    public long mReportCollectionStatesInterval;
    
    /**
     * 构造函数
     */
    public PushConfigHelper() {
        mAutoUploadLog = true;
        // The interval starts at -1 until setIntervalOfReportingCollectionStates is called.
        mReportCollectionStatesInterval = -1;
    }
    
    /**
     * 获取实例
     * @return 单例实例
     */
    public static PushConfigHelper getInstance() {
        // Built on the first call; the public mInstance field stays null before then.
        if (mInstance == null) {
            mInstance = new PushConfigHelper();
        }
        return mInstance;
    }
    
    /**
     * 设置是否自动上传日志
     * @param auto 是否自动上传,true表示自动上传,false表示不自动上传
     */
    public void setAutoUploadLog(boolean auto) {
        mAutoUploadLog = auto;
    }
    
    /**
     * 是否自动上传日志
     * @return true表示自动上传,false表示不自动上传
     */
    public boolean getAutoUploadLog() {
        return mAutoUploadLog;
    }
    
    /**
     * 设置上报收集状态的时间间隔
     * @param time 上报收集状态的时间间隔
     */
    public void setIntervalOfReportingCollectionStates(long time) {
        mReportCollectionStatesInterval = time;
    }
    
    /**
     * 获取上报收集状态的时间间隔
     * @return 上报收集状态的时间间隔
     */
    public long getIntervalOfReportingCollectionStates() {
        return mReportCollectionStatesInterval;
    }
}

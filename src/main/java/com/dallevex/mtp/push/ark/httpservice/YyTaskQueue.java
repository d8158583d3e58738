/*
 * Holds the tasks waiting at one request priority; getTaskList returns the live list, so callers
 * add and remove tasks on it directly.
 */
package com.dallevex.mtp.push.ark.httpservice;

import java.util.ArrayList;

public class YyTaskQueue {

    public YyTaskQueue(YyHttpRequestWrapper.YyHttpRequestPriority priority) {
        mPriority = priority;
        mTaskList = new ArrayList<> (8);
    }

    public YyHttpRequestWrapper.YyHttpRequestPriority getPriority() {
        return mPriority;
    }

    public ArrayList<YyHttpTaskBase> getTaskList() {
        return mTaskList;
    }

    public YyHttpRequestWrapper.YyHttpRequestPriority mPriority;
    public ArrayList<YyHttpTaskBase> mTaskList;
}

/*
 * Lazily creates one shared manager that holds a tag string and a queue of PushMessage objects.
 * addTask appends to the queue in arrival order, and handleTasks walks the queue and removes each
 * entry, so the queue is empty when it returns.
 */
package com.dallevex.mtp.pushsvc;

import android.util.Log;

import com.dallevex.mtp.pushsvc.msg.PushMessage;

import java.util.ArrayList;
import java.util.Iterator;

public class HttpTaskMgr {
    public static final String TAG = "HttpTaskMgr";

    // 单列实例
    public static HttpTaskMgr mInstance = null;

    // 标签
    public String mTag;

    // 任务队列
    public ArrayList<PushMessage> mTaskList;

    /**
     * 构造函数
     */
    public HttpTaskMgr() {
        mTag = null;
        mTaskList = new ArrayList<PushMessage>();
    }

    /**
     * 单例实例
     * @return 单例实例
     */
    public static HttpTaskMgr instance() {
        if (mInstance == null) {
            mInstance = new HttpTaskMgr();
        }
        return mInstance;
    }

    /**
     * 添加任务
     * @param task 网络任务
     */
    public void addTask(PushMessage task) {
        Log.d(TAG, "addTask");
        mTaskList.add(task);
    }

    public String getTag() {
        return mTag;
    }

    /**
     * 处理任务：逐个取出并从队列中移除
     */
    public void handleTasks() {
        PushMessage task;
        Iterator<PushMessage> itor;
        itor = mTaskList.iterator();
        while (itor.hasNext()) {
            task = itor.next();
            // Removing through the iterator is what lets the loop delete while walking; calling
            // mTaskList.remove inside the loop would make the next itor.next() throw
            // ConcurrentModificationException.
            itor.remove();
        }
    }

    /**
     * 设置标签
     * @param tag 标签
     */
    public void setTag(String tag) {
        mTag = tag;
    }
}

package com.dallevex.mtp.push.hychannellistener;

/**
 * 广播监听
 */
public interface IPushWatcher {
    /**
     * 广播消息
     * @param uriId 消息id
     * @param message 消息体
     */
    void onCastPush(int uriId,Object message);
}

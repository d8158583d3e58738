package com.dallevex.top.message;

import com.duowan.topplayer.MessagePageReq;
import com.duowan.topplayer.MessagePageRsp;
import com.duowan.topplayer.MessageRead;
import com.duowan.topplayer.MessageReadRsp;
import com.duowan.topplayer.MessageVo;
import com.duowan.topplayer.api.UI;
import com.dallevex.core.util.RxUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.top.user.UserManager;

import io.reactivex.subjects.BehaviorSubject;

public class MessageCountManager {

    private static volatile MessageCountManager instance;

    private MessageCountManager() {
        UserManager.getInstance().getLoginStateSubject()
                .distinctUntilChanged()
                .subscribe(this::onLoginStateChanged, MessageCountManager::logError);
    }

    public static MessageCountManager getInstance() {
        if (instance == null) {
            synchronized (MessageCountManager.class) {
                if (instance == null) {
                    instance = new MessageCountManager();
                }
            }
        }
        return instance;
    }

    private void onLoginStateChanged(Boolean isLogin) throws Exception {
        KLog.info("MessageCountManager", "isLogin is " + isLogin);
        if (isLogin) {
            refreshTotalCount();
            refreshTypedCounts();
        } else {
            totalCounter.publishCount(0);
            firstCounter.publishCount(0);
            secondCounter.publishCount(0);
            thirdCounter.publishCount(0);
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.info("MessageCountManager", "throwable is " + throwable.getMessage());
    }

    private MessageCounter totalCounter = new MessageCounter(-1);
    private MessageCounter firstCounter = new MessageCounter(0);
    private MessageCounter secondCounter = new MessageCounter(1);
    private MessageCounter thirdCounter = new MessageCounter(2);

    public void refreshTotalCount() {
        totalCounter.requestCount();
    }

    public void refreshTypedCounts() {
        firstCounter.requestCount();
        secondCounter.requestCount();
        thirdCounter.requestCount();
    }

    public BehaviorSubject<Integer> getTotalCount() {
        return totalCounter.getCountSubject();
    }

    public BehaviorSubject<Integer> getSecondCount() {
        return secondCounter.countSubject;
    }

    public BehaviorSubject<Integer> getFirstCount() {
        return firstCounter.countSubject;
    }

    public BehaviorSubject<Integer> getThirdCount() {
        return thirdCounter.countSubject;
    }

    static class MessageCounter {
        MessageCounter(int msgType) {
            this.msgType = msgType;
        }

        private BehaviorSubject<Integer> countSubject = BehaviorSubject.create();

        public void requestCount() {
            MessagePageReq messagePageReq = new MessagePageReq();
            messagePageReq.tId = UserManager.getInstance().getUserId();
            messagePageReq.seq = String.valueOf(System.currentTimeMillis());
            MessageVo messageVo = new MessageVo();
            messageVo.uid = UserManager.getInstance().getUid();
            messageVo.msgType = msgType;
            messageVo.targetType = -1;

            messagePageReq.msg = messageVo;
            KLog.info("MessageCountManager", msgType + "," + "req is " + messagePageReq.toString());
            NS.get(UI.class)
                    .getMessageCount(messagePageReq)
                    .compose(RxUtils.newTransformer())
                    .subscribe(this::onCountResponse, MessageCounter::logCountError);
        }

        private void onCountResponse(MessagePageRsp messagePageRsp) throws Exception {
            countSubject.onNext(messagePageRsp.count);
            KLog.info("MessageCountManager", msgType + "," + "rsp is " + messagePageRsp.toString());
        }

        private static void logCountError(Throwable throwable) throws Exception {
            KLog.info("MessageCountManager", "throwable is " + throwable.getMessage());
        }

        private int msgType = -1;

        public void markRead() {
            MessageRead messageRead = new MessageRead();
            messageRead.tId = UserManager.getInstance().getUserId();
            messageRead.seq = String.valueOf(System.currentTimeMillis());
            messageRead.msgType = msgType;
            KLog.info("MessageCountManager", msgType + "," + "read req is " + messageRead.toString());

            NS.get(UI.class)
                    .read(messageRead)
                    .map(MessageCounter::toReadResult)
                    .compose(RxUtils.newTransformer())
                    .subscribe(this::onReadResponse, MessageCounter::onReadError);
        }

        private static Integer toReadResult(MessageReadRsp messageReadRsp) throws Exception {
            return 1;
        }

        private void onReadResponse(Integer messageReadRsp) throws Exception {
            countSubject.onNext(0);
            getInstance().refreshTotalCount();
            KLog.info("MessageCountManager", msgType + "," + "read msg rsp is " + messageReadRsp.toString());
        }

        private static void onReadError(Throwable throwable) throws Exception {
            if (throwable instanceof NSException) {
                WupParser.parseError(((NSException) throwable), MessageCounter::logReadError);
            }
            KLog.info("MessageCountManager", "throwable is " + throwable.getMessage());
        }

        private static void logReadError(int code) {
            KLog.error("MessageCountManager", "read error code is " + code);
        }

        public BehaviorSubject<Integer> getCountSubject() {
            return countSubject;
        }

        public void publishCount(int i) {
            countSubject.onNext(i);
        }
    }

    public void markRead(int msgType) {
        switch (msgType) {
            case 0:
                firstCounter.markRead();
                break;
            case 1:
                secondCounter.markRead();
                break;
            case 2:
                thirdCounter.markRead();
                break;
            default:
                break;
        }
    }
}

package com.dallevex.stubserver;

import com.dallevex.mtp.hyns.wup.WupWire;
import com.duowan.topplayer.ImHeadInfo;
import com.duowan.topplayer.ImMailBoxInfo;
import com.duowan.topplayer.ImMailBoxInfoExternal;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: each user's mailbox, the messages accounts send them: the official account
 * (otherId 10000) and the push message box (10001). A message's text is a MessagePushInfo's JSON.
 * send keeps it and pushes it to the user over the long link (uri 1003, ImMailBoxInfoExternal).
 * No app job sends one: the operators do (the push area may keep each notification here too).
 */
public final class Mailbox {
    public static final long OFFICIAL = 10000;
    public static final long PUSH_BOX = 10001;
    public static final int URI_MAILBOX = 1003;

    private final Users mUsers;
    private final PushQueues mPushes;
    private final List<ImMailBoxInfo> mMessages = new ArrayList<>();
    private long mNextMsgId = 1;

    Mailbox(Users users, PushQueues pushes) {
        mUsers = users;
        mPushes = pushes;
    }

    /**
     * Sends the message from the account otherId to the user; answers its msgId.
     */
    public synchronized long send(long toUid, long otherId, String msg) {
        ImMailBoxInfo info = new ImMailBoxInfo();
        info.id = mNextMsgId;
        info.msgId = mNextMsgId++;
        info.uid = toUid;
        info.fromId = otherId;
        info.toId = toUid;
        info.otherId = otherId;
        info.sendTime = System.currentTimeMillis();
        info.msg = msg;
        mMessages.add(info);
        mPushes.enqueue(GroupArea.linkId(mUsers, toUid), URI_MAILBOX, "", WupWire.encode(external(info)));
        return info.msgId;
    }

    /**
     * At most size of the user's messages from otherId: newer than cursor, oldest first, or else
     * older than cursor, newest first (cursor 0: from the newest).
     */
    synchronized List<ImMailBoxInfoExternal> page(long uid, long otherId, long cursor, boolean newer, int size) {
        List<ImMailBoxInfoExternal> page = new ArrayList<>();
        for (int i = 0; i < mMessages.size() && page.size() < size; i++) {
            ImMailBoxInfo info = mMessages.get(newer ? i : mMessages.size() - 1 - i);
            if (info.uid == uid && info.otherId == otherId
                    && (newer ? info.msgId > cursor : cursor <= 0 || info.msgId < cursor)) {
                page.add(external(info));
            }
        }
        return page;
    }

    private static ImMailBoxInfoExternal external(ImMailBoxInfo info) {
        ImMailBoxInfoExternal external = new ImMailBoxInfoExternal();
        external.mailBoxInfo = info;
        external.myInfo = new ImHeadInfo();
        external.otherInfo = new ImHeadInfo();
        return external;
    }
}

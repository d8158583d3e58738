package com.dallevex.stubserver;

import com.duowan.topplayer.MessageDetailVo;
import com.duowan.topplayer.MessageVo;
import com.duowan.topplayer.TopHybridMoment;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: each user's notices of what others did to their things (the message
 * center). The areas where it happens add them: a comment (msgType 0), a like (1) or a follow (2);
 * the target is a moment (targetType 1, targetId its id) or a comment (2, targetId the comment's
 * id, targetParentId its moment's). A notice stays unread until the user reads its type.
 */
public final class Notices {
    public static final int COMMENT = 0;
    public static final int LIKE = 1;
    public static final int FOLLOW = 2;
    public static final int ON_MOMENT = 1;
    public static final int ON_COMMENT = 2;

    private final Users mUsers;
    private final List<MessageVo> mNotices = new ArrayList<>();
    private long mNextId = 1;

    Notices(Users users) {
        mUsers = users;
    }

    /**
     * Tells toUid what fromUid did (nothing when they are the same user): target is the moment or
     * comment acted on (its title or text), detail what fromUid wrote (a comment's id and text).
     */
    public synchronized void add(long toUid, int msgType, long fromUid, int targetType, String targetId,
                                 String targetParentId, TopHybridMoment target, String detailId, TopHybridMoment detail) {
        if (toUid == fromUid) {
            return;
        }
        MessageDetailVo what = new MessageDetailVo();
        what.user = mUsers.info(fromUid);
        what.time = System.currentTimeMillis();
        what.detailId = detailId == null ? "" : detailId;
        what.datas = detail;
        MessageVo notice = new MessageVo();
        notice.id = mNextId++;
        notice.uid = toUid;
        notice.msgType = msgType;
        notice.readed = 0;
        notice.targetType = targetType;
        notice.targetId = targetId == null ? "" : targetId;
        notice.targetParentId = targetParentId == null ? "" : targetParentId;
        notice.datas = target;
        notice.details = new ArrayList<>();
        notice.details.add(what);
        notice.lcreatTime = what.time;
        mNotices.add(notice);
    }

    public void follow(long toUid, long fromUid) {
        add(toUid, FOLLOW, fromUid, 0, "", "", null, "", null);
    }

    /**
     * The user's unread notices of the type (-1: of every type).
     */
    public synchronized int unread(long uid, int msgType) {
        int count = 0;
        for (MessageVo notice : mNotices) {
            if (notice.uid == uid && notice.readed == 0 && (msgType < 0 || notice.msgType == msgType)) {
                count++;
            }
        }
        return count;
    }

    /**
     * At most size of the user's notices of the type, newest first, older than the one with id
     * before (0: from the newest).
     */
    synchronized List<MessageVo> page(long uid, int msgType, long before, int size) {
        List<MessageVo> page = new ArrayList<>();
        for (int i = mNotices.size() - 1; i >= 0 && page.size() < size; i--) {
            MessageVo notice = mNotices.get(i);
            if (notice.uid == uid && notice.msgType == msgType && (before <= 0 || notice.id < before)) {
                page.add(notice);
            }
        }
        return page;
    }

    /**
     * Marks the user's notices of the type read: those with the ids given, or all.
     */
    synchronized void read(long uid, int msgType, List<Long> ids) {
        for (MessageVo notice : mNotices) {
            if (notice.uid == uid && notice.msgType == msgType && (ids == null || ids.isEmpty() || ids.contains(notice.id))) {
                notice.readed = 1;
            }
        }
    }
}

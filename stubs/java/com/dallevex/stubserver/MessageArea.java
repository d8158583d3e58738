package com.dallevex.stubserver;

import com.duowan.topplayer.GetImMailBoxHistoryByPageReq;
import com.duowan.topplayer.GetImMailBoxHistoryByPageRsp;
import com.duowan.topplayer.GetUnReadImMailBoxReq;
import com.duowan.topplayer.GetUnReadImMailBoxRsp;
import com.duowan.topplayer.MessagePageReq;
import com.duowan.topplayer.MessagePageRsp;
import com.duowan.topplayer.MessageRead;
import com.duowan.topplayer.MessageReadRsp;
import com.duowan.topplayer.MessageVo;
import com.duowan.topplayer.UserId;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: the message center's notices (Notices: pages per type, unread counts,
 * read) and the mailbox (Mailbox: the push message box's history, the official account's unread
 * messages) on topui. POST /http/admin/mail?uid=U&amp;otherId=A sends the body (a MessagePushInfo's
 * JSON) from account A to user U, as the operators do.
 */
final class MessageArea implements Area {
    private static final int NOTICE_PAGE = 20;

    private final Users mUsers;
    private final Notices mNotices;
    private final Mailbox mMailbox;

    MessageArea(Store store) {
        mUsers = store.users;
        mNotices = store.notices;
        mMailbox = store.mailbox;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getMessageCount", MessagePageReq.class, this::getMessageCount);
        wup.on("topui", "getMessageByPage", MessagePageReq.class, this::getMessageByPage);
        wup.on("topui", "read", MessageRead.class, this::read);
        wup.on("topui", "getMailBoxHistoryByPage", GetImMailBoxHistoryByPageReq.class, this::getMailBoxHistoryByPage);
        wup.on("topui", "getUnReadMailBoxByPage", GetUnReadImMailBoxReq.class, this::getUnReadMailBoxByPage);
    }

    @Override
    public void register(Http http) {
        http.on("POST", "admin", "mail", req -> Http.Reply.text(200, "sent " + mMailbox.send(
                Long.parseLong(req.query.get("uid")), Long.parseLong(req.query.get("otherId")),
                new String(req.body, StandardCharsets.UTF_8)) + "\n"));
    }

    private MessagePageRsp getMessageCount(MessagePageReq req) throws WupFail {
        MessagePageRsp rsp = new MessagePageRsp();
        rsp.seq = req.seq;
        rsp.count = mNotices.unread(mUsers.auth(req.tId), req.msg == null ? -1 : req.msg.msgType);
        return rsp;
    }

    private MessagePageRsp getMessageByPage(MessagePageReq req) throws WupFail {
        List<MessageVo> page = mNotices.page(mUsers.auth(req.tId), req.msg == null ? 0 : req.msg.msgType, req.seed, NOTICE_PAGE);
        MessagePageRsp rsp = new MessagePageRsp();
        rsp.seq = req.seq;
        rsp.msg = new ArrayList<>(page);
        rsp.seed = page.size() < NOTICE_PAGE ? -2 : page.get(page.size() - 1).id;
        return rsp;
    }

    private MessageReadRsp read(MessageRead req) throws WupFail {
        mNotices.read(mUsers.auth(req.tId), req.msgType, req.ids);
        MessageReadRsp rsp = new MessageReadRsp();
        rsp.seq = req.seq == null ? "" : req.seq;
        return rsp;
    }

    private GetImMailBoxHistoryByPageRsp getMailBoxHistoryByPage(GetImMailBoxHistoryByPageReq req) {
        GetImMailBoxHistoryByPageRsp rsp = new GetImMailBoxHistoryByPageRsp();
        rsp.seq = req.seq;
        rsp.list = new ArrayList<>(mMailbox.page(caller(req.tId), req.otherId, req.msgId, false, req.size));
        rsp.seed = rsp.list.size() < req.size ? -2 : rsp.list.get(rsp.list.size() - 1).mailBoxInfo.msgId;
        return rsp;
    }

    private GetUnReadImMailBoxRsp getUnReadMailBoxByPage(GetUnReadImMailBoxReq req) throws WupFail {
        GetUnReadImMailBoxRsp rsp = new GetUnReadImMailBoxRsp();
        rsp.seq = req.seq;
        rsp.list = new ArrayList<>(mMailbox.page(mUsers.auth(req.tId), req.otherId, req.msgId, true, req.size));
        rsp.seed = rsp.list.size() < req.size ? -2 : rsp.list.get(rsp.list.size() - 1).mailBoxInfo.msgId;
        return rsp;
    }

    /**
     * The signed-in caller, or 0 (whose mailbox is empty).
     */
    private long caller(UserId tId) {
        try {
            return mUsers.auth(tId);
        } catch (WupFail notSignedIn) {
            return 0;
        }
    }
}

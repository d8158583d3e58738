package com.dallevex.stubserver;

import com.dallevex.mtp.hyns.wup.WupWire;
import com.duowan.taf.jce.JceStruct;
import com.duowan.topplayer.GetGroupInfoReq;
import com.duowan.topplayer.GetGroupInfoRsp;
import com.duowan.topplayer.GetGroupMemberListReq;
import com.duowan.topplayer.GetGroupMemberListRsp;
import com.duowan.topplayer.GetGroupMemberReq;
import com.duowan.topplayer.GetGroupMemberRsp;
import com.duowan.topplayer.GetGroupMsgReq;
import com.duowan.topplayer.GetGroupMsgRsp;
import com.duowan.topplayer.GetUserGroupListReq;
import com.duowan.topplayer.GetUserGroupListRsp;
import com.duowan.topplayer.GetUserTotalReq;
import com.duowan.topplayer.GetUserTotalRsp;
import com.duowan.topplayer.GroupChatContentInfo;
import com.duowan.topplayer.GroupData;
import com.duowan.topplayer.GroupInfo;
import com.duowan.topplayer.GroupMemberInfo;
import com.duowan.topplayer.GroupNoticeInfo;
import com.duowan.topplayer.ImMsgData;
import com.duowan.topplayer.ModifyGroupMemberReq;
import com.duowan.topplayer.ModifyGroupMemberRsp;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.SendGroupTextMsgReq;
import com.duowan.topplayer.SendGroupTextMsgRsp;
import com.duowan.topplayer.SubGroupReq;
import com.duowan.topplayer.SubGroupRsp;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.TopVideoInfo;
import com.duowan.topplayer.UserGroupAndMember;
import com.duowan.topplayer.UserHistoryMsgListReq;
import com.duowan.topplayer.UserHistoryMsgListRsp;
import com.duowan.topplayer.UserId;
import com.duowan.topplayer.VideoHandlerDetailInfo;
import com.duowan.topplayer.VideoHandlerInfo;
import com.duowan.topplayer.VideoSingleReq;
import com.duowan.topplayer.VideoSingleRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Replacement server: the group chats on topui. The groups are the seed's "groups" section
 * (GroupInfo fields); members join and quit with subGroup and keep their do-not-disturb and pin.
 * A message a member sends is kept and pushed over the long link (uri 1001, GroupData) to the
 * group's other members and to whoever polls with the group registered (visitors). A member's
 * unread messages are those neither pushed to nor fetched by them. Refusals of a message are
 * reply codes: 2 not a member (removed), 301 the sender is muted, 302 a word of the seed's
 * "bannedWords" list. remove/mute/dissolve are the group owners' side, which no app job has;
 * removing and dissolving send the notice (uri 1004, GroupNoticeInfo) to the users concerned.
 */
public final class GroupArea implements Area {
    public static final int URI_GROUP_DATA = 1001;
    public static final int URI_GROUP_NOTICE = 1004;
    /** GroupNoticeInfo.type: the user was removed from the group, or it was dissolved. */
    public static final int NOTICE_REMOVED = 2;
    public static final int NOTICE_DISSOLVED = 3;
    public static final int MEMBER = 1;
    public static final int OWNER = 3;
    private static final int MEMBER_PAGE = 20;
    private static final int HISTORY_PAGE = 20;

    private static final class Member {
        final GroupMemberInfo info = new GroupMemberInfo();
        boolean muted;
        /** The newest message the member has had, by push or fetch. */
        long readMsgId;
    }

    private final Users mUsers;
    private final PushQueues mPushes;
    private final Store mStore;
    private final Map<Long, GroupInfo> mGroups = new TreeMap<>();
    private final Map<Long, Map<Long, Member>> mMembers = new TreeMap<>();
    private final Map<Long, List<GroupData>> mMessages = new TreeMap<>();
    private long mNextMsgId = 1;

    GroupArea(Store store) {
        mUsers = store.users;
        mPushes = store.pushes;
        mStore = store;
        for (GroupInfo group : store.seed.list("groups", GroupInfo.class)) {
            mGroups.put(group.groupId, group);
            mMembers.put(group.groupId, new LinkedHashMap<>());
            mMessages.put(group.groupId, new ArrayList<>());
        }
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getGroupInfo", GetGroupInfoReq.class, this::getGroupInfo);
        wup.on("topui", "getGroupMemberList", GetGroupMemberListReq.class, this::getGroupMemberList);
        wup.on("topui", "getUserGroupMember", GetGroupMemberReq.class, this::getUserGroupMember);
        wup.on("topui", "modifyUserGroupMember", ModifyGroupMemberReq.class, this::modifyUserGroupMember);
        wup.on("topui", "subGroup", SubGroupReq.class, this::subGroup);
        wup.on("topui", "getUserGroupList", GetUserGroupListReq.class, this::getUserGroupList);
        wup.on("topui", "sendGroupTextMsg", SendGroupTextMsgReq.class, this::sendGroupTextMsg);
        wup.on("topui", "getGroupChatHistoryForVisitor", GetGroupMsgReq.class, this::getGroupChatHistoryForVisitor);
        wup.on("topui", "getVisitorUnReadMsgList", UserHistoryMsgListReq.class, req -> history(req, 0));
        wup.on("topui", "getUserUnReadMsgList", UserHistoryMsgListReq.class, req -> history(req, mUsers.auth(req.tId)));
        wup.on("topui", "getUserUnReadMsgTotal", GetUserTotalReq.class, this::getUserUnReadMsgTotal);
        wup.on("topui", "getVideoForGroupChat", VideoSingleReq.class, this::getVideoForGroupChat);
    }

    /**
     * The member's record (a copy), or null when the user is not in the group.
     */
    public synchronized GroupMemberInfo member(long groupId, long uid) {
        Member member = members(groupId).get(uid);
        return member == null ? null : copy(member.info);
    }

    /**
     * The group's messages so far, oldest first (copies).
     */
    public synchronized List<GroupData> messages(long groupId) {
        List<GroupData> list = new ArrayList<>();
        for (GroupData data : mMessages.getOrDefault(groupId, new ArrayList<>())) {
            list.add(copy(data));
        }
        return list;
    }

    /**
     * Makes the member the group's owner (memberType 3).
     */
    public synchronized void setOwner(long groupId, long uid) {
        Member member = members(groupId).get(uid);
        if (member != null) {
            member.info.memberType = OWNER;
        }
    }

    /**
     * Mutes or unmutes a member: a muted member's messages are refused with code 301.
     */
    public synchronized void mute(long groupId, long uid, boolean muted) {
        Member member = members(groupId).get(uid);
        if (member != null) {
            member.muted = muted;
        }
    }

    /**
     * Removes a member, who is told by a notice (type 2).
     */
    public synchronized void remove(long groupId, long uid) {
        if (members(groupId).remove(uid) != null) {
            notice(groupId, uid, NOTICE_REMOVED);
        }
    }

    /**
     * Dissolves the group; each member is told by a notice (type 3).
     */
    public synchronized void dissolve(long groupId) {
        for (long uid : new ArrayList<>(members(groupId).keySet())) {
            notice(groupId, uid, NOTICE_DISSOLVED);
        }
        mGroups.remove(groupId);
        mMembers.remove(groupId);
        mMessages.remove(groupId);
    }

    private void notice(long groupId, long uid, int type) {
        GroupNoticeInfo notice = new GroupNoticeInfo();
        notice.groupInfo = info(groupId);
        notice.sendTime = System.currentTimeMillis();
        notice.type = type;
        notice.uid = uid;
        mPushes.enqueue(linkId(uid), URI_GROUP_NOTICE, String.valueOf(groupId), WupWire.encode(notice));
    }

    private synchronized GetGroupInfoRsp getGroupInfo(GetGroupInfoReq req) throws WupFail {
        GetGroupInfoRsp rsp = new GetGroupInfoRsp();
        rsp.seq = req.seq;
        rsp.info = group(req.groupId);
        return rsp;
    }

    private synchronized GetGroupMemberListRsp getGroupMemberList(GetGroupMemberListReq req) throws WupFail {
        group(req.groupId);
        List<Member> all = new ArrayList<>(members(req.groupId).values());
        int from = (int) Math.max(0, req.seed);
        int to = Math.min(all.size(), from + MEMBER_PAGE);
        GetGroupMemberListRsp rsp = new GetGroupMemberListRsp();
        rsp.seq = req.seq;
        rsp.list = new ArrayList<>();
        for (Member member : all.subList(Math.min(from, to), to)) {
            rsp.list.add(withUser(member.info));
        }
        rsp.seed = to < all.size() ? to : -2;
        return rsp;
    }

    /**
     * The caller's membership; a visitor (or a caller not signed in) gets an empty one.
     */
    private synchronized GetGroupMemberRsp getUserGroupMember(GetGroupMemberReq req) throws WupFail {
        GetGroupMemberRsp rsp = new GetGroupMemberRsp();
        rsp.seq = req.seq;
        rsp.groupInfo = group(req.groupId);
        Member member = members(req.groupId).get(caller(req.tId));
        rsp.info = member == null ? new GroupMemberInfo() : withUser(member.info);
        return rsp;
    }

    private synchronized ModifyGroupMemberRsp modifyUserGroupMember(ModifyGroupMemberReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        Member member = req.info == null ? null : members(req.info.groupId).get(uid);
        if (member == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "not a member");
        }
        member.info.block = req.info.block;
        member.info.head = req.info.head;
        ModifyGroupMemberRsp rsp = new ModifyGroupMemberRsp();
        rsp.seq = req.seq;
        rsp.msg = "ok";
        return rsp;
    }

    /**
     * type 1 joins (the messages so far count as had), type 2 quits.
     */
    private synchronized SubGroupRsp subGroup(SubGroupReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        group(req.groupId);
        Map<Long, Member> members = members(req.groupId);
        if (req.type == 1) {
            if (!members.containsKey(uid)) {
                Member member = new Member();
                member.info.id = uid;
                member.info.groupId = req.groupId;
                member.info.uid = uid;
                member.info.joinTime = System.currentTimeMillis();
                member.info.memberType = MEMBER;
                member.readMsgId = lastMsgId(req.groupId);
                members.put(uid, member);
            }
        } else if (req.type == 2) {
            if (members.remove(uid) == null) {
                throw new WupFail(RspCode._kMRC_NOTFOUND, "not a member");
            }
        } else {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "no such type " + req.type);
        }
        SubGroupRsp rsp = new SubGroupRsp();
        rsp.seq = req.seq;
        rsp.msg = "ok";
        return rsp;
    }

    private synchronized GetUserGroupListRsp getUserGroupList(GetUserGroupListReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        GetUserGroupListRsp rsp = new GetUserGroupListRsp();
        rsp.seq = req.seq;
        rsp.list = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, Member>> group : mMembers.entrySet()) {
            Member member = group.getValue().get(uid);
            if (member != null) {
                UserGroupAndMember item = new UserGroupAndMember();
                item.groupInfo = info(group.getKey());
                item.groupMemberInfo = copy(member.info);
                rsp.list.add(item);
            }
        }
        return rsp;
    }

    private synchronized SendGroupTextMsgRsp sendGroupTextMsg(SendGroupTextMsgReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        GroupInfo group = group(req.groupId);
        SendGroupTextMsgRsp rsp = new SendGroupTextMsgRsp();
        rsp.seq = req.seq;
        rsp.serverTime = System.currentTimeMillis();
        Member sender = members(req.groupId).get(uid);
        if (sender == null) {
            rsp.code = RspCode._kMRC_NOTFOUND;
            rsp.msg = "not a member";
            return rsp;
        }
        if (sender.muted) {
            rsp.code = RspCode._kMRC_CHAT_FORBIDED;
            rsp.msg = "你已被禁言";
            return rsp;
        }
        if (mStore.moments.hasBannedWord(req.value)) {
            rsp.code = RspCode._kMRC_INVALID_CHAT;
            rsp.msg = "banned words";
            return rsp;
        }
        TopUserInfo user = mUsers.info(uid);
        GroupData data = new GroupData();
        data.uid = uid;
        data.nickname = user.nickname;
        data.avatarUrl = user.avatarUrl;
        data.sex = user.sex;
        data.value = req.value;
        data.sendTime = rsp.serverTime;
        data.msgId = mNextMsgId++;
        data.extData = req.extData;
        data.group = group;
        data.memberType = sender.info.memberType;
        data.type = req.type;
        data.replyToMsg = new ArrayList<>();
        for (GroupData old : mMessages.get(req.groupId)) {
            if (req.replyToMsgId != 0 && old.msgId == req.replyToMsgId) {
                GroupData replied = copy(old);
                replied.replyToMsg = new ArrayList<>();
                data.replyToMsg.add(replied);
            }
        }
        mMessages.get(req.groupId).add(data);
        sender.info.lastSpeakTime = data.sendTime;
        sender.readMsgId = data.msgId;
        fanOut(req.groupId, uid, data);

        rsp.msgId = data.msgId;
        rsp.data = new GroupChatContentInfo();
        rsp.data.msgId = data.msgId;
        rsp.data.sMsgId = String.valueOf(data.msgId);
        rsp.data.groupId = req.groupId;
        rsp.data.uid = uid;
        rsp.data.sendTime = data.sendTime;
        rsp.data.msg = data.value;
        rsp.data.msgType = data.type;
        rsp.data.extData = data.extData;
        return rsp;
    }

    /**
     * Pushes the message to every member but the sender and to the visitors polling with the
     * group; a member has it once the poll hands it over.
     */
    private void fanOut(long groupId, long senderUid, GroupData data) {
        byte[] bytes = WupWire.encode(data);
        String key = String.valueOf(groupId);
        Map<Long, Long> targets = new HashMap<>();
        for (long visitor : mPushes.listeners(key)) {
            targets.put(visitor, 0L);
        }
        for (long uid : members(groupId).keySet()) {
            targets.put(linkId(uid), uid);
        }
        targets.remove(linkId(senderUid));
        for (Map.Entry<Long, Long> target : targets.entrySet()) {
            long uid = target.getValue();
            mPushes.enqueue(target.getKey(), URI_GROUP_DATA, key, bytes, uid == 0 ? null : () -> delivered(groupId, uid, data.msgId));
        }
    }

    /**
     * The id the user's long link polls with: the sign-in account (udbId), which the app gives
     * the network SDK as its uid.
     */
    static long linkId(Users users, long uid) {
        TopUserInfo info = users.info(uid);
        return info == null ? 0 : info.udbid;
    }

    private long linkId(long uid) {
        return linkId(mUsers, uid);
    }

    private synchronized void delivered(long groupId, long uid, long msgId) {
        Member member = members(groupId).get(uid);
        if (member != null && member.readMsgId < msgId) {
            member.readMsgId = msgId;
        }
    }

    /**
     * The latest messages, oldest first, before msgId (0: the newest).
     */
    private synchronized GetGroupMsgRsp getGroupChatHistoryForVisitor(GetGroupMsgReq req) throws WupFail {
        group(req.groupId);
        List<GroupData> before = new ArrayList<>();
        for (GroupData data : mMessages.get(req.groupId)) {
            if (req.msgId <= 0 || data.msgId < req.msgId) {
                before.add(data);
            }
        }
        GetGroupMsgRsp rsp = new GetGroupMsgRsp();
        rsp.seq = req.seq;
        rsp.datalist = new ArrayList<>(before.subList(Math.max(0, before.size() - HISTORY_PAGE), before.size()));
        rsp.list = new ArrayList<>();
        rsp.sendTime = System.currentTimeMillis();
        return rsp;
    }

    /**
     * At most count messages after msgId, oldest first; for a member (uid > 0) only those after
     * the ones they had, which they then have.
     */
    private synchronized UserHistoryMsgListRsp history(UserHistoryMsgListReq req, long uid) throws WupFail {
        group(req.groupId);
        Member member = uid > 0 ? members(req.groupId).get(uid) : null;
        if (uid > 0 && member == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "not a member");
        }
        long after = member == null ? req.msgId : Math.max(req.msgId, member.readMsgId);
        UserHistoryMsgListRsp rsp = new UserHistoryMsgListRsp();
        rsp.list = new ArrayList<>();
        for (GroupData data : mMessages.get(req.groupId)) {
            if (data.msgId > after && rsp.list.size() < req.count) {
                rsp.list.add(data);
            }
        }
        if (member != null && !rsp.list.isEmpty()) {
            member.readMsgId = rsp.list.get(rsp.list.size() - 1).msgId;
        }
        return rsp;
    }

    private synchronized GetUserTotalRsp getUserUnReadMsgTotal(GetUserTotalReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        GetUserTotalRsp rsp = new GetUserTotalRsp();
        rsp.seq = req.seq;
        rsp.list = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, Member>> group : mMembers.entrySet()) {
            Member member = group.getValue().get(uid);
            if (member == null) {
                continue;
            }
            ImMsgData item = new ImMsgData();
            item.uid = uid;
            item.tagetId = group.getKey();
            item.iconUrl = mGroups.get(group.getKey()).iconUrl;
            item.block = member.info.block;
            for (GroupData data : mMessages.get(group.getKey())) {
                if (data.msgId > member.readMsgId && data.uid != uid) {
                    item.unReadQty++;
                }
                item.lastMsgId = data.msgId;
                item.lastMsgValue = data.value;
                item.msgType = data.type;
                item.sendTime = data.sendTime;
            }
            rsp.list.add(item);
        }
        return rsp;
    }

    /**
     * The playable address of an uploaded video (Store.videos, the video upload area's); not
     * found until it is there.
     */
    private VideoSingleRsp getVideoForGroupChat(VideoSingleReq req) throws WupFail {
        TopVideoInfo video = mStore.videos.info(req.vid);
        String url = video == null ? null : video.sUrl;
        if (url == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no video " + req.vid);
        }
        VideoHandlerDetailInfo detail = new VideoHandlerDetailInfo();
        detail.vid = req.vid;
        detail.handleUrl = url;
        detail.definition = req.definition;
        VideoSingleRsp rsp = new VideoSingleRsp();
        rsp.seq = req.seq;
        rsp.info = new VideoHandlerInfo();
        rsp.info.vid = req.vid;
        rsp.info.details = new ArrayList<>();
        rsp.info.details.add(detail);
        return rsp;
    }

    private GroupInfo group(long groupId) throws WupFail {
        if (!mGroups.containsKey(groupId)) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no group " + groupId);
        }
        return info(groupId);
    }

    /**
     * A copy of the group's info with its member count.
     */
    private GroupInfo info(long groupId) {
        GroupInfo info = copy(mGroups.get(groupId));
        info.memberCount = members(groupId).size();
        return info;
    }

    private Map<Long, Member> members(long groupId) {
        return mMembers.getOrDefault(groupId, new LinkedHashMap<>());
    }

    private long lastMsgId(long groupId) {
        List<GroupData> messages = mMessages.get(groupId);
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).msgId;
    }

    private long caller(UserId tId) {
        try {
            return mUsers.auth(tId);
        } catch (WupFail notSignedIn) {
            return 0;
        }
    }

    private GroupMemberInfo withUser(GroupMemberInfo info) {
        GroupMemberInfo copy = copy(info);
        copy.user = mUsers.info(info.uid);
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <T extends JceStruct> T copy(T struct) {
        return (T) WupWire.decode(WupWire.encode(struct), struct.getClass());
    }
}

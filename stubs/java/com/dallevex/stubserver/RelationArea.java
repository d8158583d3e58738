package com.dallevex.stubserver;

import com.duowan.topplayer.PageVo;
import com.duowan.topplayer.RelationOptType;
import com.duowan.topplayer.RelationshipByPageReq;
import com.duowan.topplayer.RelationshipByPageRsp;
import com.duowan.topplayer.RelationshipInfo;
import com.duowan.topplayer.RelationshipReq;
import com.duowan.topplayer.RelationshipRsp;
import com.duowan.topplayer.RelationshipTotalReq;
import com.duowan.topplayer.RelationshipTotalRsp;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TopUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: following users on topui. A list row is seen from the list's owner, as the
 * follower and following screens read it: followUid the owner, followedUid the other user,
 * relation the owner's relation to them (as getRelation gives it). Lists page by page number from
 * 1, newest first.
 */
final class RelationArea implements Area {
    private static final int DEFAULT_PAGE_SIZE = 20;

    private final Users mUsers;
    private final Relations mRelations;
    private final Notices mNotices;

    RelationArea(Store store) {
        mUsers = store.users;
        mRelations = store.relations;
        mNotices = store.notices;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "follow", RelationshipReq.class, this::follow);
        wup.on("topui", "getRelation", RelationshipReq.class, this::getRelation);
        wup.on("topui", "getFolloweringByPage", RelationshipByPageReq.class, req -> page(req, true));
        wup.on("topui", "getFollowersByPage", RelationshipByPageReq.class, req -> page(req, false));
        wup.on("topui", "getFolloweringCount", RelationshipTotalReq.class, req -> total(req, true));
        wup.on("topui", "getFollowersCount", RelationshipTotalReq.class, req -> total(req, false));
    }

    /** The caller follows (type 0) or unfollows (type 1) uid2. */
    private RelationshipRsp follow(RelationshipReq req) throws WupFail {
        long me = mUsers.auth(req.tId);
        if (req.uid2 == me) {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "cannot follow oneself");
        }
        if (mUsers.info(req.uid2) == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such user");
        }
        if (req.type == RelationOptType._FOLLOW) {
            mRelations.follow(me, req.uid2);
            mNotices.follow(req.uid2, me);
        } else if (req.type == RelationOptType._CANCLE) {
            mRelations.unfollow(me, req.uid2);
        } else {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "unknown type " + req.type);
        }
        return reply(req, me);
    }

    private RelationshipRsp getRelation(RelationshipReq req) throws WupFail {
        return reply(req, req.uid != 0 ? req.uid : mUsers.auth(req.tId));
    }

    private RelationshipRsp reply(RelationshipReq req, long uid) {
        RelationshipRsp rsp = new RelationshipRsp();
        rsp.seq = req.seq;
        rsp.relations = row(uid, req.uid2);
        return rsp;
    }

    private RelationshipByPageRsp page(RelationshipByPageReq req, boolean following) {
        List<Long> uids = following ? mRelations.following(req.uid) : mRelations.followers(req.uid);
        int num = req.page == null ? 1 : Math.max(1, req.page.iPageNum);
        int size = req.page == null || req.page.iPageSize <= 0 ? DEFAULT_PAGE_SIZE : req.page.iPageSize;
        ArrayList<RelationshipInfo> rows = new ArrayList<>();
        for (int i = (num - 1) * size; i < Math.min(uids.size(), num * size); i++) {
            rows.add(row(req.uid, uids.get(i)));
        }
        RelationshipByPageRsp rsp = new RelationshipByPageRsp();
        rsp.seq = req.seq;
        rsp.relations = rows;
        rsp.page = new PageVo(num, size, uids.size());
        return rsp;
    }

    private RelationshipTotalRsp total(RelationshipTotalReq req, boolean following) {
        RelationshipTotalRsp rsp = new RelationshipTotalRsp();
        rsp.seq = req.seq;
        rsp.total = (following ? mRelations.following(req.uid) : mRelations.followers(req.uid)).size();
        return rsp;
    }

    private RelationshipInfo row(long owner, long other) {
        return new RelationshipInfo(user(owner), user(other), mRelations.relation(owner, other));
    }

    private TopUserInfo user(long uid) {
        TopUserInfo info = mUsers.info(uid);
        if (info == null) {
            info = new TopUserInfo();
            info.uid = uid;
        }
        return info;
    }
}

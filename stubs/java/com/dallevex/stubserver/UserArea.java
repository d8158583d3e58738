package com.dallevex.stubserver;

import com.duowan.topplayer.GetUserDetailReq;
import com.duowan.topplayer.GetUserDetailRsp;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.UpdateUserDetailReq;
import com.duowan.topplayer.UpdateUserDetailRsp;
import com.duowan.topplayer.UserBaseAndDetailReq;
import com.duowan.topplayer.UserBaseAndDetailRsp;
import com.duowan.topplayer.UserId;
import com.duowan.topplayer.UserReq;
import com.duowan.topplayer.UserRsp;
import com.duowan.topplayer.YesOrNo;

/**
 * Replacement server: sign-in and the users' own data on topui. A nickname holding a banned word
 * (as moments and comments) is refused with kMRC_BLACK_WORD (201).
 */
final class UserArea implements Area {
    private final Users mUsers;
    private final Moments mMoments;

    UserArea(Store store) {
        mUsers = store.users;
        mMoments = store.moments;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "login", UserReq.class, this::login);
        wup.on("topui", "getUserInfo", UserReq.class, this::getUserInfo);
        wup.on("topui", "setUserInfoWithVerify", UserBaseAndDetailReq.class, this::setUserInfoWithVerify);
        wup.on("topui", "getUserDetail", GetUserDetailReq.class, this::getUserDetail);
        wup.on("topui", "updateUserDetail", UpdateUserDetailReq.class, this::updateUserDetail);
    }

    private UserRsp login(UserReq req) throws WupFail {
        if (req.tId == null) {
            throw new WupFail(RspCode._kMRC_AUTH_ERR, "no account");
        }
        Users.Login login = mUsers.login(req.tId.udbId, req.tId.sToken);
        UserId id = new UserId();
        id.lUid = login.info.uid;
        id.udbId = req.tId.udbId;
        id.sToken = req.tId.sToken;
        return new UserRsp(id, req.sSeq, login.info, login.isNew ? YesOrNo._YES : YesOrNo._NO);
    }

    /**
     * The user asked for, or the caller when the request names none.
     */
    private UserBaseAndDetailRsp getUserInfo(UserReq req) throws WupFail {
        long uid = req.uid != 0 ? req.uid : mUsers.auth(req.tId);
        TopUserInfo info = mUsers.info(uid);
        if (info == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such user");
        }
        UserBaseAndDetailRsp rsp = new UserBaseAndDetailRsp();
        rsp.tId = req.tId;
        rsp.tInfo = info;
        rsp.seq = req.sSeq;
        return rsp;
    }

    private UserBaseAndDetailRsp setUserInfoWithVerify(UserBaseAndDetailReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        if (req.tInfo == null) {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "no info");
        }
        if (mMoments.hasBannedWord(req.tInfo.nickname)) {
            throw new WupFail(RspCode._kMRC_BLACK_WORD, "昵称含有敏感词");
        }
        mUsers.setInfo(uid, req.tInfo);
        UserBaseAndDetailRsp rsp = new UserBaseAndDetailRsp();
        rsp.tId = req.tId;
        rsp.tInfo = mUsers.info(uid);
        rsp.seq = req.seq;
        return rsp;
    }

    private GetUserDetailRsp getUserDetail(GetUserDetailReq req) throws WupFail {
        GetUserDetailRsp rsp = new GetUserDetailRsp();
        rsp.seq = req.seq;
        rsp.detail = mUsers.detail(mUsers.auth(req.tId));
        return rsp;
    }

    private UpdateUserDetailRsp updateUserDetail(UpdateUserDetailReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        if (req.detail != null) {
            mUsers.setUserGroup(uid, req.detail.userGroup);
        }
        UpdateUserDetailRsp rsp = new UpdateUserDetailRsp();
        rsp.seq = req.seq;
        return rsp;
    }
}

/*
 * Maps seven topui servant functions onto the in-memory comment store: each handler unpacks its
 * request, calls Comments and copies the result or page back, and some also copy the request's
 * seq. Reads resolve the caller through viewer, so a failed sign-in makes them a visitor with uid
 * 0. Writes call Users.auth directly, so its WupFail ends the call. getUserCommentDetailList does
 * the same when the request names no uid.
 */
package com.dallevex.stubserver;

import com.duowan.topplayer.TopAddCommentLikeReq;
import com.duowan.topplayer.TopAddCommentLikeRsp;
import com.duowan.topplayer.TopAddCommentReq;
import com.duowan.topplayer.TopAddCommentRsp;
import com.duowan.topplayer.TopCommentDetailInfo;
import com.duowan.topplayer.TopCommentInfo;
import com.duowan.topplayer.TopDelCommentLikeReq;
import com.duowan.topplayer.TopDelCommentLikeRsp;
import com.duowan.topplayer.TopDelCommentReq;
import com.duowan.topplayer.TopDelCommentRsp;
import com.duowan.topplayer.TopGetCommentBatchReq;
import com.duowan.topplayer.TopGetCommentBatchRsp;
import com.duowan.topplayer.TopGetCommentDetailListReq;
import com.duowan.topplayer.TopGetCommentDetailListRsp;
import com.duowan.topplayer.TopGetCommentListReq;
import com.duowan.topplayer.TopGetCommentListRsp;
import com.duowan.topplayer.UserId;

/**
 * Replacement server: the comment functions of topui, answered from Store.comments. getCommentList
 * gives a moment's hot comments (assess 1), its newest ones (assess -1) or the replies of one
 * thread (comLevel 2 with lTopCommId), each paging by its own seed.
 */
final class CommentArea implements Area {
    private final Users mUsers;
    private final Comments mComments;

    CommentArea(Store store) {
        mUsers = store.users;
        mComments = store.comments;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getCommentList", TopGetCommentListReq.class, this::getCommentList);
        wup.on("topui", "addComment", TopAddCommentReq.class, this::addComment);
        wup.on("topui", "delComment", TopDelCommentReq.class, this::delComment);
        wup.on("topui", "addCommentLike", TopAddCommentLikeReq.class, this::addCommentLike);
        wup.on("topui", "delCommentLike", TopDelCommentLikeReq.class, this::delCommentLike);
        wup.on("topui", "getCommentBatch", TopGetCommentBatchReq.class, this::getCommentBatch);
        wup.on("topui", "getUserCommentDetailList", TopGetCommentDetailListReq.class, this::getUserCommentDetailList);
    }

    /** The signed-in caller, or 0 for a visitor. */
    private long viewer(UserId tId) {
        try {
            return mUsers.auth(tId);
        } catch (WupFail visitor) {
            return 0;
        }
    }

    private TopGetCommentListRsp getCommentList(TopGetCommentListReq req) {
        long viewer = viewer(req.tId);
        Comments.Page<TopCommentInfo> page = req.comLevel == 2
                ? mComments.replies(req.sMomId, req.lTopCommId, viewer, req.lSeed)
                : req.assess == 1 ? mComments.hot(req.sMomId, viewer, req.lSeed) : mComments.newest(req.sMomId, viewer, req.lSeed);
        TopGetCommentListRsp rsp = new TopGetCommentListRsp();
        rsp.vComment = page.comments;
        rsp.lSeed = page.seed;
        rsp.total = page.comments.size();
        rsp.seq = req.seq;
        return rsp;
    }

    private TopAddCommentRsp addComment(TopAddCommentReq req) throws WupFail {
        long topId = req.comLevel == 2 ? req.lTopCommId : 0;
        TopAddCommentRsp rsp = new TopAddCommentRsp();
        rsp.tComment = mComments.add(mUsers.auth(req.tId), req.sMomId, topId, req.lReplyToComId, req.tContent);
        rsp.sMessage = "ok";
        return rsp;
    }

    private TopDelCommentRsp delComment(TopDelCommentReq req) throws WupFail {
        mComments.delete(mUsers.auth(req.tId), req.sMomId, req.lCommentId);
        TopDelCommentRsp rsp = new TopDelCommentRsp();
        rsp.sMessage = "ok";
        rsp.seq = req.seq;
        return rsp;
    }

    private TopAddCommentLikeRsp addCommentLike(TopAddCommentLikeReq req) throws WupFail {
        mComments.like(mUsers.auth(req.tId), req.lCommentId, true);
        TopAddCommentLikeRsp rsp = new TopAddCommentLikeRsp();
        rsp.sMessage = "ok";
        rsp.seq = req.seq;
        return rsp;
    }

    private TopDelCommentLikeRsp delCommentLike(TopDelCommentLikeReq req) throws WupFail {
        mComments.like(mUsers.auth(req.tId), req.lCommentId, false);
        TopDelCommentLikeRsp rsp = new TopDelCommentLikeRsp();
        rsp.sMessage = "ok";
        return rsp;
    }

    private TopGetCommentBatchRsp getCommentBatch(TopGetCommentBatchReq req) {
        TopGetCommentBatchRsp rsp = new TopGetCommentBatchRsp();
        rsp.vComment = mComments.batch(req.momid, req.comIds, viewer(req.tId));
        rsp.seq = req.seq;
        return rsp;
    }

    /** The comments of the user asked for, or of the caller when the request names none. */
    private TopGetCommentDetailListRsp getUserCommentDetailList(TopGetCommentDetailListReq req) throws WupFail {
        long viewer = viewer(req.tId);
        Comments.Page<TopCommentDetailInfo> page = mComments.ofUser(req.uid != 0 ? req.uid : mUsers.auth(req.tId), viewer, req.lSeed);
        TopGetCommentDetailListRsp rsp = new TopGetCommentDetailListRsp();
        rsp.vComment = page.comments;
        rsp.lSeed = page.seed;
        rsp.total = page.comments.size();
        return rsp;
    }
}

package com.dallevex.stubserver;

import com.duowan.topplayer.GetUserFollowMomentReq;
import com.duowan.topplayer.GetUserFollowMomentRsp;
import com.duowan.topplayer.QueryLikeMomentReq;
import com.duowan.topplayer.QueryMomentBatchReq;
import com.duowan.topplayer.QueryMomentByThemeReq;
import com.duowan.topplayer.QueryMomentByThemeRsp;
import com.duowan.topplayer.QueryMomentReq;
import com.duowan.topplayer.QueryMomentRsp;
import com.duowan.topplayer.QueryMomentTopReq;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TopDelMomentReq;
import com.duowan.topplayer.TopDelMomentRsp;
import com.duowan.topplayer.TopFavorMomentReq;
import com.duowan.topplayer.TopFavorMomentRsp;
import com.duowan.topplayer.TopGetMomentDetailReq;
import com.duowan.topplayer.TopGetMomentDetailRsp;
import com.duowan.topplayer.TopHybridMoment;
import com.duowan.topplayer.TopModifyMomentReq;
import com.duowan.topplayer.TopModifyMomentRsp;
import com.duowan.topplayer.TopMomentAttachment;
import com.duowan.topplayer.TopMomentInfo;
import com.duowan.topplayer.TopPostMomentReq;
import com.duowan.topplayer.TopPostMomentRsp;
import com.duowan.topplayer.TopStepMomentReq;
import com.duowan.topplayer.TopStepMomentRsp;
import com.duowan.topplayer.UserId;

import java.util.ArrayList;

/**
 * Replacement server: the moment functions of topui (post, modify, delete, detail, batch, like,
 * step and the lists), answered from Store.moments. Lists page by seed: 0 the first page, the
 * reply's seed the next one, -2 the end.
 */
final class MomentArea implements Area {
    private final Users mUsers;
    private final Moments mMoments;

    MomentArea(Store store) {
        mUsers = store.users;
        mMoments = store.moments;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "postMoment", TopPostMomentReq.class, this::postMoment);
        wup.on("topui", "modifyMomentExternal", TopModifyMomentReq.class, this::modifyMoment);
        wup.on("topui", "delMoment", TopDelMomentReq.class, this::delMoment);
        wup.on("topui", "getMomentDetail", TopGetMomentDetailReq.class, this::getMomentDetail);
        wup.on("topui", "getMomentBatch", QueryMomentBatchReq.class, this::getMomentBatch);
        wup.on("topui", "favorMoment", TopFavorMomentReq.class, this::favorMoment);
        wup.on("topui", "stepMoment", TopStepMomentReq.class, this::stepMoment);
        wup.on("topui", "getMomentList", QueryMomentReq.class, this::getMomentList);
        wup.on("topui", "getMomentListForNewUser", QueryMomentReq.class, this::getMomentList);
        wup.on("topui", "getTopicMomentList", QueryMomentReq.class, this::getMomentList);
        wup.on("topui", "getUserMomentList", QueryMomentReq.class, this::getUserMomentList);
        wup.on("topui", "getMomentListByOwner", QueryMomentReq.class, this::getUserMomentList);
        wup.on("topui", "getLikeMomentList", QueryLikeMomentReq.class, this::getLikeMomentList);
        wup.on("topui", "getMomentTopListV2", QueryMomentTopReq.class, this::getMomentTopListV2);
        wup.on("topui", "getMomentListByTheme", QueryMomentByThemeReq.class, this::getMomentListByTheme);
        wup.on("topui", "getUserFollowMoment", GetUserFollowMomentReq.class, this::getUserFollowMoment);
    }

    /** The signed-in caller, or 0 for a visitor. */
    private long viewer(UserId tId) {
        try {
            return mUsers.auth(tId);
        } catch (WupFail visitor) {
            return 0;
        }
    }

    private void checkWords(TopMomentAttachment attachment) throws WupFail {
        TopHybridMoment data = attachment == null ? null : attachment.vCompleteData;
        if (data != null && mMoments.hasBannedWord(data.sTitle + "\n" + data.sHtmlDoc)) {
            throw new WupFail(RspCode._kMRC_BLACK_WORD, "banned word");
        }
    }

    private TopPostMomentRsp postMoment(TopPostMomentReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        checkWords(req.tAttachment);
        TopPostMomentRsp rsp = new TopPostMomentRsp();
        rsp.sMomid = mMoments.post(uid, req.tAttachment, req.themeIds, req.tTagIds, req.tTopicIds);
        rsp.seq = req.seq;
        return rsp;
    }

    private TopModifyMomentRsp modifyMoment(TopModifyMomentReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        checkWords(req.tAttachment);
        mMoments.modify(uid, req.sMomid, req.tAttachment, req.themeIds, req.tagIds, req.topicIds);
        TopModifyMomentRsp rsp = new TopModifyMomentRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    private TopDelMomentRsp delMoment(TopDelMomentReq req) throws WupFail {
        mMoments.delete(mUsers.auth(req.tId), req.sMomid);
        TopDelMomentRsp rsp = new TopDelMomentRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    private TopGetMomentDetailRsp getMomentDetail(TopGetMomentDetailReq req) throws WupFail {
        TopGetMomentDetailRsp rsp = new TopGetMomentDetailRsp();
        rsp.tMoment = mMoments.read(req.sMomid, viewer(req.tId));
        rsp.seq = req.seq;
        return rsp;
    }

    private QueryMomentRsp getMomentBatch(QueryMomentBatchReq req) {
        long viewer = viewer(req.tId);
        ArrayList<TopMomentInfo> found = new ArrayList<>();
        if (req.momids != null) {
            for (String id : req.momids) {
                TopMomentInfo moment = mMoments.get(id, viewer);
                if (moment != null) {
                    found.add(moment);
                }
            }
        }
        return reply(req.seq, new Moments.Page(found, Moments.END));
    }

    private TopFavorMomentRsp favorMoment(TopFavorMomentReq req) throws WupFail {
        mMoments.favor(mUsers.auth(req.tId), req.sMomid, req.iOpt == 1);
        TopFavorMomentRsp rsp = new TopFavorMomentRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    private TopStepMomentRsp stepMoment(TopStepMomentReq req) throws WupFail {
        mMoments.step(mUsers.auth(req.tId), req.sMomid, req.iOpt == 1);
        TopStepMomentRsp rsp = new TopStepMomentRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    /** A tag's or a topic's feed: newest first when createTimeOrder is set, else hottest first. */
    private QueryMomentRsp getMomentList(QueryMomentReq req) {
        boolean hot = req.createTimeOrder < 0 && req.hotOrder >= 0;
        return reply(req.seq, mMoments.list(req.lTagId, req.lTopicId, hot, req.isRecommand == 1, viewer(req.tId), req.lSeed));
    }

    private QueryMomentRsp getUserMomentList(QueryMomentReq req) {
        return reply(req.seq, mMoments.ofOwner(req.uid, viewer(req.tId), req.lSeed));
    }

    private QueryMomentRsp getLikeMomentList(QueryLikeMomentReq req) {
        return reply(req.seq, mMoments.likedBy(req.uid, viewer(req.tId), req.lSeed));
    }

    private QueryMomentRsp getMomentTopListV2(QueryMomentTopReq req) {
        return reply(req.seq, new Moments.Page(mMoments.pinned(req.lTagId, viewer(req.tId)), Moments.END));
    }

    private QueryMomentByThemeRsp getMomentListByTheme(QueryMomentByThemeReq req) {
        Moments.Page page = mMoments.ofTheme(req.themeId, req.tabId, req.isRecommand == 1, viewer(req.tId), req.seed);
        QueryMomentByThemeRsp rsp = new QueryMomentByThemeRsp();
        rsp.seq = req.seq;
        rsp.lists = page.moments;
        rsp.seed = page.seed;
        return rsp;
    }

    private GetUserFollowMomentRsp getUserFollowMoment(GetUserFollowMomentReq req) throws WupFail {
        Moments.Page page = mMoments.ofFollowedThemes(mUsers.auth(req.tId), req.themeId, req.seed);
        GetUserFollowMomentRsp rsp = new GetUserFollowMomentRsp();
        rsp.seq = req.seq;
        rsp.list = page.moments;
        rsp.seed = page.seed;
        return rsp;
    }

    private static QueryMomentRsp reply(String seq, Moments.Page page) {
        QueryMomentRsp rsp = new QueryMomentRsp();
        rsp.seq = seq;
        rsp.lists = page.moments;
        rsp.lSeed = page.seed;
        return rsp;
    }
}

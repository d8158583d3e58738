package com.dallevex.stubserver;

import com.duowan.topplayer.FollowTopicReq;
import com.duowan.topplayer.FollowTopicRsp;
import com.duowan.topplayer.GetFollowTopicCountReq;
import com.duowan.topplayer.GetFollowTopicCountRsp;
import com.duowan.topplayer.GetFollowTopicReq;
import com.duowan.topplayer.GetFollowTopicRsp;
import com.duowan.topplayer.PageVo;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TopicBatchReq;
import com.duowan.topplayer.TopicBatchRsp;
import com.duowan.topplayer.TopicInfo;
import com.duowan.topplayer.TopicNavReq;
import com.duowan.topplayer.TopicReq;
import com.duowan.topplayer.TopicRsp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Replacement server: topics on topui. The topics come from the seed ("topics"); follows are kept
 * in Store.followedTopics, views here; a topic's counts are computed from them and from the
 * moments. Follow answers code 0 when it changed the follow, 2 when it was already so.
 */
final class TopicArea implements Area {
    static final int CHANGED = 0, ALREADY = 2;
    private static final Gson GSON = new Gson();

    private final Store mStore;
    private final Map<Long, TopicInfo> mTopics = new LinkedHashMap<>();
    private final Map<Long, Integer> mViews = new HashMap<>();

    TopicArea(Store store) {
        mStore = store;
        for (TopicInfo topic : store.seed.list("topics", TopicInfo.class)) {
            mTopics.put(topic.id, topic);
        }
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getTopic", TopicReq.class, this::getTopic);
        wup.on("topui", "followTopic", FollowTopicReq.class, this::followTopic);
        wup.on("topui", "getTopicBatch", TopicBatchReq.class, this::getTopicBatch);
        wup.on("topui", "getTopicList", TopicNavReq.class, this::getTopicList);
        wup.on("topui", "getFollowTopic", GetFollowTopicReq.class, this::getFollowTopic);
        wup.on("topui", "getFollowTopicCount", GetFollowTopicCountReq.class, this::getFollowTopicCount);
    }

    /** A topic's page: counts one more view; with relationQuery 1 the caller's follow too. */
    private synchronized TopicRsp getTopic(TopicReq req) throws WupFail {
        known(req.topicId);
        mViews.merge(req.topicId, 1, Integer::sum);
        TopicRsp rsp = new TopicRsp();
        rsp.seq = req.seq;
        rsp.topic = topic(req.topicId, req.relationQuery == 1 ? mStore.users.viewer(req.tId) : 0);
        return rsp;
    }

    /** Type 0 follows, 1 unfollows. */
    private FollowTopicRsp followTopic(FollowTopicReq req) throws WupFail {
        long uid = mStore.users.auth(req.tId);
        known(req.topicId);
        boolean changed = req.type == 0
                ? mStore.followedTopics.add(uid, req.topicId) : mStore.followedTopics.remove(uid, req.topicId);
        FollowTopicRsp rsp = new FollowTopicRsp();
        rsp.seq = req.seq;
        rsp.code = changed ? CHANGED : ALREADY;
        return rsp;
    }

    /** The topics named by ids (unknown ones left out), or a page of all of them, heaviest first. */
    private synchronized TopicBatchRsp getTopicBatch(TopicBatchReq req) {
        TopicBatchRsp rsp = new TopicBatchRsp();
        rsp.seq = req.seq;
        if (req.ids != null && !req.ids.isEmpty()) {
            rsp.topics = new ArrayList<>();
            for (long id : req.ids) {
                if (enabled(id)) {
                    rsp.topics.add(topic(id, 0));
                }
            }
            rsp.seed = ThemeArea.END;
        } else {
            List<TopicInfo> all = topics(topic -> true);
            rsp.topics = ThemeArea.page(all, req.seed);
            rsp.seed = ThemeArea.next(all.size(), req.seed);
        }
        return rsp;
    }

    /** A tag's topics (all topics for tag 0), recommended ones first. */
    private synchronized TopicBatchRsp getTopicList(TopicNavReq req) {
        List<TopicInfo> topics = topics(topic -> req.tagId <= 0 || topic.tagId == req.tagId);
        topics.sort(Comparator.comparingInt((TopicInfo topic) -> -topic.isRecommand));
        TopicBatchRsp rsp = new TopicBatchRsp();
        rsp.seq = req.seq;
        rsp.topics = new ArrayList<>(topics);
        rsp.seed = ThemeArea.END;
        return rsp;
    }

    /** The topics a user follows (the caller when uid is 0), by pages numbered from 1. */
    private synchronized GetFollowTopicRsp getFollowTopic(GetFollowTopicReq req) throws WupFail {
        long uid = req.uid != 0 ? req.uid : mStore.users.auth(req.tId);
        List<Long> ids = new ArrayList<>(mStore.followedTopics.of(uid));
        PageVo page = req.page == null ? new PageVo() : req.page;
        int size = page.iPageSize > 0 ? page.iPageSize : ids.size();
        int from = Math.min(Math.max(page.iPageNum - 1, 0) * size, ids.size());
        GetFollowTopicRsp rsp = new GetFollowTopicRsp();
        rsp.seq = req.seq;
        rsp.msg = "";
        rsp.topics = new ArrayList<>();
        for (long id : ids.subList(from, Math.min(from + size, ids.size()))) {
            rsp.topics.add(topic(id, mStore.users.viewer(req.tId)));
        }
        rsp.page = new PageVo();
        rsp.page.iPageNum = page.iPageNum;
        rsp.page.iPageSize = page.iPageSize;
        rsp.page.iTotal = ids.size();
        return rsp;
    }

    private GetFollowTopicCountRsp getFollowTopicCount(GetFollowTopicCountReq req) throws WupFail {
        long uid = req.uid != 0 ? req.uid : mStore.users.auth(req.tId);
        GetFollowTopicCountRsp rsp = new GetFollowTopicCountRsp();
        rsp.seq = req.seq;
        rsp.count = mStore.followedTopics.of(uid).size();
        return rsp;
    }

    private boolean enabled(long topicId) {
        TopicInfo topic = mTopics.get(topicId);
        return topic != null && topic.isEnable == 1;
    }

    private void known(long topicId) throws WupFail {
        if (!enabled(topicId)) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such topic");
        }
    }

    /** A copy as the viewer (0: no one) sees it: moments, views and the viewer's follow. */
    private TopicInfo topic(long topicId, long viewer) {
        TopicInfo topic = GSON.fromJson(GSON.toJson(mTopics.get(topicId)), TopicInfo.class);
        topic.mNum = momentCount(topicId);
        topic.topicView = mViews.getOrDefault(topicId, 0);
        topic.relation = viewer != 0 && mStore.followedTopics.contains(viewer, topicId) ? 1 : 0;
        return topic;
    }

    /** The enabled topics that pass the test, heaviest first. */
    private List<TopicInfo> topics(Predicate<TopicInfo> test) {
        List<TopicInfo> found = new ArrayList<>();
        for (long id : mTopics.keySet()) {
            if (enabled(id) && test.test(mTopics.get(id))) {
                found.add(topic(id, 0));
            }
        }
        found.sort(Comparator.comparingInt((TopicInfo topic) -> -topic.weight).thenComparingLong(topic -> topic.id));
        return found;
    }

    private int momentCount(long topicId) {
        return mStore.moments.countOfTopic(topicId);
    }
}

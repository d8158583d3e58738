package com.dallevex.stubserver;

import com.duowan.topplayer.ApkConfigInfo;
import com.duowan.topplayer.GetApkCongigReq;
import com.duowan.topplayer.GetApkConfigRsp;
import com.duowan.topplayer.TagBatchRsp;
import com.duowan.topplayer.TagInfo;
import com.duowan.topplayer.TagNavReq;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement server: the app's configuration from the seed file: the apk config for a channel
 * (seed "apkConfigs"; the one with apkSuffix 0 serves every other channel), the tag list (seed
 * "tags", the enabled ones, heaviest weight first) and the dynamic config SDK's parameter and
 * experiment configs (seed "dynamicConfig": {"params": {...}, "experiments": {...}}), answered to
 * POST config/query on its host as JSON of the same form. The apk configs are read
 * from the seed at each call, so a change to the seed's section is served at once.
 */
final class ConfigArea implements Area {
    private final Store mStore;
    private final List<TagInfo> mTags;
    private final JsonObject mDynamicConfig;

    ConfigArea(Store store) {
        mStore = store;
        mTags = store.seed.list("tags", TagInfo.class);
        mDynamicConfig = store.seed.object("dynamicConfig");
    }

    @Override
    public void register(Http http) {
        http.on("POST", "dynamic-config.example", "config/query", req -> Http.Reply.json(mDynamicConfig));
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getApkConfig", GetApkCongigReq.class, this::getApkConfig);
        wup.on("topui", "getTagList", TagNavReq.class, this::getTagList);
    }

    private GetApkConfigRsp getApkConfig(GetApkCongigReq req) {
        ApkConfigInfo found = new ApkConfigInfo();
        for (ApkConfigInfo config : mStore.seed.list("apkConfigs", ApkConfigInfo.class)) {
            if (String.valueOf(config.apkSuffix).equals(req.apkSuffix)) {
                found = config;
                break;
            }
            if (config.apkSuffix == 0) {
                found = config;
            }
        }
        GetApkConfigRsp rsp = new GetApkConfigRsp();
        rsp.seq = req.seq;
        rsp.apkConfig = found;
        return rsp;
    }

    private TagBatchRsp getTagList(TagNavReq req) {
        ArrayList<TagInfo> tags = new ArrayList<>();
        for (TagInfo tag : mTags) {
            if (tag.isEnable == 1) {
                tags.add(tag);
            }
        }
        tags.sort(Comparator.comparingInt((TagInfo tag) -> -tag.weight).thenComparingLong(tag -> tag.id));
        TagBatchRsp rsp = new TagBatchRsp();
        rsp.seq = req.seq;
        rsp.tagInfos = tags;
        return rsp;
    }
}

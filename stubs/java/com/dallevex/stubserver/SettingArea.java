package com.dallevex.stubserver;

import com.duowan.topplayer.GetPushConfigReq;
import com.duowan.topplayer.GetPushConfigRsp;
import com.duowan.topplayer.MessageUserConfigInfo;
import com.duowan.topplayer.UpdatePushConfigReq;
import com.duowan.topplayer.UpdatePushConfigRsp;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement server: the users' push settings on topui (like, comment, follow and official
 * notices; 0 on, 2 off). A user who never changed them has all on.
 */
public final class SettingArea implements Area {
    private final Users mUsers;
    private final Map<Long, MessageUserConfigInfo> mConfigs = new HashMap<>();

    SettingArea(Store store) {
        mUsers = store.users;
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getPushUserConfig", GetPushConfigReq.class, this::getPushUserConfig);
        wup.on("topui", "updatePushUserConfig", UpdatePushConfigReq.class, this::updatePushUserConfig);
    }

    private synchronized GetPushConfigRsp getPushUserConfig(GetPushConfigReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        GetPushConfigRsp rsp = new GetPushConfigRsp();
        rsp.config = copy(config(uid));
        rsp.msg = "";
        rsp.seq = req.seq;
        return rsp;
    }

    private synchronized UpdatePushConfigRsp updatePushUserConfig(UpdatePushConfigReq req) throws WupFail {
        long uid = mUsers.auth(req.tId);
        if (req.config != null) {
            MessageUserConfigInfo config = config(uid);
            config.likeConfig = req.config.likeConfig;
            config.commentConfig = req.config.commentConfig;
            config.followConfig = req.config.followConfig;
            config.officialConfig = req.config.officialConfig;
        }
        UpdatePushConfigRsp rsp = new UpdatePushConfigRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    /**
     * The push settings user uid has now.
     */
    public synchronized MessageUserConfigInfo pushConfig(long uid) {
        return copy(config(uid));
    }

    private MessageUserConfigInfo config(long uid) {
        return mConfigs.computeIfAbsent(uid, key -> {
            MessageUserConfigInfo config = new MessageUserConfigInfo();
            config.id = key;
            config.uid = key;
            return config;
        });
    }

    private static MessageUserConfigInfo copy(MessageUserConfigInfo config) {
        MessageUserConfigInfo copy = new MessageUserConfigInfo();
        copy.id = config.id;
        copy.uid = config.uid;
        copy.likeConfig = config.likeConfig;
        copy.commentConfig = config.commentConfig;
        copy.followConfig = config.followConfig;
        copy.officialConfig = config.officialConfig;
        return copy;
    }
}

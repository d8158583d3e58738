package com.dallevex.stubserver;

import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.UserDetailInfo;
import com.duowan.topplayer.UserId;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement server: the users. login makes a user for a new udbId (or finds the one it made)
 * and opens a session for the token it was given, which ends the account's previous session (one
 * device at a time); later calls name the user in their tId (lUid and sToken), which must match an
 * open session or the call is refused with kMRC_AUTH_ERR (101).
 */
public final class Users {
    private static final long FIRST_UID = 100001;

    public static final class Login {
        public final TopUserInfo info;
        public final boolean isNew;

        Login(TopUserInfo info, boolean isNew) {
            this.info = info;
            this.isNew = isNew;
        }
    }

    private final Map<Long, TopUserInfo> mUsers = new HashMap<>();
    private final Map<Long, Long> mUidByUdbId = new HashMap<>();
    private final Map<String, Long> mSessions = new HashMap<>();
    private final Map<Long, UserDetailInfo> mDetails = new HashMap<>();
    private long mNextUid = FIRST_UID;

    public synchronized Login login(long udbId, String token) throws WupFail {
        if (udbId == 0 || token == null || token.isEmpty()) {
            throw new WupFail(RspCode._kMRC_AUTH_ERR, "no account or ticket");
        }
        Long uid = mUidByUdbId.get(udbId);
        boolean isNew = uid == null;
        if (isNew) {
            uid = mNextUid++;
            TopUserInfo info = new TopUserInfo();
            info.uid = uid;
            info.udbid = udbId;
            info.nickname = "user" + uid;
            mUsers.put(uid, info);
            mUidByUdbId.put(udbId, uid);
        }
        mSessions.values().remove(uid);
        mSessions.put(token, uid);
        return new Login(copy(mUsers.get(uid)), isNew);
    }

    /**
     * The uid of the caller named in tId, or kMRC_AUTH_ERR.
     */
    public synchronized long auth(UserId tId) throws WupFail {
        Long uid = tId == null ? null : mSessions.get(tId.sToken);
        if (uid == null || uid != tId.lUid) {
            throw new WupFail(RspCode._kMRC_AUTH_ERR, "not signed in");
        }
        return uid;
    }

    /**
     * The uid of the caller named in tId, or 0 when no one is signed in (calls anyone may make).
     */
    public synchronized long viewer(UserId tId) {
        Long uid = tId == null ? null : mSessions.get(tId.sToken);
        return uid == null || uid != tId.lUid ? 0 : uid;
    }

    /**
     * How many users have a session open (the online count).
     */
    public synchronized int online() {
        return new java.util.HashSet<>(mSessions.values()).size();
    }

    /**
     * A copy of the user's info, or null when there is no such user.
     */
    public synchronized TopUserInfo info(long uid) {
        TopUserInfo info = mUsers.get(uid);
        return info == null ? null : copy(info);
    }

    /**
     * Sets the user's nickname, sex and avatar; kMRC_AUTH_NICKNAME_REPEAT (108) when another user
     * has that nickname.
     */
    public synchronized void setInfo(long uid, TopUserInfo info) throws WupFail {
        for (TopUserInfo other : mUsers.values()) {
            if (other.uid != uid && info.nickname != null && info.nickname.equals(other.nickname)) {
                throw new WupFail(RspCode._kMRC_AUTH_NICKNAME_REPEAT, "昵称已被使用");
            }
        }
        TopUserInfo user = mUsers.get(uid);
        user.nickname = info.nickname;
        user.sex = info.sex;
        user.avatarUrl = info.avatarUrl;
    }

    public synchronized UserDetailInfo detail(long uid) {
        UserDetailInfo stored = mDetails.get(uid);
        UserDetailInfo detail = new UserDetailInfo();
        detail.id = uid;
        detail.uid = uid;
        detail.userGroup = stored == null ? 0 : stored.userGroup;
        return detail;
    }

    public synchronized void setUserGroup(long uid, int userGroup) {
        UserDetailInfo detail = detail(uid);
        detail.userGroup = userGroup;
        mDetails.put(uid, detail);
    }

    private static TopUserInfo copy(TopUserInfo info) {
        TopUserInfo copy = new TopUserInfo();
        copy.uid = info.uid;
        copy.phone = info.phone;
        copy.nickname = info.nickname;
        copy.sex = info.sex;
        copy.avatarUrl = info.avatarUrl;
        copy.state = info.state;
        copy.udbid = info.udbid;
        copy.online = info.online;
        return copy;
    }
}

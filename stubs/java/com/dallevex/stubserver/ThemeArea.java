package com.dallevex.stubserver;

import com.duowan.topplayer.BannerBatchRsp;
import com.duowan.topplayer.BannerInfo;
import com.duowan.topplayer.BannerReq;
import com.duowan.topplayer.GetGroupListReq;
import com.duowan.topplayer.GetGroupListRsp;
import com.duowan.topplayer.GetGroupTotalReq;
import com.duowan.topplayer.GetGroupTotalRsp;
import com.duowan.topplayer.GetRecThemePageReq;
import com.duowan.topplayer.GetRecThemePageRsp;
import com.duowan.topplayer.GetThemeAndMomentPageReq;
import com.duowan.topplayer.GetThemeAndMomentPageRsp;
import com.duowan.topplayer.GetThemeBannerPageReq;
import com.duowan.topplayer.GetThemeBannerPageRsp;
import com.duowan.topplayer.GetThemeInfoReq;
import com.duowan.topplayer.GetThemeInfoRsp;
import com.duowan.topplayer.GetThemePageReq;
import com.duowan.topplayer.GetThemePageRsp;
import com.duowan.topplayer.GetThemeRankReq;
import com.duowan.topplayer.GetThemeRankRsp;
import com.duowan.topplayer.GetThemeTabInfoReq;
import com.duowan.topplayer.GetThemeTabInfoRsp;
import com.duowan.topplayer.GetThemeTagListReq;
import com.duowan.topplayer.GetThemeTagListRsp;
import com.duowan.topplayer.GetUserDefaultAvatarReq;
import com.duowan.topplayer.GetUserDefaultAvatarRsp;
import com.duowan.topplayer.GetUserFollowThemeCountReq;
import com.duowan.topplayer.GetUserFollowThemeCountRsp;
import com.duowan.topplayer.GetUserFollowThemeReq;
import com.duowan.topplayer.GroupChatContentInfo;
import com.duowan.topplayer.GroupInfoExternal;
import com.duowan.topplayer.ReadThemeReq;
import com.duowan.topplayer.ReadThemeRsp;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.SubThemeReq;
import com.duowan.topplayer.SubThemeRsp;
import com.duowan.topplayer.TagInfo;
import com.duowan.topplayer.ThemeAndFollowersInfo;
import com.duowan.topplayer.ThemeBannerInfo;
import com.duowan.topplayer.ThemeConfigTagInfo;
import com.duowan.topplayer.ThemeFollowersInfo;
import com.duowan.topplayer.ThemeInfo;
import com.duowan.topplayer.ThemeInfoAndMoment;
import com.duowan.topplayer.ThemeTabAndMoment;
import com.duowan.topplayer.ThemeTabInfo;
import com.duowan.topplayer.TopMomentInfo;
import com.duowan.topplayer.UnSubThemeReq;
import com.duowan.topplayer.UnSubThemeRsp;
import com.duowan.topplayer.getUserFollowThemeRsp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Replacement server: themes on topui. Themes with their tabs and banners, the theme tags (seed
 * "configTags" over "tags"), the theme tab's banners ("banners"), default avatars
 * ("defaultAvatars") and the groups of a theme ("groups", each naming its themeId) come from the
 * seed; subscriptions are kept here (Store.followedThemes), and a theme's counts are computed from them
 * and from the moments. Lists page by seed: the offset of the next page, -2 at the end.
 */
final class ThemeArea implements Area {
    /** Themes (and groups) per page. */
    static final int PAGE = 5;
    /** Moments shown with a theme (recommended themes) or a rank tab. */
    static final int PREVIEW = 3;
    static final int RANK = 1;
    /** The seed that ends a list. */
    static final long END = -2;

    private static final Gson GSON = new Gson();

    private final Store mStore;
    private final Follows mFollows = new Follows();
    private final Map<Long, JsonObject> mThemes = new LinkedHashMap<>();
    private final Map<Long, TagInfo> mTags = new LinkedHashMap<>();
    private final List<ThemeConfigTagInfo> mConfigTags;
    private final List<BannerInfo> mBanners;
    private final ArrayList<String> mAvatars = new ArrayList<>();
    private final List<JsonObject> mGroups = new ArrayList<>();

    ThemeArea(Store store) {
        mStore = store;
        store.followedThemes = mFollows;
        for (JsonElement theme : store.seed.array("themes")) {
            mThemes.put(theme.getAsJsonObject().get("id").getAsLong(), theme.getAsJsonObject());
        }
        for (TagInfo tag : store.seed.list("tags", TagInfo.class)) {
            mTags.put(tag.id, tag);
        }
        mConfigTags = store.seed.list("configTags", ThemeConfigTagInfo.class);
        mBanners = store.seed.list("banners", BannerInfo.class);
        for (JsonElement url : store.seed.array("defaultAvatars")) {
            mAvatars.add(url.getAsString());
        }
        for (JsonElement group : store.seed.array("groups")) {
            mGroups.add(group.getAsJsonObject());
        }
    }

    @Override
    public void register(Wup wup) {
        wup.on("topui", "getBannerList", BannerReq.class, this::getBannerList);
        wup.on("topui", "getThemeTagList", GetThemeTagListReq.class, this::getThemeTagList);
        wup.on("topui", "getThemeByPage", GetThemePageReq.class, this::getThemeByPage);
        wup.on("topui", "getRecThemeByPage", GetRecThemePageReq.class, this::getRecThemeByPage);
        wup.on("topui", "getThemeAndMomentByPage", GetThemeAndMomentPageReq.class, this::getThemeAndMomentByPage);
        wup.on("topui", "getThemeInfo", GetThemeInfoReq.class, this::getThemeInfo);
        wup.on("topui", "getThemeTabInfo", GetThemeTabInfoReq.class, this::getThemeTabInfo);
        wup.on("topui", "getThemeBannerByPage", GetThemeBannerPageReq.class, this::getThemeBannerByPage);
        wup.on("topui", "getThemeRank", GetThemeRankReq.class, this::getThemeRank);
        wup.on("topui", "subTheme", SubThemeReq.class, this::subTheme);
        wup.on("topui", "unsubTheme", UnSubThemeReq.class, this::unsubTheme);
        wup.on("topui", "getUserFollowTheme", GetUserFollowThemeReq.class, this::getUserFollowTheme);
        wup.on("topui", "getUserFollowThemeCount", GetUserFollowThemeCountReq.class, this::getUserFollowThemeCount);
        wup.on("topui", "readTheme", ReadThemeReq.class, this::readTheme);
        wup.on("topui", "getDefaultAvatarUrl", GetUserDefaultAvatarReq.class, this::getDefaultAvatarUrl);
        wup.on("topui", "getGroupList", GetGroupListReq.class, this::getGroupList);
        wup.on("topui", "getGroupTotal", GetGroupTotalReq.class, this::getGroupTotal);
    }

    private BannerBatchRsp getBannerList(BannerReq req) {
        BannerBatchRsp rsp = new BannerBatchRsp();
        rsp.seq = req.seq;
        rsp.banners = new ArrayList<>(mBanners);
        return rsp;
    }

    /** Level 1: the enabled level-1 theme tags; else the enabled sub-tags of tagId. Heaviest first. */
    private GetThemeTagListRsp getThemeTagList(GetThemeTagListReq req) {
        ArrayList<ThemeConfigTagInfo> list = new ArrayList<>();
        for (ThemeConfigTagInfo config : mConfigTags) {
            TagInfo tag = mTags.get(config.tagId);
            if (config.isEnable == 1 && tag != null && tag.isEnable == 1
                    && (req.level == 1 ? tag.tagLevel == 1 : tag.tagLevel != 1 && tag.parentId == req.tagId)) {
                ThemeConfigTagInfo copy = GSON.fromJson(GSON.toJson(config), ThemeConfigTagInfo.class);
                copy.tagInfo = tag;
                list.add(copy);
            }
        }
        list.sort(Comparator.comparingInt((ThemeConfigTagInfo c) -> -c.weight).thenComparingLong(c -> c.tagId));
        GetThemeTagListRsp rsp = new GetThemeTagListRsp();
        rsp.seq = req.seq;
        rsp.list = list;
        return rsp;
    }

    /**
     * The themes of a tag, heaviest first: of the tag itself, or with parentId 0 of the tag and
     * its sub-tags.
     */
    private GetThemePageRsp getThemeByPage(GetThemePageReq req) {
        long viewer = mStore.users.viewer(req.tId);
        List<ThemeInfo> themes = themes(t -> t.tagId == req.tagId || req.parentId == 0 && parentOf(t.tagId) == req.tagId, viewer);
        GetThemePageRsp rsp = new GetThemePageRsp();
        rsp.seq = req.seq;
        rsp.msg = "";
        rsp.list = page(themes, req.seed);
        rsp.seed = next(themes.size(), req.seed);
        return rsp;
    }

    /** The recommended themes of a tag and its sub-tags: the most subscribed first. */
    private GetRecThemePageRsp getRecThemeByPage(GetRecThemePageReq req) {
        long viewer = mStore.users.viewer(req.tId);
        List<ThemeInfo> themes = themes(t -> t.tagId == req.tagId || parentOf(t.tagId) == req.tagId, viewer);
        themes.sort(Comparator.comparingInt((ThemeInfo t) -> -t.subQty));
        GetRecThemePageRsp rsp = new GetRecThemePageRsp();
        rsp.seq = req.seq;
        rsp.list = page(themes, req.seed);
        rsp.seed = next(themes.size(), req.seed);
        return rsp;
    }

    /**
     * Themes to subscribe to (those that take moments, the viewer's own left out), the most
     * subscribed first, each with its latest moments.
     */
    private GetThemeAndMomentPageRsp getThemeAndMomentByPage(GetThemeAndMomentPageReq req) {
        long viewer = mStore.users.viewer(req.tId);
        List<ThemeInfo> themes = themes(t -> t.themeType != RANK && t.needMom == 1 && t.relation == 0, viewer);
        themes.sort(Comparator.comparingInt((ThemeInfo t) -> -t.subQty));
        ArrayList<ThemeInfoAndMoment> list = new ArrayList<>();
        for (ThemeInfo theme : page(themes, req.seed)) {
            ThemeInfoAndMoment item = new ThemeInfoAndMoment();
            item.themeInfo = theme;
            item.momentList = latest(theme.id, 0, viewer);
            list.add(item);
        }
        GetThemeAndMomentPageRsp rsp = new GetThemeAndMomentPageRsp();
        rsp.seq = req.seq;
        rsp.list = list;
        rsp.seed = next(themes.size(), req.seed);
        return rsp;
    }

    private GetThemeInfoRsp getThemeInfo(GetThemeInfoReq req) throws WupFail {
        GetThemeInfoRsp rsp = new GetThemeInfoRsp();
        rsp.seq = req.seq;
        rsp.themeInfo = theme(req.themeId, mStore.users.viewer(req.tId));
        return rsp;
    }

    private GetThemeTabInfoRsp getThemeTabInfo(GetThemeTabInfoReq req) throws WupFail {
        GetThemeTabInfoRsp rsp = new GetThemeTabInfoRsp();
        rsp.seq = req.seq;
        rsp.themeTabInfo = tabs(known(req.themeId));
        return rsp;
    }

    /** A theme's banners, heaviest first, on one page. */
    private GetThemeBannerPageRsp getThemeBannerByPage(GetThemeBannerPageReq req) throws WupFail {
        ArrayList<ThemeBannerInfo> banners = new ArrayList<>();
        JsonObject theme = known(req.themeId);
        if (theme.has("banners")) {
            for (JsonElement banner : theme.getAsJsonArray("banners")) {
                banners.add(GSON.fromJson(banner, ThemeBannerInfo.class));
            }
        }
        banners.sort(Comparator.comparingInt((ThemeBannerInfo b) -> -b.weight));
        GetThemeBannerPageRsp rsp = new GetThemeBannerPageRsp();
        rsp.seq = req.seq;
        rsp.list = banners;
        rsp.seed = END;
        return rsp;
    }

    /**
     * The rank theme (themeType 1) asked for, or the heaviest one of the tag and its sub-tags:
     * each of its tabs with the tab's first moments. None: an empty list.
     */
    private GetThemeRankRsp getThemeRank(GetThemeRankReq req) {
        GetThemeRankRsp rsp = new GetThemeRankRsp();
        rsp.seq = req.seq;
        rsp.themeTabInfo = new ArrayList<>();
        List<ThemeInfo> ranks = themes(t -> t.themeType == RANK
                && (req.themeId > 0 ? t.id == req.themeId : t.tagId == req.tagId || parentOf(t.tagId) == req.tagId), 0);
        if (!ranks.isEmpty()) {
            rsp.themeId = ranks.get(0).id;
            for (ThemeTabInfo tab : tabs(mThemes.get(rsp.themeId))) {
                ThemeTabAndMoment item = new ThemeTabAndMoment();
                item.tabInfo = tab;
                item.momentList = latest(rsp.themeId, tab.id, 0);
                rsp.themeTabInfo.add(item);
            }
        }
        return rsp;
    }

    private SubThemeRsp subTheme(SubThemeReq req) throws WupFail {
        long uid = mStore.users.auth(req.tId);
        known(req.themeId);
        mFollows.add(uid, req.themeId);
        SubThemeRsp rsp = new SubThemeRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    private UnSubThemeRsp unsubTheme(UnSubThemeReq req) throws WupFail {
        long uid = mStore.users.auth(req.tId);
        known(req.themeId);
        mFollows.remove(uid, req.themeId);
        UnSubThemeRsp rsp = new UnSubThemeRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    /** The caller's themes in the order subscribed, each with its unread flag. */
    private getUserFollowThemeRsp getUserFollowTheme(GetUserFollowThemeReq req) throws WupFail {
        long uid = mStore.users.auth(req.tId);
        List<ThemeAndFollowersInfo> all = new ArrayList<>();
        for (long themeId : mFollows.of(uid)) {
            ThemeFollowersInfo follower = new ThemeFollowersInfo();
            follower.themeId = themeId;
            follower.uid = uid;
            follower.readTime = mFollows.readAt(uid, themeId);
            follower.hasUnRead = newestMoment(themeId) > follower.readTime ? 1 : 0;
            all.add(new ThemeAndFollowersInfo(theme(themeId, uid), follower));
        }
        getUserFollowThemeRsp rsp = new getUserFollowThemeRsp();
        rsp.seq = req.seq;
        rsp.list = page(all, req.seed);
        rsp.seed = next(all.size(), req.seed);
        return rsp;
    }

    private GetUserFollowThemeCountRsp getUserFollowThemeCount(GetUserFollowThemeCountReq req) throws WupFail {
        long uid = req.uid != 0 ? req.uid : mStore.users.auth(req.tId);
        GetUserFollowThemeCountRsp rsp = new GetUserFollowThemeCountRsp();
        rsp.seq = req.seq;
        rsp.count = mFollows.of(uid).size();
        return rsp;
    }

    private ReadThemeRsp readTheme(ReadThemeReq req) throws WupFail {
        mFollows.markRead(mStore.users.auth(req.tId), req.themeId);
        ReadThemeRsp rsp = new ReadThemeRsp();
        rsp.seq = req.seq;
        return rsp;
    }

    private GetUserDefaultAvatarRsp getDefaultAvatarUrl(GetUserDefaultAvatarReq req) {
        GetUserDefaultAvatarRsp rsp = new GetUserDefaultAvatarRsp();
        rsp.seq = req.seq;
        rsp.urls = new ArrayList<>(mAvatars);
        return rsp;
    }

    /**
     * The group chats of a theme (all of them when themeId is 0), recommended ones first. The
     * groups themselves are the groups area's; until the Store keeps them, they are the seed's.
     */
    private GetGroupListRsp getGroupList(GetGroupListReq req) {
        List<GroupInfoExternal> groups = new ArrayList<>();
        List<JsonObject> seeded = new ArrayList<>(mGroups);
        seeded.sort(Comparator.comparingInt((JsonObject g) -> g.has("recom") ? -g.get("recom").getAsInt() : 0));
        for (JsonObject group : seeded) {
            if (req.themeId == 0 || group.has("themeId") && group.get("themeId").getAsLong() == req.themeId) {
                GroupInfoExternal info = GSON.fromJson(group, GroupInfoExternal.class);
                info.chatContents = new ArrayList<GroupChatContentInfo>();
                groups.add(info);
            }
        }
        GetGroupListRsp rsp = new GetGroupListRsp();
        rsp.seq = req.seq;
        rsp.list = page(groups, req.seed);
        rsp.seed = next(groups.size(), req.seed);
        return rsp;
    }

    /** The users online. */
    private GetGroupTotalRsp getGroupTotal(GetGroupTotalReq req) {
        GetGroupTotalRsp rsp = new GetGroupTotalRsp();
        rsp.seq = req.seq;
        rsp.onlineQty = mStore.users.online();
        return rsp;
    }

    private JsonObject known(long themeId) throws WupFail {
        JsonObject theme = mThemes.get(themeId);
        if (theme == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such theme");
        }
        return theme;
    }

    /** The theme as the viewer (0: no one) sees it: subscribers, moments and the viewer's relation. */
    private ThemeInfo theme(long themeId, long viewer) throws WupFail {
        ThemeInfo theme = GSON.fromJson(known(themeId), ThemeInfo.class);
        theme.subQty = mFollows.followers(themeId);
        theme.momentQty = momentCount(themeId);
        theme.relation = viewer != 0 && mFollows.contains(viewer, themeId) ? 1 : 0;
        return theme;
    }

    /** The live themes that pass the test, heaviest first. */
    private List<ThemeInfo> themes(Predicate<ThemeInfo> test, long viewer) {
        List<ThemeInfo> found = new ArrayList<>();
        for (long id : mThemes.keySet()) {
            ThemeInfo theme;
            try {
                theme = theme(id, viewer);
            } catch (WupFail e) {
                continue;
            }
            if (theme.isEnable == 1 && theme.isDeleted == 0 && test.test(theme)) {
                found.add(theme);
            }
        }
        found.sort(Comparator.comparingInt((ThemeInfo t) -> -t.weight).thenComparingLong(t -> t.id));
        return found;
    }

    private static ArrayList<ThemeTabInfo> tabs(JsonObject theme) {
        ArrayList<ThemeTabInfo> tabs = new ArrayList<>();
        if (theme.has("tabs")) {
            for (JsonElement tab : theme.getAsJsonArray("tabs")) {
                tabs.add(GSON.fromJson(tab, ThemeTabInfo.class));
            }
        }
        return tabs;
    }

    private long parentOf(long tagId) {
        TagInfo tag = mTags.get(tagId);
        return tag == null ? -1 : tag.parentId;
    }

    private int momentCount(long themeId) {
        return mStore.moments.countOfTheme(themeId);
    }

    /** When the theme's newest moment was posted; 0 when it has none. */
    private long newestMoment(long themeId) {
        List<TopMomentInfo> newest = latest(themeId, 0, 0);
        return newest.isEmpty() ? 0 : newest.get(0).lCreateTime;
    }

    /** The first moments (newest first) of a theme's tab (tab 0: all of them). */
    private ArrayList<TopMomentInfo> latest(long themeId, long tabId, long viewer) {
        ArrayList<TopMomentInfo> moments = mStore.moments.ofTheme(themeId, tabId, false, viewer, 0).moments;
        return new ArrayList<>(moments.subList(0, Math.min(PREVIEW, moments.size())));
    }

    /** One page (PAGE items from the offset seed) of a list. */
    static <T> ArrayList<T> page(List<T> all, long seed) {
        int from = (int) Math.min(Math.max(seed, 0), all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size())));
    }

    /** The seed of the page after the one at seed: its offset, or -2 when none follows. */
    static long next(int total, long seed) {
        return seed < 0 || seed + PAGE >= total ? END : seed + PAGE;
    }
}

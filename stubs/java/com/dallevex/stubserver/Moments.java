package com.dallevex.stubserver;

import com.dallevex.mtp.hyns.wup.WupWire;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TagInfo;
import com.duowan.topplayer.ThemeAndTabInfo;
import com.duowan.topplayer.ThemeInfo;
import com.duowan.topplayer.TopHybridMoment;
import com.duowan.topplayer.TopMomentAttachment;
import com.duowan.topplayer.TopMomentInfo;
import com.duowan.topplayer.TopicInfo;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.TopVideoInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Replacement server: the moments the app posts, with each user's likes and steps, in memory
 * (Store.moments). Themes, tags and topics a moment names come from the seed. Other areas read it:
 * comments add to a moment's comment count, theme and topic areas count moments and list them.
 * Operators (tests) mark moments recommended (the "featured" lists) or pinned on a tag.
 */
public final class Moments {
    /** Moments per page of every list; a page's seed is the offset of the next one, -2 the end. */
    public static final int PAGE = 10;
    /** The end of a list, as the app's seeds mean it. */
    public static final long END = -2;
    /** Published: the state the detail screen shows in full (0 reviewing, 2 refused, 3 returned, 4 taken down). */
    public static final int PUBLISHED = 1;
    /** Attachment types: text, pictures, video. */
    public static final int TEXT = 1, PICTURES = 2, VIDEO = 4;

    private static final Gson GSON = new Gson();

    /** One page of a list: the moments and the seed of the next page (END when none follows). */
    public static final class Page {
        public final ArrayList<TopMomentInfo> moments;
        public final long seed;

        Page(ArrayList<TopMomentInfo> moments, long seed) {
            this.moments = moments;
            this.seed = seed;
        }
    }

    private static final class Entry {
        final TopMomentInfo info;
        final long order;
        final Set<Long> likes = new HashSet<>();
        final Set<Long> steps = new HashSet<>();
        final Set<Long> pinnedOn = new HashSet<>();
        final Map<Long, Long> likedAt = new HashMap<>();

        Entry(TopMomentInfo info, long order) {
            this.info = info;
            this.order = order;
        }

        long heat() {
            return likes.size() + info.lCommentCount;
        }
    }

    private final Store mStore;
    private final Map<Long, TagInfo> mTags = new HashMap<>();
    private final Map<Long, TopicInfo> mTopics = new HashMap<>();
    private final Map<Long, ThemeInfo> mThemes = new HashMap<>();
    private final Map<Long, Map<Long, Integer>> mThemeTabTypes = new HashMap<>();
    private final Map<String, Entry> mMoments = new LinkedHashMap<>();
    private final List<String> mBannedWords = new ArrayList<>();
    private long mNextId = 1;
    private long mLikeClock;

    Moments(Store store) {
        mStore = store;
        for (TagInfo tag : store.seed.list("tags", TagInfo.class)) {
            mTags.put(tag.id, tag);
        }
        for (TopicInfo topic : store.seed.list("topics", TopicInfo.class)) {
            mTopics.put(topic.id, topic);
        }
        for (JsonElement element : store.seed.array("themes")) {
            JsonObject theme = element.getAsJsonObject();
            ThemeInfo info = GSON.fromJson(theme, ThemeInfo.class);
            mThemes.put(info.id, info);
            Map<Long, Integer> tabs = new HashMap<>();
            if (theme.has("tabs")) {
                for (JsonElement tab : theme.getAsJsonArray("tabs")) {
                    tabs.put(tab.getAsJsonObject().get("id").getAsLong(), tab.getAsJsonObject().get("tabType").getAsInt());
                }
            }
            mThemeTabTypes.put(info.id, tabs);
        }
        for (JsonElement word : store.seed.array("bannedWords")) {
            mBannedWords.add(word.getAsString().toLowerCase(Locale.ROOT));
        }
    }

    /** True when the text holds a word the server refuses (RspCode kMRC_BLACK_WORD): the seed's "bannedWords". */
    public boolean hasBannedWord(String text) {
        String lower = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (String word : mBannedWords) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** Posts a moment for its owner; answers its id. */
    public synchronized String post(long owner, TopMomentAttachment attachment, List<Long> themeIds, List<Long> tagIds, List<Long> topicIds) {
        TopMomentInfo info = new TopMomentInfo();
        info.sMomid = String.valueOf(mNextId++);
        info.lUid = owner;
        info.momState = PUBLISHED;
        info.iCTime = (int) (System.currentTimeMillis() / 1000);
        info.lCreateTime = System.currentTimeMillis();
        info.lUpdateTime = info.lCreateTime;
        fill(info, attachment, themeIds, tagIds, topicIds);
        mMoments.put(info.sMomid, new Entry(info, mMoments.size()));
        return info.sMomid;
    }

    /** Changes the owner's moment: content, themes, tags and topics. */
    public synchronized void modify(long owner, String momid, TopMomentAttachment attachment, List<Long> themeIds, List<Long> tagIds, List<Long> topicIds) throws WupFail {
        Entry entry = own(owner, momid);
        entry.info.lUpdateTime = System.currentTimeMillis();
        fill(entry.info, attachment, themeIds, tagIds, topicIds);
    }

    /** Deletes the owner's moment: it leaves every list but its owner's likers' (marked deleted). */
    public synchronized void delete(long owner, String momid) throws WupFail {
        own(owner, momid).info.isDeleted = 1;
    }

    /**
     * Sets the user's like (favor) or step on the moment, either taking the other back;
     * kMRC_LOGIC_ERROR (14) when it is already so.
     */
    public synchronized void favor(long uid, String momid, boolean on) throws WupFail {
        Entry entry = live(momid);
        if (on ? !entry.likes.add(uid) : !entry.likes.remove(uid)) {
            throw new WupFail(RspCode._kMRC_LOGIC_ERROR, on ? "already liked" : "not liked");
        }
        if (on) {
            entry.likedAt.put(uid, ++mLikeClock);
            entry.steps.remove(uid);
            mStore.notices.add(entry.info.lUid, Notices.LIKE, uid, Notices.ON_MOMENT, momid, "", listData(entry.info), "", null);
        } else {
            entry.likedAt.remove(uid);
        }
    }

    public synchronized void step(long uid, String momid, boolean on) throws WupFail {
        Entry entry = live(momid);
        if (on ? !entry.steps.add(uid) : !entry.steps.remove(uid)) {
            throw new WupFail(RspCode._kMRC_LOGIC_ERROR, on ? "already stepped" : "not stepped");
        }
        if (on && entry.likes.remove(uid)) {
            entry.likedAt.remove(uid);
        }
    }

    /** The moment as the viewer (uid, 0 for none) sees it, deleted ones included; null when unknown. */
    public synchronized TopMomentInfo get(String momid, long viewer) {
        Entry entry = mMoments.get(momid);
        return entry == null ? null : view(entry, viewer);
    }

    /** The detail screen's read: counts one more read. */
    public synchronized TopMomentInfo read(String momid, long viewer) throws WupFail {
        Entry entry = mMoments.get(momid);
        if (entry == null) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such moment");
        }
        entry.info.readQty++;
        entry.info.pageView++;
        return view(entry, viewer);
    }

    /** What a list shows of the moment (its title), as a notice names it. */
    static TopHybridMoment listData(TopMomentInfo info) {
        TopMomentAttachment attachment = info.tAttachment;
        TopHybridMoment data = attachment == null ? null : attachment.vListData != null ? attachment.vListData : attachment.vCompleteData;
        return data != null ? data : new TopHybridMoment();
    }

    /** Adds to a moment's comment count (the comments area, on adding or deleting one). */
    public synchronized void addComments(String momid, int delta) {
        Entry entry = mMoments.get(momid);
        if (entry != null) {
            entry.info.lCommentCount = Math.max(0, entry.info.lCommentCount + delta);
        }
    }

    /** Operator: the review outcome (0 reviewing, 1 published, 2 refused, 3 returned, 4 taken down). */
    public synchronized void review(String momid, int state) {
        Entry entry = mMoments.get(momid);
        if (entry != null) {
            entry.info.momState = state;
        }
    }

    /** Operator: marks the moment recommended (featured) or not. */
    public synchronized void recommend(String momid, boolean on) {
        Entry entry = mMoments.get(momid);
        if (entry != null) {
            entry.info.isRecommend = on ? 1 : 0;
        }
    }

    /** Operator: pins the moment on the tag's feed. */
    public synchronized void pin(String momid, long tagId) {
        Entry entry = mMoments.get(momid);
        if (entry != null) {
            entry.pinnedOn.add(tagId);
        }
    }

    /** Live (not deleted) moments of a theme, of a topic or of an owner. */
    public synchronized int countOfTheme(long themeId) {
        return count(e -> e.info.isDeleted == 0 && hasTheme(e.info, themeId));
    }

    public synchronized int countOfTopic(long topicId) {
        return count(e -> e.info.isDeleted == 0 && hasTopic(e.info, topicId));
    }

    public synchronized int countOfOwner(long uid) {
        return count(e -> e.info.isDeleted == 0 && e.info.lUid == uid);
    }

    /** The ids of the viewer's moments, newest first, deleted ones left out. */
    public synchronized List<String> idsOfOwner(long uid) {
        List<String> ids = new ArrayList<>();
        for (Entry entry : sorted(e -> e.info.isDeleted == 0 && e.info.lUid == uid, false)) {
            ids.add(entry.info.sMomid);
        }
        return ids;
    }

    /**
     * A tag's feed (a level-1 tag takes its level-2 tags' moments too), a topic's or all
     * moments; hot order (likes and comments) or newest first; recommended ones only when asked.
     */
    public synchronized Page list(long tagId, long topicId, boolean hot, boolean recommendedOnly, long viewer, long seed) {
        return page(sorted(e -> e.info.isDeleted == 0
                && (tagId <= 0 || hasTag(e.info, tagId))
                && (topicId <= 0 || hasTopic(e.info, topicId))
                && (!recommendedOnly || e.info.isRecommend == 1), hot), viewer, seed);
    }

    /** An owner's moments, newest first. */
    public synchronized Page ofOwner(long uid, long viewer, long seed) {
        return page(sorted(e -> e.info.isDeleted == 0 && e.info.lUid == uid, false), viewer, seed);
    }

    /** The moments a user likes, last liked first; deleted ones stay, marked. */
    public synchronized Page likedBy(long uid, long viewer, long seed) {
        List<Entry> liked = new ArrayList<>();
        for (Entry entry : mMoments.values()) {
            if (entry.likes.contains(uid)) {
                liked.add(entry);
            }
        }
        liked.sort(Comparator.comparingLong((Entry e) -> -e.likedAt.get(uid)));
        return page(liked, viewer, seed);
    }

    /** The moments pinned on a tag, newest first, all on one page. */
    public synchronized ArrayList<TopMomentInfo> pinned(long tagId, long viewer) {
        return page(sorted(e -> e.info.isDeleted == 0 && e.pinnedOn.contains(tagId), false), viewer, 0, Integer.MAX_VALUE).moments;
    }

    /**
     * A theme's moments, newest first: tab 0 all of them, else those of the tab's type (1
     * pictures, 2 video, 0 all); featured (recommended) ones only when asked.
     */
    public synchronized Page ofTheme(long themeId, long tabId, boolean featuredOnly, long viewer, long seed) {
        Integer tabType = tabId == 0 ? Integer.valueOf(0) : mThemeTabTypes.getOrDefault(themeId, Collections.emptyMap()).get(tabId);
        if (tabType == null) {
            return new Page(new ArrayList<>(), END);
        }
        return page(sorted(e -> e.info.isDeleted == 0 && hasTheme(e.info, themeId)
                && (tabType == 0 || e.info.tAttachment != null && e.info.tAttachment.iType == (tabType == 1 ? PICTURES : VIDEO))
                && (!featuredOnly || e.info.isRecommend == 1), false), viewer, seed);
    }

    /** The moments of the themes (of one theme when themeId > 0) the user follows, newest first. */
    public synchronized Page ofFollowedThemes(long uid, long themeId, long seed) {
        Set<Long> followed = mStore.followedThemes.of(uid);
        return page(sorted(e -> {
            if (e.info.isDeleted != 0 || e.info.themeInfo == null) {
                return false;
            }
            for (ThemeAndTabInfo theme : e.info.themeInfo) {
                long id = theme.themeInfo.id;
                if (followed.contains(id) && (themeId <= 0 || themeId == id)) {
                    return true;
                }
            }
            return false;
        }, false), uid, seed);
    }

    private Entry live(String momid) throws WupFail {
        Entry entry = mMoments.get(momid);
        if (entry == null || entry.info.isDeleted != 0) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such moment");
        }
        return entry;
    }

    private Entry own(long owner, String momid) throws WupFail {
        Entry entry = live(momid);
        if (entry.info.lUid != owner) {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "not your moment");
        }
        return entry;
    }

    private void fill(TopMomentInfo info, TopMomentAttachment attachment, List<Long> themeIds, List<Long> tagIds, List<Long> topicIds) {
        info.tAttachment = attachment;
        if (attachment != null) {
            resolveVideos(attachment.vCompleteData);
            resolveVideos(attachment.vListData);
        }
        info.momType = attachment == null ? TEXT : attachment.iType;
        info.title = attachment == null || attachment.vCompleteData == null ? "" : attachment.vCompleteData.sTitle;
        info.tTags = new ArrayList<>();
        for (long id : orEmpty(tagIds)) {
            if (mTags.containsKey(id)) {
                info.tTags.add(mTags.get(id));
            }
        }
        info.tTopics = new ArrayList<>();
        for (long id : orEmpty(topicIds)) {
            if (mTopics.containsKey(id)) {
                info.tTopics.add(mTopics.get(id));
            }
        }
        info.themeInfo = new ArrayList<>();
        for (long id : orEmpty(themeIds)) {
            if (mThemes.containsKey(id)) {
                ThemeAndTabInfo theme = new ThemeAndTabInfo();
                theme.themeInfo = mThemes.get(id);
                info.themeInfo.add(theme);
            }
        }
    }

    /** A posted video, named by its id, takes the uploaded video's details (URL, size). */
    private void resolveVideos(TopHybridMoment data) {
        for (int i = 0; data != null && data.vVideo != null && i < data.vVideo.size(); i++) {
            TopVideoInfo uploaded = mStore.videos.info(data.vVideo.get(i).lVid);
            if (uploaded != null) {
                data.vVideo.set(i, uploaded);
            }
        }
    }

    private static List<Long> orEmpty(List<Long> ids) {
        return ids == null ? Collections.emptyList() : ids;
    }

    private boolean hasTag(TopMomentInfo info, long tagId) {
        for (TagInfo tag : info.tTags) {
            if (tag.id == tagId || tag.parentId == tagId) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTopic(TopMomentInfo info, long topicId) {
        for (TopicInfo topic : info.tTopics) {
            if (topic.id == topicId) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTheme(TopMomentInfo info, long themeId) {
        for (ThemeAndTabInfo theme : info.themeInfo) {
            if (theme.themeInfo.id == themeId) {
                return true;
            }
        }
        return false;
    }

    private int count(Predicate<Entry> test) {
        int count = 0;
        for (Entry entry : mMoments.values()) {
            if (test.test(entry)) {
                count++;
            }
        }
        return count;
    }

    private List<Entry> sorted(Predicate<Entry> test, boolean hot) {
        List<Entry> found = new ArrayList<>();
        for (Entry entry : mMoments.values()) {
            if (test.test(entry)) {
                found.add(entry);
            }
        }
        Comparator<Entry> newest = Comparator.comparingLong(e -> -e.order);
        found.sort(hot ? Comparator.comparingLong((Entry e) -> -e.heat()).thenComparing(newest) : newest);
        return found;
    }

    private Page page(List<Entry> entries, long viewer, long seed) {
        return page(entries, viewer, seed, PAGE);
    }

    private Page page(List<Entry> entries, long viewer, long seed, int size) {
        ArrayList<TopMomentInfo> moments = new ArrayList<>();
        int from = (int) Math.min(Math.max(seed, 0), entries.size());
        int to = (int) Math.min((long) from + size, entries.size());
        for (Entry entry : entries.subList(from, to)) {
            moments.add(view(entry, viewer));
        }
        return new Page(moments, seed < 0 || to >= entries.size() ? END : to);
    }

    /** A copy as the viewer sees it: author, like and step state, followed themes, counts; videos always list their definitions. */
    private TopMomentInfo view(Entry entry, long viewer) {
        TopMomentInfo info = WupWire.decode(WupWire.encode(entry.info), TopMomentInfo.class);
        TopUserInfo user = mStore.users.info(info.lUid);
        info.tUser = user == null ? new TopUserInfo() : user;
        info.lFavorCount = entry.likes.size();
        info.lStepCount = entry.steps.size();
        for (TopHybridMoment data : info.tAttachment == null ? List.<TopHybridMoment>of() : Arrays.asList(info.tAttachment.vCompleteData, info.tAttachment.vListData)) {
            for (TopVideoInfo video : data == null || data.vVideo == null ? List.<TopVideoInfo>of() : data.vVideo) {
                if (video.vDefinition == null) {
                    video.vDefinition = new ArrayList<>();
                }
            }
        }
        info.thumded = entry.likes.contains(viewer) ? 1 : 0;
        info.booed = entry.steps.contains(viewer) ? 1 : 0;
        Set<Long> followed = viewer == 0 ? Collections.emptySet() : mStore.followedThemes.of(viewer);
        for (ThemeAndTabInfo theme : info.themeInfo == null ? Collections.<ThemeAndTabInfo>emptyList() : info.themeInfo) {
            theme.themeInfo.relation = followed.contains(theme.themeInfo.id) ? 1 : 0;
            theme.themeInfo.momentQty = countOfTheme(theme.themeInfo.id);
            theme.themeInfo.subQty = mStore.followedThemes.followers(theme.themeInfo.id);
        }
        return info;
    }
}

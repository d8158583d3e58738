package com.dallevex.stubserver;

import com.dallevex.mtp.hyns.wup.WupWire;
import com.duowan.topplayer.RspCode;
import com.duowan.topplayer.TopCommentContent;
import com.duowan.topplayer.TopCommentDetailInfo;
import com.duowan.topplayer.TopCommentInfo;
import com.duowan.topplayer.TopHybridMoment;
import com.duowan.topplayer.TopMomentInfo;
import com.duowan.topplayer.TopMomentInfoForComment;
import com.duowan.topplayer.TopUserInfo;
import com.duowan.topplayer.eCommentStatus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Replacement server: the comments on moments, with their likes, in memory (Store.comments). A
 * top comment (comLevel 1) is its own thread (lTopCommId = its id); a reply (comLevel 2) names
 * its thread and the comment it answers. Each added or deleted comment changes the moment's
 * comment count (Moments.addComments). Lists page by offset seeds, -2 the end.
 */
public final class Comments {
    /** Top comments per page of the hot and the newest list, replies per page of a thread. */
    public static final int PAGE = 10;
    /** The first replies a top comment carries in the lists (vSubComment). */
    public static final int SHOWN_REPLIES = 3;
    public static final long END = -2;

    /** One page: the comments and the seed of the next page (END when none follows). */
    public static final class Page<T> {
        public final ArrayList<T> comments;
        public final long seed;

        Page(ArrayList<T> comments, long seed) {
            this.comments = comments;
            this.seed = seed;
        }
    }

    private static final class Entry {
        final TopCommentInfo info;
        final String momid;
        final Set<Long> likes = new HashSet<>();

        Entry(TopCommentInfo info, String momid) {
            this.info = info;
            this.momid = momid;
        }

        boolean live() {
            return info.isDeleted == 0;
        }
    }

    private final Store mStore;
    private final Map<Long, Entry> mComments = new LinkedHashMap<>();
    private long mNextId = 1;

    Comments(Store store) {
        mStore = store;
    }

    /**
     * Adds the user's comment on a live moment: a top comment when topId is 0, else a reply in
     * that thread to replyToId (the top comment itself or a reply in it). kMRC_BLACK_WORD (201)
     * for a banned word.
     */
    public synchronized TopCommentInfo add(long uid, String momid, long topId, long replyToId, TopCommentContent content) throws WupFail {
        TopMomentInfo moment = mStore.moments.get(momid, uid);
        if (moment == null || moment.isDeleted != 0) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such moment");
        }
        String text = content == null || content.vContent == null ? null : content.vContent.sHtmlDoc;
        if (text == null || text.trim().isEmpty()) {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "empty comment");
        }
        if (mStore.moments.hasBannedWord(text)) {
            throw new WupFail(RspCode._kMRC_BLACK_WORD, "banned word");
        }
        TopCommentInfo info = new TopCommentInfo();
        info.lCommentId = mNextId++;
        info.lUid = uid;
        info.tContent = content;
        info.lTime = System.currentTimeMillis() / 1000;
        info.comStatus = eCommentStatus._e_Comment_OK;
        if (topId == 0) {
            info.comLevel = 1;
            info.lTopCommId = info.lCommentId;
        } else {
            Entry top = mComments.get(topId);
            Entry replyTo = mComments.get(replyToId == 0 ? topId : replyToId);
            if (top == null || !top.live() || top.info.comLevel != 1 || !top.momid.equals(momid)
                    || replyTo == null || !replyTo.live() || replyTo.info.lTopCommId != topId) {
                throw new WupFail(RspCode._kMRC_NOTFOUND, "no such comment");
            }
            info.comLevel = 2;
            info.lTopCommId = topId;
            info.lParentId = replyTo.info.lCommentId;
            info.lReplyToComId = replyTo.info.lCommentId;
            info.lReplyToUid = replyTo.info.lUid;
        }
        Entry entry = new Entry(info, momid);
        mComments.put(info.lCommentId, entry);
        mStore.moments.addComments(momid, 1);
        // the moment's owner hears of a top comment, the answered comment's owner of a reply
        if (topId == 0) {
            mStore.notices.add(moment.lUid, Notices.COMMENT, uid, Notices.ON_MOMENT, momid, "", Moments.listData(moment), String.valueOf(info.lCommentId), content.vContent);
        } else {
            mStore.notices.add(info.lReplyToUid, Notices.COMMENT, uid, Notices.ON_COMMENT, String.valueOf(info.lReplyToComId), momid,
                    mComments.get(info.lReplyToComId).info.tContent.vContent, String.valueOf(info.lCommentId), content.vContent);
        }
        return view(entry, uid, false);
    }

    /** Deletes the user's own comment; a top comment takes its replies with it. */
    public synchronized void delete(long uid, String momid, long id) throws WupFail {
        Entry entry = mComments.get(id);
        if (entry == null || !entry.live() || !entry.momid.equals(momid)) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such comment");
        }
        if (entry.info.lUid != uid) {
            throw new WupFail(RspCode._kMRC_PARAMETER_ERR, "not your comment");
        }
        int removed = 0;
        for (Entry other : mComments.values()) {
            if (other.live() && (other == entry || entry.info.comLevel == 1 && other.info.lTopCommId == id)) {
                other.info.isDeleted = 1;
                removed++;
            }
        }
        mStore.moments.addComments(momid, -removed);
    }

    /** Sets the user's like on the comment; kMRC_LOGIC_ERROR (14) when it is already so. */
    public synchronized void like(long uid, long id, boolean on) throws WupFail {
        Entry entry = mComments.get(id);
        if (entry == null || !entry.live()) {
            throw new WupFail(RspCode._kMRC_NOTFOUND, "no such comment");
        }
        if (on ? !entry.likes.add(uid) : !entry.likes.remove(uid)) {
            throw new WupFail(RspCode._kMRC_LOGIC_ERROR, on ? "already liked" : "not liked");
        }
    }

    /** The moment's top comments, newest first, each with its first replies. */
    public synchronized Page<TopCommentInfo> newest(String momid, long viewer, long seed) {
        return page(select(e -> e.momid.equals(momid) && e.info.comLevel == 1, false), viewer, seed, true);
    }

    /** The moment's hot ("god") comments: top comments liked at least once, most liked first. */
    public synchronized Page<TopCommentInfo> hot(String momid, long viewer, long seed) {
        return page(select(e -> e.momid.equals(momid) && e.info.comLevel == 1 && !e.likes.isEmpty(), true), viewer, seed, true);
    }

    /** The replies in a thread, oldest first. */
    public synchronized Page<TopCommentInfo> replies(String momid, long topId, long viewer, long seed) {
        List<Entry> found = select(e -> e.momid.equals(momid) && e.info.comLevel == 2 && e.info.lTopCommId == topId, false);
        found.sort(Comparator.comparingLong(e -> e.info.lCommentId));
        return page(found, viewer, seed, false);
    }

    /** The live comments of the moment among ids, oldest first. */
    public synchronized ArrayList<TopCommentInfo> batch(String momid, List<Long> ids, long viewer) {
        ArrayList<TopCommentInfo> found = new ArrayList<>();
        for (Entry entry : mComments.values()) {
            if (ids != null && ids.contains(entry.info.lCommentId) && entry.live() && entry.momid.equals(momid)) {
                found.add(view(entry, viewer, false));
            }
        }
        return found;
    }

    /** A user's comments, newest first, each with its moment and the comment it answers. */
    public synchronized Page<TopCommentDetailInfo> ofUser(long uid, long viewer, long seed) {
        Page<TopCommentInfo> page = page(select(e -> e.info.lUid == uid, false), viewer, seed, false);
        ArrayList<TopCommentDetailInfo> details = new ArrayList<>();
        for (TopCommentInfo comment : page.comments) {
            TopCommentDetailInfo detail = new TopCommentDetailInfo();
            detail.lCommentId = comment.lCommentId;
            detail.lParentId = comment.lParentId;
            detail.lTopCommId = comment.lTopCommId;
            detail.lUid = comment.lUid;
            detail.tContent = comment.tContent;
            detail.iLikeCount = comment.iLikeCount;
            detail.iTotalLike = comment.iTotalLike;
            detail.lTime = comment.lTime;
            detail.iSubCommentCount = comment.iSubCommentCount;
            detail.lReplyToComId = comment.lReplyToComId;
            detail.lReplyToUid = comment.lReplyToUid;
            detail.iOpt = comment.iOpt;
            detail.user = comment.user;
            detail.replyToUser = comment.replyToUser;
            detail.comLevel = comment.comLevel;
            detail.comStatus = comment.comStatus;
            detail.momid = mComments.get(comment.lCommentId).momid;
            detail.moment = new TopMomentInfoForComment();
            TopMomentInfo moment = mStore.moments.get(detail.momid, viewer);
            detail.moment.sMomid = detail.momid;
            if (moment != null) {
                detail.moment.sTitle = moment.title;
                detail.moment.momState = moment.momState;
                detail.moment.isDeleted = moment.isDeleted;
                detail.moment.sIntroduction = moment.tAttachment == null || moment.tAttachment.vCompleteData == null
                        ? "" : moment.tAttachment.vCompleteData.sIntroduction;
            }
            detail.replyToComm = new ArrayList<>();
            Entry replyTo = mComments.get(comment.lReplyToComId);
            if (comment.comLevel == 2 && replyTo != null) {
                detail.replyToComm.add(view(replyTo, viewer, false));
            }
            details.add(detail);
        }
        return new Page<>(details, page.seed);
    }

    /** Live comments passing test, newest first, or most liked first when hot. */
    private List<Entry> select(Predicate<Entry> test, boolean hot) {
        List<Entry> found = new ArrayList<>();
        for (Entry entry : mComments.values()) {
            if (entry.live() && test.test(entry)) {
                found.add(entry);
            }
        }
        Comparator<Entry> newest = Comparator.comparingLong(e -> -e.info.lCommentId);
        found.sort(hot ? Comparator.comparingInt((Entry e) -> -e.likes.size()).thenComparing(newest) : newest);
        return found;
    }

    private Page<TopCommentInfo> page(List<Entry> entries, long viewer, long seed, boolean withReplies) {
        int from = (int) Math.min(Math.max(seed, 0), entries.size());
        int to = Math.min(from + PAGE, entries.size());
        ArrayList<TopCommentInfo> comments = new ArrayList<>();
        for (Entry entry : entries.subList(from, to)) {
            comments.add(view(entry, viewer, withReplies));
        }
        return new Page<>(comments, seed < 0 || to >= entries.size() ? END : to);
    }

    /** A copy as the viewer sees it: authors, like count and state, the thread's reply count. */
    private TopCommentInfo view(Entry entry, long viewer, boolean withReplies) {
        TopCommentInfo info = WupWire.decode(WupWire.encode(entry.info), TopCommentInfo.class);
        info.iLikeCount = entry.likes.size();
        info.iTotalLike = info.iLikeCount;
        info.iOpt = entry.likes.contains(viewer) ? 1 : 0;
        info.user = user(info.lUid);
        info.replyToUser = info.lReplyToUid == 0 ? new TopUserInfo() : user(info.lReplyToUid);
        info.vSubComment = new ArrayList<>();
        if (info.comLevel == 1) {
            List<Entry> replies = select(e -> e.info.comLevel == 2 && e.info.lTopCommId == info.lCommentId, false);
            info.iSubCommentCount = replies.size();
            replies.sort(Comparator.comparingLong(e -> e.info.lCommentId));
            for (int i = 0; withReplies && i < Math.min(SHOWN_REPLIES, replies.size()); i++) {
                info.vSubComment.add(view(replies.get(i), viewer, false));
            }
        }
        return info;
    }

    private TopUserInfo user(long uid) {
        TopUserInfo user = mStore.users.info(uid);
        return user == null ? new TopUserInfo() : user;
    }
}

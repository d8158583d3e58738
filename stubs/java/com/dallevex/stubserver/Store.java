package com.dallevex.stubserver;

import com.duowan.topplayer.TopVideoInfo;

import java.util.Collections;
import java.util.Set;

/**
 * Replacement server: what the areas share, all in memory: the seed data, the users, who follows
 * whom, the long-link queues, the moments and the follows of themes and topics. An area keeps the
 * rest of its state itself. Notices and the mailbox are here for the areas where they start (a
 * comment, like or follow adds a notice: notices.add/follow).
 */
public final class Store {
    /** The themes a user follows (ids). */
    public interface FollowedThemes {
        Set<Long> of(long uid);

        /** How many users follow the theme. */
        default int followers(long themeId) {
            return 0;
        }
    }

    /** Uploaded videos as a moment shows them, by video id (null when none is finished). */
    public interface Videos {
        TopVideoInfo info(long vid);
    }

    public final Seed seed;
    public final Users users = new Users();
    public final Relations relations = new Relations();
    public final PushQueues pushes = new PushQueues();
    /** The moments (MomentArea serves them; theme, topic, user and comment areas read them). */
    public final Moments moments;
    /** Theme follow state: the themes area sets it to its own; until then nobody follows any. */
    public volatile FollowedThemes followedThemes = uid -> Collections.emptySet();
    /** The comments on moments (CommentArea serves them). */
    public final Comments comments;
    /** The video upload area sets it to its own; until then no video is known. */
    public volatile Videos videos = vid -> null;
    /** The topics each user follows (topics area). */
    public final Follows followedTopics = new Follows();

    public final Notices notices = new Notices(users);
    public final Mailbox mailbox = new Mailbox(users, pushes);
    public final GroupArea groups;

    public Store(Seed seed) {
        this.seed = seed;
        this.moments = new Moments(this);
        this.comments = new Comments(this);
        groups = new GroupArea(this);
    }
}

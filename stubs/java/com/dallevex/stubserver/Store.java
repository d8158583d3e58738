package com.dallevex.stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement server: what the areas share, all in memory: the seed data, the users and the
 * long-link queues. An area keeps the rest of its state itself. Notices and the mailbox are here
 * for the areas where they start (a comment, like or follow adds a notice: notices.add/follow);
 * videoUrls holds each uploaded video's playable address by vid, for whoever plays it (the video
 * upload area puts it).
 */
public final class Store {
    public final Seed seed;
    public final Users users = new Users();
    public final PushQueues pushes = new PushQueues();
    public final Notices notices = new Notices(users);
    public final Mailbox mailbox = new Mailbox(users, pushes);
    public final Map<Long, String> videoUrls = new ConcurrentHashMap<>();
    public final GroupArea groups;

    public Store(Seed seed) {
        this.seed = seed;
        groups = new GroupArea(this);
    }
}

package com.dallevex.stubserver;

/**
 * Replacement server: what the areas share, all in memory: the seed data, the users, the
 * long-link queues and the follows of themes and topics. An area keeps the rest of its state itself.
 */
public final class Store {
    public final Seed seed;
    public final Users users = new Users();
    public final PushQueues pushes = new PushQueues();
    /** The themes each user subscribes to (themes area; the moment area's followed feed reads it). */
    public final Follows followedThemes = new Follows();
    /** The topics each user follows (topics area). */
    public final Follows followedTopics = new Follows();

    public Store(Seed seed) {
        this.seed = seed;
    }
}

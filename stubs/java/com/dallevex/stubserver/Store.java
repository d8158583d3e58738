package com.dallevex.stubserver;

/**
 * Replacement server: what the areas share, all in memory: the seed data, the users, who follows
 * whom and the long-link queues. An area keeps the rest of its state itself.
 */
public final class Store {
    public final Seed seed;
    public final Users users = new Users();
    public final Relations relations = new Relations();
    public final PushQueues pushes = new PushQueues();

    public Store(Seed seed) {
        this.seed = seed;
    }
}

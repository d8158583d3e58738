package com.dallevex.stubserver;

import java.util.Collections;
import java.util.Set;

/**
 * Replacement server: what the areas share, all in memory: the seed data, the users and the
 * long-link queues. An area keeps the rest of its state itself.
 */
public final class Store {
    /** The themes a user follows (ids). */
    public interface FollowedThemes {
        Set<Long> of(long uid);
    }

    public final Seed seed;
    public final Users users = new Users();
    public final PushQueues pushes = new PushQueues();
    /** The moments (MomentArea serves them; theme, topic, user and comment areas read them). */
    public final Moments moments;
    /** Theme follow state: the themes area sets it to its own; until then nobody follows any. */
    public volatile FollowedThemes followedThemes = uid -> Collections.emptySet();

    public Store(Seed seed) {
        this.seed = seed;
        this.moments = new Moments(this);
    }
}

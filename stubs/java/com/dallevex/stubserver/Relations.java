package com.dallevex.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Replacement server: who follows whom. Relations are numbered as the app's RelationType: seen
 * from user a towards user b, 0 none, 1 a follows b, 2 b follows a, 3 both.
 */
public final class Relations {
    /** Per user, the users they follow, oldest first. */
    private final Map<Long, LinkedHashSet<Long>> mFollowing = new HashMap<>();
    /** Per user, their followers, oldest first. */
    private final Map<Long, LinkedHashSet<Long>> mFollowers = new HashMap<>();

    public synchronized void follow(long from, long to) {
        // a new follow goes to the end, as the newest
        unfollow(from, to);
        mFollowing.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(to);
        mFollowers.computeIfAbsent(to, k -> new LinkedHashSet<>()).add(from);
    }

    public synchronized void unfollow(long from, long to) {
        mFollowing.getOrDefault(from, new LinkedHashSet<>()).remove(to);
        mFollowers.getOrDefault(to, new LinkedHashSet<>()).remove(from);
    }

    public synchronized boolean follows(long from, long to) {
        return mFollowing.getOrDefault(from, new LinkedHashSet<>()).contains(to);
    }

    public synchronized int relation(long a, long b) {
        return (follows(a, b) ? 1 : 0) | (follows(b, a) ? 2 : 0);
    }

    /** The users uid follows, newest first. */
    public synchronized List<Long> following(long uid) {
        return newestFirst(mFollowing.get(uid));
    }

    /** The followers of uid, newest first. */
    public synchronized List<Long> followers(long uid) {
        return newestFirst(mFollowers.get(uid));
    }

    private static List<Long> newestFirst(LinkedHashSet<Long> uids) {
        List<Long> list = uids == null ? new ArrayList<>() : new ArrayList<>(uids);
        Collections.reverse(list);
        return list;
    }
}

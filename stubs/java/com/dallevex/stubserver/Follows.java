package com.dallevex.stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Replacement server: what each user follows of one kind (themes, topics), in the order followed,
 * with when it was followed and last read: the themes area's subscriptions (which it sets as
 * Store.followedThemes, read by the moment area's followed-theme feed) and Store.followedTopics.
 */
public final class Follows implements Store.FollowedThemes {
    private static final class Entry {
        final long followedAt;
        long readAt;

        Entry(long at) {
            followedAt = at;
            readAt = at;
        }
    }

    private final Map<Long, LinkedHashMap<Long, Entry>> mByUser = new LinkedHashMap<>();

    /** The ids the user follows, oldest follow first. */
    @Override
    public synchronized Set<Long> of(long uid) {
        LinkedHashMap<Long, Entry> follows = mByUser.get(uid);
        return follows == null ? Collections.emptySet() : new LinkedHashSet<>(follows.keySet());
    }

    public synchronized boolean contains(long uid, long id) {
        return mByUser.containsKey(uid) && mByUser.get(uid).containsKey(id);
    }

    /** Follows; false when the user already did. */
    public synchronized boolean add(long uid, long id) {
        LinkedHashMap<Long, Entry> follows = mByUser.computeIfAbsent(uid, key -> new LinkedHashMap<>());
        if (follows.containsKey(id)) {
            return false;
        }
        follows.put(id, new Entry(System.currentTimeMillis()));
        return true;
    }

    /** Unfollows; false when the user did not follow it. */
    public synchronized boolean remove(long uid, long id) {
        LinkedHashMap<Long, Entry> follows = mByUser.get(uid);
        return follows != null && follows.remove(id) != null;
    }

    /** How many users follow the id. */
    public synchronized int followers(long id) {
        int count = 0;
        for (LinkedHashMap<Long, Entry> follows : mByUser.values()) {
            if (follows.containsKey(id)) {
                count++;
            }
        }
        return count;
    }

    /** When the user last read what the id holds (first: when they followed it); 0 when not followed. */
    public synchronized long readAt(long uid, long id) {
        Entry entry = mByUser.containsKey(uid) ? mByUser.get(uid).get(id) : null;
        return entry == null ? 0 : entry.readAt;
    }

    public synchronized void markRead(long uid, long id) {
        Entry entry = mByUser.containsKey(uid) ? mByUser.get(uid).get(id) : null;
        if (entry != null) {
            entry.readAt = System.currentTimeMillis();
        }
    }
}

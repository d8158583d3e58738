package com.dallevex.stubserver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement server: the long-link messages waiting for each user. The client's poll takes all
 * of a user's messages, waiting a little for the first one, and names the groups it listens to.
 */
public final class PushQueues {
    public static final class Message {
        public final int uri;
        public final String groupId;
        public final byte[] msg;
        final Runnable delivered;

        Message(int uri, String groupId, byte[] msg, Runnable delivered) {
            this.uri = uri;
            this.groupId = groupId;
            this.msg = msg;
            this.delivered = delivered;
        }
    }

    private final Map<Long, ArrayDeque<Message>> mQueues = new HashMap<>();
    private final Map<Long, Set<String>> mListening = new HashMap<>();

    public void enqueue(long uid, int uri, String groupId, byte[] msg) {
        enqueue(uid, uri, groupId, msg, null);
    }

    /**
     * Queues a message; delivered (if any) runs once a poll has handed it to the user.
     */
    public synchronized void enqueue(long uid, int uri, String groupId, byte[] msg, Runnable delivered) {
        mQueues.computeIfAbsent(uid, key -> new ArrayDeque<>()).add(new Message(uri, groupId == null ? "" : groupId, msg, delivered));
        notifyAll();
    }

    /**
     * The users whose last poll named the group.
     */
    public synchronized Set<Long> listeners(String groupId) {
        Set<Long> uids = new HashSet<>();
        for (Map.Entry<Long, Set<String>> entry : mListening.entrySet()) {
            if (entry.getValue().contains(groupId)) {
                uids.add(entry.getKey());
            }
        }
        return uids;
    }

    List<Message> poll(long uid, String groups, long waitMs) throws InterruptedException {
        List<Message> messages = take(uid, groups, waitMs);
        for (Message message : messages) {
            if (message.delivered != null) {
                message.delivered.run();
            }
        }
        return messages;
    }

    private synchronized List<Message> take(long uid, String groups, long waitMs) throws InterruptedException {
        mListening.put(uid, groups == null || groups.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(groups.split(","))));
        long end = System.currentTimeMillis() + waitMs;
        ArrayDeque<Message> queue;
        while ((queue = mQueues.get(uid)) == null || queue.isEmpty()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return new ArrayList<>();
            }
            wait(left);
        }
        List<Message> messages = new ArrayList<>(queue);
        queue.clear();
        return messages;
    }
}

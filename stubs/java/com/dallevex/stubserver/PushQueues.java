package com.dallevex.stubserver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement server: the long-link messages waiting for each user. The client's poll takes all
 * of a user's messages, waiting a little for the first one.
 */
public final class PushQueues {
    public static final class Message {
        public final int uri;
        public final String groupId;
        public final byte[] msg;

        Message(int uri, String groupId, byte[] msg) {
            this.uri = uri;
            this.groupId = groupId;
            this.msg = msg;
        }
    }

    private final Map<Long, ArrayDeque<Message>> mQueues = new HashMap<>();

    public synchronized void enqueue(long uid, int uri, String groupId, byte[] msg) {
        mQueues.computeIfAbsent(uid, key -> new ArrayDeque<>()).add(new Message(uri, groupId == null ? "" : groupId, msg));
        notifyAll();
    }

    synchronized List<Message> poll(long uid, long waitMs) throws InterruptedException {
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

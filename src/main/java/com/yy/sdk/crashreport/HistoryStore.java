package com.yy.sdk.crashreport;

import java.util.ArrayDeque;

/**
 * The last pages the user saw, oldest first, for crash and ANR reports.
 */
public enum HistoryStore {
    INSTANCE;

    private static final int MAX = 10;
    private final ArrayDeque<String> pages = new ArrayDeque<>();

    public synchronized void add(String page) {
        if (pages.size() == MAX) {
            pages.removeFirst();
        }
        pages.addLast(page);
    }

    public synchronized String getHistory() {
        return String.join(",", pages);
    }
}

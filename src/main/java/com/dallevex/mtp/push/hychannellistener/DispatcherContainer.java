/*
 * Keeps a many-to-many subscription between dispatchers and keys, plus one Extra value per key
 * that all of that key's dispatchers share. mKeys holds each subscribed key with its Extra, and
 * each DispatcherWrap holds one dispatcher's key set. subscribe and unSubscribe keep the two in
 * step under the instance lock. HySignalListener uses it with watchers, uri numbers and the Jce
 * class that parses each uri.
 */
package com.dallevex.mtp.push.hychannellistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DispatcherContainer<Dispatcher, T, Extra> {

    private List<DispatcherWrap> mDispatchers = new ArrayList<>();
    /**
     * Maps each key to its Extra; a key stays here until its last subscriber unsubscribes.
     */
    private Map<T, Extra> mKeys = new HashMap<>();

    public synchronized void subscribe(Dispatcher dispatcher, T key, Extra obj) {
        if (!mKeys.keySet().contains(key)) {
            mKeys.put(key, obj);
        }
        // A later non-null obj is stored only if the current Extra is null. Example:
        // subscribe(a, 1, null), then subscribe(b, 1, X) stores X for key 1.
        if (mKeys.get(key) == null && obj != null) {
            mKeys.put(key, obj);
        }

        for (DispatcherWrap wrap : mDispatchers) {
            // An existing wrap is found by equals, so subscribing the same dispatcher again only
            // adds the key to its set.
            if (wrap.mDispatcher.equals(dispatcher)) {
                if (!wrap.mKeys.contains(key)) {
                    wrap.mKeys.add(key);
                }

                return;
            }
        }

        DispatcherWrap dispatcherWrap = new DispatcherWrap(dispatcher, key);
        mDispatchers.add(dispatcherWrap);
    }

    public void subscribe(Dispatcher dispatcher, T key) {
        subscribe(dispatcher, key, null);
    }

    public synchronized void unSubscribe(Dispatcher dispatcher, T key) {
        if (!mKeys.keySet().contains(key)) {
            return;
        }

        boolean canRemoveKey = true;
        Iterator<DispatcherWrap> iterator = mDispatchers.iterator();
        while (iterator.hasNext()) {
            DispatcherWrap wrap = iterator.next();
            // Example: dispatchers a and b both hold key 1. unSubscribe(a, 1) drops a's wrap if 1
            // was its only key, but b still holds 1, so key 1 and its Extra remain.
            if (wrap.mDispatcher == dispatcher && wrap.mKeys.contains(key)) {
                wrap.mKeys.remove(key);
                if (wrap.mKeys.isEmpty()) {
                    iterator.remove();
                }
            } else {
                if (wrap.mKeys.contains(key)) {
                    canRemoveKey = false;
                }
            }
        }

        if (canRemoveKey) {
            mKeys.remove(key);
        }
    }

    public synchronized List<Dispatcher> getDispatchers(T key) {
        List<Dispatcher> list = new ArrayList<>();
        for (DispatcherWrap wrap : mDispatchers) {
            if (wrap.mKeys.contains(key)) {
                list.add(wrap.mDispatcher);
            }
        }
        return list;
    }

    public synchronized Set<T> getAllKeys() {
        // Returns a copy, so a dispatch reading it does not race with subscribe or unSubscribe.
        return new HashSet<>(mKeys.keySet());
    }

    public synchronized Set<T> getDispatcherKeys(Dispatcher dispatcher) {
        for (DispatcherWrap wrap : mDispatchers) {
            if (wrap.mDispatcher == dispatcher) {
                // Returns the wrap's live set, not a copy, so callers that unsubscribe while
                // iterating must copy it first.
                return wrap.mKeys;
            }
        }
        return new HashSet<>();
    }

    public synchronized Extra getExtra(T key) {
        return mKeys.get(key);
    }


    private class DispatcherWrap {
        final Dispatcher mDispatcher;
        Set<T> mKeys = new HashSet<>();

        DispatcherWrap(Dispatcher dispatcher, T key) {
            mDispatcher = dispatcher;
            mKeys.add(key);
        }

    }
}

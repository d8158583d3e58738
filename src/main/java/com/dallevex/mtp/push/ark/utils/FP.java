/*
 * Null-safe emptiness test: a null collection counts as empty.
 */
package com.dallevex.mtp.push.ark.utils;

import java.util.Collection;

/**
 * Small functional helpers.
 */
public class FP {
    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

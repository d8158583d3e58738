/*
 * Stand-in for ObjectBox's subscription (see io.objectbox.BoxStore).
 */
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}

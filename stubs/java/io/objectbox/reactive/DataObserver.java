/*
 * Stand-in for ObjectBox's data observer (see io.objectbox.BoxStore).
 */
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}

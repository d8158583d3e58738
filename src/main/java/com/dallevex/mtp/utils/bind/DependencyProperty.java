package com.dallevex.mtp.utils.bind;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value others depend on: bound observers hear of each change (a set to an equal value is no
 * change). Binding does not replay the current value.
 */
public class DependencyProperty<T> {

    public interface Observer<T> {
        void onPropChange(T data);
    }

    private volatile T value;
    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public DependencyProperty(T initial) {
        value = initial;
    }

    public T get() {
        return value;
    }

    public void set(T data) {
        T old = value;
        value = data;
        if (old == null ? data == null : old.equals(data)) {
            return;
        }
        for (Observer<T> observer : observers) {
            observer.onPropChange(data);
        }
    }

    public void bind(Observer<T> observer) {
        observers.addIfAbsent(observer);
    }
}

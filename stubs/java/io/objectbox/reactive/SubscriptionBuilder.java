/*
 * Stand-in for ObjectBox's subscription builder (see io.objectbox.BoxStore): an observer gets the query's
 * results at once and again after each change of the box, on the thread that made the change.
 */
package io.objectbox.reactive;

import java.util.List;
import java.util.concurrent.Callable;

public class SubscriptionBuilder<T> {
    private final Callable<T> results;
    private final List<Runnable> changeListeners;

    public SubscriptionBuilder(Callable<T> results, List<Runnable> changeListeners) {
        this.results = results;
        this.changeListeners = changeListeners;
    }

    public DataSubscription observer(final DataObserver<T> observer) {
        final Runnable listener = new Runnable() {
            @Override
            public void run() {
                try {
                    observer.onData(results.call());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        changeListeners.add(listener);
        listener.run();
        return new DataSubscription() {
            private boolean canceled;

            @Override
            public void cancel() {
                canceled = true;
                changeListeners.remove(listener);
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }
        };
    }
}

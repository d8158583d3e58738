/*
 * Wraps RxJava 2 emitters so that success, completion and error signals reach only non-null
 * emitters that are not disposed. It also supplies a transformer, applied with compose on an
 * Observable, that runs upstream work on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.dallevex.core.util;

import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RxUtils {

    static Executor executor = Executors.newSingleThreadExecutor();
    static Scheduler scheduler = Schedulers.from(executor);
    /**
     * 使用此方法来通知成功，可以有效预防空指针
     */
    public static <T> void emitSuccess(ObservableEmitter<T> emitter, T data) {
        // Sends one item and then completes; completing disposes the emitter, so the guard skips
        // any later call on the same emitter.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(data);
            emitter.onComplete();
        }
    }

    /**
     * 使用此方法来通知异常，可以有效预防空指针
     */
    public static <T> void emitError(ObservableEmitter<T> emitter, Throwable throwable) {
        // Skipping disposed emitters keeps a late error from being passed to the global
        // RxJavaPlugins error handler as undeliverable.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    /**
     * 使用此方法来通知成功，可以有效预防空指针
     */
    public static void emitComplete(CompletableEmitter completable) {
        if (completable != null && !completable.isDisposed()) {
            completable.onComplete();
        }
    }

    /**
     * 使用此方法来通知异常，可以有效预防空指针
     */
    public static void emitCompletableError(CompletableEmitter completable, Throwable throwable) {
        if (completable != null && !completable.isDisposed()) {
            completable.onError(throwable);
        }
    }

    /**
     * 返回一个新的类型转换器，它会在默认的后台调度器执行上游代码，而在主线程（UI线程）执行下游代码。
     */
    public static <T> IoMainTransformer<T> newTransformer() {
        return new IoMainTransformer<T>();
    }

    public static class IoMainTransformer<T> implements ObservableTransformer<T, T> {

        private Scheduler subscribeScheduler, observeScheduler;

        /**
         * The constructor is package-private, so code outside this package gets instances only
         * through newTransformer.
         */
        IoMainTransformer() {
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // A null scheduler field falls back to Schedulers.io() for subscription and to the
            // main thread for observation.
            final Scheduler subscribe = subscribeScheduler == null ? Schedulers.io() : subscribeScheduler;
            final Scheduler observe = observeScheduler == null ? AndroidSchedulers.mainThread() : observeScheduler;
            return upstream.subscribeOn(subscribe).observeOn(observe);
        }
    }
}

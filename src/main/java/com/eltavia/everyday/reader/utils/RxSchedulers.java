package com.eltavia.everyday.reader.utils;

import io.reactivex.SingleSource;

/**
 * Util for create Reactive Pattern easier
 */
public class RxSchedulers {

    /**
     * apply schedule for the single
     * @param single rx single
     * @param <T> object
     * @return the single
     */
    public static <T> SingleSource<T> applySingleSchedulers(io.reactivex.Single<T> single) {
        return single
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * apply schedule for the observable
     * @param observable rx observable
     * @param <T> object
     * @return the observable
     */
    public static <T> io.reactivex.ObservableSource<T> applyObservableSchedulers(io.reactivex.Observable<T> observable) {
        // subscribeOn sets the scheduler for upstream work, and observeOn sets the one where
        // results reach the subscriber.
        return observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * generate a pair of objects
     */
    public static <T, R> RxSchedulers.Pair<T, R> of(T a, R b) {
        return new Pair<>(a, b);
    }

    /**
     * pair of objects
     */
    public static class Pair<A, B> {
        public final A first;

        public final B second;

        public Pair(A a, B b) {
            this.first = a;
            this.second = b;
        }
    }
}

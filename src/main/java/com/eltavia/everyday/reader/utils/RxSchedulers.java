package com.eltavia.everyday.reader.utils;

import c.a.ak;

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
    public static <T> ak<T> applySingleSchedulers(c.a.af<T> single) {
        return single
                .b(c.a.l.a_2.b())
                .a(c.a.a.b.a_2.a());
    }


    /**
     * apply schedule for the observable
     * @param observable rx observable
     * @param <T> object
     * @return the observable
     */
    public static <T> c.a.ab<T> applyObservableSchedulers(c.a.x<T> observable) {
        // subscribeOn sets the scheduler for upstream work, and observeOn sets the one where
        // results reach the subscriber.
        return observable
                .subscribeOn(c.a.l.a_2.b())
                .observeOn(c.a.a.b.a_2.a());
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

/*
 * Process-wide event bus over one RxJava PublishSubject. post pushes either raw objects or
 * code-tagged Event wrappers, and the toObservable variants let subscribers take every item, items
 * of one type, or the payloads of Events that match both a code and a payload type. Being a
 * PublishSubject, it delivers only events posted after a subscriber subscribes.
 */
package com.eltavia.everyday.reader.app;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class RxBus {
    //代表一个事件的对象
    class Event {
        int code;
        Object data;

        public Event(int code, Object data) {
            this.code = code;
            this.data = data;
        }

    }

    /**
     * 单例
     */
    private static volatile RxBus sInstance;
    /**
     * 事件订阅集合
     */
    private final PublishSubject<Object> mEventBus;

    /**
     * The constructor is public, so other instances with their own separate subjects can exist
     * beside the singleton.
     */
    public RxBus() {
        mEventBus = PublishSubject.create();
    }

    //单例
    public static RxBus getInstance() {
        // Double-checked locking on the volatile field means the shared instance is created once.
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    //发送事件
    public void post(Object object) {
        mEventBus.onNext(object);
    }

    public void post(int code, Object object) {
        // Wrapped events reach subscribers of the code-and-type toObservable, or of plain
        // toObservable as Event objects.
        Event event = new Event(code, object);
        mEventBus.onNext(event);
    }

    //转换成可被订阅的Observable
    public Observable toObservable() {
        return mEventBus;
    }

    //同时需要判断要订阅的事件类型
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes instances of eventType, including subclasses; code-tagged posts arrive
        // here only if eventType is Event or a supertype of it.
        return mEventBus.ofType(eventType);
    }

    //同时需要判断要订阅的事件类型和将要发送的事件类型
    public <T> Observable<T> toObservable(final int code, Class<T> eventType) {
        // Example: post(3, "x") reaches toObservable(3, String.class) as "x", but not
        // toObservable(4, String.class) or toObservable(3, Integer.class).
        return mEventBus.ofType(Event.class)
                .filter(o -> (o.code == code) && eventType.isInstance(o.data))
                .map(e -> ((T) e.data));
    }

}

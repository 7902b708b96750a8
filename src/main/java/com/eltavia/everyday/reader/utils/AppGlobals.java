/*
 * Holds a context and the thread that called init, and sends tasks to the main looper through one
 * Handler created when the class loads. isMainThread compares against the thread recorded by init,
 * so init is expected to run on the main thread. Before init, isMainThread returns false and
 * getAssets or getResources throw NullPointerException.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * 全局获取 context 对象，以及判断、操作主线程的工具类。
 */
public class AppGlobals {
    private static Context context;
    private static Thread mainThread;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        AppGlobals.context = context;
        mainThread = Thread.currentThread();
    }

    public static Context getContext() {
        return context;
    }

    public static AssetManager getAssets() {
        return context.getAssets();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * 移除任务。若参数为 null，则移除所有可移除的任务。
     */
    public static void removeCallbacks(Runnable task) {
        // A null token clears every callback and message queued on this shared handler, including
        // tasks posted by other callers.
        if (task == null) {
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            mainHandler.removeCallbacks(task);
        }
    }
}

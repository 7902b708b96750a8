/*
 * Runs BookCommentPresenter against a locally started BackendServer. RxJava's io scheduler and the
 * main-thread scheduler are both replaced with trampoline, so the request and its callbacks finish
 * before loadComments returns. The presenter's view is a dynamic proxy that records the name of
 * each contract method called on it.
 */
package com.eltavia.everyday.reader.presenter;

import static org.junit.Assert.assertEquals;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.contract.BookCommentsContract;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.DbManager;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Presenters through the real RemoteRepository against the local backend (stubs/backend), with a recording view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DayDayApp.class)
public class PresenterServerTest {
    /** A contract's view that records each call: the method names in order. */
    static final class Recorder implements InvocationHandler {
        final List<String> names = new ArrayList<>();

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) {
            // Object's methods are answered without being recorded, with equals by identity,
            // hashCode 0 and toString "view", so comparing or logging the view does not add to the
            // record.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "view";
            // Every contract call is recorded and returns null.
            names.add(m.getName());
            return null;
        }

        <V> V as(Class<V> type) {
            // The proxy implements only the given interface, using that interface's class loader.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, which makes the presenter
        // synchronous here.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // A fresh install: new preferences and database per test; the stores are singletons.
        for (Class<?> c : new Class<?>[]{SharedPrefs.class, DbManager.class, CollBookManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        BackendServer.start(); // left running: RetrofitClient keeps its first base URL
    }

    @After
    public void tearDown() {
        // Reset so later tests get the default schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aRefusedRequestEndsTheCommentsViewInItsErrorState() {
        // A token the backend does not accept, so the comments request is refused.
        SharedPrefs.getInstance().putString("token", "not-a-token");
        Recorder view = new Recorder();
        BookCommentPresenter comments = new BookCommentPresenter();
        comments.attachView(view.as(BookCommentsContract.View.class));

        comments.loadComments(1, 10, "1001", "dd", "new");
        // The error must be the view's only call: no data and no other state change is shown.
        assertEquals(Collections.singletonList("showError"), view.names);
    }
}

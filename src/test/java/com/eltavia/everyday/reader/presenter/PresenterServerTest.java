package com.eltavia.everyday.reader.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.contract.BookBuyContract;
import com.eltavia.everyday.reader.contract.BookCommentsContract;
import com.eltavia.everyday.reader.contract.CollBookManageContract;
import com.eltavia.everyday.reader.contract.WelfareCenterContract;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.TodaySignBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Presenters through the real RemoteRepository against the local backend (stubs/backend), with a recording view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DayDayApp.class)
public class PresenterServerTest {
    private RemoteRepository repo;

    /** A contract's view that records each call: the method names in order and each method's last first argument. */
    static final class Recorder implements InvocationHandler {
        final List<String> names = new ArrayList<>();
        final Map<String, Object> last = new HashMap<>();

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "view";
            names.add(m.getName());
            last.put(m.getName(), args == null ? null : args[0]);
            return null;
        }

        <V> V as(Class<V> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // A fresh install: new preferences and database per test; the stores are singletons.
        for (Class<?> c : new Class<?>[]{SharedPrefs.class, DbManager.class, CollBookManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        BackendServer.start(); // left running: RetrofitClient keeps its first base URL
        repo = RemoteRepository.getInstance();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String login(String gaid) {
        String token = repo.getLoginUser(gaid).blockingGet().getModel().getToken();
        SharedPrefs.getInstance().putString("gaid", gaid);
        SharedPrefs.getInstance().putString("token", token);
        return token;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shelfFirstRunSavesTheServerFavouritesAndLaterRunsShowTheLocalShelf() throws Exception {
        login("device-shelf");
        repo.getStatusBoolean("1002", "dd", "DO", "FAVORITE").blockingGet();
        Recorder view = new Recorder();
        BookShelfPresenter shelf = new BookShelfPresenter();
        shelf.attachView(view.as(CollBookManageContract.View2.class));

        shelf.clearCollBooks();
        assertEquals("1002", ((List<CollBookBean>) view.last.get("showCollBooks")).get(0).getBookId());
        for (int i = 0; i < 100 && CollBookManager.getInstance().findBook("1002") == null; i++) Thread.sleep(50);
        assertEquals("The Quiet Engine", CollBookManager.getInstance().findBook("1002").getBookName());

        view.names.clear();
        view.last.clear();
        shelf.clearCollBooks();
        assertEquals(Arrays.asList("showCollBooks", "complete"), view.names);
        assertEquals("1002", ((List<CollBookBean>) view.last.get("showCollBooks")).get(0).getBookId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chapterBoughtWithEnoughCoinsIsReadableWhenTheChaptersReload() {
        BackendServer.grantPurchase(login("device-coins"), "coins_100", 100, false);
        repo.getLoginUserByToken("a", "b").blockingGet();
        Recorder view = new Recorder();
        ChapterPresenter chapters = new ChapterPresenter();
        chapters.attachView(view.as(BookBuyContract.View.class));

        chapters.loadChapterPage("1001", "1001-3", "dd");
        BuyChapterBean bought = (BuyChapterBean) view.last.get("showBuyResult");
        assertEquals("00000", bought.getRCode());
        assertTrue(bought.isModel());

        chapters.loadChapters("1001", "dd");
        List<BookChapterBean> list = (List<BookChapterBean>) view.last.get("showChapters");
        assertTrue(list.get(2).getReadAble());
        assertFalse(list.get(3).getReadAble());
        assertEquals(Arrays.asList("showBuyResult", "complete", "showChapters", "complete"), view.names);
    }

    @Test
    public void welfareSignDoubleAndTodaysStateReachTheirScreenCallbacks() {
        login("device-welfare");
        Recorder view = new Recorder();
        WelfarePresenter welfare = new WelfarePresenter();
        welfare.attachView(view.as(WelfareCenterContract.View.class));

        welfare.loadUserInfo("a");
        welfare.loadCoins();
        welfare.loadTodaySign();
        assertEquals(10, ((LoginUserBean) view.last.get("showUserInfo")).getModel().getCurrency());
        assertEquals(20, ((LoginUserBean) view.last.get("showLogoutResult")).getModel().getCurrency());
        assertEquals("A0002", ((TodaySignBean) view.last.get("showTodaySign")).getRCode());
    }

    @Test
    public void aRefusedRequestEndsTheCommentsViewInItsErrorState() {
        SharedPrefs.getInstance().putString("token", "not-a-token");
        Recorder view = new Recorder();
        BookCommentPresenter comments = new BookCommentPresenter();
        comments.attachView(view.as(BookCommentsContract.View.class));

        comments.loadComments(1, 10, "1001", "dd", "new");
        assertEquals(Collections.singletonList("showError"), view.names);
    }
}

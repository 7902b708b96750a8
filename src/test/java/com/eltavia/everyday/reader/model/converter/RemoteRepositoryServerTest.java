package com.eltavia.everyday.reader.model.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;

/** RemoteRepository through the real Retrofit client against the local backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DayDayApp.class)
public class RemoteRepositoryServerTest {
    private RemoteRepository repo;

    @Before
    public void startServer() {
        // Left running: RetrofitClient keeps the first base URL for the whole sandbox.
        BackendServer.start();
        repo = RemoteRepository.getInstance();
    }

    private UserBean login(String gaid) {
        UserBean user = repo.getLoginUser(gaid).blockingGet().getModel();
        SharedPrefs.getInstance().putString("token", user.getToken());
        return user;
    }

    @Test
    public void searchFindsBookByKeywordAndNotAnother() {
        login("device-search");
        List<String> names = new ArrayList<>();
        for (CollBookBean b : repo.getBookShopListByGroup("orchard", 1, 10).blockingGet().getModel()) {
            names.add(b.getBookName());
        }
        assertEquals(Collections.singletonList("The Salt Orchard"), names);
    }

    @Test
    public void buyingWithTooFewCoinsAnswersA0003AndSpendsNothing() {
        login("device-buy");
        assertEquals("00000", repo.getUserById("signed").blockingGet().getRCode());
        int coins = login("device-buy").getCurrency();
        HashMap<String, Object> body = new HashMap<>();
        body.put("bookId", "1001");
        body.put("bookSource", "dd");
        body.put("chapterId", "1001-3");
        BuyChapterBean bought = repo.getBuyChapter(body).blockingGet();

        assertEquals("A0003", bought.getRCode());
        assertFalse(bought.isModel());
        assertEquals(coins, login("device-buy").getCurrency());
    }

    @Test
    public void signingInTwiceADayAnswersA0002() {
        login("device-sign");
        assertEquals("00000", repo.getUserById("first").blockingGet().getRCode());
        assertEquals("A0002", repo.getUserById("second").blockingGet().getRCode());
        assertEquals("A0002", repo.getTodaySign().blockingGet().getRCode());
    }
}

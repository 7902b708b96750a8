/*
 * Runs the app from its launcher under Robolectric against the test backend and checks the
 * start-up path. On a first start a device user is created and the sex choice is shown, and once a
 * sex is stored, a start goes straight to the main tabs. The first test also taps through to the
 * tabs and saves a screenshot of each tab.
 */
package com.eltavia.everyday.reader.app;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.ui.activity.ChooseSexActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.pridario.book.reader.free.R;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The program's start (README): welcome countdown, sex choice on the first start, then the main
 * tabs; a screenshot of each screen reached is saved under target/screens.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartChoosesSexThenShowsTheTabs() {
        Activity choose = launch();
        assertTrue(choose instanceof ChooseSexActivity);
        // launch has already waited for this token, so the database must hold the user it names.
        String token = SharedPrefs.getInstance().getString("token");
        assertNotNull("device user saved", UserDao.getInstance().getUser(token));
        screenshot(choose, "01_choose_sex");

        click(choose, R.id.rl_male);
        click(choose, R.id.btn_join);
        Activity main = follow(choose);
        assertTrue(main instanceof MainActivity);
        assertTrue("sex saved", !SharedPrefs.getInstance().getString("sex").isEmpty());

        ViewPager pager = main.findViewById(R.id.tab_vp);
        String[] names = {"02_shelf", "03_store", "04_mine"};
        for (int i = 0; i < names.length; i++) {
            // Switches without the page animation, so settle is enough before each screenshot.
            pager.setCurrentItem(i, false);
            settle();
            screenshot(main, names[i]);
        }
    }

    @Test
    public void laterStartsGoStraightToTheTabs() {
        // A stored sex stands for an earlier start that already made the choice.
        SharedPrefs.getInstance().putString("sex", "male");
        assertTrue(launch() instanceof MainActivity);
    }
}

/*
 * Walks the reading flows: paging through a book in ReadActivity with its menu and settings
 * dialog, opening a book while the backend is stopped, buying locked chapters, and reading a
 * comic's image chapters. Locked chapters are bought from the reader and from the contents screen
 * after a recharge or a rewarded video. start() builds the launched activity from its intent
 * through an ActivityController, so a test can later pause, stop and destroy it to make the reader
 * save its place. Page taps are synthetic touch events at a fraction of the page width through
 * tapPage(). Positions are read from the PageLoader behind the page view, and coin balances from
 * the database user for the stored token through user().
 */
package com.eltavia.everyday.reader.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.eltavia.everyday.reader.app.AppTestBase;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterInforBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.ReaderSettings;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.ui.activity.BookContentsActivity;
import com.eltavia.everyday.reader.ui.activity.ComicsReadActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.activity.MemberCenterActivity;
import com.eltavia.everyday.reader.ui.activity.ReadActivity;
import com.eltavia.everyday.reader.ui.activity.RechargeCentreActivity;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ComicsChapterInforAdapter;
import com.eltavia.everyday.reader.ui.dialog.LoadRewardDialog;
import com.eltavia.everyday.reader.ui.dialog.ReadRewardDialog;
import com.eltavia.everyday.reader.ui.dialog.ReadSettingDialog;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.widget.page.PageLoader;
import com.eltavia.everyday.reader.widget.page.PageMode;
import com.eltavia.everyday.reader.widget.page.PageStyle;
import com.eltavia.everyday.reader.widget.page.PageView;
import com.google.android.material.tabs.TabLayout;
import com.pridario.book.reader.free.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16-18 and 22 of shared/jobs.md: reading a book, locked chapters, the contents screen, reading a comic. */
public class ReadingJobsTest extends AppTestBase {

    @Test
    public void readBookTurnPagesSettingsAndRestoreProgress() {
        // The controller is kept so the reader can be destroyed later in this test, before the
        // saved place is checked.
        ActivityController<?> reader = start((bookDetail(startMain(), "Ashfall Road")), R.id.book_detail_btn_read_now);
        Activity read = reader.get();
        PageLoader loader = loader(read);
        waitFor("first chapter", () -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        // Going back from the first chapter must leave the chapter position at 0.
        click(read, R.id.read_tv_pre_chapter);
        assertEquals("no chapter before the first", 0, loader.getChapterPos());

        // A tap at 90% of the width turns to page 1. A tap at the middle opens the top menu, whose
        // progress bar then shows 1.
        tapPage(read, 0.9f);
        assertEquals(1, loader.getPagePos());
        tapPage(read, 0.5f);
        assertEquals(View.VISIBLE, read.findViewById(R.id.read_abl_top_menu).getVisibility());
        assertEquals(1, ((SeekBar) read.findViewById(R.id.read_sb_chapter_progress)).getProgress());

        click(read, R.id.read_tv_category);
        ListView contents = read.findViewById(R.id.read_iv_category);
        // The contents list holds 4 chapters; clicking item 1 must load chapter position 1.
        assertEquals(4, contents.getAdapter().getCount());
        contents.performItemClick(null, 1, 1);
        waitFor("chapter 2 shown", () -> loader.getChapterPos() == 1 && loader.getPageStatus() == PageLoader.STATUS_FINISH);

        tapPage(read, 0.5f);
        // Night mode is switched on, checked through the stored setting and the nb_mode_morning
        // label, then switched off again.
        click(read, R.id.read_tv_night_mode);
        assertTrue(ReaderSettings.getInstance().isNightMode());
        assertEquals(read.getString(R.string.nb_mode_morning), ((TextView) read.findViewById(R.id.read_tv_night_mode)).getText().toString());
        click(read, R.id.read_tv_night_mode);

        click(read, R.id.read_tv_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof ReadSettingDialog && settings.isShowing());
        // The font-plus button must raise the stored text size by exactly 1.
        int size = ReaderSettings.getInstance().getTextSize();
        settings.findViewById(R.id.read_setting_tv_font_plus).performClick();
        assertEquals(size + 1, ReaderSettings.getInstance().getTextSize());
        RecyclerView backgrounds = settings.findViewById(R.id.read_setting_rv_bg);
        // Background row 1 must store PageStyle.values()[1]. The page-mode radio button is picked
        // by SLIDE's ordinal, which relies on the buttons following the enum's order.
        backgrounds.getChildAt(1).performClick();
        assertEquals(PageStyle.values()[1], ReaderSettings.getInstance().getPageStyle());
        ((RadioButton) ((RadioGroup) settings.findViewById(R.id.read_setting_rg_page_mode)).getChildAt(PageMode.SLIDE.ordinal())).performClick();
        assertEquals(PageMode.SLIDE, ReaderSettings.getInstance().getPageMode());
        SeekBar brightness = settings.findViewById(R.id.read_setting_sb_brightness);
        // A touch at 25% of the bar sets the brightness. The stored value must equal the bar's
        // progress, and the window brightness must equal progress / 255 within 0.01; for example,
        // 64 gives about 0.251.
        touch(brightness, 0.25f, 0.5f);
        assertEquals(brightness.getProgress(), ReaderSettings.getInstance().getBrightness());
        assertEquals(brightness.getProgress() / 255f, read.getWindow().getAttributes().screenBrightness, 0.01f);
        screenshot(read, "16_read_settings");
        settings.onBackPressed();
        assertFalse(settings.isShowing());

        // After the settings are closed, the reader is moved to page 1 again. Back then offers to
        // add the book to the shelf, and the positive button accepts.
        tapPage(read, 0.9f);
        assertEquals(1, loader.getPagePos());
        read.onBackPressed();
        AlertDialog addToShelf = (AlertDialog) ShadowDialog.getLatestDialog();
        addToShelf.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Destroying the reader through its controller runs the leave path, after which book
        // "1001" is on the shelf.
        reader.pause().stop().destroy();
        waitFor("book on the shelf", () -> CollBookManager.getInstance().findBook("1001") != null);

        // A new main activity continues the book and must restore chapter 1, page 1.
        Activity main = launch();
        waitFor("shelf header", () -> main.findViewById(R.id.book_btn_continue_read).isShown());
        Activity reopened = start(main, R.id.book_btn_continue_read).get();
        PageLoader restored = loader(reopened);
        waitFor("saved page", () -> restored.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(1, restored.getChapterPos());
        assertEquals(1, restored.getPagePos());

        // startAtPosition with position 0 must open chapter 0 even though chapter 1 was saved.
        ReadActivity.startAtPosition(main, CollBookManager.getInstance().findBook("1001"), true, 0);
        PageLoader atPosition = loader(follow(main));
        waitFor("given chapter", () -> atPosition.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals("the given position, not the saved one", 0, atPosition.getChapterPos());
    }

    @Test
    public void readerWhoseChaptersCannotLoadStillTakesItsMenu() {
        Activity detail = bookDetail(startMain(), "The Quiet Engine");
        // The backend port is taken from after the last colon of api.base.url (a value ending in
        // ":8080" gives 8080). The finally block restarts the backend there even when the test
        // fails.
        String base = System.getProperty("api.base.url");
        BackendServer.stop();
        try {
            Activity read = start(detail, R.id.book_detail_btn_read_now).get();
            // With no chapters loaded, the menu, the add-to-shelf entry of the more popup, and the
            // download button must not finish the activity.
            tapPage(read, 0.5f);
            click(read, R.id.read_iv_more);
            shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.pop_read_ll_add_bookshelf).performClick();
            click(read, R.id.read_iv_download);
            assertFalse(read.isFinishing());
        } finally {
            BackendServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        }
    }

    @Test
    public void lockedChapterTooFewCoinsThenRechargedAndBought() {
        Activity read = start((bookDetail(startMain(), "The Salt Orchard")), R.id.book_detail_btn_read_now).get();
        PageLoader loader = loader(read);
        waitFor("first chapter", () -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        tapPage(read, 0.5f);
        // The next chapter is locked and the balance is too low, so the reward dialog must show
        // while the loader stays in STATUS_LOADING.
        click(read, R.id.read_tv_next_chapter);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue("too few coins: reward dialog", reward instanceof ReadRewardDialog && reward.isShowing());
        assertEquals(PageLoader.STATUS_LOADING, loader.getPageStatus());

        // The member button must start MemberCenterActivity; the recharge then adds 500 coins.
        reward.findViewById(R.id.btn_buy_member).performClick();
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(read).getNextStartedActivity().getComponent().getClassName());
        rechargeFromReward(read, reward, 500);

        reward.findViewById(R.id.btn_cancel).performClick();
        // After cancelling, chapter position 1 is chosen again from the contents list. The reader
        // must buy and show it, costing 12: 500 - 12 = 488.
        click(read, R.id.read_tv_category);
        ((ListView) read.findViewById(R.id.read_iv_category)).performItemClick(null, 1, 1);
        waitFor("bought chapter shown", () -> loader.getChapterPos() == 1 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
        assertTrue(ShadowToast.showedToast(read.getString(R.string.nb_buy_chapter_buy_chapter_successful)));
        waitFor("coins spent", () -> user().getCurrency() == 500 - 12);
        screenshot(read, "17_bought_chapter");

        // book_detail_btn_news opens the latest chapter, position 3, and buys it for 20. Choosing
        // position 2 then buys it for 15, leaving 488 - 20 - 15 = 453.
        Activity latest = start(bookDetail((MainActivity) launch(), "Ashfall Road"), R.id.book_detail_btn_news).get();
        PageLoader last = loader(latest);
        waitFor("latest chapter bought and shown", () -> last.getChapterPos() == 3 && last.getPageStatus() == PageLoader.STATUS_FINISH);
        tapPage(latest, 0.5f);
        click(latest, R.id.read_tv_category);
        ((ListView) latest.findViewById(R.id.read_iv_category)).performItemClick(null, 2, 2);
        // The wait accepts any balance at or below 453. After settling, the exact assertion shows
        // that nothing else was bought.
        waitFor("an earlier chapter bought", () -> user().getCurrency() <= 488 - 20 - 15);
        settle();
        assertEquals("the chapter just bought is shown", 2, last.getChapterPos());
        assertEquals("and no other bought", 488 - 20 - 15, user().getCurrency());
    }

    @Test
    public void contentsScreenListsChaptersOpensOneUnlocksByVideoAndBuysAfterRecharge() {
        Activity detail = bookDetail(startMain(), "Ashfall Road");
        Activity contents = follow(clicked(detail, R.id.book_detail_btn_tables));
        assertTrue(contents instanceof BookContentsActivity);
        ListView list = contents.findViewById(R.id.book_contents_lv_category);
        // The contents screen must list 4 chapters before any is chosen.
        waitFor("chapter list", () -> list.getAdapter().getCount() == 4);
        screenshot(contents, "18_contents");

        list.performItemClick(null, 2, 2);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue("locked, too few coins: reward dialog", reward instanceof ReadRewardDialog && reward.isShowing());
        // The video button on the reward dialog opens a LoadRewardDialog.
        reward.findViewById(R.id.btn_video).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video instanceof LoadRewardDialog);
        // Seven seconds of main-looper time pass before reload is pressed; the chapter must then
        // unlock, the video dialog must close, and item 2 must be readable.
        idle(7000);
        video.findViewById(R.id.btn_reload).performClick();
        waitFor("unlocked", () -> ShadowToast.showedToast(contents.getString(R.string.nb_buy_chapter_buy_chapter_successful)));
        assertFalse(video.isShowing());
        waitFor("chapter readable", () -> ((BookChapterBean) list.getAdapter().getItem(2)).getReadAble());

        list.performItemClick(null, 3, 3);
        Dialog reward4 = ShadowDialog.getLatestDialog();
        assertTrue("chapter 4, no coins: reward dialog", reward4 instanceof ReadRewardDialog && reward4.isShowing());
        // Chapter 4, at index 3, needs coins. After a 200-coin recharge and a cancel, a second tap
        // must buy it without a reward dialog, leaving 200 - 20 = 180.
        rechargeFromReward(contents, reward4, 200);
        reward4.findViewById(R.id.btn_cancel).performClick();
        list.performItemClick(null, 3, 3);
        assertFalse("no new reward dialog", ShadowDialog.getLatestDialog() instanceof ReadRewardDialog);
        waitFor("chapter 4 bought", () -> ((BookChapterBean) list.getAdapter().getItem(3)).getReadAble());
        waitFor("coins spent", () -> user().getCurrency() == 200 - 20);

        // A readable chapter starts ReadActivity, which must show chapter position 2.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(contents).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        PageLoader loader = loader(open(next));
        waitFor("chapter 3 shown", () -> loader.getChapterPos() == 2 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
    }

    @Test
    public void readComicImagesChaptersAndBuyLocked() {
        MainActivity main = startMain();
        store(main);
        TabLayout tabs = main.findViewById(R.id.fragment_book_shop_tab_layout);
        // The comics tab is clicked through its tab view, and the title text is then tapped to
        // open the comic.
        tabs.getTabAt(2).view.performClick();
        settle();
        tapText(main, "Skyline Couriers");
        Activity detail = follow(main);
        waitFor("comic detail", () -> findText(detail.getWindow().getDecorView(), "Skyline Couriers") != null);
        Activity read = follow(clicked(detail, R.id.comics_detail_btn_read_now));
        assertTrue(read instanceof ComicsReadActivity);
        RecyclerView images = read.findViewById(R.id.read_RecyclerView);
        // Image URLs contain "/2001-c-i.", with c the chapter and i the image; chapter 1 must show
        // 4 images.
        waitFor("chapter 1 images", () -> images.isShown() && firstImage(images).contains("/2001-1-1."));
        assertEquals(4, images.getAdapter().getItemCount());
        screenshot(read, "22_comic"); // the first draw starts the images' fade-in
        idle(1000);
        screenshot(read, "22_comic");

        // A click on the page layout opens the reader menu with the chapter buttons.
        read.findViewById(R.id.read_pv_page_RelativeLayout).performClick();
        settle();
        click(read, R.id.read_tv_next_chapter);
        waitFor("chapter 2 images", () -> firstImage(images).contains("/2001-2-1."));
        click(read, R.id.read_tv_pre_chapter);
        waitFor("chapter 1 again", () -> firstImage(images).contains("/2001-1-1."));
        // Two forward moves reach the locked third chapter while the balance is empty, so the
        // reward dialog must show; it is cancelled.
        click(read, R.id.read_tv_next_chapter);
        click(read, R.id.read_tv_next_chapter);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue("too few coins: reward dialog", reward instanceof ReadRewardDialog && reward.isShowing());
        reward.findViewById(R.id.btn_cancel).performClick();
        click(read, R.id.read_tv_pre_chapter);

        ((ViewGroup) main.findViewById(R.id.tab_CommonTabLayout)).getChildAt(0).performClick();
        click(main, R.id.book_shelf_iv_welfare);
        Activity welfare = follow(main);
        waitFor("sign-in open", () -> welfare.findViewById(R.id.welfare_btn_sign_in).isEnabled());
        click(welfare, R.id.welfare_btn_sign_in);
        waitFor("coins saved", () -> user().getCurrency() == 10);
        // Moving on now buys the third chapter for all 10 coins: it shows 5 images, with
        // "/2001-3-1." first, and leaves a balance of 0.
        click(read, R.id.read_tv_next_chapter);
        waitFor("bought", () -> ShadowToast.showedToast(read.getString(R.string.nb_buy_chapter_buy_chapter_successful)));
        idle(1000);
        assertTrue(firstImage(images).contains("/2001-3-1."));
        assertEquals(5, images.getAdapter().getItemCount());
        assertEquals(0, user().getCurrency());
    }

    /** The reward dialog's coin button opens the recharge screen; a granted pack adds the coins. */
    private static void rechargeFromReward(Activity screen, Dialog reward, int coins) {
        // The coin button on the reward dialog must start RechargeCentreActivity.
        reward.findViewById(R.id.btn_buy_ruyu).performClick();
        Activity recharge = follow(screen);
        assertTrue(recharge instanceof RechargeCentreActivity);
        RecyclerView packs = recharge.findViewById(R.id.recharge_rv_ruyu);
        waitFor("coin packs", () -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        BillingClient.grantNextPurchaseForTest();
        BackendServer.grantPurchase(SharedPrefs.getInstance().getString("token"), "4.99usd", coins, false);
        // Measured with zero specs and laid out at 480 by 1600 so that pack 0 has a view holder to
        // click.
        packs.measure(0, 0);
        packs.layout(0, 0, 480, 1600);
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait is for the balance to equal coins exactly, not to grow by coins.
        waitFor("coins saved", () -> user().getCurrency() == coins);
    }

    private static MainActivity store(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_CommonTabLayout)).getChildAt(1).performClick();
        settle();
        return main;
    }

    /** Store tab, a book tapped by its title, its detail screen once loaded. */
    private static Activity bookDetail(MainActivity main, String title) {
        store(main);
        tapText(main, title);
        Activity detail = follow(main);
        // Waits until the detail title equals the tapped title, so the detail data has loaded.
        waitFor("detail of " + title, () -> title.contentEquals(((TextView) detail.findViewById(R.id.book_detail_tv_title)).getText()));
        return detail;
    }

    private static Activity clicked(Activity a, int id) {
        click(a, id);
        return a;
    }

    /** Taps the view and starts the activity it launched, keeping its controller for leaving it. */
    private static ActivityController<?> start(Activity from, int id) {
        click(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<?> c = Robolectric.buildActivity(type, next).setup();
            settle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String firstImage(RecyclerView images) {
        List<ComicsChapterInforBean> shown = ((ComicsChapterInforAdapter) images.getAdapter()).getChapters();
        // Returns "" for an empty chapter list, so the contains checks above read false while
        // images are still loading.
        return shown.isEmpty() ? "" : shown.get(0).getImgUrl();
    }

    private static PageLoader loader(Activity read) {
        // The loader is read from the page view on each call.
        return ((PageView) read.findViewById(R.id.read_pv_page)).getPageLoader(null);
    }

    private static UserBean user() {
        return UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
    }

    /** A tap on the page at the given fraction of its width, half way down. */
    private static void tapPage(Activity read, float x) {
        touch(read.findViewById(R.id.read_pv_page), x, 0.5f);
    }

    private static void touch(View v, float fx, float fy) {
        // The tap point is a fraction of the view's current size. ACTION_UP follows ACTION_DOWN 50
        // ms later at the same point, which reads as a tap rather than a drag.
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms, then settles, so delayed work such as the reward
        // video's loading can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    private static View findText(View v, String text) {
        // A depth-first search that skips any view that is not VISIBLE, together with its
        // children, and returns the first TextView whose text equals the given text exactly.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button showing the text. */
    private static void tapText(Activity a, String text) {
        // Waits for the text to appear before searching again to get the view.
        waitFor(text, () -> findText(a.getWindow().getDecorView(), text) != null);
        View v = findText(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }
}

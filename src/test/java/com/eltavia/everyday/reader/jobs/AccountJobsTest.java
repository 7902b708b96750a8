/*
 * Drives the account screens end to end under Robolectric, starting each test from the main
 * activity on its mine tab through mine() and acting on real views. Assertions read what the app
 * writes to SharedPrefs and to the user database, plus the activities it starts and the dialogs
 * and toasts it shows. In the buying tests, the first tap comes before
 * BillingClient.grantNextPurchaseForTest and BackendServer.grantPurchase are called and must end
 * in the payment-failure dialog. A second tap, made after both calls, must credit the coins or the
 * membership. The private helpers at the end lay out lists before tapping rows, search a dialog's
 * view tree for a labelled button, and read an ImageView's drawable back as the resource id it
 * came from.
 */
package com.eltavia.everyday.reader.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.ChapterAds;
import com.eltavia.everyday.reader.ads.loader.RewardedVideoManager;
import com.eltavia.everyday.reader.app.AppTestBase;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.activity.MemberCenterActivity;
import com.eltavia.everyday.reader.ui.activity.ReadedBooksActivity;
import com.eltavia.everyday.reader.ui.activity.RechargeCentreActivity;
import com.eltavia.everyday.reader.ui.activity.WelfareCenterActivity;
import com.eltavia.everyday.reader.ui.fragment.BookShelfNewFragment;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.widget.page.PageLoader;
import com.google.android.gms.ads.AdView;
import com.pridario.book.reader.free.R;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;

import cn.pedant.SweetAlert.SweetAlertDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-28 of shared/jobs.md: mine tab, coins, membership, Facebook login, welfare centre, ads. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void mineTabShowsUserAndOpensItsRows() {
        MainActivity main = mine();
        // The stored token keys the user row, so the shown nickname is compared with the database
        // copy for that token rather than with a fixed string.
        String token = SharedPrefs.getInstance().getString("token");
        assertEquals(UserDao.getInstance().getUser(token).getNickName(), text(main, R.id.fragment_mine_tv_name));
        // A new account shows 0 coins and the my_ic_huiyuan_huise badge; the membership test below
        // expects that badge to change to my_ic_huiyuan_select.
        assertEquals("0", text(main, R.id.fragment_mine_tv_num_jade));
        assertEquals(R.drawable.my_ic_huiyuan_huise, icon(main, R.id.fragment_mine_iv_vip));
        assertNotNull("avatar", ((ImageView) main.findViewById(R.id.fragment_mine_iv_head)).getDrawable());
        screenshot(main, "23_mine");

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by its own click.
        int[] rows = {R.id.fragment_mine_htv_recharge, R.id.fragment_mine_htv_welfare_center, R.id.fragment_mine_htv_readed_books};
        Class<?>[] screens = {RechargeCentreActivity.class, WelfareCenterActivity.class, ReadedBooksActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // These rows take the click on their inner rel_item_title_content view, not on the row
            // view itself.
            main.findViewById(rows[i]).findViewById(R.id.rel_item_title_content).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The VIP entry is a plain clickable view, so the click goes to it directly.
        click(main, R.id.fragment_mine_rl_vip_read);
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyCoinsUnpaidFailsGrantedAddsCoins() {
        MainActivity main = mine();
        Activity recharge = openRow(main, R.id.fragment_mine_htv_recharge);
        RecyclerView packs = recharge.findViewById(R.id.recharge_rv_ruyu);
        // The adapter is attached once the packs arrive, so it is checked for null before its
        // count, which must be exactly 5.
        waitFor("coin packs", () -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 5);
        screenshot(recharge, "24_recharge");

        // No purchase has been granted yet, so this tap must show the payment-failure dialog and
        // leave the ruyu balance at 0.
        tap(packs, 0);
        assertEquals(recharge.getString(R.string.nb_recharge_center_payment_fail), dialog().getContentText());
        assertEquals(0, SharedPrefs.getInstance().getInt("ruyu", 0));
        // Both grants are set up before the retry: one on the billing client and one on the
        // backend for this token's "4.99usd" product worth 500 coins. The last argument is false
        // here and true for the membership plan.
        BillingClient.grantNextPurchaseForTest();
        BackendServer.grantPurchase(SharedPrefs.getInstance().getString("token"), "4.99usd", 500, false);
        tap(packs, 0);
        // The balance label changes only after the backend answers, so it is polled; SharedPrefs
        // "ruyu" must then hold the same 500.
        waitFor("coins added", () -> "500".equals(text(recharge, R.id.tv_num_jade)));
        assertEquals(500, SharedPrefs.getInstance().getInt("ruyu", 0));
    }

    @Test
    public void membershipPlansListedGrantedPurchaseMakesVip() {
        MainActivity main = mine();
        click(main, R.id.fragment_mine_rl_vip_read);
        Activity member = follow(main);
        RecyclerView plans = member.findViewById(R.id.member_center_rv_subscription);
        // Three plans are expected; index 1 is the one bought.
        waitFor("plans", () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        screenshot(member, "25_membership");

        tap(plans, 1);
        assertEquals(member.getString(R.string.nb_recharge_center_payment_fail), dialog().getContentText());
        BillingClient.grantNextPurchaseForTest();
        // The membership product is "month", with 0 coins and the last argument true.
        BackendServer.grantPurchase(SharedPrefs.getInstance().getString("token"), "month", 0, true);
        tap(plans, 1);
        // The member centre finishing marks the verified purchase. platinumVip is then 1, and the
        // mine tab, still alive behind it, must switch its badge.
        waitFor("membership verified", member::isFinishing);
        assertEquals(1, SharedPrefs.getInstance().getInt("platinumVip", 0));
        waitFor("VIP badge on the mine tab", () -> icon(main, R.id.fragment_mine_iv_vip) == R.drawable.my_ic_huiyuan_select);
    }

    @Test
    public void facebookLoginSavesTheServerUser() {
        MainActivity main = mine();
        // The login button shows while the account is not linked and must be GONE after a
        // successful login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_mine_btn_facebook_login).getVisibility());
        click(main, R.id.fragment_mine_btn_facebook_login);
        // Login completes asynchronously, so the success toast is the signal to read the saved
        // user.
        waitFor("login done", () -> main.getString(R.string.nb_fragment_mine_facebook_login_success).equals(ShadowToast.getTextOfLatestToast()));
        UserBean saved = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
        assertEquals("FACEBOOK", saved.getUserStatus());
        assertEquals("FACEBOOK", SharedPrefs.getInstance().getString("userStatus"));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_mine_btn_facebook_login).getVisibility());
    }

    @Test
    public void welfareSignInDoubleCoinVideosAndTask() {
        // Static fields outlive a single screen, so IronSource's private initialized flag and
        // RewardedVideoManager.isVideoLoading are reset before the welfare centre opens.
        ReflectionHelpers.setStaticField(IronSource.class, "initialized", false);
        RewardedVideoManager.isVideoLoading = false;
        MainActivity main = mine();
        Activity welfare = openRow(main, R.id.fragment_mine_htv_welfare_center);
        View sign = welfare.findViewById(R.id.welfare_btn_sign_in), coin = welfare.findViewById(R.id.welfare_btn_get_coin);
        // The sign-in button is enabled once the welfare data has loaded.
        waitFor("sign-in open", sign::isEnabled);
        screenshot(welfare, "27_welfare");

        // The first coin tap has no video ready and only shows the load-fill toast;
        // video_reward_num stays at 0.
        click(welfare, R.id.welfare_btn_get_coin);
        assertEquals("no video loaded yet", welfare.getString(R.string.nb_welfare_center_video_ad_load_fill), ShadowToast.getTextOfLatestToast());
        // Each later tap must show a reward dialog whose title contains 10 and raise
        // video_reward_num to i (1, 2, then 3). After the third the button must be disabled.
        for (int i = 1; i <= 3; i++) {
            click(welfare, R.id.welfare_btn_get_coin);
            waitFor("coin reward " + i, () -> dialog() != null && dialog().isShowing() && dialog().getTitleText().contains("10"));
            dialog().dismiss();
            assertEquals(i, SharedPrefs.getInstance().getInt("video_reward_num", 0));
        }
        assertTrue("at most 3 coin videos", !coin.isEnabled());

        // A sign-in shows the success dialog, then the signed toast, and disables the button for
        // the rest of the day.
        click(welfare, R.id.welfare_btn_sign_in);
        waitFor("signed", () -> welfare.getString(R.string.nb_welfare_center_sign_successful).equals(dialog().getTitleText()));
        waitFor("signed today", () -> welfare.getString(R.string.nb_welfare_center_signed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("no second sign-in today", !sign.isEnabled());
        // coins is the balance after the sign-in reward. Pressing the nb_common_look button on the
        // sign dialog must add 10 more.
        int coins = SharedPrefs.getInstance().getInt("ruyu", 0);
        press(dialog(), welfare.getString(R.string.nb_common_look));
        waitFor("doubled", () -> welfare.getString(R.string.nb_welfare_center_sign_double_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coins + 10, SharedPrefs.getInstance().getInt("ruyu", 0));

        // The welfare screen is left and reopened so its task list is loaded again. Tapping task
        // index 2 must add 15, which makes coins + 25 with the earlier 10.
        click(welfare, R.id.top_toolbar_iv_back);
        Activity again = openRow(main, R.id.fragment_mine_htv_welfare_center);
        RecyclerView tasks = again.findViewById(R.id.welfare_rv_task);
        waitFor("tasks", () -> tasks.getAdapter().getItemCount() == 3);
        tap(tasks, 2);
        waitFor("task reward", () -> welfare.getString(R.string.nb_welfare_center_task_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coins + 25, SharedPrefs.getInstance().getInt("ruyu", 0));
    }

    @Test
    public void detailReaderAndShelfAdsGoThroughTheStandIns() {
        MainActivity main = startMain();
        ((ViewGroup) main.findViewById(R.id.tab_CommonTabLayout)).getChildAt(1).performClick();
        settle();
        main.findViewById(R.id.top_toolbar_iv_search).performClick();
        Activity search = follow(main);
        ((EditText) search.findViewById(R.id.search_et_input)).setText("Ashfall Road");
        // An ENTER key event on the input submits the typed title.
        search.findViewById(R.id.search_et_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = search.findViewById(R.id.refresh_rv_content);
        waitFor("results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        tap(results, 0);
        BookDetailActivity detail = (BookDetailActivity) follow(search);
        // The detail screen's admobAdLoader is read directly; once it stops loading with no fill,
        // ad_layout must stay GONE.
        waitFor("detail ad answered", () -> detail.admobAdLoader != null && !detail.admobAdLoader.isLoading());
        assertEquals("no fill: no detail ad", View.GONE, detail.findViewById(R.id.ad_layout).getVisibility());

        // The book is added to the shelf before reading so the relaunched shelf later offers
        // continue-reading.
        click(detail, R.id.book_detail_btn_add_bookshelf);
        click(detail, R.id.book_detail_btn_read_now);
        Activity read = follow(detail);
        assertEquals("no fill: no reader banner", View.GONE, read.findViewById(R.id.bannerView).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.bottomBannerView).getVisibility());

        MainActivity later = (MainActivity) launch();
        BookShelfNewFragment shelf = null;
        // BookShelfNewFragment sits in a child fragment manager under a top-level fragment, so
        // both levels are searched and the last match is kept. books is an effectively final copy
        // for the lambdas.
        for (Fragment f : later.getSupportFragmentManager().getFragments()) for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof BookShelfNewFragment) shelf = (BookShelfNewFragment) c;
        BookShelfNewFragment books = shelf;
        waitFor("shelf ad answered", () -> books.admobLoader != null && !books.admobLoader.isLoading());
        waitFor("shelf header", () -> later.findViewById(R.id.book_btn_continue_read).isShown());
        click(later, R.id.book_btn_continue_read);
        Activity reader = follow(later);
        // The reader's private banner fields are read by reflection. They must hold AdView objects
        // even though the banner containers stay GONE without a fill.
        assertTrue("top banner asked of the ad stand-in", ReflectionHelpers.getField(reader, "topBannerAdView") instanceof AdView);
        assertTrue("bottom banner asked of the ad stand-in", ReflectionHelpers.getField(reader, "bottomBannerAdView") instanceof AdView);
        assertEquals("no fill: no reader banner", View.GONE, reader.findViewById(R.id.bannerView).getVisibility());

        // ChapterNumShowAd set to 1 and the static interstitial cleared make the following chapter
        // moves, 1 and then back to 0, the point where a new interstitial is requested.
        SharedPrefs.getInstance().putInt("ChapterNumShowAd", 1);
        ChapterAds.admobInterstitialAd = null;
        PageLoader pages = ReflectionHelpers.getField(reader, "mPageLoader");
        pages.skipToChapter(1);
        settle();
        pages.skipToChapter(0);
        settle();
        assertNotNull("an interstitial between chapters", ChapterAds.admobInterstitialAd);
        // The interstitial's private adUnitId must equal AdConfig.interstitialAdmobPlacementId.
        assertEquals("asked for with the interstitial unit", AdConfig.interstitialAdmobPlacementId,
                ReflectionHelpers.getField(ChapterAds.admobInterstitialAd, "adUnitId"));
    }

    /**
     * Opens the main activity on tab index 2, idles the main looper one second, then waits until
     * the user name starting with "Reader" is shown.
     */
    private static MainActivity mine() {
        MainActivity main = startMain();
        ((ViewGroup) main.findViewById(R.id.tab_CommonTabLayout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("mine tab user", () -> text(main, R.id.fragment_mine_tv_name).startsWith("Reader"));
        return main;
    }

    /**
     * Clicks the row's inner title view and returns the activity that click started.
     */
    private static Activity openRow(MainActivity main, int row) {
        main.findViewById(row).findViewById(R.id.rel_item_title_content).performClick();
        return follow(main);
    }

    /**
     * The list is measured with an AT_MOST 2000 px bound on both axes and laid out at its measured
     * size. Without that, findViewHolderForAdapterPosition may find no holder for the position.
     */
    private static void tap(RecyclerView list, int position) {
        int most = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
        list.measure(most, most);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Returns the latest dialog Robolectric recorded. The cast throws if that dialog is not a
     * SweetAlertDialog.
     */
    private static SweetAlertDialog dialog() {
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Breadth-first search of the dialog's window views for the first TextView whose text equals
     * label. That view is clicked and the looper settled; if none matches, the test fails.
     */
    private static void press(Dialog d, String label) {
        ArrayDeque<View> todo = new ArrayDeque<>(Collections.singleton(d.getWindow().getDecorView()));
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                settle();
                return;
            }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no " + label + " in the dialog");
    }

    /**
     * Gives the resource id the ImageView's current drawable was created from, so badges and icons
     * can be compared as R.drawable ids.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

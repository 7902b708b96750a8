/*
 * Checks the discovery screens: the store's comics grid and comic detail, the search screen with
 * hot words, typed keywords and the type popup, the book detail screen, and the comments screen.
 * Tests reach each screen by clicking real views and following the activity that was started. They
 * wait for adapters to fill before reading any row. openBook chains openSearch, type and an ENTER
 * key event. row() idles the main looper 100 ms before asking for a view holder, and texts(),
 * tap() and most row checks go through it.
 */
package com.eltavia.everyday.reader.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavia.everyday.reader.app.AppTestBase;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.ui.activity.BookCommentsActivity;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.activity.ComicsDetailsActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.activity.SearchActivity;
import com.eltavia.everyday.reader.ui.fragment.BookShopFragment;
import com.google.android.material.tabs.TabLayout;
import com.pridario.book.reader.free.R;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10-13 of shared/jobs.md: comic detail, search, book detail, comments (job 14 is not reachable). */
public class DiscoveryJobsTest extends AppTestBase {

    @Test
    public void comicDetailShowsChaptersAddsToShelfAndLikes() {
        MainActivity main = startMain();
        // The store fragment's root view holds the tab layout; tab index 2 selects the comics
        // page.
        View shop = shop(main).getView();
        ((TabLayout) shop.findViewById(R.id.fragment_book_shop_tab_layout)).getTabAt(2).select();
        settle();
        RecyclerView hot = shop.findViewById(R.id.shop_comics_rv_24hot);
        waitFor("comics grid", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        // The first grid title is captured before the tap so the detail title can be compared with
        // it.
        String name = text(row(hot, 0), R.id.shop_comics_grid_tv_name);
        tap(hot, 0);
        Activity detail = follow(main);
        assertTrue(detail instanceof ComicsDetailsActivity);
        RecyclerView chapters = detail.findViewById(R.id.comics_details_RecyclerView);
        waitFor("chapters", () -> chapters.getAdapter().getItemCount() > 0);
        assertEquals(name, text(detail, R.id.comics_details_tv_title));
        screenshot(detail, "10_comic_detail");

        // A first add changes the button text to nb_book_detail_added, shows the success toast,
        // and stores the comic under the id taken from the detail intent.
        click(detail, R.id.comics_detail_btn_add_bookshelf);
        waitFor("shelf add", () -> str(R.string.nb_book_detail_added).equals(text(detail, R.id.comics_detail_btn_add_bookshelf)));
        assertEquals(str(R.string.nb_read_add_to_shelf_successful), ShadowToast.getTextOfLatestToast());
        String id = detail.getIntent().getStringExtra(ComicsDetailsActivity.EXTRA_COMICS_ID);
        waitFor("comic saved", () -> CollComicsManager.getInstance().findComics(id) != null);
        // A second add on a comic already on the shelf must show no further toast, so the
        // shown-toast count is compared.
        int toasts = ShadowToast.shownToastCount();
        click(detail, R.id.comics_detail_btn_add_bookshelf);
        assertEquals("a second add is ignored", toasts, ShadowToast.shownToastCount());

        // The like icon is checked by resource id and must become details_button_like2.
        click(detail, R.id.top_toolbar_iv_like);
        waitFor("liked icon", () -> icon(detail, R.id.top_toolbar_iv_like) == R.drawable.details_button_like2);
    }

    @Test
    public void searchByHotWordTypedKeywordAndComicsTypeButNotEmpty() {
        Activity search = openSearch(startMain());
        ViewGroup tags = search.findViewById(R.id.search_tg_hot);
        RecyclerView hotBooks = search.findViewById(R.id.hot_book_RecyclerView);
        waitFor("hot words and hot books", () -> tags.getChildCount() > 0
                && hotBooks.getAdapter() != null && hotBooks.getAdapter().getItemCount() > 0);
        screenshot(search, "11_search");

        // With an empty keyword, the search tap must leave the results layout GONE.
        click(search, R.id.search_iv_search);
        assertEquals("empty keyword does nothing", View.GONE, search.findViewById(R.id.refresh_layout).getVisibility());

        // The hot word is matched by exact text "Ashfall"; clicking it runs the search and the
        // first novel result is "Ashfall Road".
        View ashfall = null;
        for (int i = 0; i < tags.getChildCount(); i++)
            if ("Ashfall".equals(((TextView) tags.getChildAt(i)).getText().toString())) ashfall = tags.getChildAt(i);
        assertNotNull("hot word shown", ashfall);
        ashfall.performClick();
        RecyclerView results = search.findViewById(R.id.refresh_rv_content);
        waitFor("novel results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals("Ashfall Road", text(row(results, 0), R.id.book_shop_vertical_tv_title));
        // After a search the soft keyboard must be hidden, checked through the InputMethodManager
        // shadow.
        assertFalse("a search leaves the keyboard hidden", shadowOf((InputMethodManager)
                search.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // The keyword "couriers" is typed and the type is switched to comics in the popup. The
        // results list is reused, so its first row must change to "Skyline Couriers", with its VIP
        // badge visible.
        type(search, "couriers");
        click(search, R.id.search_ll_type);
        // The type popup is read from the application shadow as the latest PopupWindow shown.
        PopupWindow popup = shadowOf((android.app.Application) app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_search_comics).performClick();
        settle();
        waitFor("comics results", () -> "Skyline Couriers".equals(text(row(results, 0), R.id.book_shop_vertical_tv_title)));
        assertEquals("a comic with paid chapters has the VIP badge", View.VISIBLE, row(results, 0).findViewById(R.id.book_shop_vertical_tv_vip).getVisibility());
        tap(results, 0);
        assertTrue(follow(search) instanceof ComicsDetailsActivity);
    }

    @Test
    public void bookDetailShowsInfoRelatedAndCommentsAddsStarsAndShares() {
        Activity detail = openBook(startMain(), "Ashfall");
        waitFor("book info", () -> "Ashfall Road".equals(text(detail, R.id.book_detail_tv_title)));
        RecyclerView sameType = detail.findViewById(R.id.book_detail_rv_same_type);
        RecyclerView byAuthor = detail.findViewById(R.id.book_detail_rv_author_related);
        RecyclerView comments = detail.findViewById(R.id.book_detail_rv_comments);
        // All three lists fill from separate requests, so the wait covers all of them together.
        waitFor("related books and comments", () -> sameType.getAdapter().getItemCount() > 0
                && byAuthor.getAdapter().getItemCount() > 0 && comments.getAdapter().getItemCount() > 0);
        assertEquals("Ilsa Markov", text(detail, R.id.book_detail_tv_author));
        assertEquals("The Salt Orchard", text(row(byAuthor, 0), R.id.book_shop_vertical_tv_title));
        assertTrue(texts(comments, R.id.book_comments_tv_content).contains("The bridge chapter stayed with me for days."));
        screenshot(detail, "12_book_detail");

        click(detail, R.id.book_detail_btn_add_bookshelf);
        waitFor("shelf add", () -> str(R.string.nb_book_detail_added).equals(text(detail, R.id.book_detail_btn_add_bookshelf)));
        assertEquals(str(R.string.nb_read_add_to_shelf_successful), ShadowToast.getTextOfLatestToast());
        // Book "1001" must appear in the shelf database after the add.
        waitFor("book saved", () -> CollBookManager.getInstance().findBook("1001") != null);

        click(detail, R.id.top_toolbar_iv_like);
        waitFor("starred icon", () -> icon(detail, R.id.top_toolbar_iv_like) == R.drawable.details_button_like2);

        // Sharing starts an ACTION_CHOOSER intent that wraps an ACTION_SEND intent in
        // EXTRA_INTENT.
        click(detail, R.id.top_toolbar_iv_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void commentsListPostEmptyRefusedAndLike() {
        Activity detail = openBook(startMain(), "Ashfall");
        waitFor("book info", () -> "Ashfall Road".equals(text(detail, R.id.book_detail_tv_title)));
        click(detail, R.id.book_detail_tv_see_more);
        Activity comments = follow(detail);
        assertTrue(comments instanceof BookCommentsActivity);
        RecyclerView list = comments.findViewById(R.id.book_comments_RecyclerView);
        // Exactly one comment is listed before posting.
        waitFor("comments", () -> list.getAdapter().getItemCount() == 1);

        // Sending with an empty input must show the please-enter toast and add nothing.
        click(comments, R.id.btn_send);
        assertEquals(str(R.string.nb_book_comment_please_enter_content), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) comments.findViewById(R.id.et_comments)).setText("A road worth walking.");
        click(comments, R.id.btn_send);
        // A posted comment must make the count 2 and show the success toast.
        waitFor("posted comment listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(str(R.string.nb_book_comment_succeful), ShadowToast.getTextOfLatestToast());
        screenshot(comments, "13_comments");

        assertTrue(texts(list, R.id.book_comments_tv_content).contains("A road worth walking."));
        // The known comment is found by its text, not by a fixed position, because the new comment
        // changes the order. Its like count must go from 4 to 5.
        int bridge = texts(list, R.id.book_comments_tv_content).indexOf("The bridge chapter stayed with me for days.");
        assertEquals("4", text(row(list, bridge), R.id.book_comments_tv_like_num));
        row(list, bridge).findViewById(R.id.book_comments_btn_like).performClick();
        waitFor("like counted", () -> texts(list, R.id.book_comments_tv_like_num).contains("5"));
        assertEquals(str(R.string.nb_book_comment_like_succeful), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first top-level fragment that is a BookShopFragment, and fails the test when
     * none is attached.
     */
    private static BookShopFragment shop(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BookShopFragment) return (BookShopFragment) f;
        throw new AssertionError("no store tab");
    }

    /**
     * Clicks the search icon in the store fragment's toolbar and checks that SearchActivity was
     * started.
     */
    private static Activity openSearch(MainActivity main) {
        shop(main).getView().findViewById(R.id.top_toolbar_iv_search).performClick();
        Activity search = follow(main);
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    /** The store's search, a keyword typed and entered, then the first result tapped. */
    private static Activity openBook(MainActivity main, String keyword) {
        Activity search = openSearch(main);
        type(search, keyword);
        EditText input = search.findViewById(R.id.search_et_input);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        RecyclerView results = search.findViewById(R.id.refresh_rv_content);
        waitFor("results", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        tap(results, 0);
        Activity detail = follow(search);
        assertTrue(detail instanceof BookDetailActivity);
        return detail;
    }

    /**
     * Sets the search input text and settles, without submitting.
     */
    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.search_et_input)).setText(text);
        settle();
    }

    /**
     * Idles the main looper 100 ms so pending binding can run, then asserts the holder exists; a
     * position without a bound row fails here.
     */
    private static View row(RecyclerView rv, int pos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /**
     * Reads one text per adapter item in order, each through row(), so every item must have a
     * bound row.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(text(row(rv, i), id));
        return l;
    }

    private static void tap(RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        settle();
    }

    /**
     * Reads the text of a view inside a row or other root view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of a view found in the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Resolves a string resource through the test application.
     */
    private static String str(int id) {
        return app().getString(id);
    }
}

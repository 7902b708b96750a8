/*
 * Drives the store tab of the main screen by taps and checks what each store page, and each list
 * screen opened from it, shows and loads. Every test starts from startMain and reaches its page
 * through storePage, which clicks the bottom tab and a store sub-tab and then takes the page's
 * view from the pager adapter. Each tap is followed by settle, and each load is awaited with a
 * waitFor condition. Row taps go to the first view in the row that has a click listener.
 * Assertions read data in two ways: texts joins the visible text under a view with "|" for
 * startsWith and contains checks, while names reads the titles held by the list's adapter,
 * including rows not laid out.
 */
package com.eltavia.everyday.reader.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltavia.everyday.reader.app.AppTestBase;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.activity.BookRankListsActivity;
import com.eltavia.everyday.reader.ui.activity.BookTypeActivity;
import com.eltavia.everyday.reader.ui.activity.BookTypeListsActivity;
import com.eltavia.everyday.reader.ui.activity.ComicsListsActivity;
import com.eltavia.everyday.reader.ui.activity.FreeBooksActivity;
import com.eltavia.everyday.reader.ui.activity.HotGoodBookListActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.fragment.BookShopFragment;
import com.google.android.material.tabs.TabLayout;
import com.pridario.book.reader.free.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store and discovery jobs (shared/jobs.md 3-9), each from the program's start. */
public class StoreJobsTest extends AppTestBase {

    /**
     * The male page holds a paged feed, a banner, a numbered 24-hour list and a bookworm list; the
     * female page must show its own data, not the male page's.
     */
    @Test
    public void channelPageShowsBannerHotListsAndFeedThatLoadsMore() {
        MainActivity main = startMain();
        View male = storePage(main, 0);
        RecyclerView feed = male.findViewById(R.id.book_shop_male_rv_editor_recommends);
        // The banner widget's first child is its ViewPager; the cast depends on that layout.
        ViewPager banner = (ViewPager) ((ViewGroup) male.findViewById(R.id.book_shop_male_banner)).getChildAt(0);
        // Both conditions are needed because the feed and the banner fill in separately; five is
        // the feed's first page.
        waitFor("male channel", () -> feed.getAdapter().getItemCount() == 5 && banner.getAdapter() != null);
        // Rows of the 24-hour list show the rank before the title, so texts yields "1|The Quiet
        // Engine|...".
        assertTrue(texts(male.findViewById(R.id.book_shop_male_rv_24hot)).startsWith("1|The Quiet Engine|"));
        assertTrue(texts(((RecyclerView) male.findViewById(R.id.book_shop_male_rv_bookworm)).getChildAt(0)).contains("Ashfall Road|"));
        screenshot(main, "03_male_channel");

        // Scrolling the outer scroll view to its content's full height reaches the bottom; that
        // brings the feed's next page (5 to 8 items) and shows the back-to-top button.
        NestedScrollView scroll = male.findViewById(R.id.NestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor("the feed's next page", () -> feed.getAdapter().getItemCount() == 8);
        assertEquals(View.VISIBLE, male.findViewById(R.id.iv_back_to_top).getVisibility());

        banner.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent Robolectric recorded for the banner click, so
        // the detail screen is checked without being started.
        assertEquals(BookDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View female = storePage(main, 1);
        // The female page uses the same view id for its 24-hour list as the male page.
        RecyclerView femaleHot = female.findViewById(R.id.book_shop_male_rv_24hot);
        waitFor("female channel", () -> femaleHot.getChildCount() > 0);
        assertTrue(texts(femaleHot).startsWith("1|Moonlit Ledger|"));
        // A male title in this list would mean the two channels share data.
        assertFalse(texts(femaleHot).contains("Engine"));
    }

    /**
     * The flow goes category grid, then a category's book list, then the order and status filters,
     * then a second category whose filtered list is empty.
     */
    @Test
    public void categoryBooksFilterByStatusAndOrderAndLoadMore() {
        MainActivity main = startMain();
        tap(storePage(main, 0), R.id.book_shop_male_ll_category);
        Activity types = follow(main);
        assertTrue(types instanceof BookTypeActivity);
        RecyclerView grid = types.findViewById(R.id.book_sort_rv);
        waitFor("categories", () -> grid.getAdapter().getItemCount() == 2);
        // Exactly two categories, in this order; tapRow relies on row 0 being Fantasy and row 1
        // Sci-Fi.
        assertEquals("Fantasy|Sci-Fi|", texts(grid));

        tapRow(grid, 0);
        Activity list = follow(types);
        assertTrue(list instanceof BookTypeListsActivity);
        assertEquals("Fantasy", ((TextView) list.findViewById(R.id.top_toolbar_tv_center)).getText().toString());
        RecyclerView books = list.findViewById(R.id.book_type_lists_rv);
        waitFor("page 1", () -> names(books).size() == 6);
        assertEquals("Lantern Keep", names(books).get(0));
        // Scrolling to the last of the 6 items loads page 2, which adds one book (6 to 7).
        books.scrollToPosition(books.getAdapter().getItemCount() - 1);
        waitFor("page 2 appended", () -> names(books).size() == 7);
        screenshot(list, "04_category_books");

        // Filter rows are matched by their label from string resources, not by position.
        tapText(list.findViewById(R.id.book_type_rv_order), list.getString(R.string.nb_book_status_by_like));
        waitFor("most liked first", () -> names(books).get(0).equals("Ashfall Road"));
        tapText(list.findViewById(R.id.book_type_rv_tag), list.getString(R.string.nb_book_status_ing));
        // The exact list shows the status filter narrows the books and keeps the order chosen by
        // the earlier tap.
        waitFor("serialising only", () -> names(books).equals(Arrays.asList("Lantern Keep", "Copper Crown", "Hollow Bell")));

        // The category screen is still alive under the list, so its grid can be tapped again and
        // follow(types) yields the newly started Sci-Fi list.
        tapRow(grid, 1);
        Activity sciFi = follow(types);
        RecyclerView sciFiBooks = sciFi.findViewById(R.id.book_type_lists_rv);
        waitFor("Sci-Fi books", () -> names(sciFiBooks).equals(Arrays.asList("The Quiet Engine")));
        tapText(sciFi.findViewById(R.id.book_type_rv_tag), sciFi.getString(R.string.nb_book_status_end));
        // An empty result must show the empty view and hide the list.
        waitFor("no finished Sci-Fi book", () -> showsEmpty(sciFi) && !sciFiBooks.isShown());
        tapText(sciFi.findViewById(R.id.book_type_rv_tag), sciFi.getString(R.string.nb_book_status_ing));
        // Selecting a status that has books again must bring the list back and clear the empty
        // view.
        waitFor("the serialising Sci-Fi book again", () -> sciFiBooks.isShown() && !showsEmpty(sciFi));
    }

    /**
     * The day, week and month rankings share a top book; the star ranking reorders and pages.
     */
    @Test
    public void rankingsSwitchBetweenDayWeekMonthAndStar() {
        MainActivity main = startMain();
        tap(storePage(main, 0), R.id.book_shop_male_ll_rank);
        Activity rank = follow(main);
        assertTrue(rank instanceof BookRankListsActivity);
        RecyclerView books = rank.findViewById(R.id.book_rank_lists_rv);
        // Only a lower bound, since the day ranking may hold more than six books.
        waitFor("day ranking", () -> names(books).size() >= 6);
        assertEquals(Arrays.asList("The Quiet Engine", "Ashfall Road"), names(books).subList(0, 2));
        RecyclerView tags = rank.findViewById(R.id.book_rank_lists_rv_tag);
        // Week and month are checked with one condition because both are expected to lead with the
        // same book.
        for (int tag : new int[]{R.string.nb_book_ranking_week, R.string.nb_book_ranking_month}) {
            tapText(tags, rank.getString(tag));
            waitFor("ranking page 1", () -> books.isShown() && names(books).size() >= 6 && names(books).get(0).equals("The Quiet Engine"));
        }
        tapText(tags, rank.getString(R.string.nb_book_ranking_star));
        waitFor("star ranking", () -> names(books).get(0).equals("Ashfall Road"));
        books.scrollToPosition(books.getAdapter().getItemCount() - 1);
        // After scrolling to the end, the star ranking's next page brings it to exactly 8 books.
        waitFor("next page", () -> names(books).size() == 8);
        screenshot(rank, "05_rankings");
    }

    @Test
    public void freeSerialisingAndCompleteListsByType() {
        MainActivity main = startMain();
        View male = storePage(main, 0);
        // Each row holds the expected toolbar title, a book the list must contain and a book it
        // must not contain; row i belongs to the entry view at index i in entries.
        String[][] lists = {{"免费", "Lantern Keep", "Ashfall Road"}, {"完本", "Ashfall Road", "Lantern Keep"}, {"连载", "Copper Crown", "The Glass Wolf"}};
        int[] entries = {R.id.book_shop_male_ll_free, R.id.book_shop_male_ll_complete, R.id.book_shop_male_ll_newbook};
        // After the loop, list is the third screen, and complete keeps the second for the checks
        // at the end.
        Activity list = null, complete = null;
        for (int i = 0; i < entries.length; i++) {
            tap(male, entries[i]);
            list = follow(main);
            if (i == 1) complete = list;
            assertTrue(list instanceof FreeBooksActivity);
            assertEquals(lists[i][0], ((TextView) list.findViewById(R.id.top_toolbar_tv_center)).getText().toString());
            RecyclerView books = list.findViewById(R.id.free_books_RecyclerView);
            waitFor(lists[i][0] + " books", () -> !names(books).isEmpty());
            assertTrue(names(books).contains(lists[i][1]));
            assertFalse(names(books).contains(lists[i][2]));
        }
        // Both lists are read from the third screen opened in the loop.
        RecyclerView types = list.findViewById(R.id.shop_free_rv_type), serialising = list.findViewById(R.id.free_books_RecyclerView);
        assertEquals("Fantasy|Sci-Fi|", texts(types));
        tapText(types, "Sci-Fi");
        waitFor("serialising Sci-Fi books", () -> serialising.isShown() && names(serialising).equals(Arrays.asList("The Quiet Engine")));
        screenshot(list, "06_serialising_scifi");

        // Copied into a local that is never reassigned, because the lambdas below cannot capture
        // complete, which is assigned in the loop.
        Activity completeList = complete;
        RecyclerView finished = completeList.findViewById(R.id.free_books_RecyclerView), completeTypes = completeList.findViewById(R.id.shop_free_rv_type);
        tapText(completeTypes, "Sci-Fi");
        // Sci-Fi has no complete book, so the empty view must replace the list.
        waitFor("no complete Sci-Fi book", () -> showsEmpty(completeList) && !finished.isShown());
        tapText(completeTypes, "Fantasy");
        waitFor("complete Fantasy books again", () -> finished.isShown() && names(finished).contains("Ashfall Road"));
    }

    /**
     * The 24-hour hot screen lists 8 books in rank order.
     */
    @Test
    public void hotListOfTheLast24Hours() {
        MainActivity main = startMain();
        tap(storePage(main, 0), R.id.book_shop_male_ll_24hot_change);
        Activity hot = follow(main);
        assertTrue(hot instanceof HotGoodBookListActivity);
        RecyclerView books = hot.findViewById(R.id.hot_good_book_RecyclerView);
        waitFor("24-hour hot", () -> names(books).size() == 8);
        assertEquals(Arrays.asList("The Quiet Engine", "Ashfall Road", "Lantern Keep"), names(books).subList(0, 3));
        // Unlike the store page's 24-hour list, rows here begin with the title and carry no rank
        // before it.
        assertTrue(texts(books).startsWith("The Quiet Engine|"));
        screenshot(hot, "07_hot_24h");
    }

    /**
     * Store page 3 pairs a type list with the books of the selected type.
     */
    @Test
    public void vipFreeTabShowsTypesAndTheirBooks() {
        MainActivity main = startMain();
        View page = storePage(main, 3);
        RecyclerView types = page.findViewById(R.id.shop_vip_free_rv_type), books = page.findViewById(R.id.shop_vip_free_rv_02);
        waitFor("free types and books", () -> types.getAdapter().getItemCount() == 2 && !names(books).isEmpty());
        assertEquals("Fantasy|Romance|", texts(types));
        assertTrue(names(books).containsAll(Arrays.asList("Lantern Keep", "The Glass Wolf")));
        tapText(types, "Romance");
        // Selecting Romance replaces the list outright; the exact match rules out Fantasy books
        // left in it.
        waitFor("Romance books", () -> names(books).equals(Arrays.asList("Moonlit Ledger", "Letters to Juniper Lane")));
        screenshot(main, "08_vip_free");
    }

    /**
     * Store page 2 shows a banner and three grids; its category and free entries open the same
     * list screen, filtered by type.
     */
    @Test
    public void comicsTabShowsBannerAndGridsThenListsByType() {
        MainActivity main = startMain();
        View page = storePage(main, 2);
        RecyclerView hot = page.findViewById(R.id.shop_comics_rv_24hot);
        // The banner is taken apart the same way as on the male page.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.shop_comics_banner)).getChildAt(0);
        waitFor("comics store", () -> hot.getAdapter().getItemCount() == 3 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.shop_comics_rv_bookworm)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.shop_comics_rv_week_hot)).getAdapter().getItemCount());
        assertTrue(texts(hot).contains("Skyline Couriers"));
        screenshot(main, "09_comics_store");

        // The store page from main is still reachable after earlier screens were opened from it,
        // so its entries can be tapped again.
        tap(page, R.id.shop_comics_ll_category);
        Activity list = follow(main);
        assertTrue(list instanceof ComicsListsActivity);
        RecyclerView comics = list.findViewById(R.id.comics_rank_lists_rv);
        // The list opens on its first type, which holds only this comic.
        waitFor("first type's comics", () -> names(comics).equals(Arrays.asList("Skyline Couriers")));
        tapText(list.findViewById(R.id.comics_rank_lists_rv_tag), "Comedy");
        waitFor("comedy comics", () -> names(comics).equals(Arrays.asList("Tea Shop Spirits")));

        tap(page, R.id.shop_comics_ll_free);
        Activity free = follow(main);
        RecyclerView freeComics = free.findViewById(R.id.comics_rank_lists_rv);
        // The free list opens on Action, which has no free comic, so it starts in the empty state.
        waitFor("no free Action comic", () -> showsEmpty(free) && !freeComics.isShown());
        tapText(free.findViewById(R.id.comics_rank_lists_rv_tag), "Comedy");
        waitFor("the free Comedy comic", () -> freeComics.isShown() && names(freeComics).equals(Arrays.asList("Tea Shop Spirits")));
        tapText(free.findViewById(R.id.comics_rank_lists_rv_tag), "Action");
        // Going back to Action must show the empty state again, not the Comedy result.
        waitFor("no free Action comic again", () -> showsEmpty(free) && !freeComics.isShown());
    }

    /** Opens the store tab and its page {@code index} (0 male, 1 female, 2 comics, 3 VIP-free) by taps; the page's view. */
    private static View storePage(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab_CommonTabLayout)).getChildAt(1).performClick();
        // The bottom bar's second child is clicked first so that the store fragment and its tab
        // layout exist before they are looked up.
        settle();
        TabLayout tabs = main.findViewById(R.id.fragment_book_shop_tab_layout);
        tabs.getTabAt(index).view.performClick();
        settle();
        // The first BookShopFragment among the activity's fragments is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShopFragment) {
                ViewPager pager = f.getView().findViewById(R.id.fragment_book_shop_view_pager);
                // The view comes from whatever fragment the adapter's getItem returns for index;
                // the page must already have a view.
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
            }
        }
        // Reached only when no BookShopFragment is attached.
        throw new AssertionError("no store tab");
    }

    private static void tap(View page, int id) {
        // An id missing from page gives null and a NullPointerException here rather than a silent
        // no-op.
        page.findViewById(id).performClick();
        settle();
    }

    private static void tapRow(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so position must be
        // on screen.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The row root may have no listener itself, so the click goes to the first listening view,
        // depth first.
        View target = clickable(row);
        assertNotNull("row " + position + " takes no tap", target);
        target.performClick();
        settle();
    }

    /** Taps the row that shows {@code text}. */
    private static void tapText(RecyclerView rv, String text) {
        // Only attached children are searched, so the row must be laid out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Appending "|" matches a text piece that ends with text: "Sci-Fi|" is found in
            // "Fantasy|Sci-Fi|".
            if (texts(rv.getChildAt(i)).contains(text + "|")) {
                // The child index is turned into the adapter position that tapRow expects.
                tapRow(rv, rv.getChildAdapterPosition(rv.getChildAt(i)));
                return;
            }
        }
        // The message lists all visible text, to show what the list held instead.
        throw new AssertionError("no row shows " + text + ": " + texts(rv));
    }

    private static View clickable(View v) {
        // Pre-order search: the view itself, then each child in order; null when nothing in the
        // subtree listens for clicks.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Whether the screen shows its refresh layout's empty view. */
    private static boolean showsEmpty(Activity a) {
        // Searches the whole window for the empty label as a complete piece; texts skips hidden
        // views, so a hidden empty view does not count.
        return texts(a.getWindow().getDecorView()).contains(a.getString(R.string.refresh_empty) + "|");
    }

    /** The titles a list holds, in order. */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Reads adapter items, not rows, so items not laid out are included; any item that is not
        // a CollBookBean is cast to CollComicsBean.
        for (Object o : ((BaseListAdapter<?>) rv.getAdapter()).getItems()) {
            names.add(o instanceof CollBookBean ? ((CollBookBean) o).getBookName() : ((CollComicsBean) o).getName());
        }
        return names;
    }

    /** The text a user sees under a view, each piece followed by "|". */
    private static String texts(View v) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!v.isShown()) return "";
        // Empty TextViews add nothing, so no "||" appears; for example two labels "1" and "Title"
        // give "1|Title|".
        if (v instanceof TextView) return ((TextView) v).getText().length() == 0 ? "" : ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // Children are visited in child order, which fixes the order that startsWith checks rely
        // on.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}

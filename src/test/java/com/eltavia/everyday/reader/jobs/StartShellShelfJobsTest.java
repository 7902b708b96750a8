/*
 * Drives the app's start screen, main tab shell, book and comics shelves, reading history and
 * whole-book download through Robolectric, by clicking real views and checking toasts, started
 * intents, local databases and server state. Each test starts from the choose screen with
 * launch(), seeds server-side favourites or comics entries through blocking RemoteRepository
 * calls, then joins as male to reach MainActivity. The shelves load asynchronously, so later steps
 * poll with waitFor and drain queued work with settle. The private helpers build on one another:
 * deleteFirstInGrid and deleteHeader both end in deleteFromMenu, and headerCover waits for a
 * cached cover file because the shelf deletes only entries that have one.
 */
package com.eltavia.everyday.reader.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltavia.everyday.reader.app.AppTestBase;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.CollBookManager2;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.model.db.DownloadTaskManager;
import com.eltavia.everyday.reader.services.DownloadService;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.activity.ComicsReadActivity;
import com.eltavia.everyday.reader.ui.activity.MainActivity;
import com.eltavia.everyday.reader.ui.activity.ReadActivity;
import com.eltavia.everyday.reader.ui.activity.ReadedBooksActivity;
import com.eltavia.everyday.reader.ui.dialog.DrainageDialog;
import com.eltavia.everyday.reader.ui.fragment.BookShelfNewFragment;
import com.eltavia.everyday.reader.ui.fragment.BookShopMaleFragment;
import com.eltavia.everyday.reader.ui.fragment.ComicsShelfFragment;
import com.eltavia.everyday.reader.ui.fragment.ShelfFragment;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.TextFileCache;
import com.eltavia.everyday.reader.widget.page.PageLoader;
import com.eltavia.everyday.reader.widget.page.PageView;
import com.pridario.book.reader.free.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 (mistake), 2, 15, 19, 20 and 21 of shared/jobs.md: start, main shell, shelves, history, download. */
public class StartShellShelfJobsTest extends AppTestBase {
    /**
     * Source key used both when seeding favourites and comics and as a directory segment in
     * chapterFile, so seeded books and their cached chapter paths line up.
     */
    private static final String SOURCE = "dd";

    @Test
    public void joiningWithNoSexChosenOnlyToasts() {
        // Join is clicked before any sex is picked, so the only effect should be the prompt toast.
        Activity choose = launch();
        click(choose, R.id.btn_join);
        assertEquals(app().getString(R.string.nb_user_choose_type_like_type), ShadowToast.getTextOfLatestToast());
        // A null next-started activity proves that join did not navigate anywhere.
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void mainShellSwitchesTabsFollowsTheNetworkAndExitsOnSecondBack() {
        // The guide is set only around startMain so that this start shows the drainage campaign.
        // The finally block clears it even if startup throws, so later tests start without it.
        BackendServer.setGuide("Try our comics app", "https://example.invalid/app");
        MainActivity main;
        try {
            main = startMain();
        } finally {
            BackendServer.setGuide(null, null);
        }
        ViewPager pager = main.findViewById(R.id.tab_vp);
        assertEquals("first start opens the store", 1, pager.getCurrentItem());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // The results follow the order of the permissions the activity asked for. The first two
        // are granted and the last two refused, and the test expects the storage refusal toast
        // from that split.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("storage refused though location was granted", "用户拒绝开启读写权限", ShadowToast.getTextOfLatestToast());
        Dialog drainage = ShadowDialog.getLatestDialog();
        assertTrue("drainage campaign shown", drainage instanceof DrainageDialog && drainage.isShowing());
        assertEquals("Try our comics app", ((TextView) drainage.findViewById(R.id.drainage_dialog_tv_content)).getText().toString());
        drainage.findViewById(R.id.drainage_dialog_btn_cancel).performClick();
        assertFalse(drainage.isShowing());
        tab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        tab(main, 0);
        // No favourites were seeded, so the shelf is empty and its add button should switch the
        // pager to the store at index 1.
        page(main, BookShelfNewFragment.class).findViewById(R.id.book_shelf_tv_add).performClick();
        settle();
        assertEquals("empty shelf's add opens the store", 1, pager.getCurrentItem());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network followed by a connectivity broadcast simulates losing the
        // connection. settle lets the receiver run before the toast is read.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(app().getString(R.string.nb_net_error_tip), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Only one task runs, so the store can be caught mid-reload: its refresh view's first
        // child is still gone here and becomes visible only after the waitFor.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The static network listener is cast to the store fragment so that its refresh layout can
        // be inspected.
        View store = ((BookShopMaleFragment) MainActivity.getNetworkListener()).getView();
        ViewGroup refresh = store.findViewById(R.id.book_shop_male_rl_refresh);
        assertEquals("store reloads", View.GONE, refresh.getChildAt(0).getVisibility());
        waitFor("store reloaded", () -> refresh.getChildAt(0).getVisibility() == View.VISIBLE);

        // The first back press only toasts and leaves the activity running; the second finishes
        // it.
        main.onBackPressed();
        assertEquals(app().getString(R.string.nb_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bookShelfPullsFavouritesOpensDeletesAndAdds() {
        MainActivity main = startWithFavourites("1001", "1003", "1004");
        tab(main, 0);
        View shelf = page(main, BookShelfNewFragment.class);
        waitFor("favourites saved", () -> CollBookManager.getInstance().getAllBooks().size() == 3);
        TextView title = shelf.findViewById(R.id.book_tv_title);
        String first = title.getText().toString();
        // The header's order among the three favourites is not fixed, so its title is only checked
        // against the seeded names.
        assertTrue(first, Arrays.asList("Ashfall Road", "Letters to Juniper Lane", "The Salt Orchard").contains(first));

        shelf.findViewById(R.id.book_btn_continue_read).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        Activity reader = open(read);
        // The reader's page loader is polled until it reports STATUS_FINISH, meaning the first
        // chapter was laid out.
        PageLoader loader = ((PageView) reader.findViewById(R.id.read_pv_page)).getPageLoader(null);
        waitFor("the favourite's first chapter", () -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        reader.finish();

        RecyclerView grid = shelf.findViewById(R.id.book_shelf_rv_content);
        List<?> gridBooks = ((BaseListAdapter<?>) grid.getAdapter()).getItems();
        // The header shows one favourite and the grid the other two. Item 0 is deleted and item 1
        // must be all that remains.
        CollBookBean deleted = (CollBookBean) gridBooks.get(0), kept = (CollBookBean) gridBooks.get(1);
        deleteFirstInGrid(grid, deleted::getImageFile);
        assertEquals("the grid keeps only the other book", Arrays.asList(kept), ((BaseListAdapter<?>) grid.getAdapter()).getItems());

        // The header's bean is not exposed, so its cover path is found by matching the header's
        // title against the stored books' names.
        String cover = headerCover(() -> CollBookManager.getInstance().getAllBooks().stream()
                .filter(b -> first.equals(b.getBookName())).findFirst().get().getImageFile());
        deleteHeader(shelf);
        assertFalse("cover file deleted", new File(cover).exists());
        // Of three favourites, one grid book and the header book are gone, leaving one.
        assertEquals(1, CollBookManager.getInstance().getAllBooks().size());
        waitFor("the kept book moves up", () -> kept.getBookName().equals(title.getText().toString()));
        // The server favourites list, page 1 of size 8, is polled until only the kept book is
        // left.
        waitFor("server favourites cancelled", () -> RemoteRepository.getInstance()
                .getBookShopListBySearch(1, 8, "FAVORITE").blockingGet().getModel().size() == 1);

        // The grid's last child is the add footer, not a book.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        settle();
        assertEquals("footer's add opens the store", 1, ((ViewPager) main.findViewById(R.id.tab_vp)).getCurrentItem());
    }

    @Test
    public void readingHistoryListsOpensAndDeletes() {
        MainActivity main = startWithFavourites("1003");
        tab(main, 0);
        View shelf = page(main, BookShelfNewFragment.class);
        // With a single favourite seeded, the header must show that book before continue-read is
        // pressed.
        waitFor("favourite shown", () -> "Letters to Juniper Lane".equals(((TextView) shelf.findViewById(R.id.book_tv_title)).getText().toString()));
        shelf.findViewById(R.id.book_btn_continue_read).performClick();
        // The reader is opened and finished at once; the visit alone should put the book in the
        // history.
        follow(main).finish();

        page(main, ShelfFragment.class).findViewById(R.id.book_shelf_iv_more).performClick();
        // The main looper is idled so that the popup window exists before its content view is
        // read.
        ShadowLooper.idleMainLooper();
        View popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pop_shelf_ll_lately_read).performClick();
        Activity history = follow(main);
        assertTrue(history instanceof ReadedBooksActivity);
        RecyclerView list = history.findViewById(R.id.readed_books_RecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Letters to Juniper Lane", ((TextView) list.getChildAt(0).findViewById(R.id.readed_books_brief_tv_title)).getText().toString());

        // Tapping the info row of a history entry opens book detail; the delete button is a
        // separate target in the same row.
        list.getChildAt(0).findViewById(R.id.readed_books_brief_rl_infor).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());

        list.getChildAt(0).findViewById(R.id.readed_books_brief_btn_delete).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting removes the entry from the adapter and from CollBookManager2's read-books list.
        assertTrue(CollBookManager2.getInstance().getReadedBooks().isEmpty());
    }

    @Test
    public void wholeBookDownloadsInTheBackground() {
        MainActivity main = startWithFavourites("1001");
        // Startup starts DownloadService; the service is built from that intent and created so
        // that it is live when the download is requested.
        Robolectric.buildService(DownloadService.class, shadowOf(main).getNextStartedService()).create();
        tab(main, 0);
        View shelf = page(main, BookShelfNewFragment.class);
        waitFor("favourite shown", () -> "Ashfall Road".equals(((TextView) shelf.findViewById(R.id.book_tv_title)).getText().toString()));
        shelf.findViewById(R.id.book_btn_continue_read).performClick();
        Activity reader = follow(main);
        ListView contents = reader.findViewById(R.id.read_iv_category);
        // The first two chapters are expected to download; chapter 3 is checked at the end as
        // locked.
        File first = chapterFile("1001-1"), second = chapterFile("1001-2");
        // The contents list must hold four entries before the page is tapped.
        waitFor("contents loaded", () -> contents.getAdapter().getCount() == 4);
        settle();
        View page = reader.findViewById(R.id.read_pv_page);
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the page's centre form one tap, which is
        // expected to bring up the toolbar with the download button.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        settle();
        ImageView download = reader.findViewById(R.id.toolbar).findViewById(R.id.read_iv_download);
        assertTrue("download button shown in the reader's toolbar", download.isShown() && download.getDrawable() != null);
        // Wall-clock time is taken before the click and compared with each file's lastModified, so
        // chapter files written while opening the reader do not count.
        long tapped = System.currentTimeMillis();
        download.performClick();
        waitFor("readable chapters fetched", () -> first.lastModified() >= tapped && second.lastModified() >= tapped && second.length() > 0);
        assertEquals(1, DownloadTaskManager.getInstance().getDownloadTasks().size());
        // File.length returns 0 for a file that does not exist, so this holds whether the locked
        // chapter's file is absent or empty.
        assertEquals("locked chapter not fetched", 0, chapterFile("1001-3").length());
    }

    @Test
    public void comicsShelfListsOpensAndDeletes() {
        Activity choose = launch();
        // Three comics are put on the server shelf with flag "1" before joining, so the comics
        // shelf pulls them on first start.
        RemoteRepository.getInstance().getStatusIntegerByFlag("2001", SOURCE, true, "1").blockingGet();
        RemoteRepository.getInstance().getStatusIntegerByFlag("2002", SOURCE, true, "1").blockingGet();
        RemoteRepository.getInstance().getStatusIntegerByFlag("2003", SOURCE, true, "1").blockingGet();
        MainActivity main = join(choose);
        tab(main, 0);
        ((ViewPager) page(main, ShelfFragment.class).findViewById(R.id.fragment_shelf_view_pager)).setCurrentItem(1);
        settle();
        View shelf = page(main, ComicsShelfFragment.class);
        waitFor("comics saved", () -> CollComicsManager.getInstance().getAllComics().size() == 3);
        RecyclerView grid = shelf.findViewById(R.id.book_shelf_rv_content);
        waitFor("two comics in the grid", () -> grid.getAdapter().getItemCount() == 3);
        TextView title = shelf.findViewById(R.id.book_tv_title);
        String first = title.getText().toString();

        shelf.findViewById(R.id.book_btn_continue_read).performClick();
        assertEquals(ComicsReadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        List<?> gridComics = ((BaseListAdapter<?>) grid.getAdapter()).getItems();
        CollComicsBean deleted = (CollComicsBean) gridComics.get(0), kept = (CollComicsBean) gridComics.get(1);
        // After the first grid comic is deleted, the kept comic becomes child 0, and clicking it
        // must pass that comic in the EXTRA_COLL_COMICS extra.
        deleteFirstInGrid(grid, deleted::getImageFile);
        grid.getChildAt(0).performClick();
        CollComicsBean opened = shadowOf(main).getNextStartedActivity().getParcelableExtra(ComicsReadActivity.EXTRA_COLL_COMICS);
        assertEquals("the next grid comic opens", kept.getComicsId(), opened.getComicsId());

        String cover = headerCover(() -> CollComicsManager.getInstance().getAllComics().stream()
                .filter(b -> first.equals(b.getName())).findFirst().get().getImageFile());
        // A cached page is written for the kept comic before the header is deleted, so the check
        // below shows that deleting one comic leaves another's cache alone.
        CollComicsManager.getInstance().writeChapterFile(kept.getSource(), kept.getComicsId(), "p1", "page");
        deleteHeader(shelf);
        assertFalse("cover file deleted", new File(cover).exists());
        assertTrue("the kept comic's cache stays", TextFileCache.cacheExists(kept.getSource(), kept.getComicsId(), "p1"));
        assertEquals(1, CollComicsManager.getInstance().getAllComics().size());
        assertEquals("the kept comic moves up", kept.getName(), title.getText().toString());
        // The server comics list for flag "1" is polled until one comic remains.
        waitFor("server shelf updated", () -> RemoteRepository.getInstance().getComicsListsBySearch(1, 8, "1").blockingGet().getModel().size() == 1);
    }

    private static File chapterFile(String chapterId) {
        // The book id is fixed at 1001, so chapterFile("1001-2") gives BOOK_CACHE_DIR +
        // "dd/1001/1001-2.nb"; it only suits that book.
        return new File(AppConstants.BOOK_CACHE_DIR + SOURCE + "/1001/" + chapterId + ".nb");
    }

    /** First start with these books already among the device user's server favourites, as book detail's "add to shelf" leaves them. */
    private static MainActivity startWithFavourites(String... bookIds) {
        Activity choose = launch();
        // Each id is marked as a favourite with "DO" and "FAVORITE", and each call blocks so that
        // all are on the server before joining.
        for (String id : bookIds) RemoteRepository.getInstance().getStatusBoolean(id, SOURCE, "DO", "FAVORITE").blockingGet();
        return join(choose);
    }

    private static MainActivity join(Activity choose) {
        // Picking male first is what lets join move on; the activity join starts is cast to
        // MainActivity.
        click(choose, R.id.rl_male);
        click(choose, R.id.btn_join);
        return (MainActivity) follow(choose);
    }

    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab_CommonTabLayout)).getChildAt(index).performClick();
        settle();
    }

    /** The header book's cover once the shelf has cached it (the shelf deletes only books with a file). */
    private static String headerCover(Supplier<String> file) {
        // The supplier is called again on each poll because the path can be null until the shelf
        // caches the cover; the trailing settle drains the UI work that caching queued.
        waitFor("cover cached", () -> file.get() != null && new File(file.get()).exists());
        settle();
        return file.get();
    }

    private static void deleteHeader(View shelf) {
        // A long press on the header portrait opens the same book menu that grid items use.
        shelf.findViewById(R.id.book_iv_portrait).performLongClick();
        settle();
        deleteFromMenu();
    }

    /** Deletes the grid's first book or comic, once its cover is cached, by long press, menu and dialog. */
    private static void deleteFirstInGrid(RecyclerView grid, Supplier<String> cover) {
        headerCover(cover);
        grid.getChildAt(0).performLongClick();
        settle();
        deleteFromMenu();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Picks "delete" in the book menu that a long press opened. */
    private static void deleteFromMenu() {
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view, so one is built from the adapter for position 0, the
        // delete entry.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        settle();
    }

    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Shelf pages live inside nested fragment managers, so the lookup recurses instead of
        // searching only the activity's own manager.
        Fragment f = find(a.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), f);
        return f.getView();
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // The search is depth-first and returns the first match in each manager's fragment
            // order, or null when there is none, which page then turns into a failed assertion
            // named after the class.
            if (type.isInstance(f)) return f;
            Fragment child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}

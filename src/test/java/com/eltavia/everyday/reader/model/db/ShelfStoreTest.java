/*
 * Checks the database-backed stores under Robolectric: CollBookManager for shelf books, chapters,
 * reading records and chapter files, CollComicsManager for comic chapters, CollBookManager2 for
 * reading history, and a schema upgrade through UserDbOpenHelper. Before each test the singletons'
 * static instance fields are cleared by reflection, so getInstance builds them again on that
 * test's database. The asynchronous saves are awaited by polling in waitUntil before any read.
 */
package com.eltavia.everyday.reader.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.BookRecordBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.gen.DaoSession;
import com.eltavia.everyday.reader.model.gen.DatabaseMaster;
import com.eltavia.everyday.reader.utils.BookTextReader;
import com.eltavia.everyday.reader.utils.FileUtils;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = DayDayApp.class)
public class ShelfStoreTest {

    @Before
    public void freshDatabase() throws Exception {
        // Each test has a new application and database file; the managers are singletons.
        for (Class<?> c : new Class<?>[]{DbManager.class, CollBookManager.class, CollBookManager2.class, CollComicsManager.class}) {
            // Each class must declare a static field named instance; if one does not, setup fails
            // with NoSuchFieldException.
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // The target is null because the field is static.
            f.set(null, null);
        }
    }

    @Test
    public void bookWithChaptersIsShelvedReadBackAndDeletedWithItsRecord() {
        CollBookManager manager = CollBookManager.getInstance();
        CollBookBean book = new CollBookBean();
        book.setBookId("b1");
        book.setSource("src");
        book.setBookName("Book one");
        book.setLastRead("2026-01-01T10:00:00");
        book.setBookChapters(Arrays.asList(chapter("b1", "c1", "b1 Chapter 1"), chapter("b1", "c2", "b1 Chapter 2")));
        // The save runs asynchronously, so the book is polled for before anything is read.
        manager.saveBookAsync(book);
        waitUntil(() -> manager.findBook("b1") != null);

        // get(0) is valid because the fresh database holds only this book.
        assertEquals("Book one", manager.getAllBooks().get(0).getBookName());
        List<String> names = new ArrayList<>();
        // loadChapters gives an RxJava source; blockingGet waits for its value on the test thread,
        // and the chapters are expected in the order they were saved.
        for (BookChapterBean c : manager.loadChapters("b1").blockingGet()) {
            names.add(c.getChapterName());
        }
        assertEquals(Arrays.asList("b1 Chapter 1", "b1 Chapter 2"), names);

        BookRecordBean record = new BookRecordBean();
        record.setBookId("b1");
        record.setChapter(1);
        record.setPagePos(3);
        manager.saveRecord(record);
        manager.writeChapterFile("src", "b1", "c1", "text");
        // The page position is read back as it was saved.
        assertEquals(3, manager.findRecord("b1").getPagePos());

        // The shelf's delete: book, reading record, cached chapter files.
        CollBookBean shelved = manager.findBook("b1");
        manager.deleteBook(shelved);
        manager.deleteRecord("b1");
        manager.deleteBookFolder(shelved.getSource(), shelved.getBookId());
        assertTrue(manager.getAllBooks().isEmpty());
        assertNull(manager.findRecord("b1"));
        // Deleting the book folder must remove the chapter file that writeChapterFile wrote.
        assertFalse(BookTextReader.exists2("src", "b1", "c1"));
    }

    @Test
    public void booksAndComicsThatShareAChapterTitleKeepTheirOwnChapters() {
        CollBookManager books = CollBookManager.getInstance();
        // Both books have a chapter named "Chapter 1", so a store keyed by title would mix them
        // up.
        books.saveChaptersAsync(Arrays.asList(chapter("b1", "c1", "Chapter 1"), chapter("b1", "c2", "Chapter 2")));
        books.saveChaptersAsync(Arrays.asList(chapter("b2", "c21", "Chapter 1")));
        // Polls for b2's chapter, the later save, before b1's chapters are read.
        waitUntil(() -> books.loadChapters("b2").blockingGet().size() == 1);
        List<String> ids = new ArrayList<>();
        for (BookChapterBean c : books.loadChapters("b1").blockingGet()) {
            ids.add(c.getBookId() + "/" + c.getChapterId());
        }
        assertEquals(Arrays.asList("b1/c1", "b1/c2"), ids);

        CollComicsManager comics = CollComicsManager.getInstance();
        // comicChapter gives every chapter the same name, so the two comics also share a title.
        comics.saveChaptersAsync(Arrays.asList(comicChapter("m1", "p1"), comicChapter("m2", "p2")));
        waitUntil(() -> comics.findChapters("m2").size() == 1);
        // m1 must still hold its own chapter after m2's is saved.
        assertEquals("p1", comics.findChapters("m1").get(0).getChapterId());
    }

    @Test
    public void anUpgradeKeepsTheShelfItsChaptersAndTheUser() {
        CollBookBean book = new CollBookBean();
        book.setBookId("b1");
        book.setBookName("Book one");
        book.setBookChapters(Arrays.asList(chapter("b1", "c1", "Chapter 1")));
        CollBookManager.getInstance().saveBookAsync(book);
        waitUntil(() -> CollBookManager.getInstance().findBook("b1") != null);
        UserBean user = new UserBean();
        user.setToken("t1");
        DbManager.getInstance().getDaoSession().getUserBeanDao().insertOrReplace(user);

        // Wraps the live database of DbManager in greenDAO's StandardDatabase so the helper's
        // onUpgrade runs on the rows just stored.
        StandardDatabase db = new StandardDatabase(DbManager.getInstance().getDatabase());
        // The helper is built only to call onUpgrade, from schema 1 to
        // DatabaseMaster.SCHEMA_VERSION.
        new UserDbOpenHelper(DayDayApp.getContext(), "upgrade").onUpgrade(db, 1, DatabaseMaster.SCHEMA_VERSION);

        DaoSession session = DbManager.getInstance().getDaoSession();
        // Clearing the DAO caches makes the loads below read rows from the database instead of
        // cached entities.
        session.clearDaoCaches();
        assertEquals(1, session.getUserBeanDao().loadAll().size());
        assertEquals("Book one", session.getCollBookBeanDao().loadAll().get(0).getBookName());
        assertEquals(1, session.getBookChapterBeanDao().loadAll().size());
    }

    @Test
    public void readingHistoryIsNewestFirstAndOneIsDeleted() {
        CollBookManager2 history = CollBookManager2.getInstance();
        history.saveReadedBook(readed("old", "2026-01-01T08:00:00"));
        history.saveReadedBook(readed("new", "2026-01-03T08:00:00"));
        history.saveReadedBook(readed("mid", "2026-01-02T08:00:00"));
        // Saving "old" again with a later time must update it, not add a duplicate: 3 entries
        // remain, ordered old (01-04), new (01-03), mid (01-02).
        history.saveReadedBook(readed("old", "2026-01-04T08:00:00"));

        List<ReadedBooksBean> books = history.getReadedBooks();
        assertEquals(Arrays.asList("old", "new", "mid"), ids(books));

        // Deletes "new", the entry at index 1.
        history.deleteReadedBook(books.get(1));
        assertEquals(Arrays.asList("old", "mid"), ids(history.getReadedBooks()));
    }

    @Test
    public void cachedChapterIsReadBackAsTheReaderReadsIt() {
        CollBookManager.getInstance().writeChapterFile("src", "b2", "c9", "第一行\n\n第二行");

        assertTrue(BookTextReader.exists2("src", "b2", "c9"));
        // The blank line is dropped and each kept line is indented by four spaces and ends with a
        // newline.
        assertEquals("    第一行\n    第二行\n", FileUtils.readFileText(BookTextReader.getTextFile("src", "b2", "c9")));
    }

    private static BookChapterBean chapter(String bookId, String chapterId, String name) {
        BookChapterBean c = new BookChapterBean();
        c.setBookId(bookId);
        c.setChapterId(chapterId);
        c.setChapterName(name);
        return c;
    }

    private static ComicsChapterBean comicChapter(String comicsId, String chapterId) {
        ComicsChapterBean c = new ComicsChapterBean();
        c.setComicsId(comicsId);
        c.setChapterId(chapterId);
        c.setName("Chapter 1");
        return c;
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) {
        // At most 100 polls 50 ms apart, about five seconds; on timeout it returns silently and
        // the assertions that follow fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            android.os.SystemClock.sleep(50);
        }
    }

    private static ReadedBooksBean readed(String bookId, String lastRead) {
        ReadedBooksBean b = new ReadedBooksBean();
        b.setBookId(bookId);
        b.setLastRead(lastRead);
        return b;
    }

    private static List<String> ids(List<ReadedBooksBean> books) {
        List<String> ids = new ArrayList<>();
        for (ReadedBooksBean b : books) {
            ids.add(b.getBookId());
        }
        return ids;
    }
}

/*
 * Opens a fresh session from DatabaseMaster.createSession before each test and closes its database
 * after. The test gives every DAO property of a shelf book and two chapters a distinct value by
 * reflection, writes them, clears the DAO caches, loads the book and compares field by field, so a
 * column mapped to the wrong field shows up as a mismatch.
 */
package com.eltavia.everyday.reader.model.gen;

import static org.junit.Assert.assertEquals;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Entities written through the generated DAOs come back with every column in its own field. */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {
    private DaoSession session;

    @Before
    public void open() {
        session = DatabaseMaster.createSession(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void close() {
        // The database is closed so that each test starts on its own session.
        session.getDatabase().close();
    }

    @Test
    public void shelfBookComesBackWithItsChapters() throws Exception {
        CollBookBean book = fill(new CollBookBean(), session.getCollBookBeanDao(), 0);
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            chapters.add(fill(new BookChapterBean(), session.getBookChapterBeanDao(), i * 100));
        }
        book.setBookChapters(chapters);
        // The chapters are written before the book; the book's chapters are then read back from
        // the chapter table.
        session.getBookChapterBeanDao().insertOrReplaceInTx(chapters);
        session.getCollBookBeanDao().insertOrReplace(book);
        // Without clearing, load could return the cached instance, and the comparison would prove
        // nothing.
        session.clearDaoCaches();

        CollBookBean read = session.getCollBookBeanDao().load(book.getBookId());
        assertFieldsEqual(book, read, session.getCollBookBeanDao());
        // Copied into a new list before sorting, because the loaded book's list is not sorted in
        // place.
        List<BookChapterBean> readChapters = new ArrayList<>(read.getBookChapters());
        // The read order is not relied on; sorting by name matches insertion order because the
        // bases differ, for example "chapterName1xx" sorts before "chapterName2xx" when the
        // property is named chapterName.
        readChapters.sort(Comparator.comparing(BookChapterBean::getChapterName));
        assertEquals(2, readChapters.size());
        for (int i = 0; i < 2; i++) {
            assertFieldsEqual(chapters.get(i), readChapters.get(i), session.getBookChapterBeanDao());
        }
    }

    /** Gives every persisted field a value no other field has (booleans alternate). */
    private static <T> T fill(T entity, AbstractDao<T, ?> dao, int base) throws Exception {
        for (Property p : dao.getProperties()) {
            Field f = field(entity, p.name);
            // With bases 0, 100 and 200 the values do not overlap while a DAO has fewer than 100
            // properties; for example base 100 and ordinal 3 give 104.
            int v = base + p.ordinal + 1;
            Class<?> t = f.getType();
            // Strings get name plus value, booleans alternate by parity, longs are offset by
            // 10^12, doubles get v + 0.5, and any other type receives a boxed Integer.
            f.set(entity, t == String.class ? p.name + v : t == boolean.class ? v % 2 == 0
                    : t == long.class ? 1_000_000_000_000L + v : t == double.class ? v + 0.5 : (Object) v);
        }
        return entity;
    }

    private static <T> void assertFieldsEqual(T expected, T actual, AbstractDao<T, ?> dao) throws Exception {
        for (Property p : dao.getProperties()) {
            // The property name is the assertion message, so a failure names the column.
            assertEquals(p.name, field(expected, p.name).get(expected), field(actual, p.name).get(actual));
        }
    }

    private static Field field(Object entity, String name) throws NoSuchFieldException {
        // getDeclaredField searches only the entity's own class, so persisted fields must be
        // declared there.
        Field f = entity.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}

/*
 * Robolectric tests that drive a PageLoader over a three-chapter book, where only the first two
 * chapters are written to the chapter cache beforehand. setUp writes the cached text, and open
 * builds the chapter list, sizes a PageView and attaches a listener whose callbacks fill this
 * test's fields. Each test acts on the loader and then reads pageCount, chapterChanges or
 * requested.
 */
package com.eltavia.everyday.reader.widget.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = DayDayApp.class)
public class NetPageLoaderTest {
    private CollBookBean book;
    private int pageCount;
    /**
     * Chapter positions from onChapterChange, in call order. JUnit makes a new instance per test,
     * so each test starts with an empty list.
     */
    private final List<Integer> chapterChanges = new ArrayList<>();
    /**
     * Chapters handed to requestChapters; only the last entry is checked.
     */
    private final List<TxtChapter> requested = new ArrayList<>();

    @Before
    public void setUp() {
        book = new CollBookBean();
        book.setBookId("b1");
        book.setSource("src");
        StringBuilder text = new StringBuilder();
        // Sixty lines of text make one chapter long enough for the first test to expect more than
        // one page.
        for (int i = 0; i < 60; i++) {
            text.append("Paragraph ").append(i).append(" of a chapter long enough to fill several pages.\n");
        }
        // Only c0 and c1 get files, so c2 stays uncached, which uncachedChapterLoadsAndIsRequested
        // depends on.
        for (int i = 0; i < 2; i++) {
            CollBookManager.getInstance().writeChapterFile("src", "b1", "c" + i, text.toString());
        }
    }

    private PageLoader open() {
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BookChapterBean bean = new BookChapterBean();
            bean.setBookId("b1");
            bean.setSource("src");
            bean.setChapterId("c" + i);
            bean.setChapterName("Chapter " + i);
            bean.setReadAble(true);
            chapters.add(bean);
        }
        book.setBookChapters(chapters);
        PageView view = new PageView(RuntimeEnvironment.getApplication());
        // Gives the view its 480 by 800 size before the loader is taken from it.
        view.layout(0, 0, 480, 800);
        PageLoader loader = view.getPageLoader(book);
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            public void onChapterChange(int pos) { chapterChanges.add(pos); }
            public void requestChapters(List<TxtChapter> chapters) { requested.addAll(chapters); }
            public void onCategoryFinish(List<TxtChapter> chapters) { }
            public void onPageCountChange(int count) { pageCount = count; }
            public void onPageChange(int pos) { }
            public void onPageChangeShow(boolean isShow) { }
        });
        loader.refreshChapterList();
        return loader;
    }

    @Test
    public void longChapterPaginatesAndTurnsIntoNextChapter() {
        PageLoader loader = open();
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        assertTrue(pageCount > 1);
        // Starting on page 0, pageCount - 1 forward turns reach the chapter's last page. With 4
        // pages, the loop turns three times and chapter 0 is still current.
        for (int i = 1; i < pageCount; i++) {
            assertTrue(loader.skipToNextPage());
        }
        assertEquals(0, loader.getChapterPos());
        // One more turn crosses into chapter 1 and lands on its page 0.
        assertTrue(loader.skipToNextPage());
        assertEquals(1, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());
        assertEquals(List.of(0, 1), chapterChanges);
    }

    @Test
    public void largerTextGivesMorePages() {
        PageLoader loader = open();
        int pages = pageCount;
        loader.setTextSize(60);
        assertTrue(pageCount > pages);
    }

    @Test
    public void uncachedChapterLoadsAndIsRequested() {
        PageLoader loader = open();
        loader.skipToChapter(2);
        assertEquals(PageLoader.STATUS_LOADING, loader.getPageStatus());
        assertEquals("c2", requested.get(requested.size() - 1).getChapterId());
    }
}

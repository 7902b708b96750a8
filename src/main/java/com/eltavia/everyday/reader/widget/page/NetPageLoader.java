/*
 * Loads online books whose chapter text is cached as files named by source, book id and chapter
 * id. refreshChapterList converts the book's chapter beans into TxtChapter objects, marks the list
 * ready, reports it, and opens a chapter if none is open. Each chapter move goes through the parse
 * overrides, which (depending on mStatus) ask the PageChangeListener to fetch nearby chapters that
 * have no cached data. saveRecord also updates the book's last-read time once the chapter list is
 * ready.
 */
package com.eltavia.everyday.reader.widget.page;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.BookTextReader;
import com.eltavia.everyday.reader.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class NetPageLoader extends PageLoader {

    private static final String TAG = "PageFactory";

    public NetPageLoader(PageView pageView, CollBookBean collBook) {
        super(pageView, collBook);
    }

    /**
     * 转换章节信息
     */
    private List<TxtChapter> convertTxtChapter(List<BookChapterBean> bookChapters) {
        // Maps one bean to one TxtChapter, keeping the order. Both title and chapterName take the
        // bean's chapter name.
        List<TxtChapter> txtChapters = new ArrayList<>(bookChapters.size());
        for (BookChapterBean bean : bookChapters) {
            TxtChapter chapter = new TxtChapter();
            chapter.bookId = bean.getBookId();
            chapter.title = bean.getChapterName();
            chapter.link = bean.getLink();
            chapter.bookSource = bean.getSource();
            chapter.chapterName = bean.getChapterName();
            chapter.chapterId = bean.getChapterId();
            chapter.price = bean.getPrice();
            chapter.readAble = bean.getReadAble();
            chapter.vip = bean.getVip();
            chapter.chapterWords = bean.getChapterWords();
            txtChapters.add(chapter);
        }
        return txtChapters;
    }

    @Override
    public void refreshChapterList() {
        // Returns early with a null chapter list, leaving isChapterListPrepare and the listener
        // untouched.
        if (mCollBook.getBookChapters() == null) {
            return;
        }

        // 将BookChapter转换成当前可用的类
        mChapterList = convertTxtChapter(mCollBook.getBookChapters());
        isChapterListPrepare = true;

        // 目录加载完成的时候，回调
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }

        // 如果章节没有打开
        if (!isChapterOpen()) {
            // 打开章节
            openChapter();
        }
    }

    /**
     * 获取BufferedReader
     */
    @Override
    protected BufferedReader getChapterReader(TxtChapter chapter) throws Exception {
        // Path is BOOK_CACHE_DIR concatenated directly with source, then bookId and chapterId plus
        // ".nb", separated by File.separator.
        File file = new File(AppConstants.BOOK_CACHE_DIR + mCollBook.getSource()
                + File.separator + mCollBook.getBookId() + File.separator
                + chapter.chapterId + ".nb");
        // A missing file yields null rather than an exception, so callers must handle null. A
        // returned reader holds the file open until the caller closes it.
        if (!file.exists())
            return null;

        FileReader reader = new FileReader(file);
        BufferedReader br = new BufferedReader(reader);
        return br;
    }

    @Override
    protected boolean hasChapterData(TxtChapter chapter) {
        // Delegates the cache check to BookTextReader.exists2 with the same source, book id and
        // chapter id used for the file path.
        return BookTextReader.exists2(mCollBook.getSource(),
                mCollBook.getBookId(), chapter.chapterId);
    }

    @Override
    boolean parsePrevChapter() {
        // The super call runs first, so mCurChapterPos already points at the new chapter when the
        // fetch range is computed.
        boolean rec = super.parsePrevChapter();

        // When mStatus is 2, the chapters before the new position are requested; when it is 1, a
        // window around the position is requested.
        if (mStatus == 2) {
            loadPrevChapter();
        } else if (mStatus == 1) {
            loadCurrentChapter();
        }
        return rec;
    }

    @Override
    boolean parseCurChapter() {
        boolean rec = super.parseCurChapter();

        if (mStatus == 1) {
            loadCurrentChapter();
        }
        return rec;
    }

    @Override
    boolean parseNextChapter() {
        boolean flag = super.parseNextChapter();
        if (mStatus == 2) {
            loadNextChapter();
        } else if (mStatus == 1) {
            loadCurrentChapter();
        }
        return flag;
    }

    /**
     * 加载前面几章的内容
     */
    private void loadPrevChapter() {
        if (mPageChangeListener != null) {
            // From index 10 this requests 5 to 10. From index 3, begin clamps to 0, giving 0 to 3.
            // The current chapter is included.
            int begin = mCurChapterPos - 5;
            int end = mCurChapterPos;

            if (begin < 0) {
                begin = 0;
            }

            requestChapters(begin, end);
        }
    }

    /**
     * 加载当前章节及其前后的章节
     */
    private void loadCurrentChapter() {
        if (mPageChangeListener != null) {
            // With 20 chapters, index 0 gives 0 to 5, and index 18 gives 17 to 19 after end clamps
            // to 19 and begin steps back one.
            int begin = mCurChapterPos;
            int end = mCurChapterPos;

            if (end < mChapterList.size()) {
                end = mCurChapterPos + 5;

                if (end >= mChapterList.size()) {
                    end = mChapterList.size() - 1;
                }
            }

            // 不是第一章时，从前一章开始
            if (mCurChapterPos != 0) {
                if (--begin < 0) {
                    begin = 0;
                }
            }

            requestChapters(begin, end);
        }
    }

    /**
     * 加载后面几章的内容
     */
    private void loadNextChapter() {
        if (mPageChangeListener != null) {
            // From index 10 this gives 11 to 14. With 13 chapters, end 14 exceeds 13 and becomes
            // 12. With 11 chapters, begin 11 is past the last index and nothing is requested.
            int begin = mCurChapterPos + 1;
            int end = begin + 4;

            // 判断是否大于最后一章
            if (begin >= mChapterList.size()) {
                return;
            }

            if (end > mChapterList.size()) {
                end = mChapterList.size() - 1;
            }

            requestChapters(begin, end);
        }
    }

    /**
     * 请求加载范围内尚未缓存的章节
     * @param start 开始
     * @param end 结束
     */
    private void requestChapters(int start, int end) {
        // Clamps both ends to valid indexes. With an empty chapter list, end becomes -1 and the
        // loop never runs.
        if ((start) < 0) {
            start = 0;
        }

        if (end >= mChapterList.size()) {
            end = mChapterList.size() - 1;
        }

        List<TxtChapter> chapters = new ArrayList<>();
        for (int i = start; i <= end; ++i) {
            TxtChapter chapter = mChapterList.get(i);

            if (!hasChapterData(chapter)) {
                chapters.add(chapter);
            }
        }

        // Only chapters lacking cached data are sent, and the listener is not called when all are
        // cached. This method calls mPageChangeListener without a null check, so each caller
        // checks it first.
        if (!chapters.isEmpty()) {
            mPageChangeListener.requestChapters(chapters);
        }
    }

    @Override
    public void saveRecord() {
        // Runs the base save before updating the book. The book update is skipped until
        // refreshChapterList has marked the list ready.
        super.saveRecord();
        if (mCollBook != null && isChapterListPrepare) {
            mCollBook.setIsUpdate(false);
            mCollBook.setLastRead(StringUtils
                    .formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            CollBookManager.getInstance().updateBook(mCollBook);
        }
    }
}

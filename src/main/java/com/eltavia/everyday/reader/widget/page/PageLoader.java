/*
 * Holds the reading position in a book and turns chapters into drawable pages. Subclasses supply
 * the chapter list and a reader for each chapter; loadChapter reads one chapter, and paginate and
 * wrap split it into TxtPage lines that fit the PageView. drawPage then renders the current page
 * with its header, battery and time. PageView calls prepareDisplay once its size is known, and it
 * calls next, prev and drawPage as the user turns pages, while the loader asks the view to redraw
 * after each change. The chapter and page indexes start from the saved BookRecordBean and are
 * written back by saveRecord, and style, text size, mode and night mode go through ReaderSettings.
 */
package com.eltavia.everyday.reader.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.eltavia.everyday.reader.model.beans.BookRecordBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.ReaderSettings;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.pridario.book.reader.free.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the chapters of a book, splits them into pages for the PageView's size and draws them.
 */
public abstract class PageLoader {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    public static final int STATUS_PARSE = 5;
    public static final int STATUS_PARSE_ERROR = 6;
    public static final int STATUS_CATEGORY_EMPTY = 7;
    /**
     * Indexed directly by the status codes above, so its order must match them. A 0 entry, at
     * index 0 and at STATUS_FINISH, means drawPage draws no centred text.
     */
    private static final int[] STATUS_TEXT = {0, R.string.nb_read_ing_status_loading, 0,
            R.string.nb_read_ing_status_error, R.string.nb_read_ing_status_empty,
            R.string.nb_read_ing_status_paring, R.string.nb_read_ing_status_parse_error,
            R.string.nb_read_ing_status_category_empty};

    protected CollBookBean mCollBook;
    protected List<TxtChapter> mChapterList;
    /**
     * openChapter does nothing while this is false, and closeBook clears it.
     */
    protected boolean isChapterListPrepare;
    protected OnPageChangeListener mPageChangeListener;
    protected int mCurChapterPos;
    /**
     * Starts as loading, so drawPage shows the loading text before any chapter is read.
     */
    protected int mStatus = STATUS_LOADING;
    /** True on the middle page of a chapter, where the reader shows a native ad. */
    public boolean isAdShow;

    private final PageView mPageView;
    private final Context mContext;
    private BookRecordBean mBookRecord;
    private List<TxtPage> mPages = new ArrayList<>();
    private int mPagePos;
    private boolean isChapterOpen;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextSize;
    private PageStyle mPageStyle;
    private boolean isNightMode;
    /**
     * The margins are fixed dp values set in the constructor. The view size stays 0 until
     * prepareDisplay, and loadChapter treats a 0 width as still loading.
     */
    private int mMarginWidth, mMarginHeight, mViewWidth, mViewHeight;
    private int mBatteryLevel = 100;

    public PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        ReaderSettings settings = ReaderSettings.getInstance();
        mPageStyle = settings.getPageStyle();
        isNightMode = settings.isNightMode();
        mPageView.setPageMode(settings.getPageMode());
        mMarginWidth = dp(15);
        mMarginHeight = dp(28);
        mTipPaint.setTextSize(dp(12));
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        applyTextSize(settings.getTextSize());
        if (mCollBook != null) {
            mBookRecord = CollBookManager.getInstance().findRecord(mCollBook.getBookId());
        }
        // A null book, or a book with no saved record, starts from the position held by a fresh
        // record.
        if (mBookRecord == null) {
            mBookRecord = new BookRecordBean();
        }
        mCurChapterPos = mBookRecord.getChapter();
        mPagePos = mBookRecord.getPagePos();
    }

    private int dp(int dp) {
        // The cast truncates toward zero: dp(15) at density 2.625 gives 39 px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density);
    }

    private void applyTextSize(int textSize) {
        mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
        // Titles are drawn at 1.25 times the body size, so a 40 px body gives 50 px titles.
        mTitlePaint.setTextSize(textSize * 1.25f);
    }

    public abstract void refreshChapterList();

    /** @return null when the chapter is not cached */
    protected abstract BufferedReader getChapterReader(TxtChapter chapter) throws Exception;

    protected abstract boolean hasChapterData(TxtChapter chapter);

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public int getPagePos() {
        return mPagePos;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public boolean isChapterOpen() {
        return isChapterOpen;
    }

    public void openChapter() {
        if (!isChapterListPrepare) {
            return;
        }
        // An empty catalogue draws the category-empty text and leaves isChapterOpen false, so
        // later page turns and reload do nothing.
        if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY;
            mPageView.drawCurPage();
            return;
        }
        isChapterOpen = true;
        parseCurChapter();
    }

    public void chapterError() {
        mStatus = STATUS_ERROR;
        mPageView.drawCurPage();
    }

    boolean parseCurChapter() {
        // Clamps the saved chapter index into range, so 12 with 10 chapters becomes 9. The saved
        // page index is clamped later, in loadChapter.
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));
        return loadChapter(mPagePos, true);
    }

    boolean parsePrevChapter() {
        mCurChapterPos--;
        // Page -1 asks loadChapter for the chapter's last page. Callers check the chapter bounds
        // before this runs.
        return loadChapter(-1, true);
    }

    boolean parseNextChapter() {
        mCurChapterPos++;
        return loadChapter(0, true);
    }

    /** Reads and paginates the current chapter, showing pagePos (-1 for the last page). */
    private boolean loadChapter(int pagePos, boolean chapterChanged) {
        // Clears the pages first, so a chapter that fails or is not cached leaves no stale pages
        // behind.
        mPages = new ArrayList<>();
        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        // A null reader is allowed here, because try-with-resources skips close for a null
        // resource.
        try (BufferedReader br = getChapterReader(chapter)) {
            // An uncached chapter, or a view that has no size yet, stays in the loading state. A
            // later prepareDisplay or reload reads the chapter again.
            if (br == null || mViewWidth == 0) {
                mStatus = STATUS_LOADING;
            } else {
                mPages = paginate(chapter, br);
                mStatus = mPages.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
            }
        } catch (Exception e) {
            // A failure in the subclass's reader or in pagination shows the parse-error text.
            mStatus = STATUS_PARSE_ERROR;
        }
        // With no pages, the requested index is kept, with negatives raised to 0, so it still
        // applies once the chapter loads. Otherwise -1 picks the last page and a larger index is
        // clamped, so 7 with 5 pages gives 4.
        mPagePos = mPages.isEmpty() ? Math.max(pagePos, 0)
                : pagePos < 0 ? mPages.size() - 1 : Math.min(pagePos, mPages.size() - 1);
        if (mPageChangeListener != null) {
            if (chapterChanged) {
                mPageChangeListener.onChapterChange(mCurChapterPos);
            }
            mPageChangeListener.onPageCountChange(mPages.size());
        }
        pageChanged();
        return mStatus == STATUS_FINISH;
    }

    private List<TxtPage> paginate(TxtChapter chapter, BufferedReader br) throws IOException {
        // The usable area is the view minus both margins. The variable left tracks how much height
        // remains on the current page.
        int width = mViewWidth - 2 * mMarginWidth;
        float height = mViewHeight - 2 * mMarginHeight;
        List<TxtPage> pages = new ArrayList<>();
        TxtPage page = new TxtPage();
        float left = height;
        for (String line : wrap(StringUtils.convertText(chapter.getTitle()), mTitlePaint, width)) {
            page.lines.add(line);
            page.titleLines++;
            // Each title line costs its own height plus half the body size, the same steps
            // drawPage adds to y.
            left -= mTitlePaint.getTextSize() + mTextSize / 2f;
        }
        // An extra gap after the title, the same mTextSize that drawPage adds after the last title
        // line.
        left -= mTextSize;
        String para;
        while ((para = br.readLine()) != null) {
            // Strips leading and trailing whitespace, including the ideographic space U+3000, and
            // skips lines left empty.
            para = para.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (para.isEmpty()) {
                continue;
            }
            // Each paragraph gets two ideographic spaces as a first-line indent before it is
            // wrapped.
            for (String line : wrap("\u3000\u3000" + StringUtils.convertText(para), mTextPaint, width)) {
                // A new page starts when less than one text size of height is left, and each body
                // line costs 1.5 text sizes. For example, 40 px text on 1000 px of room fits 17
                // lines.
                if (left < mTextSize) {
                    pages.add(page);
                    page = new TxtPage();
                    left = height;
                }
                page.lines.add(line);
                left -= mTextSize * 1.5f;
            }
        }
        // A final page that holds only the title is dropped, so a chapter with no body text gives
        // no pages and STATUS_EMPTY.
        if (page.lines.size() > page.titleLines) {
            pages.add(page);
        }
        return pages;
    }

    private static List<String> wrap(String text, Paint paint, int width) {
        List<String> lines = new ArrayList<>();
        while (!text.isEmpty()) {
            // breakText returns how many characters fit in the width. At least one is taken, so a
            // character wider than the line still moves the loop forward and the loop ends.
            int n = Math.max(1, paint.breakText(text, true, width, null));
            lines.add(text.substring(0, n));
            text = text.substring(n);
        }
        return lines;
    }

    private void pageChanged() {
        // Set only on the middle page of a finished chapter that has at least three pages, for
        // example index 2 of 5 pages or index 3 of 6.
        isAdShow = mStatus == STATUS_FINISH && mPages.size() > 2 && mPagePos == mPages.size() / 2;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(mPagePos);
            mPageChangeListener.onPageChangeShow(isAdShow);
        }
        mPageView.drawCurPage();
    }

    /** Turns to the previous page, or the last page of the previous chapter. */
    boolean prev() {
        // Inside a loaded chapter this is a plain page step. Otherwise, even while the chapter is
        // still loading or has failed, the call moves to the previous chapter.
        if (mStatus == STATUS_FINISH && mPagePos > 0) {
            mPagePos--;
            pageChanged();
            return true;
        }
        if (!isChapterOpen || mChapterList.isEmpty() || mCurChapterPos <= 0) {
            return false;
        }
        // Returns true even when the new chapter is not loaded yet.
        parsePrevChapter();
        return true;
    }

    /** Turns to the next page, or the first page of the next chapter. */
    boolean next() {
        // Inside a loaded chapter this moves forward one page. In any other case it opens the next
        // chapter, as long as one exists.
        if (mStatus == STATUS_FINISH && mPagePos < mPages.size() - 1) {
            mPagePos++;
            pageChanged();
            return true;
        }
        if (!isChapterOpen || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        parseNextChapter();
        return true;
    }

    public boolean skipToPrePage() {
        return mPageView.turnPage(false);
    }

    public boolean skipToNextPage() {
        return mPageView.turnPage(true);
    }

    /**
     * Ignored unless a chapter has finished loading, and the index is clamped to the chapter's
     * pages.
     */
    public void skipToPage(int pos) {
        if (mStatus == STATUS_FINISH) {
            mPagePos = Math.max(0, Math.min(pos, mPages.size() - 1));
            pageChanged();
        }
    }

    public void skipToChapter(int pos) {
        // The index is not range-checked here; parseCurChapter clamps it when openChapter runs.
        mCurChapterPos = pos;
        mPagePos = 0;
        openChapter();
    }

    public boolean skipPreChapter() {
        if (!isChapterOpen || mCurChapterPos <= 0) {
            return false;
        }
        parsePrevChapter();
        // Moves from the last page that parsePrevChapter opened to the first page.
        skipToPage(0);
        return true;
    }

    public boolean skipNextChapter() {
        if (!isChapterOpen || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        parseNextChapter();
        return true;
    }

    /** Called by PageView when its size is known or changes. */
    void prepareDisplay(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        reload();
    }

    private void reload() {
        if (isChapterOpen && !mChapterList.isEmpty()) {
            // Re-paginates the current chapter with the new size or text size and keeps the page
            // index, clamped to the new page count.
            loadChapter(mPagePos, false);
        } else {
            mPageView.drawCurPage();
        }
    }

    public void setTextSize(int textSize) {
        ReaderSettings.getInstance().setTextSize(textSize);
        applyTextSize(textSize);
        reload();
    }

    public void setPageMode(PageMode mode) {
        ReaderSettings.getInstance().setPageMode(mode);
        mPageView.setPageMode(mode);
    }

    public void setPageStyle(PageStyle style) {
        ReaderSettings.getInstance().setPageStyle(style);
        mPageStyle = style;
        mPageView.drawCurPage();
    }

    public void setNightMode(boolean nightMode) {
        ReaderSettings.getInstance().setNightMode(nightMode);
        isNightMode = nightMode;
        mPageView.drawCurPage();
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        mPageView.drawCurPage();
    }

    public void updateTime() {
        mPageView.drawCurPage();
    }

    public void saveRecord() {
        // Nothing is saved before a chapter list exists, or when that list is empty.
        if (mCollBook == null || mChapterList == null || mChapterList.isEmpty()) {
            return;
        }
        mBookRecord.setBookId(mCollBook.getBookId());
        mBookRecord.setChapter(mCurChapterPos);
        mBookRecord.setPagePos(mPagePos);
        CollBookManager.getInstance().saveRecord(mBookRecord);
    }

    public void closeBook() {
        isChapterListPrepare = false;
        isChapterOpen = false;
        // Later page turns and reloads do nothing until a chapter is opened again.
        mPages = new ArrayList<>();
    }

    /** Draws the current page, its header and footer, or the status text. */
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // Night mode overrides the chosen style, and the chosen style is kept for when night mode
        // is turned off.
        PageStyle style = isNightMode ? PageStyle.NIGHT : mPageStyle;
        canvas.drawColor(style.getBgColor());
        mTextPaint.setColor(style.getFontColor());
        mTitlePaint.setColor(style.getFontColor());
        mTipPaint.setColor(style.getFontColor());
        // The footer baseline sits in the bottom margin, half a margin up from the bottom and
        // lowered by half the tip text size.
        float tipBaseline = mViewHeight - mMarginHeight / 2f + mTipPaint.getTextSize() / 2;
        if (isChapterOpen && !mChapterList.isEmpty()) {
            canvas.drawText(StringUtils.convertText(mChapterList.get(mCurChapterPos).getTitle()),
                    mMarginWidth, mMarginHeight / 2f + mTipPaint.getTextSize() / 2, mTipPaint);
        }
        // battery, then the time to its left
        float bw = dp(20), bh = dp(10), right = mViewWidth - mMarginWidth, top = tipBaseline - bh;
        mTipPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(right - bw, top, right, tipBaseline, mTipPaint);
        mTipPaint.setStyle(Paint.Style.FILL);
        // The fill is inset by 2 px and scaled by the level. At density 2 the box is 40 px wide,
        // so 50 % fills 18 px.
        canvas.drawRect(right - bw + 2, top + 2, right - bw + 2 + (bw - 4) * Math.min(mBatteryLevel, 100) / 100f,
                tipBaseline - 2, mTipPaint);
        String time = StringUtils.formatTime(System.currentTimeMillis(), "HH:mm");
        canvas.drawText(time, right - bw - dp(6) - mTipPaint.measureText(time), tipBaseline, mTipPaint);
        // Any status other than finished draws its text centred instead of a page and skips the
        // page number.
        if (mStatus != STATUS_FINISH) {
            if (STATUS_TEXT[mStatus] != 0) {
                String tip = mContext.getString(STATUS_TEXT[mStatus]);
                canvas.drawText(tip, (mViewWidth - mTextPaint.measureText(tip)) / 2, mViewHeight / 2f, mTextPaint);
            }
            return;
        }
        // The page number is shown 1-based, so index 0 of 12 pages reads "1/12".
        canvas.drawText((mPagePos + 1) + "/" + mPages.size(), mMarginWidth, tipBaseline, mTipPaint);
        TxtPage page = mPages.get(mPagePos);
        // y moves down by each line's text size to reach its baseline, then by half the body size,
        // and by one more body size after the last title line. These are the steps paginate
        // subtracted.
        float y = mMarginHeight;
        for (int i = 0; i < page.lines.size(); i++) {
            Paint paint = i < page.titleLines ? mTitlePaint : mTextPaint;
            y += paint.getTextSize();
            canvas.drawText(page.lines.get(i), mMarginWidth, y, paint);
            y += mTextSize / 2f;
            if (i == page.titleLines - 1) {
                y += mTextSize;
            }
        }
    }

    public interface OnPageChangeListener {
        /** Called for every chapter opened, cached or not. */
        void onChapterChange(int pos);

        /** Asks for chapters that are not cached yet. */
        void requestChapters(List<TxtChapter> requestChapters);

        void onCategoryFinish(List<TxtChapter> chapters);

        void onPageCountChange(int count);

        void onPageChange(int pos);

        /** True when the page shown is the one that carries the mid-chapter ad. */
        void onPageChangeShow(boolean isShow);
    }
}

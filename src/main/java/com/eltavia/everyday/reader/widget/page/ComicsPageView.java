/*
 * Tracks which chapter of a comic is being read. On construction it loads the saved chapter record
 * for the attached comic through CollComicsManager and starts from that chapter. Previous and next
 * navigation move mCurChapterPos by one within the chapter list and report the new index to the
 * TouchListener. saveRecord writes the last-read time and the current chapter back. setChapters
 * must be called before forward navigation can advance, because hasNextChapter compares against
 * the list's size.
 */
package com.eltavia.everyday.reader.widget.page;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.model.beans.ComicsRecordBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ComicsPageView extends RelativeLayout {
    private int mViewWidth = 0, mViewHeight = 0;
    private int mStartX = 0, mStartY = 0;
    private boolean isMove = false;
    private boolean canTouch = true;
    private TouchListener mTouchListener;
    private RectF mCenterRect = null;
    /**
     * Replaced wholesale by setChapters, which keeps the caller's list reference.
     */
    public List<ComicsChapterBean> mChapters = new ArrayList<>();
    /**
     * Index into mChapters. It starts at the saved record's chapter and changes only through the
     * parse and skip methods.
     */
    protected int mCurChapterPos = 0;
    /**
     * Holds the index held just before the most recent one-step move.
     */
    private int mLastChapterPos = 0;
    public Context mContext;
    public View mView;
    /**
     * Record that prepareBook looked up or created. saveRecord fills in its id and chapter before
     * persisting it.
     */
    private ComicsRecordBean mComicsRecord;
    public CollComicsBean mCollComics;

    public TouchListener getTouchListener() {
        return mTouchListener;
    }

    public void setTouchListener(TouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public List<ComicsChapterBean> getChapters() {
        return mChapters;
    }

    public void setChapters(List<ComicsChapterBean> chapters) {
        mChapters = chapters;
    }

    /**
     * The attribute-based constructors leave mCollComics null. prepareBook therefore skips the
     * lookup and starts from a freshly created ComicsRecordBean.
     */
    public ComicsPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ComicsPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ComicsPageView(Context context, CollComicsBean collComicsBean) {
        super(context);
        mContext = context;
        // Must be assigned before initView, because prepareBook reads mCollComics to find the
        // saved record.
        mCollComics = collComicsBean;
        initView();

    }

    private void initView() {
        prepareBook();
    }



    /**
     * 解析书籍对象
     */
    private void prepareBook() {
        if (mCollComics != null) {
            mComicsRecord = CollComicsManager.getInstance().findRecord(mCollComics.getComicsId());
        }
        if(mComicsRecord == null) {
            mComicsRecord = new ComicsRecordBean();
        }

        mCurChapterPos = mComicsRecord.getChapter();
        mLastChapterPos = mCurChapterPos;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public CollComicsBean getCollComics(){
        return mCollComics;
    }

    /**
     * Returns false at index 0. Otherwise parsePrevChapter here always returns true, so from index
     * 3 the listener receives skipChapter(2).
     */
    public boolean skipPreChapter() {
        if (!hasPrevChapter()) {
            return false;
        }
        // 载入上一章。
        if (parsePrevChapter()) {
            skipToChapter(mCurChapterPos);
        }
        return true;
    }

    public boolean skipNextChapter() {
        if (!hasNextChapter()) {
            return false;
        }
        // 载入下一章。
        if (parseNextChapter()) {
            skipToChapter(mCurChapterPos);
        }
        return true;
    }

    /**
     * The position is stored unconditionally. The listener is notified only when pos is at most
     * mChapters.size(), and there is no lower-bound check.
     */
    public void skipToChapter(int pos) {
        mCurChapterPos = pos;
        if(pos <= mChapters.size()) {
            if(mTouchListener != null) {
                mTouchListener.skipChapter(pos);
            }
        }
    }

    private boolean hasPrevChapter() {
        return mCurChapterPos - 1 >= 0;
    }

    /**
     * With 5 chapters, index 4 yields false. With an empty list this is always false.
     */
    private boolean hasNextChapter() {
        return mCurChapterPos + 1 < mChapters.size();
    }

    /**
     * Package-private so subclasses can override it. Callers check the bounds first, because this
     * method does not.
     */
    boolean parsePrevChapter() {
        int prevChapter = mCurChapterPos - 1;
        mLastChapterPos = mCurChapterPos;
        mCurChapterPos = prevChapter;
        return true;
    }

    boolean parseNextChapter() {
        int nextChapter = mCurChapterPos + 1;
        mLastChapterPos = mCurChapterPos;
        mCurChapterPos = nextChapter;
        return true;
    }

    /**
     * The last-read time is written whenever a comic is attached. The chapter record is written
     * only when a comic is attached and chapters are loaded, and it is keyed by the comic's id.
     */
    public void saveRecord() {
        if(mCollComics != null){
            mCollComics.setIsUpdate(false);
            mCollComics.setLastRead(StringUtils
                    .formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            CollComicsManager.getInstance().updateComics(mCollComics);
        }
        if (mCollComics == null || mChapters.isEmpty()) {
            return;
        }
        // prepareBook already creates a record when none was found. This covers a record that is
        // null at save time.
        if(mComicsRecord == null){
            mComicsRecord = new ComicsRecordBean();
        }
        mComicsRecord.setComicsId(mCollComics.getComicsId());
        mComicsRecord.setChapter(mCurChapterPos);
        CollComicsManager.getInstance().saveRecord(mComicsRecord);
    }

    /**
     * Returns the chapter stored in the record, which reflects construction or the last saveRecord
     * call, not necessarily mCurChapterPos.
     */
    public int getRecord(){
        if(mComicsRecord != null){
            return mComicsRecord.getChapter();
        }
        return 0;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    private void setAdapter(){
    }

    public void closeComics() {
    }

    /**
     * Within this class only skipChapter is invoked, from skipToChapter.
     */
    public interface TouchListener {
        /**
         * 触摸
         *
         * @return 是否处理事件
         */
        boolean onTouch();

        /**
         * 准备取消
         */
        void cancel();

        /**
         * 下一页
         */
        void nextPage();

        /**
         * 上一页
         */
        void prePage();

        /**
         * 中间
         */
        void center();

        /**
         * 跳转到章
         */
        void skipChapter(int position);
    }
}

/*
 * Draws the loader's current page from an offscreen bitmap and turns touches into page turns with
 * a short animation. A size change creates two RGB_565 bitmaps and the centre tap zone, then
 * passes the size to the loader, which draws into mCurBitmap through drawCurPage. turnPage swaps
 * the bitmaps so the old page keeps its image, asks the loader to move, and on success starts a
 * 300 ms Scroller run that onDraw uses to slide or cover one bitmap over the other. The touch
 * listener can refuse a gesture on ACTION_DOWN, and it hears about centre taps, cancels and turns.
 */
package com.eltavia.everyday.reader.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.eltavia.everyday.reader.model.beans.CollBookBean;

/**
 * Shows the PageLoader's pages: a tap in the centre asks for the menu, a tap at either side or a
 * swipe turns the page, animated as the PageMode says.
 */
public class PageView extends View {
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    private PageMode mPageMode = PageMode.SIMULATION;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private Bitmap mCurBitmap, mOldBitmap;
    private int mStartX, mStartY;
    private boolean isMove, canTouch, isAnimating, isNext;
    private final RectF mCenterRect = new RectF();

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PageLoader getPageLoader(CollBookBean collBook) {
        // The loader is created only on the first call, and later calls ignore collBook. If the
        // view already has a size, that size is passed on at once; otherwise onSizeChanged passes
        // it.
        if (mPageLoader == null) {
            mPageLoader = new NetPageLoader(this, collBook);
            if (getWidth() != 0) {
                mPageLoader.prepareDisplay(getWidth(), getHeight());
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mOldBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // The centre tap zone covers the middle three fifths of the width and the middle third of
        // the height, for example 200–800 by 600–1200 on a 1000×1800 view.
        mCenterRect.set(w / 5f, h / 3f, w * 4f / 5, h * 2f / 3);
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /** Redraws the page the loader is on. */
    void drawCurPage() {
        // Before the first size change there is no bitmap, so the call is skipped and drawing
        // waits for prepareDisplay.
        if (mCurBitmap != null) {
            mPageLoader.drawPage(mCurBitmap);
            invalidate();
        }
    }

    /** Turns a page through the loader and animates from the old page to the new one. */
    boolean turnPage(boolean next) {
        if (mCurBitmap == null) {
            return false;
        }
        // Ends any running animation before the bitmaps change.
        mScroller.forceFinished(true);
        // The swap comes first, so the old page's image survives in mOldBitmap while the loader
        // redraws mCurBitmap inside next() or prev(). A refused turn swaps the bitmaps back.
        Bitmap old = mCurBitmap;
        mCurBitmap = mOldBitmap;
        mOldBitmap = old;
        if (!(next ? mPageLoader.next() : mPageLoader.prev())) {
            mOldBitmap = mCurBitmap;
            mCurBitmap = old;
            return false;
        }
        isNext = next;
        isAnimating = mPageMode != PageMode.NONE;
        if (isAnimating) {
            // The distance is the full height in SCROLL mode and the full width otherwise, and
            // only the Scroller's x carries it.
            mScroller.startScroll(0, 0, mPageMode == PageMode.SCROLL ? getHeight() : getWidth(), 0, 300);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // The listener decides on ACTION_DOWN whether the whole gesture is handled. With
                // no listener, every gesture is handled.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the slop square on either axis, the gesture stays a move.
                isMove |= Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (!canTouch) {
                    break;
                }
                // The swipe distance is measured on the page mode's axis: vertical in SCROLL mode,
                // horizontal otherwise.
                int d = mPageMode == PageMode.SCROLL ? y - mStartY : x - mStartX;
                if (!isMove) {
                    if (mCenterRect.contains(x, y)) {
                        if (mTouchListener != null) mTouchListener.center();
                        break;
                    }
                    d = x < getWidth() / 2 ? 1 : -1;
                } else if (Math.abs(d) <= mTouchSlop) {
                    if (mTouchListener != null) mTouchListener.cancel();
                    break;
                }
                // A negative distance, from a leftward or upward swipe, means next page. The
                // listener hears only of turns the loader accepted.
                if (turnPage(d < 0) && mTouchListener != null) {
                    if (d < 0) mTouchListener.nextPage();
                    else mTouchListener.prePage();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            invalidate();
        } else if (isAnimating) {
            // After the scroll ends, one last invalidate draws the new page on its own.
            isAnimating = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurBitmap == null) {
            return;
        }
        if (!isAnimating) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            return;
        }
        boolean vertical = mPageMode == PageMode.SCROLL;
        int size = vertical ? getHeight() : getWidth();
        // d runs from 0 to minus the size when turning forward, and from 0 to plus the size when
        // turning back.
        float d = isNext ? -mScroller.getCurrX() : mScroller.getCurrX();
        // SLIDE and SCROLL move both pages together, with the new page placed one full size after
        // or before the old one.
        if (mPageMode == PageMode.SLIDE || vertical) {
            drawAt(canvas, mOldBitmap, d, vertical);
            drawAt(canvas, mCurBitmap, d + (isNext ? size : -size), vertical);
        } else if (isNext) {
            // In the other modes, turning forward keeps the new page still underneath while the
            // old page slides off to the left.
            drawAt(canvas, mCurBitmap, 0, false);
            drawAt(canvas, mOldBitmap, d, false);
        } else {
            drawAt(canvas, mOldBitmap, 0, false);
            // Turning back keeps the old page still while the new page slides in from the left
            // over it, moving from minus the size to 0.
            drawAt(canvas, mCurBitmap, d - size, false);
        }
    }

    private static void drawAt(Canvas canvas, Bitmap bitmap, float offset, boolean vertical) {
        canvas.drawBitmap(bitmap, vertical ? 0 : offset, vertical ? offset : 0, null);
    }

    public interface TouchListener {
        /** @return false to ignore this touch */
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}

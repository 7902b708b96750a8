package com.eltavia.everyday.reader.widget.page;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.widget.RadioButton;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.ReaderSettings;
import com.eltavia.everyday.reader.ui.dialog.ReadSettingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = DayDayApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchH8Test {
    String log = "";
    @Test
    public void run() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CollBookBean book = new CollBookBean(); book.setBookId("b2"); book.setSource("s");
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < 40; i++) t.append("第").append(i).append("段。这是一个很长的中文段落，用来测试分页功能是否正常工作，以及繁简转换。\n");
        CollBookManager.getInstance().writeChapterFile("s", "b2", "c0", t.toString());
        List<BookChapterBean> ch = new ArrayList<>();
        for (int i = 0; i < 2; i++) { BookChapterBean b = new BookChapterBean(); b.setChapterId("c"+i); b.setChapterName("第"+i+"章 标题"); b.setReadAble(true); ch.add(b);}
        book.setBookChapters(ch);
        PageView v = new PageView(a);
        v.layout(0, 0, 720, 1280);
        PageLoader l = v.getPageLoader(book);
        v.setTouchListener(new PageView.TouchListener() {
            public boolean onTouch() { log += "T"; return true; }
            public void center() { log += "C"; }
            public void prePage() { log += "P"; }
            public void nextPage() { log += "N"; }
            public void cancel() { log += "X"; }
        });
        l.refreshChapterList();
        System.out.println("H8 status=" + l.getPageStatus() + " page=" + l.getPagePos());
        tap(v, 360, 640); tap(v, 700, 640); tap(v, 700, 640); tap(v, 10, 640);
        swipe(v, 600, 100); swipe(v, 100, 600); swipe(v, 400, 390);
        System.out.println("H8 log=" + log + " page=" + l.getPagePos());
        for (int i = 0; i < 20; i++) { v.computeScroll(); }
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(bmp));
        java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/h8/page.png"); bmp.compress(Bitmap.CompressFormat.PNG, 100, o); o.close();
        ReadSettingDialog d = new ReadSettingDialog(a, l);
        d.show();
        RadioGroup rg = d.findViewById(com.pridario.book.reader.free.R.id.read_setting_rg_page_mode);
        ((RadioButton) rg.getChildAt(2)).setChecked(true);
        d.findViewById(com.pridario.book.reader.free.R.id.read_setting_tv_font_plus).performClick();
        System.out.println("H8 mode=" + ReaderSettings.getInstance().getPageMode() + " size=" + ReaderSettings.getInstance().getTextSize() + " follow=" + d.isFollowSystemBrightness());
        l.skipToNextPage();
        System.out.println("H8 chapter=" + l.getChapterPos() + " status=" + l.getPageStatus());
        v.draw(new android.graphics.Canvas(bmp));
        o = new java.io.FileOutputStream("/tmp/h8/page2.png"); bmp.compress(Bitmap.CompressFormat.PNG, 100, o); o.close();
    }
    void tap(PageView v, int x, int y) { ev(v, MotionEvent.ACTION_DOWN, x, y); ev(v, MotionEvent.ACTION_UP, x, y); }
    void swipe(PageView v, int x0, int x1) { ev(v, MotionEvent.ACTION_DOWN, x0, 900); ev(v, MotionEvent.ACTION_MOVE, (x0+x1)/2, 900); ev(v, MotionEvent.ACTION_UP, x1, 900); }
    void ev(PageView v, int a, int x, int y) { long t = SystemClock.uptimeMillis(); v.onTouchEvent(MotionEvent.obtain(t, t, a, x, y, 0)); }
}

/*
 * Binds one CollBookBean to a book row: cover image, title, author, a space-stripped intro and up
 * to two label chips. attach caches the row's views once, and bindData then fills them for each
 * item, so attach must run before bindData writes to those fields. Every branch sets the text or
 * visibility of each view it touches, so a view bound again for another book keeps nothing from
 * the earlier book.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class BookBriefHolder extends BaseItemViewDelegate<CollBookBean> {
    private OvalImageView coverView;
    private TextView titleView;
    private TextView authorView;
    private TextView briefView;
    private TextView msgView;
    private TextView vipView;

    @Override
    public void attach() {
        coverView = findView(R.id.book_brief_iv_portrait);
        titleView = findView(R.id.book_brief_tv_title);
        authorView = findView(R.id.book_brief_tv_author);
        briefView = findView(R.id.book_brief_tv_brief);
        msgView = findView(R.id.book_brief_tv_msg);
        vipView = findView(R.id.book_brief_tv_vip);
    }

    @Override
    public void bindData(CollBookBean item, int index) {
        //设置图片
        ImageUtils.loadCover(getContext(), item.getBookCover(), coverView);
        //设置书名
        titleView.setText(item.getBookName());
        //作者
        authorView.setText(item.getAuthorName());
        //简介
        if (!(item.getBookIntro() == null || item.getBookIntro().equals(""))) {
            // Strips spaces from the intro before showing it; an empty or null intro clears the
            // text view.
            String    introduce=item.getBookIntro().replace(" ","").replace(" ","");

            briefView.setText(introduce);
        } else {
            briefView.setText("");
        }
         // The label string is split on a literal pipe, and Java's split drops trailing empty
         // pieces: "A|B" gives two pieces, "A|" gives only "A", and a null label leaves this empty
         // array.
         String[]  strings = new String[0];

        if (item.getBookLabel() != null) {
            strings = item.getBookLabel().split("\\|");
        }
        // Two pieces with a non-empty first one show both chips, and one usable piece shows only
        // msgView. An empty first piece, as in "|B" or "", hides both chips.
        if (strings.length > 1 && !TextUtils.isEmpty(strings[0])) {
            msgView.setVisibility(View.VISIBLE);
            vipView.setVisibility(View.VISIBLE);
            msgView.setText(strings[0]);
            vipView.setText(strings[1]);
        } else if (strings.length > 0 && !TextUtils.isEmpty(strings[0])) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(strings[0]);
            vipView.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.GONE);
            vipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_book_brief;
    }
}

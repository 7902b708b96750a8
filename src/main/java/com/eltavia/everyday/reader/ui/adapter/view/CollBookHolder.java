/*
 * Binds a shelved CollBookBean to a shelf row: cover, name, status, reading progress for local
 * books, and a selection check icon. attach fills every view field, the annotated ones included,
 * before bindData writes to them.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class CollBookHolder extends BaseItemViewDelegate<CollBookBean> {

    private static final String TAG = "CollBookView";
    @BindView(R.id.coll_iv_book_check)
    ImageView mIvCheck;
    @BindView(R.id.coll_book_tv_status)
    TextView mTvStatus;
    @BindView(R.id.coll_book_tv_progress)
    TextView mTvProgress;
    private OvalImageView coverView;
    private TextView nameView;

    @Override
    public void attach() {
        coverView = findView(R.id.coll_book_iv_cover);
        nameView = findView(R.id.coll_book_tv_name);
        mIvCheck=findView(R.id.coll_iv_book_check);
        mTvStatus=findView(R.id.coll_book_tv_status);
        mTvProgress=findView(R.id.coll_book_tv_progress);
    }

    @Override
    public void bindData(CollBookBean item, int index) {
        // With no stored image file, the cover from getBookCover is cached through ImageUtils and
        // loaded remotely. Otherwise the stored local file is shown.
        if (item.getImageFile() == null || item.getImageFile().equals("") || item.getImageFile().isEmpty()) {
            //设置图片
            ImageUtils.cacheBookCover(getContext(),   item, item.getBookCover());
            ImageUtils.loadCover(getContext(), item.getBookCover(), coverView);
        } else {
            ImageUtils.loadLocalCover(getContext(), item.getImageFile(), coverView);
        }
        nameView.setText(item.getBookName());
        mTvStatus.setText(item.getBookStatus());
        // Only local books show the progress line, which is filled from the last chapter title.
        // Other books hide it.
        if (item.getIsLocal()){
            mTvProgress.setText(item.getLastChapterTitle());
            mTvProgress.setVisibility(View.VISIBLE);

        }else {
            mTvProgress.setVisibility(View.GONE );
        }
        // checkNum picks the check state: 0 hides the icon, 1 shows the unchecked choice image and
        // 2 shows the checked one. Any other value leaves the icon as the previous binding set it.
        if (item.getCheckNum() == 0) {
            mIvCheck.setVisibility(View.GONE  );

        } else if(item.getCheckNum() == 1){
            mIvCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bt_choice));
            mIvCheck.setVisibility(View.VISIBLE  );
        }else if(item.getCheckNum() == 2){
            mIvCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bt_choice_yes));
            mIvCheck.setVisibility(View.VISIBLE );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coll_book;
    }
}

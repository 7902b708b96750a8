/*
 * Item delegate for a book shop grid cell built on BaseItemViewDelegate. getLayoutId names the
 * layout, attach looks up the views through findView, and bindData writes a book's cover, name and
 * author into them. bindData reads the fields that attach sets, so attach has to run first.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class BookShopEditorGridHolder extends BaseItemViewDelegate<CollBookBean> {
    @BindView(R.id.book_shop_grid_iv_cover)
    OvalImageView bookShopGridIvCover;
    @BindView(R.id.book_shop_grid_tv_name)
    TextView bookShopGridTvName;
    @BindView(R.id.book_shop_grid_tv_num)
    TextView bookShopGridTvNum;

    @BindView(R.id.book_shop_grid_tv_lately_update)
    TextView bookShopGridTvLatelyUpdate;
    @BindView(R.id.book_shop_grid_tv_chapter)
    TextView bookShopGridTvChapter;

    /**
     * Fills the fields with findView lookups, using the same ids as
     * BookShopEditorGridHolder_ViewBinding.
     */
    @Override
    public void attach() {
        //在此进行绑定操作
        bookShopGridIvCover = (OvalImageView) findView(R.id.book_shop_grid_iv_cover);
        bookShopGridTvName = (TextView) findView(R.id.book_shop_grid_tv_name);
        bookShopGridTvNum = (TextView) findView(R.id.book_shop_grid_tv_num);

        bookShopGridTvLatelyUpdate = (TextView) findView(R.id.book_shop_grid_tv_lately_update);
        bookShopGridTvChapter = (TextView) findView(R.id.book_shop_grid_tv_chapter);
    }

    /**
     * Writes only the cover, name and author; the num view shows the author name.
     */
    @Override
    public void bindData(CollBookBean book, int position) {
        //具体的绑定操作
        ImageUtils.loadCover(getContext(), book.getBookCover(), bookShopGridIvCover);
        bookShopGridTvName.setText(book.getBookName());
        bookShopGridTvNum.setText(book.getAuthorName());
    }

    /**
     * Same grid layout the adapter's EditorGridHolder inflates.
     */
    @Override
    protected int getLayoutId() {
        //返回RecyclerView每个子项对应的布局
        return R.layout.item_book_shop_grid;
    }
}

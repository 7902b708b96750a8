/*
 * Shows collected comics in a WholeAdapter through an inner holder that inflates item_coll_comics,
 * finds its views in attach and fills them in bindData. Each row picks a cover source and shows a
 * complete or serializing label. It shows the progress text only for local items and draws a check
 * icon whose state comes from the item's checkNum.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class CollComicsAdapter extends WholeAdapter<CollComicsBean> {
    @Override
    protected ItemViewDelegate<CollComicsBean> createViewHolder(int viewType) {
        return new CollComicsHolder();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class CollComicsHolder extends BaseItemViewDelegate<CollComicsBean> {
        private OvalImageView coverImage;
        private TextView nameText;
        @BindView(R.id.coll_iv_book_check)
        ImageView mIvCheck;
        @BindView(R.id.coll_book_tv_status)
        TextView mTvStatus;
        @BindView(R.id.coll_book_tv_progress)
        TextView mTvProgress;

        private static final String TAG = "CollBookView";

        @Override
        protected int getLayoutId() {
            return R.layout.item_coll_comics;
        }

        @Override
        public void attach() {
            coverImage = (OvalImageView) findView(R.id.coll_book_iv_cover);
            nameText = (TextView) findView(R.id.coll_book_tv_name);
            mIvCheck = (ImageView) findView(R.id.coll_iv_book_check);
            mTvStatus = (TextView) findView(R.id.coll_book_tv_status);
            mTvProgress = (TextView) findView(R.id.coll_book_tv_progress);
        }

        @Override
        public void bindData(CollComicsBean t, int pos) {
            // When there is no local image file path (null or empty), the remote cover is cached
            // through ImageUtils and also loaded straight from its URL. Otherwise the stored local
            // file is shown.
            if (t.getImageFile() == null || t.getImageFile().equals("") || t.getImageFile().isEmpty()) {
                ImageUtils.cacheComicsCover(getContext(), t, t.getCover());
                ImageUtils.loadCover(getContext(), t.getCover(), coverImage);
            } else {
                ImageUtils.loadLocalCover(getContext(), t.getImageFile(), coverImage);
            }

            nameText.setText(t.getName());

            // The status text comes from the application context's resources, not from the
            // holder's own context.
            if (t.getStatus()) {
                mTvStatus.setText(DayDayApp.getContext().getResources().getString(R.string.nb_fragment_book_shop_complete));
            } else {
                mTvStatus.setText(DayDayApp.getContext().getResources().getString(R.string.nb_fragment_book_shop_serialize));
            }

            if (t.getIsLocal()) {
                mTvProgress.setVisibility(View.VISIBLE);
            } else {
                mTvProgress.setVisibility(View.GONE);
            }

            //是否选中
            if (t.getCheckNum() == 0) {
                // checkNum is a three-state flag: 0 hides the check icon, 1 shows the bt_choice
                // drawable and 2 shows bt_choice_yes. Any other value leaves the icon as the
                // previous binding of this recycled row set it.
                mIvCheck.setVisibility(View.GONE);
            } else if (t.getCheckNum() == 1) {
                mIvCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bt_choice));
                mIvCheck.setVisibility(View.VISIBLE);
            } else if (t.getCheckNum() == 2) {
                mIvCheck.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bt_choice_yes));
                mIvCheck.setVisibility(View.VISIBLE);
            }
        }
    }
}

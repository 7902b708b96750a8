/*
 * Shows one comic's detail page: the id and source come from the saved state or the launching
 * intent, loadData asks the presenter for details and recommendations, and the view callbacks fill
 * the header, the chapter list and the toolbar like icon. Three fields are shared by the actions:
 * collComics, collected and liked. showComicsDetails sets collComics to the stored shelf entry or
 * to the fetched model, and the bookshelf, read and like actions all read it. Until details
 * arrive, collComics is null. Adding to the shelf shows a progress dialog and finishes in
 * showEmpty.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.presenter.ComicsDetailsPresenter;
import com.eltavia.everyday.reader.contract.ComicsDetailsContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ComicsCategoryAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPStatusActivity;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StatusBarUtils;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.RefreshLayout;

import java.util.List;

public class ComicsDetailsActivity extends BaseMVPStatusActivity
        implements ComicsDetailsContract.View2 {
    /**
     * Key used both as an intent extra and as a saved-state key: start writes it,
     * onSaveInstanceState re-saves it, and initData reads it back.
     */
    public static final String EXTRA_COMICS_ID = "extra_comics_id";
    public static final String EXTRA_COMICS_SOURCE = "extra_comics_source";
    /**
     * Request code shared by both launches of ComicsReadActivity, the chapter tap and the read-now
     * button.
     */
    private static final int REQUEST_CODE_READ = 1; // 阅读页
    private static final int DEFAULT_PAGE_SIZE = 10;
    @BindView(R.id.top_toolbar_iv_back)
    ImageView topToolbarIvBack;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topToolbarTvLeft;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topToolbarTvCenter;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topToolbarIvMore;
    @BindView(R.id.top_toolbar_iv_like)
    ImageView topToolbarIvLike;
    @BindView(R.id.top_toolbar_iv_share)
    ImageView topToolbarIvShare;
    @BindView(R.id.comics_details_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.comics_details_tv_title)
    TextView mTvTitle;
    @BindView(R.id.comics_details_tv_author)
    TextView mTvAuthor;
    @BindView(R.id.comics_details_tv_label)
    TextView mTvLabel;
    @BindView(R.id.comics_details_ll_cover)
    RelativeLayout mLlCover;
    @BindView(R.id.comics_detail_btn_add_bookshelf)
    TextView mBtnAddBookshelf;
    @BindView(R.id.comics_detail_btn_read_now)
    TextView mBtnReadNow;
    @BindView(R.id.comics_detail_ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.comics_details_tv_infor)
    TextView mTvInfor;
    @BindView(R.id.comics_details_iv_cover)
    ImageView mIvCover;
    /**
     * Replaced in initData by the bundle or intent value, which is null when that extra was never
     * put.
     */
    private String comicsId = "";
    private String comicsSource = "";
    /**
     * Null until showChapters receives a non-empty list, so the adapter is first built with a null
     * list.
     */
    private List<ComicsChapterBean> chapters;
    private boolean loaded = false;
    /**
     * Becomes true once the comic is found on the shelf or has just been added; addToBookshelf
     * then does nothing, and the flag is passed to the reader.
     */
    private boolean collected = false;
    /**
     * Kept in step with the like icon: true with details_button_like2, false with
     * details_button_like. toggleLike picks its request from this value.
     */
    private boolean liked = false;
    private ComicsCategoryAdapter chapterAdapter;
    /**
     * Either the stored shelf entry or the fetched model; it is handed to the shelf request and
     * parcelled into the reader intent.
     */
    private CollComicsBean collComics;
    private ComicsDetailsBean detailsBean = null;
    private int currentPage = 1;
    /**
     * Created on first showLoading and reused afterwards; dismissed in showEmpty.
     */
    private ProgressDialog progressDialog;

    public static void start(Context context, String id, String source) {
        Intent intent = new Intent(context, ComicsDetailsActivity.class);
        intent.putExtra(EXTRA_COMICS_ID, id);
        intent.putExtra(EXTRA_COMICS_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * createPresenter returns whatever this returns, so overriding this one method changes the
     * presenter the base activity uses.
     */
    protected ComicsDetailsContract.Presenter newPresenter() {
        return new ComicsDetailsPresenter();
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        StatusBarUtils.setStatusBarColor(this, true, R.color.nb_bg_theme);
        // A non-null bundle means the activity is being recreated, so the values written by
        // onSaveInstanceState take precedence over the intent.
        if (bundle != null) {
            comicsId = bundle.getString(EXTRA_COMICS_ID);
            comicsSource = bundle.getString(EXTRA_COMICS_SOURCE);
        } else {
            comicsId = getIntent().getStringExtra(EXTRA_COMICS_ID);
            comicsSource = getIntent().getStringExtra(EXTRA_COMICS_SOURCE);
        }
    }

    @Override
    protected void loadData() {
        // Two independent requests are sent back to back; their callbacks may arrive in either
        // order.
        super.loadData();
        ((ComicsDetailsContract.Presenter) mPresenter).loadComicsDetails(comicsId, comicsSource);
        ((ComicsDetailsContract.Presenter) mPresenter).loadComicsRecommend(comicsId, comicsSource);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The icon starts in the not-liked state until showShelfStatus, showError or onFinish sets
        // it.
        topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like));
        topToolbarIvShare.setImageDrawable(getResources().getDrawable(R.drawable.details_button_share));
        topToolbarIvShare.setVisibility(View.VISIBLE);
        // chapters is still null here; showChapters later pushes the real list through
        // setChapters.
        chapterAdapter = new ComicsCategoryAdapter(this, chapters);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(chapterAdapter);
        // Turns off the list's own nested scrolling, leaving scrolling to the enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        chapterAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A chapter tap opens the reader at the tapped position, together with the shelf
                // state and the current collComics.
                startActivityForResult(new Intent(ComicsDetailsActivity.this, ComicsReadActivity.class)
                        .putExtra("extra_is_collected", collected)
                        .putExtra("extra_position", position)
                        .putExtra("extra_from_type", "ComicsDetailsActivity")
                        .putExtra("extra_coll_comics", (Parcelable) collComics), REQUEST_CODE_READ);
            }
        });
    }


    @Override
    protected void initListeners() {
        super.initListeners();
    }


    @Override
    public void complete() {
        // unbind in the view binding sets the view fields to null, so every callback checks
        // refreshLayout before using it.
        if (refreshLayout != null)
            refreshLayout.showFinish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comics_details;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored so that initData can restore the same comic after the activity is recreated.
        bundle.putString(EXTRA_COMICS_ID, comicsId);
        bundle.putString(EXTRA_COMICS_SOURCE, comicsSource);
    }

    @OnClick({R.id.top_toolbar_iv_back, R.id.top_toolbar_iv_like, R.id.top_toolbar_iv_share,
            R.id.comics_detail_btn_add_bookshelf, R.id.comics_detail_btn_read_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_toolbar_iv_back:
                finish();
                break;
            case R.id.top_toolbar_iv_like:
                toggleLike();
                break;
            case R.id.top_toolbar_iv_share:
                shareComics();
                break;
            case R.id.comics_detail_btn_add_bookshelf:
                addToBookshelf();
                break;
            case R.id.comics_detail_btn_read_now:
                // Unlike a chapter tap, this intent carries no position extra.
                startActivityForResult(new Intent(this, ComicsReadActivity.class)
                        .putExtra("extra_is_collected", collected)
                        .putExtra("extra_coll_comics", (Parcelable) collComics), REQUEST_CODE_READ);
                break;
        }
    }


    /**
     * The request is sent only while not yet collected; collComics may still be null if details
     * have not loaded.
     */
    private void addToBookshelf() {
        if (!collected)
            ((ComicsDetailsContract.Presenter) mPresenter).addComicsToShelf(collComics);
    }

    @Override
    public void showComicsDetails(ComicsDetailsBean comicsDetailsBean) {
        // A null result shows the empty state and leaves the bottom bar and header unchanged.
        if (comicsDetailsBean == null) {
            if (refreshLayout != null)
                refreshLayout.showEmpty();

            return;
        }

        detailsBean = comicsDetailsBean;
        renderDetails(detailsBean.getModel());
        mLlBottom.setVisibility(View.VISIBLE);

        CollComicsBean model = comicsDetailsBean.getModel();
        // Looks up the shelf entry by the model's id, falling back to the requested id when the
        // model is null.
        collComics = CollComicsManager.getInstance().findComics(model != null ? model.getComicsId() : comicsId);//找已经收藏的数据
        // A stored entry wins and switches both buttons to their added or continue texts.
        // Otherwise the fetched model, possibly null, becomes collComics.
        if (collComics != null) {
            collected = true;
            mBtnAddBookshelf.setText(getResources().getString(R.string.nb_book_detail_added));
            mBtnReadNow.setText(R.string.nb_book_detail_continue_read);
        } else {
            collComics = model;
        }
    }

    @Override
    public void showChapters(List<ComicsChapterBean> chapterBeans) {//显示章节信息

        // A null or empty list shows the empty state and keeps any chapters already shown.
        if (chapterBeans == null || chapterBeans.size() == 0) {

            if (refreshLayout != null)
                refreshLayout.showEmpty();


            return;
        }
        chapters = chapterBeans;

        // The adapter exists only after initViews, hence the check.
        if (chapterAdapter != null)
            chapterAdapter.setChapters(chapters);

        if (refreshLayout != null)
            refreshLayout.showFinish();

    }

    private void renderDetails(CollComicsBean mComicsDetailBean) {
        if (mComicsDetailBean != null) {
            if (!StringUtils.isEmpty(mComicsDetailBean.getCover()))
                ImageUtils.loadCover(this, mComicsDetailBean.getCover(), mIvCover);

            mTvTitle.setText(mComicsDetailBean.getName());
            mTvAuthor.setText(getResources().getString(R.string.nb_fragment_book_author) + "：" + mComicsDetailBean.getAuthor());
            mTvInfor.setText(mComicsDetailBean.getIntro());
            // Label handling by example: "A|B|C" shows "A B", "A" shows "A", and "|B" shows an
            // empty text because the first part is empty. A null label leaves the array empty,
            // which also gives an empty text.
            String[] labels = new String[]{};
            if (mComicsDetailBean.getLabel() != null)
                labels = mComicsDetailBean.getLabel().split("\\|");

            if (labels.length > 1 && !TextUtils.isEmpty(labels[0])) {
                mTvLabel.setText(labels[0] + " " + labels[1]);
            } else if (labels.length > 0 && !TextUtils.isEmpty(labels[0])) {
                mTvLabel.setText(labels[0]);
            } else {
                mTvLabel.setText("");

            }
        }
    }

    /**
     * Sends a fixed share text through the system chooser with an empty chooser title.
     */
    private void shareComics() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    @Override
    public void showLoading() {
        // The dialog's title is the adding-to-shelf text, so this dialog serves the shelf request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getResources().getString(R.string.nb_read_add_to_shelf_ing));
        }

        progressDialog.show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {
        // Completes an add-to-shelf: it dismisses the dialog, shows the success toast and the
        // added text, and re-reads the shelf entry by the requested id. It then stores true under
        // the comic id in SharedPrefs, sets collected, and calls loadComicsRanking with true and
        // "1".
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        ToastUtils.showToast(getResources().getString(R.string.nb_read_add_to_shelf_successful));
        mBtnAddBookshelf.setText(getResources().getString(R.string.nb_book_detail_added));
        collComics = CollComicsManager.getInstance().findComics(comicsId);
        SharedPrefs.getInstance().putBoolean(comicsId, true);
        collected = true;

        ((ComicsDetailsContract.Presenter) mPresenter).loadComicsRanking(comicsId, comicsSource, true, "1");

    }

    @Override
    public void showError() {
        // Sets the icon and flag to the liked state.
        topToolbarIvLike.setVisibility(View.VISIBLE);
        topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like2));
        liked = true;
    }

    @Override
    public void onFinish() {
        topToolbarIvLike.setVisibility(View.VISIBLE);
        // Sets the icon and flag to the not-liked state.
        topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like));
        liked = false;
    }

    @Override
    public void showShelfStatus(StatusIntegerBean statusIntegerBean) {
        // Only a model equal to 1 counts as liked. For example, 1 gives like2 and true, while a
        // null bean, a null model, 0 or 2 give the plain icon and false.
        if (statusIntegerBean == null || statusIntegerBean.getModel() == null || statusIntegerBean.getModel() != 1) {
            topToolbarIvLike.setVisibility(View.VISIBLE);
            topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like));
            liked = false;
            return;
        }
        topToolbarIvLike.setVisibility(View.VISIBLE);
        topToolbarIvLike.setImageDrawable(getResources().getDrawable(R.drawable.details_button_like2));
        liked = true;
    }

    @Override
    public void onRetryClick() {
        DebugLog.logDebug("");
        // Resets the flag without changing the icon.
        liked = false;
    }

    @Override
    public void showRateStatus(StatusIntegerBean statusTrueBean) {
        // Logs only when the response code contains "00000"; the UI does not change.
        if (statusTrueBean != null && statusTrueBean.getRCode().contains("00000")) {
            DebugLog.logDebug("" + getResources().getString(R.string.nb_read_add_to_shelf_successful));
        }

    }

    @Override
    public void showAddSuccess() {

    }

    @Override
    public void showRemoveSuccess() {

    }

    @Override
    public void showRateSuccess() {

    }

    @Override
    public void showRetry() {
        DebugLog.logDebug("" + getResources().getString(R.string.nb_read_add_to_shelf_fail));
    }

    @Override
    public void hideRetry() {
        // Shows the error state, like showLoadFailed below.
        if (refreshLayout != null)
            refreshLayout.showError();
    }

    @Override
    public void showLoadFailed() {
        if (refreshLayout != null)
            refreshLayout.showError();
    }

    /**
     * Does nothing while collComics is null. A liked comic sends loadChapterPage with false,
     * otherwise loadComicsNew with true, both with "2". The icon is left to the later callbacks.
     */
    private void toggleLike() {
        if (collComics == null)
            return;
        if (liked) {
            ((ComicsDetailsContract.Presenter) mPresenter).loadChapterPage(collComics.getComicsId(),
                    collComics.getSource(), false, "2");

        } else {
            ((ComicsDetailsContract.Presenter) mPresenter).loadComicsNew(collComics.getComicsId(),
                    collComics.getSource(), true, "2");
        }
    }
}

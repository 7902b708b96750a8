/*
 * Shows a book's comments ten at a time and lets the user post a new comment or remove one, with a
 * presenter doing the requests and calling back into the view methods below. The launch data
 * (type, name, id and source) comes from the extras set in start, or from the saved bundle after
 * recreation, and initData copies it into fields. loadData asks for the current page. Each pull-up
 * raises the page and appends the results through showMoreComments, while a successful post resets
 * to page 1 and replaces the list through showComments. The comments field is shared by the delete
 * callback, the load-more check and both show methods.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ToggleListener;
import com.eltavia.everyday.reader.contract.BookCommentsContract;
import com.eltavia.everyday.reader.presenter.BookCommentPresenter;
import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookCommentsAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

public class BookCommentsActivity extends BaseMVPActivity implements BookCommentsContract.View{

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
    @BindView(R.id.book_comments_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.book_comments_RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.book_comments_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_comments)
    EditText etComments;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * These keys are written by start and onSaveInstanceState and read back in initData, so a
     * renamed key must change in all three places or the values come back null.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_BOOK_ID = "extra_bookid";
    private static final String EXTRA_BOOK_NAME = "extra_bookname";
    private static final String EXTRA_BOOK_SOURCE = "extra_booksource";
    /**
     * Serves both as the page size sent to the presenter and as the minimum list size that allows
     * a further page to be requested.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The items currently on screen. showComments replaces this reference, and showMoreComments
     * appends to it.
     */
    private List<BookCommentsBean.ModelBean> comments = new ArrayList<>();

    private BookCommentsAdapter adapter;
    /**
     * One-based page number. It only rises in the load-more listener and is set back to 1 after a
     * successful post.
     */
    private int page = 1;
    private String type = "";
    private String bookId = "";
    private String bookSource = "";
    private String sSrc = "";
    private String bookName = "";

    protected BookCommentsContract.Presenter newPresenter() {
        return new BookCommentPresenter();
    }

    public static void start(Context context, String type, String bookName, String bookId, String bookSource) {
        Intent intent = new Intent(context, BookCommentsActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_SOURCE, bookSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setupViews and the toolbar text, because both dereference the
        // bound view fields.
        ButterKnife.bind(this);
        topToolbarTvCenter.setText(bookName);
        setupViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so the values saved in
        // onSaveInstanceState take precedence over the original intent.
        if (savedInstanceState != null) {
            this.type = savedInstanceState.getString(EXTRA_TYPE);
            this.bookId = savedInstanceState.getString(EXTRA_BOOK_ID);
            this.bookName = savedInstanceState.getString(EXTRA_BOOK_NAME);
            this.bookSource = savedInstanceState.getString(EXTRA_BOOK_SOURCE);
        } else {
            this.type = getIntent().getStringExtra(EXTRA_TYPE);
            this.bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
            this.bookName = getIntent().getStringExtra(EXTRA_BOOK_NAME);
            this.bookSource = getIntent().getStringExtra(EXTRA_BOOK_SOURCE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The literal has the same value as EXTRA_TYPE, so initData reads it back under that key.
        outState.putString("extra_type", type);
        outState.putString(EXTRA_BOOK_ID, bookId);
        outState.putString(EXTRA_BOOK_NAME, bookName);
        outState.putString(EXTRA_BOOK_SOURCE, bookSource);
    }

    private void setupViews() {
        adapter = new BookCommentsAdapter(this, comments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BookCommentsActivity.this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The list is read through the activity at call time, so after showComments swaps the
        // list, a position still indexes the list now on screen. Adding "" turns the primary key
        // into the String the presenter expects.
        adapter.setListener(new ToggleListener() {
            @Override
            public void onCheckChanged(int position, boolean isChecked) {
                ((BookCommentsContract.Presenter) mPresenter).deleteComment(comments.get(position).getBookCommentPrimaryKey() + "");
            }
        });
        mSmartRefreshLayout.setRefreshHeader((RefreshHeader) new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        // Pull-to-refresh is turned off, which leaves pull-up load-more as the only gesture. The
        // header set above is configured but not shown while refresh is off.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayoutApi) {
                // The check counts everything loaded so far. If the first page returns 7 items, 7
                // < 10 and loading ends without a request. After one full page, 10 ≥ 10, so page 2
                // is requested.
                if (comments.size() >= PAGE_SIZE) {
                    page++;
                    ((BookCommentsContract.Presenter) mPresenter).loadMoreComments(page, PAGE_SIZE, bookId, bookSource, "new");
                } else {
                    //没有更多
                    refreshLayoutApi.finishLoadMore(true);
                }
            }
        });
        // This replaces the click listener that ButterKnife put on btnSend, so a press runs this
        // check and not onViewClicked. Only an exactly empty string is rejected: a comment of
        // spaces is still posted.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String commentString = etComments.getText().toString();
                if (commentString.equals("")) {
                    ToastUtils.showToast(getResources().getString(R.string.nb_book_comment_please_enter_content));
                    return;
                }
                ((BookCommentsContract.Presenter) mPresenter).postComment(bookId, bookSource, commentString);
            }
        });
    }

    @OnClick({R.id.top_toolbar_iv_back, R.id.et_comments, R.id.btn_send})
    public void onViewClicked(View view) {
        // The comment box case does nothing, and the send button never reaches this switch because
        // its listener is replaced in setupViews.
        switch (view.getId()) {
            case R.id.top_toolbar_iv_back:
                finish();
                break;
            case R.id.et_comments:
                break;
        }
    }


    @Override
    protected void loadData() {
        super.loadData();
        // Shows the loading state before the first request. complete or showError later replaces
        // it.
        mRefreshLayout.showLoading();
        ((BookCommentsContract.Presenter) mPresenter).loadComments(page, PAGE_SIZE, bookId, bookSource, "new");

    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_comments;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showComments(List<BookCommentsBean.ModelBean> comments) {
        // A null result keeps the current list, but the refresh indicator is still finished.
        if (comments != null) {
            if (adapter != null) {
                this.comments = comments;
                adapter.setComments(this.comments);
            }
        }
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.showLoading();
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void hideLoading() {
        mSmartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    @Override
    public void showError() {
        mRefreshLayout.showError();
    }

    @Override
    public void showMoreComments(List<BookCommentsBean.ModelBean> comments) {
        if (comments != null) {
            if (adapter != null) {
                // The field is extended as well as the adapter, so later size checks and delete
                // positions include the new items.
                this.comments.addAll(comments);
                adapter.addComments(comments);
            }
        }
        mSmartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLikeStatus(StatusIntegerBean status) {
        if (status != null){
            // Success is any result code that contains "00000". Any other code leaves the input
            // and list unchanged and shows no message.
            if (status.getRCode().contains("00000")){
                ToastUtils.showToast(getResources().getString(R.string.nb_book_comment_succeful));
                etComments.setText("");
                // Starting again at page 1 replaces the whole list through showComments, so the
                // new comment appears without keeping stale pages.
                page = 1;
                ((BookCommentsContract.Presenter) mPresenter).loadComments(page, PAGE_SIZE, bookId, bookSource, "new");
            }
        }
    }

    @Override
    public void showReplyStatus(StatusIntegerBean status) {
        // Uses the same success test as showLikeStatus but leaves the input box untouched.
        if (status != null){
            if (status.getRCode().contains("00000")){
                ToastUtils.showToast(getResources().getString(R.string.nb_book_comment_like_succeful));
                page = 1;
                ((BookCommentsContract.Presenter) mPresenter).loadComments(page, PAGE_SIZE, bookId, bookSource, "new");
            }
        }
    }
}

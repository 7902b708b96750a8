/*
 * Shows the stored read-books list in a swipeable RecyclerView, and a tap on an entry opens that
 * book's detail screen. start passes the caller's type as an intent extra, and initData restores
 * it, preferring saved state over the intent. initData also loads the books, which
 * setupRecyclerView (run from initViews) then hands to a new adapter. initListeners dereferences
 * that adapter, so it needs initViews to have run first. On destroy, the caller's type decides
 * whether an event is logged.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.callback.PositionListener;
import com.eltavia.everyday.reader.presenter.RecommendPresenter;
import com.eltavia.everyday.reader.contract.CollBookSyncContract2;
import com.eltavia.everyday.reader.model.db.CollBookManager2;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ReadedBooksAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.ItemTouchCallback;
import com.eltavia.everyday.reader.widget.RecyclerviewRelated;
import com.eltavia.everyday.reader.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the books the user has read, loaded from CollBookManager2. A delete callback from the
 * adapter removes an entry's stored record. Of the sync view callbacks, only showError and
 * complete do anything.
 */
public class ReadedBooksActivity extends BaseMVPActivity implements CollBookSyncContract2.CollBookSyncView {
    /**
     * The same key is used for the launching intent extra and for the saved-state bundle, so
     * sourceType survives recreation under one name.
     */
    public static final String EXTRA_TYPE = "extra_type";
    private final static int PAGE_SIZE = 6;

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
    @BindView(R.id.readed_books_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.readed_books_RefreshLayout)
    RefreshLayout mRefreshLayout;

    private int page = 1;
    /**
     * The adapter receives this list when setupRecyclerView runs, and the click and delete
     * callbacks index into it. Adapter positions must therefore line up with this list's indices.
     */
    private List<ReadedBooksBean> books = new ArrayList<>();
    private ReadedBooksAdapter adapter;
    private ReadedBooksBean selectedBook;
    /**
     * Overwritten in initData, where a missing saved key or intent extra yields null. onDestroy
     * calls equals on the constants rather than on this field, so a null value is tolerated.
     */
    private String sourceType = "";

    @Override
    protected BaseContract.BasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void start(Context context,String type) {
        Intent intent = new Intent(context, ReadedBooksActivity.class);
        // This string is read back as sourceType and later decides whether onDestroy logs an
        // event.
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After recreation the saved value is used. Otherwise the value comes from the launching
        // intent.
        if(savedInstanceState!=null){
             sourceType = savedInstanceState.getString(EXTRA_TYPE);
        }else {
             sourceType = getIntent().getStringExtra(EXTRA_TYPE);
        }
        // Loaded here so that setupRecyclerView can hand the list to the adapter when the views
        // are built.
        books = CollBookManager2.getInstance().getReadedBooks();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // adapter is created in setupRecyclerView, so a call here before initViews would throw
        // NullPointerException.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes books directly to get the id and source passed to
                // the detail screen.
                BookDetailActivity.start(ReadedBooksActivity.this, books.get(position).getBookId(), books.get(position).getSource());
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        topToolbarTvCenter.setText(getResources().getString(R.string.nb_fragment_mine_readed_book));
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_readed_books;
    }

    @Override
    public void showSyncedBooks(List<CollBookBean> books) {

    }

    @Override
    public void showUpdatedBooks(List<CollBookBean> books) {
    }

    @Override
    public void showError() {
        mRefreshLayout.showError();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }


    private void setupRecyclerView() {
        // The loading state is shown first, then replaced by updateEmptyView at the end of this
        // method.
        mRefreshLayout.showLoading();
        adapter = new ReadedBooksAdapter(this, books);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(RecyclerviewRelated.getRecyclerViewDivider(this, R.drawable.inset_recyclerview_divider));
        mRecyclerView.setAdapter(adapter);
        adapter.setDeleteListener(new PositionListener() {
            @Override
            public void onPositionChanged(int position) {
                // Positions at or beyond books.size() are ignored. For a valid position only the
                // stored record is deleted, and this callback removes nothing from books itself.
                if (position < books.size()) {
                    selectedBook = books.get(position);
                    CollBookManager2.getInstance().deleteReadedBook(selectedBook);
                }
            }
        });

        // 80dp is converted to pixels at the current density before being given to the swipe
        // callback. At density 3.0, for example, that is 240.
        ItemTouchCallback callback = new ItemTouchCallback(adapter, dpToPx(this, 80));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        updateEmptyView();
    }

    private void updateEmptyView() {
        // A null or empty list shows the empty state, and any book shows the finished state.
        if (books != null && books.size() > 0) {
            mRefreshLayout.showFinish();
        } else {
            mRefreshLayout.showEmpty();
        }
    }

    public static int dpToPx(Context context, float dp) {
        // For dp units, applyDimension multiplies the value by the display density, and the cast
        // truncates. For example, 80dp at density 2.625 gives 210, and 1.7dp at density 2.0 gives
        // 3.4, which truncates to 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Supplies RecommendPresenter as the sync presenter. providePresenter() returns a new one on each
     * call.
     */
    protected CollBookSyncContract2.CollBookSyncPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @OnClick({R.id.top_toolbar_iv_back, R.id.top_toolbar_iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_toolbar_iv_back:
                finish();
                break;
            case R.id.top_toolbar_iv_search:
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //埋点
        if (!"bookShelFragment".equals(sourceType)) {
            // An event is logged only when the caller type is exactly "MineFragment". A null or
            // any other value logs nothing.
            if ("MineFragment".equals(sourceType)){
                EventLogger.logEvent2(this, "WO_ZYD_P_R");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under EXTRA_TYPE so initData can restore it after recreation.
        outState.putString(EXTRA_TYPE,sourceType);
    }
}

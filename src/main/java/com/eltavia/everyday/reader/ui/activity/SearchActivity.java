/*
 * Runs the search screen. Before any query it shows a page of hot tags and a list of hot books; as
 * the user types or picks a query, the shared RecyclerView mRvSearch shows keyword suggestions,
 * book results or comic results. User actions go through performSearch or the presenter directly,
 * and the presenter answers through the SearchView callbacks, which swap the adapter on mRvSearch
 * and drive mRlRefresh through loading, finish, empty and error. The novel or comic type is kept
 * only as the text of mTvType. fromFragment records which screen opened this one and picks the
 * analytics events that are logged.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.contract.SearchContract;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.SearchHotBean;
import com.eltavia.everyday.reader.presenter.SearchPresenterImpl;
import com.eltavia.everyday.reader.ui.adapter.KeyWordAdapter;
import com.eltavia.everyday.reader.ui.adapter.SearchBookAdapter;
import com.eltavia.everyday.reader.ui.adapter.SearchComicsAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.SearchHotAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity extends BaseMVPActivity implements SearchContract.SearchView {

    /**
     * Key for the source screen. It is read from the intent or the saved state, and written back
     * in onSaveInstanceState.
     */
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Page size for the first hot-book and hot-comic loads in loadData.
     */
    private static final int HOT_PAGE_SIZE = 8;
    /**
     * How many hot tags showNextHotTags puts in the tag group at once.
     */
    private static final int TAG_PAGE_SIZE = 8;
    /**
     * Page size for every search request; each new search starts at searchPage 1.
     */
    private static final int SEARCH_PAGE_SIZE = 20;


    @BindView(R.id.hot_book_RecyclerView)
    RecyclerView mHotBookRv;
    @BindView(R.id.refresh_rv_content)
    RecyclerView mRvSearch;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRlRefresh;
    @BindView(R.id.search_et_input)
    EditText mEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.search_iv_search)
    TextView mIvSearch;
    @BindView(R.id.search_book_tv_refresh_hot)
    TextView mTvRefreshHot;
    @BindView(R.id.search_tg_hot)
    TagGroup mTgHot;
    @BindView(R.id.search_tv_type)
    TextView mTvType;
    @BindView(R.id.search_iv_back)
    ImageView mIvBack;
    @BindView(R.id.search_hot_des)
    TextView mHotDes;

    private SearchHotAdapter searchHotAdapter;
    private SearchComicsAdapter searchComicsAdapter;
    private PopupWindow typePopup;
    @BindView(R.id.search_tv_cancel)
    TextView mTvCancel;
    /**
     * Stays 1; it is only passed to the first hot loads.
     */
    private int hotPage = 1;
    private int searchPage = 1;
    /**
     * Shared with searchHotAdapter and replaced together with it in showBookResults, so the
     * hot-item click reads the same list that is drawn.
     */
    private List<CollBookBean> hotBooks = new ArrayList<CollBookBean>();
    private List<CollComicsBean> hotComics = new ArrayList<CollComicsBean>();
    /**
     * Replaced by the presenter's list in showHotSearch; empty until then, so refreshing tags
     * before that shows nothing.
     */
    private List<String> hotTags = new ArrayList<>();
    private KeyWordAdapter keyWordAdapter;
    private SearchBookAdapter searchBookAdapter;
    /**
     * Start index of the next tag page; see showNextHotTags for how it wraps.
     */
    private int tagOffset = 0;
    private int resultOffset = 0;
    private boolean fromHotTag;
    @BindView(R.id.search_ll_type)
    LinearLayout mLlType;
    /**
     * Never null after initData, so the equals checks on it need no null test.
     */
    private String fromFragment = "";
    private String pendingKeyword = "";

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    /**
     * Puts no EXTRA_TYPE, so fromFragment ends up "" and none of the per-source events are logged.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    protected SearchContract.SearchPresenter createSearchPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state is checked first so a recreated activity keeps the source it was first
        // opened with.
        if (savedInstanceState != null) {
            fromFragment = savedInstanceState.getString(EXTRA_TYPE);
        } else {
            fromFragment = getIntent().getStringExtra(EXTRA_TYPE);
        }
        //未传入来源时使用空字符串
        if (fromFragment == null) {
            fromFragment = "";
        }
    }

    /**
     * initListeners attaches listeners to these adapters, so they must be created first.
     */
    @Override
    protected void initViews() {
        super.initViews();

        //设置适配器
        keyWordAdapter = new KeyWordAdapter();
        //搜索结果
        searchBookAdapter = new SearchBookAdapter();
        // Gets the same list object as hotBooks at first; showBookResults later hands it a new one
        // through setBooks.
        searchHotAdapter = new SearchHotAdapter(this, hotBooks);
        searchComicsAdapter = new SearchComicsAdapter();
        //热门搜索
        mHotBookRv.setLayoutManager(new LinearLayoutManager(this));
        mHotBookRv.addItemDecoration(new DividerItemDecoration(this));
        //搜索
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvSearch.addItemDecoration(new DividerItemDecoration(this));
        mRlRefresh.setBackground(ContextCompat.getDrawable(this, R.color.white));
        // Builds the type popup once; showTypeMenu only shows it, and skips if it was never built.
        initTypePopup();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        //热门书籍的跳转
        searchHotAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both known sources log the same event here; any other source logs nothing.
                if (fromFragment.equals("bookShelfFragment")) {
                    EventLogger.logEvent2(SearchActivity.this, "SS_SSNB_SH_P");
                } else if (fromFragment.equals("bookShopFragment")) {
                    EventLogger.logEvent2(SearchActivity.this, "SS_SSNB_SH_P");
                }
                BookDetailActivity.start(SearchActivity.this,
                        hotBooks.get(position).getBookId(), hotBooks.get(position).getSource());
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //输入内容的监听
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty. The delete icon's visibility serves as the
                // state flag, so each branch runs only on a transition between empty and
                // non-empty, not on every keystroke.
                if (s.toString().trim().equals("")) {
                    if (mIvDelete.getVisibility() == View.VISIBLE) {
                        mIvDelete.setVisibility(View.INVISIBLE);
                        mRlRefresh.setVisibility(View.INVISIBLE);
                        // On the switch to empty, suggestions and book results are dropped and the
                        // hot-search description comes back.
                        keyWordAdapter.clear(); //清除匹配关键词的内容
                        searchBookAdapter.clear(); //清除搜索内容
                        // Also removes the RecyclerView's child views, so stale rows don't stay on
                        // screen until the next layout.
                        mRvSearch.removeAllViews();
                        mHotDes.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvDelete.getVisibility() == View.INVISIBLE) {
                        mIvDelete.setVisibility(View.VISIBLE);
                        // On the first non-empty text the results area appears, set to its
                        // finished state rather than loading, because no request has been sent
                        // yet.
                        mRlRefresh.setVisibility(View.VISIBLE);
                        //设置刷新布局
                        mRlRefresh.showFinish();
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        //按回车搜索
        mEtInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter produces a down and an up event; only the down event searches, and the
                    // up event is consumed so it has no other effect. Example: one press gives one
                    // performSearch call.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (fromFragment.equals("bookShelfFragment")) {
                        EventLogger.logEvent2(SearchActivity.this, "SG_F_P_In");
                    } else if (fromFragment.equals("bookShopFragment")) {
                        EventLogger.logEvent2(SearchActivity.this, "SS_F_P_IP");
                    }
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        //按搜索图标搜索
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches first and logs after, the reverse of the Enter path; performSearch does
                // nothing for empty input, but the event is still logged.
                performSearch();
                if (fromFragment.equals("bookShelfFragment")) {
                    EventLogger.logEvent2(SearchActivity.this, "SG_F_P_In");
                } else if (fromFragment.equals("bookShopFragment")) {
                    EventLogger.logEvent2(SearchActivity.this, "SS_F_P_IP");
                }
            }
        });
        //删除输入内容
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher above, which clears the results and
                // hides the results area.
                mEtInput.setText("");
                hideKeyboard();
            }
        });
        // A suggestion always runs a book search, whatever type mTvType shows, and it does not
        // copy the keyword into the input box.
        keyWordAdapter.setOnItemClickListener((view, pos) -> {
            //设置刷新布局
            mRlRefresh.showLoading();
            //获取指定关键词
            String keyword = keyWordAdapter.getItem(pos);
            searchPage = 1;
            //按照关键词进行搜索
            ((SearchContract.SearchPresenter) mPresenter).searchBooks(keyword, searchPage, SEARCH_PAGE_SIZE);
            hideKeyboard();
            if (fromFragment.equals("bookShelfFragment")) {
                EventLogger.logEvent2(SearchActivity.this, "SG_ADD_P");
            } else if (fromFragment.equals("bookShopFragment")) {
                EventLogger.logEvent2(SearchActivity.this, "SS_SSNB_SH_P");
            }
        });
        //热门标签搜索
        mTgHot.setOnTagClickListener(new me.gujun.android.taggroup.TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Set here and never read in the shown code.
                fromHotTag = true;
                // setText comes first: it fires the TextWatcher to show the results area, and
                // performSearch reads the keyword back from the input box.
                mEtInput.setText(tag);
                performSearch();
                EventLogger.logEvent2(SearchActivity.this, "SS_SSNB_ST_P");
            }
        });
        mTvRefreshHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles to the next page of tags without asking the presenter again.
                showNextHotTags();
            }
        });
        searchBookAdapter.setOnItemClickListener((view, pos) -> {
            // Looks the item up in the adapter, so the position matches whatever list showBooks or
            // showMoreBooks last gave it.
            BookDetailActivity.start(SearchActivity.this,
                    searchBookAdapter.getItem(pos).getBookId(), searchBookAdapter.getItem(pos).getSource());
        });

        searchComicsAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ComicsDetailsActivity.start(SearchActivity.this,
                        searchComicsAdapter.getItem(position).getComicsId(), searchComicsAdapter.getItem(position).getSource());
            }
        });

    }

    private void showTypeMenu() {
        if (typePopup != null) {
            // Offsets the dropdown 10 px right and 20 px down from the type label.
            typePopup.showAsDropDown(mTvType, 10, 20);
        }
    }


    public void initTypePopup() {
        View vm = View.inflate(this, R.layout.popwindow_search_type, null);
        float density = getResources().getDisplayMetrics().density;
        // Converts 100 dp to pixels, rounded to nearest. Example: density 2.75 gives 275.5, cast
        // to 275.
        int width = (int) (density * 100 + 0.5f);
        // Focusable, so taps and Back go to the popup while it is open; outside touches dismiss
        // it.
        typePopup = new PopupWindow(vm, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
        typePopup.setOutsideTouchable(true);
        Bitmap bmFlip = BitmapFactory.decodeResource(getResources(), 100);
        typePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), bmFlip));
        RelativeLayout novelLayout = (RelativeLayout) vm.findViewById(R.id.pop_search_novel);
        RelativeLayout comicsLayout = (RelativeLayout) vm.findViewById(R.id.pop_search_comics);
        //进行小说搜索
        novelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only record of the chosen type, so it must be set before
                // performSearch reads it back.
                mTvType.setText(getResources().getString(R.string.nb_menu_novel));
                performSearch();
                typePopup.dismiss();
            }
        });
        //进行漫画搜索
        comicsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvType.setText(getResources().getString(R.string.nb_menu_comics));
                performSearch();
                typePopup.dismiss();
            }
        });
    }

    /**
     * Starts a first-page search of the chosen type. It does nothing if the keyword is empty after
     * trimming, or if mTvType matches neither menu string.
     */
    private void performSearch() {
        String type = mTvType.getText().toString().trim();
        String keyword = mEtInput.getText().toString().trim();
        // Compares against the localized menu strings, so the label text must be exactly one of
        // them for any search to run.
        if (type.equals(getResources().getString(R.string.nb_menu_novel))) {
            if (!keyword.equals("")) {
                mRlRefresh.setVisibility(View.VISIBLE);
                //设置刷新布局
                mRlRefresh.showLoading();
                // Resets paging so any later more-results callback continues from the first page
                // of this query.
                searchPage = 1;
                ((SearchContract.SearchPresenter) mPresenter).searchBooks(keyword, searchPage, SEARCH_PAGE_SIZE);
                mRlRefresh.showLoading();
                hideKeyboard();
            }
        } else if (type.equals(getResources().getString(R.string.nb_menu_comics))) {
            if (!keyword.equals("")) {
                mRlRefresh.setVisibility(View.VISIBLE);
                //设置刷新布局
                mRlRefresh.showLoading();
                searchPage = 1;
                ((SearchContract.SearchPresenter) mPresenter).searchMoreComics(keyword, searchPage, SEARCH_PAGE_SIZE);
                mRlRefresh.showLoading();
                hideKeyboard();
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only hides; does nothing when the keyboard is already closed.
        imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
    }

    @Override
    protected void loadData() {
        // Results area starts GONE, so onBackPressed finishes the activity until a search or
        // typing makes it visible.
        super.loadData();
        //隐藏刷新布局
        mRlRefresh.setVisibility(View.GONE);
        //加载热门搜索
        ((SearchContract.SearchPresenter) mPresenter).loadSearchPage(hotPage, HOT_PAGE_SIZE);
        ((SearchContract.SearchPresenter) mPresenter).searchComics("FEMALE", hotPage, HOT_PAGE_SIZE);
    }

    @Override
    public void showHotSearch(SearchHotBean hot) {
        // A null response or null model keeps the current tags and tag offset.
        if (hot != null && hot.getModel() != null) {
            hotTags = hot.getModel();
            showNextHotTags();
        }
    }

    /**
     * Shows TAG_PAGE_SIZE tags starting at tagOffset. If the next page would reach or pass the
     * end, the whole list is shown instead. Example with 20 tags: offsets 0 and 8 show slices 0–8
     * and 8–16; the third call sees 20 <= 24, shows all 20, and leaves tagOffset at 8, so the next
     * call shows 8–16 again. With 8 or fewer tags, every call shows them all.
     */
    private void showNextHotTags() {
        int nextOffset = tagOffset + TAG_PAGE_SIZE;
        List<String> toShows = new ArrayList<>();
        if (hotTags.size() <= nextOffset) {
            toShows = hotTags;
            tagOffset = 0;
        } else {
            toShows = hotTags.subList(tagOffset, nextOffset);
        }
        mTgHot.setTags(toShows);
        tagOffset = tagOffset + TAG_PAGE_SIZE;
    }

    @Override
    public void showKeywords(List<String> words) {
        //关键词数量为0时
        if (words.size() == 0) {
            mRlRefresh.setVisibility(View.INVISIBLE);
        }
        keyWordAdapter.refreshItems(words);
        // Only swaps adapters when another one is attached, so repeated calls just refresh the
        // items in place.
        if (!(mRvSearch.getAdapter() instanceof KeyWordAdapter)) {
            mRvSearch.setAdapter(keyWordAdapter);
        }
    }

    @Override
    public void showBooks(List<CollBookBean> searchBooks) {
        // Null or empty shows the empty state but keeps the old items in searchBookAdapter; the
        // book adapter is attached either way.
        if (searchBooks == null || searchBooks.size() == 0) {
            //设置刷新布局
            mRlRefresh.showEmpty();
        } else {
            searchBookAdapter.refreshItems(searchBooks);
            mHotDes.setVisibility(View.GONE);
            //设置刷新布局
            mRlRefresh.showFinish();
        }
        if (!(mRvSearch.getAdapter() instanceof SearchBookAdapter)) {
            mRvSearch.setAdapter(searchBookAdapter);
        }
    }

    @Override
    public void showMoreBooks(List<CollBookBean> searchBooks) {
        // Appends a later page to the current results; null is ignored.
        if (searchBooks != null) {
            searchBookAdapter.addItems(searchBooks);
        }
    }

    @Override
    public void hideLoading() {
        //设置刷新布局
        mRlRefresh.showEmpty();
    }

    @Override
    public void showBookResults(List<CollBookBean> books) {
        // Null or empty keeps the previous hot books. The adapter is attached to mHotBookRv in
        // every case.
        if (books != null && books.size() != 0) {
            hotBooks = books;
            searchHotAdapter.setBooks(hotBooks);
            mHotDes.setVisibility(View.VISIBLE);
        }
        mHotBookRv.setAdapter(searchHotAdapter);
    }

    @Override
    public void showComics(List<CollComicsBean> comics) {
        // Mirrors showBooks for comics: empty results show the empty state and keep the old items.
        if (comics == null || comics.size() == 0) {
            mRlRefresh.showEmpty();
        } else {
            hotComics = comics;
            searchComicsAdapter.refreshItems(hotComics);
            mHotDes.setVisibility(View.GONE);
            mRlRefresh.showFinish();
        }

        if (!(mRvSearch.getAdapter() instanceof SearchComicsAdapter)) {
            mRvSearch.setAdapter(searchComicsAdapter);
        }
    }

    @Override
    public void showMoreComics(List<CollComicsBean> comics) {
        if (comics != null) {
            searchComicsAdapter.addItems(comics);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        mRlRefresh.showError();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onBackPressed() {
        // First Back clears the query, which hides the results area through the TextWatcher; a
        // later Back, with the area no longer visible, leaves the screen.
        if (mRlRefresh.getVisibility() == View.VISIBLE) {
            mEtInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initData after recreation.
        outState.putString(EXTRA_TYPE, fromFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs leaving the screen for the two known sources only.
        if (fromFragment.equals("bookShelfFragment")) {
            EventLogger.logEvent2(SearchActivity.this, "SG_F_P_R");
        } else if (fromFragment.equals("bookShopFragment")) {
            EventLogger.logEvent2(SearchActivity.this, "SS_F_P_R");
        }
    }

    @OnClick({R.id.search_ll_type, R.id.search_tv_cancel})
    public void onViewClicked(View view) {
        // Reached through the generated binding, which attaches a debounced listener to each of
        // these two views.
        switch (view.getId()) {
            case R.id.search_ll_type:
                showTypeMenu();
                break;
            case R.id.search_tv_cancel:
                finish();
                break;
        }
    }


}

/*
 * Shows one shop label's page: an auto-playing banner of book covers above up to five topic
 * modules, each a titled grid of books, all fetched for a label string given to newInstance.
 * initData takes the label from saved state or arguments, initView builds the five grids,
 * initListeners wires retry and item clicks, and loadData shows the loading state and asks the
 * presenter for the label's topics and its banner books. The presenter answers through showLabel,
 * which binds topics to modules by list position, and showLabelBooks, which fills the banner or
 * shows the empty state, while complete and showError end the loading state. Book clicks open the
 * detail screen, and the fifth module's change row opens the label's full book list.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.contract.BookShopLabelContract;
import com.eltavia.everyday.reader.presenter.BookLabelPresenter;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopLabelBean;
import com.eltavia.everyday.reader.ui.activity.BookDetailActivity;
import com.eltavia.everyday.reader.ui.activity.ShopLabelAllBooksActivity;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopGridAdpter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BookShopLabelStatusAdapter;
import com.eltavia.everyday.reader.ui.base.BaseMVPFragment;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.BannerImageLoader;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerGridItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Classify specific
 */
public class BookShopLabelFragment extends BaseMVPFragment implements BookShopLabelContract.View {

    /**
     * Bundle key under which the label travels, both in the arguments set by newInstance and in
     * the saved instance state.
     */
    private static final String EXTRA_LABEL_KEY = "extra_label";

    /**
     * Held per instance, so each fragment keeps its own label. initData sets
     * it; loadData, reload and the change click read it.
     */
    private String label = "";

    @BindView(R.id.shop_label_banner)
    Banner mLabelBanner;
    @BindView(R.id.shop_label_iv_01_tip)
    ImageView mLabelIv01Tip;
    @BindView(R.id.shop_label_tv_module01)
    TextView mLabelTvModule01;
    @BindView(R.id.shop_label_rv_01)
    RecyclerView mLabelRv01;
    @BindView(R.id.shop_label_ll_01)
    LinearLayout mLabelLl01;
    @BindView(R.id.shop_label_iv_02_tip)
    ImageView mLabelIv02Tip;
    @BindView(R.id.shop_label_tv_module02)
    TextView mLabelTvModule02;
    @BindView(R.id.shop_label_rv_02)
    RecyclerView mLabelRv02;
    @BindView(R.id.shop_label_ll_02)
    LinearLayout mLabelLl02;
    @BindView(R.id.shop_label_iv_03_tip)
    ImageView mLabelIv03Tip;
    @BindView(R.id.shop_label_tv_module03)
    TextView mLabelTvModule03;
    @BindView(R.id.shop_label_rv_03)
    RecyclerView mLabelRv03;
    @BindView(R.id.shop_label_ll_03)
    LinearLayout mLabelLl03;
    @BindView(R.id.shop_label_iv_04_tip)
    ImageView mLabelIv04Tip;
    @BindView(R.id.shop_label_tv_module04)
    TextView mLabelTvModule04;
    @BindView(R.id.shop_label_rv_04)
    RecyclerView mLabelRv04;
    @BindView(R.id.shop_label_ll_04)
    LinearLayout mLabelLl04;
    @BindView(R.id.shop_label_iv_05_tip)
    ImageView mLabelIv05Tip;
    @BindView(R.id.shop_label_tv_module05)
    TextView mLabelTvModule05;
    @BindView(R.id.shop_label_rv_05)
    RecyclerView mLabelRv05;
    @BindView(R.id.shop_label_ll_05)
    LinearLayout mLabelLl05;
    @BindView(R.id.shop_label_RefreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Let grid clicks in modules two and five map an adapter position back to a book; bindModules
     * replaces them with the topic's book set, and until then they are empty.
     */
    private List<CollBookBean> bookList02 = new ArrayList<>();
    private List<CollBookBean> bookList05 = new ArrayList<>();
    @BindView(R.id.shop_label_ll_05_change)
    LinearLayout mLl05Change;

    /**
     * Modules one, three and four use the status adapter, whose click listener receives the book
     * itself; modules two and five use the grid adapter, whose listener receives only a position.
     */
    private BookShopLabelStatusAdapter statusAdapter01;
    private BookShopLabelStatusAdapter statusAdapter03;
    private BookShopLabelStatusAdapter statusAdapter04;
    private BookShopGridAdpter gridAdapter02;
    private BookShopGridAdpter gridAdapter05;

    /**
     * Last non-null topic data passed to showLabel.
     */
    private BookShopLabelBean labelBean;

    /**
     * Framework recreation uses this no-arg constructor, so the label must come in through
     * arguments via newInstance rather than a constructor parameter.
     */
    public BookShopLabelFragment() {
    }
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can change the presenter by
        // overriding that one method; loadData and the retry listener cast the result to the label
        // contract's presenter.
        return newPresenter();
    }

    public static BookShopLabelFragment newInstance(String label) {
        BookShopLabelFragment fragment = new BookShopLabelFragment();
        Bundle args = new Bundle();
        // Arguments are kept by the framework across recreation, so initData can still read the
        // label after the fragment is rebuilt.
        args.putString(EXTRA_LABEL_KEY, label);
        fragment.setArguments(args);
        DebugLog.logDebug("setArguments " + fragment.getArguments().toString());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the label entry from the arguments when the fragment is destroyed;
        // onSaveInstanceState writes the label separately, and initData reads that saved bundle
        // first when it is present.
        getArguments().remove(EXTRA_LABEL_KEY);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loading is shown before both requests. complete, showError or showEmpty replaces it
        // later. The topic modules and the banner books are requested for the same label and
        // arrive separately through showLabel and showLabelBooks.
        mRefreshLayout.showLoading();
        ((BookShopLabelContract.Presenter) mPresenter).loadLabels(label);
        ((BookShopLabelContract.Presenter) mPresenter).loadLabelBooks(label);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A restored instance takes the label from the bundle written by onSaveInstanceState; a
        // new one takes it from the arguments. In both branches getString returns null if the key
        // is absent, replacing the empty default.
        if (savedInstanceState!=null) {
            label = savedInstanceState.getString(EXTRA_LABEL_KEY);
        } else {
            label = getArguments().getString(EXTRA_LABEL_KEY);
            DebugLog.logDebug("getArguments " + getArguments().toString());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapters must exist before initListeners runs, since it attaches click listeners to
        // each of them.
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        //模块一
        final GridLayoutManager layoutManager01 = new GridLayoutManager(getActivity(), 3);
        // Modules one, three and four share a three-column layout in which every fourth item spans
        // the whole row: one wide item followed by a row of three.
        mLabelRv01.setLayoutManager(layoutManager01);
        layoutManager01.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mLabelRv01.getAdapter().getItemViewType(position);//自定义的返回数值type，比如说头部、尾部、内容。
                // Worked example with 8 items: positions 0 and 4 return the full span of 3,
                // positions 1, 2, 3, 5, 6 and 7 return 1, so the rows are [0], [1,2,3], [4],
                // [5,6,7].
                if (position % 4 == 0) {
                    return layoutManager01.getSpanCount();
                } else {
                    return 1;//这里是代表一个item占据的格子数，
                }
            }
        });
        statusAdapter01 = new BookShopLabelStatusAdapter(getActivity());
        mLabelRv01.setAdapter(statusAdapter01);
        //模块二
        gridAdapter02 = new BookShopGridAdpter();
        // Modules two and five are plain three-column grids with dividers and no full-width items.
        mLabelRv02.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mLabelRv02.addItemDecoration(new DividerGridItemDecoration(getContext()));
        // With nested scrolling off, this grid does not take part in the parent's nested-scroll
        // handling.
        mLabelRv02.setNestedScrollingEnabled(false);
        mLabelRv02.setAdapter(gridAdapter02);
        //模块三

        final GridLayoutManager layoutManager03 = new GridLayoutManager(getActivity(), 3);
        mLabelRv03.setLayoutManager(layoutManager03);
        layoutManager03.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mLabelRv03.getAdapter().getItemViewType(position);//自定义的返回数值type，比如说头部、尾部、内容。
                if (position % 4 == 0) {
                    return layoutManager01.getSpanCount();
                } else {
                    return 1;//这里是代表一个item占据的格子数，
                }
            }
        });
        statusAdapter03 = new BookShopLabelStatusAdapter(getActivity());
        mLabelRv03.setAdapter(statusAdapter03);

        final GridLayoutManager layoutManager04 = new GridLayoutManager(getActivity(), 3);
        mLabelRv04.setLayoutManager(layoutManager04);
        layoutManager04.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mLabelRv04.getAdapter().getItemViewType(position);//自定义的返回数值type，比如说头部、尾部、内容。
                if (position % 4 == 0) {
                    return layoutManager01.getSpanCount();
                } else {
                    return 1;//这里是代表一个item占据的格子数，
                }
            }
        });
        statusAdapter04 = new BookShopLabelStatusAdapter(getActivity());
        mLabelRv04.setAdapter(statusAdapter04);


        mLabelRv05.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mLabelRv05.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mLabelRv05.setNestedScrollingEnabled(false);
        gridAdapter05 = new BookShopGridAdpter();
        mLabelRv05.setAdapter(gridAdapter05);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Retry from the error or empty state repeats both requests for the same label; unlike
        // loadData it does not call showLoading first.
        mRefreshLayout.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                ((BookShopLabelContract.Presenter) mPresenter).loadLabels(label);
                ((BookShopLabelContract.Presenter) mPresenter).loadLabelBooks(label);
            }
        });

        statusAdapter01.setListener(new BookShopLabelStatusAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, CollBookBean bookBean) {
                // A null book is ignored instead of opening the detail screen.
                if (bookBean!=null) {
                    BookDetailActivity.start(getContext(), bookBean.getBookId(), bookBean.getSource());
                }
            }
        });

        gridAdapter02.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes bookList02, which bindModules sets to the same book set it gives
                // gridAdapter02, so a position matches the book shown there.
                BookDetailActivity.start(getContext(),bookList02.get(pos).getBookId(), bookList02.get(pos).getSource());
            }
        });

        statusAdapter03.setListener(new BookShopLabelStatusAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, CollBookBean bookBean) {
                if (bookBean!=null) {
                    BookDetailActivity.start(getContext(), bookBean.getBookId(), bookBean.getSource());
                }
            }
        });

        statusAdapter04.setListener(new BookShopLabelStatusAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, CollBookBean bookBean) {
                if (bookBean!=null) {
                    BookDetailActivity.start(getContext(), bookBean.getBookId(), bookBean.getSource());
                }
            }
        });

        gridAdapter05.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                BookDetailActivity.start(getContext(),bookList05.get(pos).getBookId(),  bookList05.get(pos).getSource());
            }
        });
    }

    /**
     * Kept empty: loadData calls the refresh layout's showLoading directly.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showLabel(BookShopLabelBean labelBean) {
        // A null result is ignored, leaving any modules already bound as they were.
        if (labelBean!=null) {
            this.labelBean = labelBean;
            bindModules(labelBean);
        }
    }

    /**
     * 绑定模块数据
     * @param labelBean
     */
    private void bindModules(BookShopLabelBean labelBean) {
        // Topics bind by index, topic 0 to module one through topic 4 to module five. Each module
        // checks the list size first, so with three topics only modules one to three change and
        // modules four and five keep earlier content; topics beyond the fifth are not shown.
        if (labelBean.getModel() == null) {
            return ;
        }
        //模块一
        if (statusAdapter01 != null && labelBean.getModel().size() > 0) {
            mLabelTvModule01.setText(labelBean.getModel().get(0).getTopicName());
            statusAdapter01.setBooks(labelBean.getModel().get(0).getBookSet());
        }
        //模块二
        if (gridAdapter02 != null && labelBean.getModel().size() > 1) {
            mLabelTvModule02.setText(labelBean.getModel().get(1).getTopicName());
            // Saved so the click listener's position refers to the same list the adapter shows.
            bookList02 = labelBean.getModel().get(1).getBookSet();
            gridAdapter02.refreshItems(labelBean.getModel().get(1).getBookSet());
        }
        //模块三
        if (statusAdapter03 != null && labelBean.getModel().size() > 2) {
            mLabelTvModule03.setText(labelBean.getModel().get(2).getTopicName());
            statusAdapter03.setBooks(labelBean.getModel().get(2).getBookSet());
        }
        //模块四
        if (statusAdapter04 != null && labelBean.getModel().size() > 3) {
            mLabelTvModule04.setText(labelBean.getModel().get(3).getTopicName());
            statusAdapter04.setBooks(labelBean.getModel().get(3).getBookSet());
        }
        //模块五
        if (gridAdapter05 != null && labelBean.getModel().size() > 4) {
            // Assigned together with the adapter's items, as for module two, so clicks in module
            // five resolve to the right book.
            bookList05 = labelBean.getModel().get(4).getBookSet();
            mLabelTvModule05.setText(labelBean.getModel().get(4).getTopicName());
            gridAdapter05.refreshItems(labelBean.getModel().get(4).getBookSet());
        }
    }

    @Override
    public void showLabelBooks(List<CollBookBean> bookList) {
        // Only the banner books decide the empty state: a null or empty list shows it even when
        // topic modules were bound.
        if (bookList == null || bookList.size() == 0) {
            mRefreshLayout.showEmpty();
        } else {
            bindBanner(bookList);
        }
    }

    /**
     * Protected factory used by createPresenter; overriding it swaps the presenter.
     */
    protected BookShopLabelContract.Presenter newPresenter() {
        return new BookLabelPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shop_label;
    }

    @Override
    public void showError() {
        // Replaces the loading state; the refresh layout's reload listener then lets the user
        // retry both requests.
        mRefreshLayout.showError();
    }

    @Override
    public void complete() {
        // Ends the loading state shown by loadData.
        mRefreshLayout.showFinish();
    }

    /**
     * 绑定广告
     * @param bookList
     */
    private void bindBanner(final List<CollBookBean> bookList) {
        // Builds one cover string per book in list order, so banner position i is book i, then
        // starts an auto-playing banner that turns every 4000 ms with a depth-page transition.
        // Nothing is set up for a null or empty list.
        List<String> images =new ArrayList<>();
        if (bookList != null && bookList.size() > 0) {
            for (int i = 0; i < bookList.size(); i++) {
                images.add(bookList.get(i).getBookCover());
            }
            mLabelBanner.setImageLoader(new BannerImageLoader());
            mLabelBanner.setImages(images);
            mLabelBanner.isAutoPlay(true);
            mLabelBanner.setBannerAnimation(Transformer.DepthPage);
            mLabelBanner.setDelayTime(4000);
            mLabelBanner.start();
            // The listener captures bookList, so a click position refers to the same list the
            // images were built from; books without an id are ignored.
            mLabelBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (bookList.get(position).getBookId()!=null) {
                        BookDetailActivity.start(getActivity(), bookList.get(position).getBookId(), bookList.get(position).getSource());
                    }
                }
            });
        }
    }

    @OnClick({R.id.shop_label_ll_05_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_label_ll_05_change:
                // Opens the full book list for this fragment's label.
                ShopLabelAllBooksActivity.start(getActivity(), label);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the label so initData can take it from saved state when the fragment is recreated.
        outState.putString(EXTRA_LABEL_KEY,label);
    }
}

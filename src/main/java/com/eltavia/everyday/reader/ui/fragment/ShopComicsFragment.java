/*
 * Shows the comics section of the shop: a rotating banner over three three-column grids of comics,
 * plus category and free entry rows. initData takes the gender and label from the saved state or
 * the arguments, initView builds the grid adapters, and initListeners attaches item clicks to
 * them, so adapters must exist before listeners are set. loadData shows the loading state and asks
 * the presenter for data by label only. The presenter answers through showShopComics, showError or
 * complete, and each path ends the loading state on the refresh layout.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.RefreshListener;
import com.eltavia.everyday.reader.contract.ShopComicsContract;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ShopComicsBean;
import com.eltavia.everyday.reader.presenter.ShopComicsPresenter;
import com.eltavia.everyday.reader.ui.activity.ComicsDetailsActivity;
import com.eltavia.everyday.reader.ui.activity.ComicsListsActivity;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopComicsGrid01Adapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopComicsGrid02Adapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.ShopComicsGrid03Adapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPFragment;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.BannerImageLoader;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城-动漫
 */
public class ShopComicsFragment extends BaseMVPFragment implements RefreshListener,ShopComicsContract.ShopComicsView{

    private static final String EXTRA_MAJOR = "extra_major";

    /**
     * Bundle key for the category label; newInstance, initData and onSaveInstanceState all use
     * this same key.
     */
    private static final String EXTRA_TYPE = "extra_type";

    private static final String EXTRA_LABEL = "extra_label";

    /**
     * Bundle key for gender, shared in the same way as the label key.
     */
    private static final String EXTRA_GENDER = "extra_gender";

    @BindView(R.id.shop_comics_banner)
    Banner mComicsBanner;

    @BindView(R.id.shop_comics_ll_category)
    RelativeLayout mComicsLlCategory;

    @BindView(R.id.shop_comics_ll_free)
    RelativeLayout mComicsLlFree;

    @BindView(R.id.shop_comics_iv_24hot_home_tip)
    ImageView mComicsIv24hotHomeTip;

    @BindView(R.id.shop_comics_rv_24hot)
    RecyclerView mComicsRv24hot;

    @BindView(R.id.shop_comics_ll_24hot)
    LinearLayout mComicsLl24hot;

    @BindView(R.id.shop_comics_iv_bookworm_home_tip)
    ImageView mComicsIvBookwormHomeTip;

    @BindView(R.id.shop_comics_rv_bookworm)
    RecyclerView mComicsRvBookworm;

    @BindView(R.id.shop_comics_ll_bookworm)
    LinearLayout mComicsLlBookworm;

    @BindView(R.id.shop_comics_iv_week_hot_home_tip)
    ImageView mComicsIvWeekHotHomeTip;

    @BindView(R.id.shop_comics_rv_week_hot)
    RecyclerView mComicsRvWeekHot;

    @BindView(R.id.shop_comics_ll_week_hot)
    LinearLayout mComicsLlWeekHot;

    @BindView(R.id.NestedScrollView)
    NestedScrollView NestedScrollView;

    @BindView(R.id.shop_comics_rl_refresh)
    RefreshLayout mComicsRlRefresh;

    /**
     * Created in initAdapters; initListeners and showShopComics both use these three adapters.
     */
    private ShopComicsGrid01Adapter hotAdapter;
    private ShopComicsGrid02Adapter bookwormAdapter;
    private ShopComicsGrid03Adapter weekHotAdapter;

    /**
     * 请求参数
     */
    private String gender;
    /**
     * Starts empty, but initData overwrites it with whatever the bundle holds, which is null when
     * the key is absent.
     */
    private String label = "";
    /**
     * Each list starts empty so the adapters and click handlers have a list before the first
     * response arrives; showShopComics replaces them with the lists from the response.
     */
    private List<CollComicsBean> bannerComics = new ArrayList<>();
    private List<CollComicsBean> hotComics = new ArrayList<>();
    private List<CollComicsBean> bookwormComics = new ArrayList<>();
    private List<CollComicsBean> weekHotComics = new ArrayList<>();

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply a different ShopComicsPresenter
        // implementation.
        return newPresenter();
    }

    protected ShopComicsContract.ShopComicsPresenter newPresenter(){
        return new ShopComicsPresenter();
    }

    /**
     * The literal keys must stay equal to EXTRA_GENDER and EXTRA_LABEL, because initData
     * looks the values up through those constants.
     */
    public static Fragment newInstance(String gender,String label) {
        Bundle args = new Bundle();
        args.putString("extra_gender", gender);
        args.putString("extra_label", label);
        Fragment fragment = new ShopComicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_comics;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A non-null bundle means saved state exists, and it takes precedence over the creation
        // arguments; both sources use the same two keys.
        if (bundle!=null){
            gender = bundle.getString(EXTRA_GENDER);
            label = bundle.getString(EXTRA_LABEL);
        }else {
            gender = getArguments().getString(EXTRA_GENDER);
            label = getArguments().getString(EXTRA_LABEL);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected void loadData() {
        super.loadData();

        // The bound view can be null once bindings are cleared, so the loading indicator is shown
        // only while the view exists.
        if (mComicsRlRefresh != null){
            mComicsRlRefresh.showLoading();
        }

        requestData();
    }

    private void requestData() {
        // The base presenter type is cast to the comics contract to reach loadShopComics; with no
        // presenter the request is skipped silently.
        if (mPresenter != null){
            ((ShopComicsContract.ShopComicsPresenter)mPresenter).loadShopComics(label);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void initListeners() {
        super.initListeners();
        // pos indexes the fragment's current hotComics field, which showShopComics hands to the
        // same adapter, so a grid position maps to the matching comic.
        hotAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                ComicsDetailsActivity.start(ShopComicsFragment.this.getActivity(),hotComics.get(pos).getComicsId(),hotComics.get(pos).getSource());
            }
        });

        bookwormAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                ComicsDetailsActivity.start(ShopComicsFragment.this.getActivity(),bookwormComics.get(pos).getComicsId(),bookwormComics.get(pos).getSource());
            }
        });

        weekHotAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                ComicsDetailsActivity.start(ShopComicsFragment.this.getActivity(),weekHotComics.get(pos).getComicsId(),weekHotComics.get(pos).getSource());
            }
        });

        // The reload action from the refresh layout's error or empty state requests again, without
        // the showLoading call that loadData makes.
        mComicsRlRefresh.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                requestData();
            }
        });
    }

    @OnClick({R.id.shop_comics_ll_category, R.id.shop_comics_ll_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The flag passed to ComicsListsActivity separates the two entries: false for the
            // category row, true for the free row.
            case R.id.shop_comics_ll_category:
                //分类点击
                ComicsListsActivity.start(getActivity(),false);
                break;
            case R.id.shop_comics_ll_free:
                //免費点击
                ComicsListsActivity.start(getActivity(),true);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initAdapters();
    }

    /**
     * 初始化所有Adapter
     */
    private void initAdapters(){
        hotAdapter = new ShopComicsGrid01Adapter();
        // Each of the three grids gets its own GridLayoutManager with 3 columns; a RecyclerView
        // needs a layout manager before it can lay out items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        mComicsRv24hot.setLayoutManager(gridLayoutManager);
        mComicsRv24hot.setAdapter(hotAdapter);

        bookwormAdapter = new ShopComicsGrid02Adapter();
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(),3);
        mComicsRvBookworm.setLayoutManager(gridLayoutManager2);
        mComicsRvBookworm.setAdapter(bookwormAdapter);

        weekHotAdapter = new ShopComicsGrid03Adapter();
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(),3);
        mComicsRvWeekHot.setLayoutManager(gridLayoutManager3);
        mComicsRvWeekHot.setAdapter(weekHotAdapter);
    }

    private void setBanner(final List<CollComicsBean> bannerList) {
        List<String> images = new ArrayList<>();
        // With a null or empty list the banner is left as it was, including any images from an
        // earlier response.
        if (bannerList != null && bannerList.size()>0) {
            for (int i = 0; i < bannerList.size(); i++) {
                // Covers are added in list order, so banner position i matches bannerList element
                // i in the click handler below.
                images.add(bannerList.get(i).getCover());
            }
            mComicsBanner.setImageLoader(new BannerImageLoader());
            mComicsBanner.setImages(images);
            mComicsBanner.isAutoPlay(true);
            mComicsBanner.setBannerAnimation(Transformer.DepthPage);
            // The banner switches pages every 4000 ms (4 seconds) while auto play is on.
            mComicsBanner.setDelayTime(4000);
            mComicsBanner.start();
            mComicsBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Entries without a comics id open nothing when tapped.
                    if (bannerList.get(position).getComicsId() != null){
                        ComicsDetailsActivity.start(ShopComicsFragment.this.getActivity(),bannerList.get(position).getComicsId(), bannerList.get(position).getSource());
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the keys that initData reads first, so a recreated fragment keeps its
        // gender and label.
        outState.putString(EXTRA_GENDER, gender);
        outState.putString(EXTRA_LABEL, label);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto play runs only between onStart and onStop, so the banner does not scroll while the
        // fragment is hidden.
        if (mComicsBanner != null){
            mComicsBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mComicsBanner != null){
            mComicsBanner.stopAutoPlay();
        }
    }

    @Override
    public void showError() {
        if (mComicsRlRefresh != null){
            mComicsRlRefresh.showError();
        }
    }

    @Override
    public void complete() {
        if (mComicsRlRefresh != null){
            mComicsRlRefresh.showFinish();
        }
    }

    /**
     * A pull to refresh runs the full loadData path, which shows the loading state and then issues
     * a new request.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showShopComics(ShopComicsBean shopComicsBean) {
        // Model entries are positional: index 0 fills the banner, 1 the hot grid, 2 the bookworm
        // grid and 3 the week-hot grid. For example, with two entries, the banner and hot lists
        // are replaced, while bookworm and week-hot keep their earlier lists, which are empty on
        // the first load.
        if (shopComicsBean!=null && shopComicsBean.getModel()!=null) {
            if (shopComicsBean.getModel().size() > 0) {
                bannerComics = shopComicsBean.getModel().get(0).getComicsList();
                setBanner(bannerComics);
            }

            if (shopComicsBean.getModel().size() > 1) {
                hotComics = shopComicsBean.getModel().get(1).getComicsList();
            }

            if (shopComicsBean.getModel().size() > 2) {
                bookwormComics = shopComicsBean.getModel().get(2).getComicsList();
            }

            if (shopComicsBean.getModel().size() > 3) {
                weekHotComics = shopComicsBean.getModel().get(3).getComicsList();
            }

            // All three adapters are refreshed even when only some lists changed, so each grid
            // shows whatever its field holds now.
            if (hotAdapter != null) {
                hotAdapter.refreshItems(hotComics);
            }

            if (bookwormAdapter != null) {
                bookwormAdapter.refreshItems(bookwormComics);
            }

            if (weekHotAdapter != null) {
                weekHotAdapter.refreshItems(weekHotComics);
            }

            if (mComicsRlRefresh != null){
                mComicsRlRefresh.showFinish();
            }
        }else {
            mComicsRlRefresh.showEmpty();
        }
    }

    @Override
    public void showEmpty() {

    }
}

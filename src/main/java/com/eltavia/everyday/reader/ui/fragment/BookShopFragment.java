/*
 * Shows the book shop as four tabs in a ViewPager, each with a custom tab view whose title text is
 * restyled as tabs are selected. initData fills the titles from string resources, and initView
 * wires the search icon and two RxBus subscriptions before building the pager. A bus event with id
 * 1004 fetches a title list from the server; success, an error code or a failure all rebuild the
 * pager. A bus event with id 102 switches the visible page. The titles list is shared by
 * setupViewPager and the adapter, and it must hold exactly as many entries as the four fragments.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;


import com.pridario.book.reader.free.R;
import com.google.android.material.tabs.TabLayout;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.holder.CountHolder;
import com.eltavia.everyday.reader.holder.IntPair;
import com.eltavia.everyday.reader.model.beans.newbean.UserChooseTypeBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.ui.activity.SearchActivity;
import com.eltavia.everyday.reader.ui.base.BaseFragment;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class BookShopFragment extends BaseFragment {

    @BindView(R.id.fragment_book_shop_tab_layout)
    TabLayout mBookShopTabLayout;
    @BindView(R.id.fragment_book_shop_view_pager)
    ViewPager mBookShopViewPager;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;

    /**
     * Tab labels by position. The remote result can replace the whole list, and index 3 also names
     * the free-books fragment.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Rebuilt on each setupViewPager call, and the same list instance is handed to the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    private BookShopPagerAdapter pagerAdapter;
    /**
     * Remembered so the next rebuild can remove the old listener before adding a new one, which
     * keeps page events from being logged twice.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    BookShopLabelFragment labelFragmentFirst;
    BookShopLabelFragment labelFragmentSecond;
    BookShopLabelFragment labelFragmentThird;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The order here is the tab order, so it must line up with the order in which
        // setupViewPager adds the fragments.
        titles.add(""+getActivity().getResources().getString(R.string.nb_tag_boy));
        titles.add(""+getActivity().getResources().getString(R.string.nb_tag_girl));
        titles.add(""+getActivity().getResources().getString(R.string.nb_menu_comics));
        titles.add(""+getActivity().getResources().getString(R.string.nb_fragment_book_shop_free));
    }
    private void requestUserChoose() {
        // The request runs on the io scheduler, but results are delivered on the main thread
        // because every path ends in setupViewPager, which touches views.
        addDisposable(RemoteRepository.getInstance().getUserChooseType()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userChooseTypeBean -> handleUserChoose(userChooseTypeBean),
                        throwable -> handleError(throwable)));
    }
    private void handleUserChoose(UserChooseTypeBean userChooseTypeBean)throws Exception{
        // A response counts as a success only when its rCode contains "00000". The model list must
        // then hold exactly four titles, or setupViewPager throws.
        if(userChooseTypeBean.getRCode().contains("00000")){
            titles=userChooseTypeBean.getModel();
            setupViewPager();
        }else {
            LogUtils.e(userChooseTypeBean.getMsg());
            setupViewPager();
        }
    }
    /**
     * On failure the pager is rebuilt with the titles already held, so the tabs still show.
     */
    private void handleError(Throwable throwable)throws Exception{
        setupViewPager();
        LogUtils.e(throwable);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initEvent();
        setupViewPager();
    }

    private void setupViewPager() {
        // Clearing keeps the list at four entries when the pager is rebuilt after a remote
        // refresh.
        if (fragments != null) {
            fragments.clear();
        }
        fragments.add(BookShopMaleFragment.newInstance("MALE",getActivity().getResources().getString(R.string.nb_fragment_book_shop_man)));
        fragments.add(BookShopMaleFragment.newInstance("FEMALE",getActivity().getResources().getString(R.string.nb_fragment_book_shop_recommend)));
        fragments.add(ShopComicsFragment.newInstance("comics",getActivity().getResources().getString(R.string.nb_menu_comics)));
        fragments.add(BookShopVipFreeFragment.newInstance(titles.get(3)));
        if (fragments == null || titles == null) {
            throw new IllegalArgumentException("fragmentList or titleList doesn't have null");
        }

        // For example, a server list of three titles against the four fragments ends here with an
        // IllegalArgumentException.
        if (fragments.size() != titles.size()) {
            throw new IllegalArgumentException("fragment and title size must equal");
        }

        pagerAdapter = null;
        pagerAdapter = new BookShopPagerAdapter(getChildFragmentManager(), titles, getActivity(),fragments);
        mBookShopViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with four tabs most
        // pages stay created while the user swipes.
        mBookShopViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page using getPageTitle, and the loop
        // below swaps those tabs for custom views.
        mBookShopTabLayout.setupWithViewPager(mBookShopViewPager);

        // On the first call the field is still null, so nothing is removed.
        mBookShopViewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 and 1 log the same event name, and page 3 logs nothing.
                if(i==0){
                    EventLogger.logEvent2(getActivity(),"SS_fm_P");
                }else if(i==1){
                    EventLogger.logEvent2(getActivity(),"SS_fm_P");
                }else if(i==2){
                    EventLogger.logEvent2(getActivity(),"SS_VF_P");
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mBookShopViewPager.addOnPageChangeListener(pageChangeListener);

        for (int i = 0; i < mBookShopTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mBookShopTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        // set title style of the first tab
        View customView = mBookShopTabLayout.getTabAt(0).getCustomView();
        TextView tvTitle = customView.findViewById(R.id.tv_shop_tab_title);
        // Tab 0 starts in the selected style and tab 1 in the unselected style. Tabs 2 and 3 keep
        // the layout's default style until they are first selected or unselected.
        tvTitle.setTextColor(getResources().getColor(R.color.nb_bg_theme));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.nb_text_larger));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // set title style of the second tab
        View customView1 = mBookShopTabLayout.getTabAt(1).getCustomView();
        TextView tvTitle1 = customView1.findViewById(R.id.tv_shop_tab_title);
        tvTitle1.setTextColor(getResources().getColor(R.color.nb_text_default_2));
        tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.nb_text_normal));
        tvTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


        // Every selection logs the same event, and the style changes apply only to tabs that have
        // a custom view.
        mBookShopTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                EventLogger.logEvent2(getActivity(),"SS_fm_P");
                View customView = tab.getCustomView();
                if(customView != null){
                    TextView tvTitle = customView.findViewById(R.id.tv_shop_tab_title);
                    tvTitle.setTextColor(getResources().getColor(R.color.nb_bg_theme));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.nb_text_larger));
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView != null){
                    TextView tvTitle = customView.findViewById(R.id.tv_shop_tab_title);
                    tvTitle.setTextColor(getResources().getColor(R.color.nb_text_default_2));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.nb_text_normal));
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The start page comes from the saved "sex" string. "FEMALE" gives page 1, while "MALE"
        // gives page 0 because it does not contain "FEMALE". If page 0 is already current, no
        // selection event fires, which is why tab 0 was styled by hand above.
        if (SharedPrefs.getInstance().getString("sex").contains("FEMALE")){
            mBookShopViewPager.setCurrentItem(1);
        }else {
            mBookShopViewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves pages and titles by position from the lists passed in. getCount uses the fragments
     * list, so titles must be at least as long.
     */
    class BookShopPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<Fragment> fragments;
        private Context context;

        /**
         * This constructor leaves the titles, fragments and context fields null, so getItem,
         * getCount and getTabView depend on the four-argument form.
         */
        public BookShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public BookShopPagerAdapter(FragmentManager fm, List<String> titles, Context context, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.context = context;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public View getTabView(int position) {
            // The inflated view carries the tv_shop_tab_title TextView, which both the initial
            // styling and the selection listener look up to restyle.
            View view = LayoutInflater.from(context).inflate(R.layout.item_book_shop_tab, null);
            TextView title = (TextView) view.findViewById(R.id.tv_shop_tab_title);
            title.setText(titles.get(position));
            return view;
        }
    }



    @Override
    protected void initEvent() {
        topToolbarIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent2(getActivity(), "SS_F_P");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_type", "bookShopFragment");
                getActivity().startActivity(intent);
            }
        });
        // RxBus event 1004 reloads the tabs, event 102 switches the page
        addDisposable(RxBus.getInstance().toObservable(1004, CountHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(countHolder -> onRefreshEvent(countHolder)));

        addDisposable(RxBus.getInstance().toObservable(102, IntPair.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(intPair -> onPageSwitchEvent(intPair)));
    }

    private void onRefreshEvent(CountHolder countHolder) throws Exception {
        // Only a CountHolder whose count is also 1004 triggers the remote refresh. Any other count
        // on this channel is ignored.
        if(countHolder.count == 1004){
            requestUserChoose();
        }

    }

    private void onPageSwitchEvent(IntPair intPair) throws Exception {
        // The pager field becomes null once the view bindings are cleared, and the check keeps a
        // late bus event from failing. intPair.end is the target page index.
        if (mBookShopViewPager != null) {
            mBookShopViewPager.setCurrentItem(intPair.end);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shop;
    }
}

/*
 * Builds the bookshelf screen as a two-page ViewPager with novel and comics pages. initView fills
 * index-aligned title and child-fragment lists and hands them to a ShelfPagerAdapter. It then
 * links the TabLayout, swaps each tab for a custom title view and restyles titles as tabs are
 * selected. It picks the starting page from the stored "sex" preference and ends by building the
 * "more" popup, which showPopup needs. onViewClicked routes header taps to search, the welfare
 * center or that popup. Page and tab selection also log analytics events through EventLogger.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.google.android.material.tabs.TabLayout;
import com.eltavia.everyday.reader.ui.activity.ReadedBooksActivity;
import com.eltavia.everyday.reader.ui.activity.SearchActivity;
import com.eltavia.everyday.reader.ui.activity.WelfareCenterActivity;
import com.eltavia.everyday.reader.ui.base.BaseStatusFragment;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.EventLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架
 */

public class ShelfFragment extends BaseStatusFragment {
    /**
     * These view fields are filled by ShelfFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.book_shelf_iv_search)
    ImageView mIvSearch;
    @BindView(R.id.book_shelf_iv_more)
    ImageView mIvMore;
    @BindView(R.id.book_shelf_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.fragment_shelf_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_shelf_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.book_shelf_iv_welfare)
    ImageView mIvWelfare;


    /**
     * Created by initPopupWindow at the end of initView; showPopup needs initView to have run
     * first.
     */
    private PopupWindow popupWindow;//弹出的栏
    /**
     * Replaced with a new adapter on every initView and read again while the tab views are being
     * built.
     */
    private ShelfPagerAdapter pagerAdapter;

    /**
     * Position i of titleList is the tab title for position i of fragmentList, and initView
     * rejects lists of different sizes.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shelf;
    }

    @Override
    protected int getStatusViewLayoutId() {
        return super.getStatusViewLayoutId();
    }



    /**
     * The order of steps matters: the adapter is set before setupWithViewPager creates the tabs,
     * and the tabs exist before their custom views are set and styled.
     */
    @Override
    protected void initView(android.os.Bundle savedInstanceState) {

        // 标题集合
        if (titleList != null) {
            // The lists are instance fields, so clearing them stops a repeated initView from
            // adding a second copy of each page.
            titleList.clear();
        }
        titleList.add(getActivity().getResources().getString(R.string.nb_menu_novel)+ "");
        titleList.add(getActivity().getResources().getString(R.string.nb_menu_comics)+ "");

        // 内容Fragment
        if (fragmentList != null) {
            fragmentList.clear();
        }
        // The second argument uses the same string resource as the matching tab title, which keeps
        // each page and its label consistent.
        fragmentList.add(BookShelfNewFragment.newInstance("novel",getActivity().getResources().getString(R.string.nb_menu_novel)));
        fragmentList.add(ComicsShelfFragment.newInstance("comics", getActivity().getResources().getString(R.string.nb_menu_comics)));

        // Both lists were just filled with two entries each, so the else branch runs and the
        // checks only guard later edits to the code above.
        if (fragmentList == null || titleList == null) {
            throw new IllegalArgumentException("fragmentList or titleList doesn't have null");
        } else if (fragmentList.size() != titleList.size()) {
            throw new IllegalArgumentException("fragment and title size must equal");
        } else {
            pagerAdapter = null;
            pagerAdapter = new ShelfPagerAdapter(getChildFragmentManager(), titleList, getActivity(), fragmentList);
            mViewPager.setAdapter(pagerAdapter);
            // With two pages, a limit of 2 keeps both page fragments alive while the user switches
            // between them.
            mViewPager.setOffscreenPageLimit(2);
            // Creates one tab per adapter page, titled by getPageTitle, which is why the custom
            // tab views are only attached after this call.
            mTabLayout.setupWithViewPager(mViewPager);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Logs an event keyed by the selected page index, and pages 0 and 1 log the same
                // event name.
                if (i == 0) {
                    EventLogger.logEvent2(getActivity(), "SS_fm_P");
                } else if (i == 1) {
                    EventLogger.logEvent2(getActivity(), "SS_fm_P");
                } else if (i == 2) {
                    EventLogger.logEvent2(getActivity(), "SS_VF_P");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The tab count equals the adapter's page count here, and each tab gets a freshly inflated
        // title view from getTabView.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }

        }
        // Initial styling makes tab 0 white, larger and bold and tab 1 white and normal. This
        // relies on both tabs existing, because getTabAt returns null past the tab count.
        TabLayout.Tab fTab = mTabLayout.getTabAt(0);
        View fCustomView = fTab.getCustomView();
        TextView fViewById = fCustomView.findViewById(R.id.tv_shop_tab_title);
        fViewById.setTextColor(getResources().getColor(R.color.white));
        fViewById.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.nb_text_larger));
        fViewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        TabLayout.Tab sTab = mTabLayout.getTabAt(1);
        View sView = sTab.getCustomView();
        TextView sTextTitle = sView.findViewById(R.id.tv_shop_tab_title);
        sTextTitle.setTextColor(getResources().getColor(R.color.white));
        sTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.nb_text_normal));
        sTextTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Installed before setCurrentItem below, so a jump to page 1 restyles both tabs through
        // onTabSelected and onTabUnselected. Only text size and weight change, and the colour
        // stays white.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                EventLogger.logEvent2(getActivity(), "SS_fm_P");

                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView viewById = customView.findViewById(R.id.tv_shop_tab_title);
                    viewById.setTextColor(getResources().getColor(R.color.white));
                    viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.nb_text_larger));
                    viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView viewById = customView.findViewById(R.id.tv_shop_tab_title);
                    viewById.setTextColor(getResources().getColor(R.color.white));
                    viewById.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.nb_text_normal));
                    viewById.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Example: a stored value of "FEMALE" opens the comics page (index 1), while "MALE" does
        // not contain "FEMALE" and opens the novel page (index 0).
        if (SharedPrefs.getInstance().getString("sex").contains("FEMALE")) {

            mViewPager.setCurrentItem(1);

        } else {

            mViewPager.setCurrentItem(0);

        }

        // Must run before any tap on the more icon, because showPopup uses popupWindow without
        // checking it.
        initPopupWindow();
    }


    /**
     * Serves the lists it is given by reference, and initView passes the fragment's own titleList
     * and fragmentList.
     */
    class ShelfPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private Context context;
        private List<Fragment> fragments;

        /**
         * Leaves titles, context and fragments null, so only the four-argument constructor gives
         * an adapter whose getItem, getCount and getPageTitle work.
         */
        public ShelfPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public ShelfPagerAdapter(FragmentManager fm, List<String> titles, Context context, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.context = context;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance for a position on every call instead of creating
            // a new one.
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

        /**
         * Inflates a new title view on each call, and it holds the tv_shop_tab_title TextView that
         * the tab listeners look up to restyle.
         */
        public View getTabView(int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View tabView = inflater.inflate(R.layout.item_book_shop_tab, null);
            TextView textTitle = tabView.findViewById(R.id.tv_shop_tab_title);
            textTitle.setText(titles.get(position));
            return tabView;
        }

    }

    /**
     * One handler for all bound header views, which switches on the view id. The cancel id and the
     * add id fall through without doing anything.
     */
    @OnClick({R.id.book_shelf_iv_search, R.id.book_shelf_iv_more, R.id.book_shelf_tv_cancel,R.id.book_shelf_iv_welfare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_shelf_iv_search:
                //搜索
                EventLogger.logEvent2(getActivity(), "SG_F_P");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // Tells SearchActivity which screen opened it by passing a caller tag under
                // "extra_type".
                intent.putExtra("extra_type","bookShelfFragment");
                getActivity().startActivity(intent);
                break;
            case R.id.book_shelf_iv_more:
                showPopup();

                break;
            case R.id.book_shelf_iv_welfare:
                WelfareCenterActivity.start(getActivity(),"bookShelfFragment");
                break;
            case R.id.book_shelf_tv_add:
                break;
            default:
                break;
        }
    }

    /**
     * 弹出选项
     */
    private void showPopup() {
        // Throws if initPopupWindow has not run yet, because popupWindow is still null until then.
        popupWindow.showAsDropDown(mIvMore);
    }

    //初始化popwindow
    public void initPopupWindow() {
        final View view = View.inflate(getActivity(), R.layout.popwindow_book_shelf, null);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the width is 130dp in pixels; at density 2.0
        // that is 260px after Math.round.
        float v1 = TypedValue.applyDimension(1, 130.0F, getResources().getDisplayMetrics());

        // The last argument makes the popup focusable. Together with the outside-touchable flag
        // and the background drawable, this lets taps outside the popup close it.
        popupWindow = new PopupWindow(view, Math.round(v1), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), 100);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), icon));

        LinearLayout popLayoutLately = (LinearLayout) view.findViewById(R.id.pop_shelf_ll_lately_read);
        LinearLayout popLayoutManagement = (LinearLayout) view.findViewById(R.id.pop_shelf_ll_management_bookshelf);
        popLayoutLately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reading history with a caller tag, then closes the popup so it does
                // not stay over the new screen.
                ReadedBooksActivity.start(getActivity(), "bookShelFragment");
                popupWindow.dismiss();
            }
        });
        popLayoutManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The management entry only closes the popup.
                popupWindow.dismiss();

            }
        });
    }
}

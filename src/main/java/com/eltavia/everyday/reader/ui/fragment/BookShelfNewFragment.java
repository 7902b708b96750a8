/*
 * Shows the user's saved books as a bookshelf screen. The first entry of books fills a header card
 * with cover, title, author, status and check mark, and the remaining entries fill a three-column
 * grid through CollBookAdapter, with one footer item appended. The presenter hands lists to
 * showCollBooks, which replaces books and redraws the header and grid through refreshBookList; the
 * first delivery also starts a follow-up load. Each book's check number drives selection: 0 hides
 * the check mark, 1 means unchecked and 2 means checked, and the select-all and delete views
 * borrowed from the host activity read and write those numbers. Removal deletes files and database
 * rows through CollBookManager and tells the presenter, or hands books without a local file to
 * RxBus, while onResume may fetch a native ad into the ad layout.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.contract.CollBookManageContract;
import com.eltavia.everyday.reader.holder.CollBookHolder2;
import com.eltavia.everyday.reader.holder.CollBookWrapper;
import com.eltavia.everyday.reader.holder.IntPair;
import com.eltavia.everyday.reader.holder.TextHolder;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.presenter.BookShelfPresenter;
import com.eltavia.everyday.reader.ui.activity.ReadActivity;
import com.eltavia.everyday.reader.ui.adapter.CollBookAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPFragment;
import com.eltavia.everyday.reader.ui.dialog.NewWelfareDialog;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.RoundImageView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter comes from BaseMVPFragment through providePresenter, and the presenter reports back
 * through the View2 callbacks below.
 */
public class BookShelfNewFragment extends BaseMVPFragment<CollBookManageContract.Presenter> implements CollBookManageContract.View2 {


    /*************************bind UI */
    @BindView(R.id.ad_native_ad_container)
    NativeAdLayout mAdContainer;
    /**
     * Parent of both ad containers; updateEditMode hides it in edit mode and shows it otherwise,
     * and each show method makes it visible.
     */
    @BindView(R.id.ad_layout)
    RelativeLayout mAdLayout;
    /**
     * Holds the AdMob view; showAdmobAd empties it before adding a new one, so at most one AdMob
     * view sits here.
     */
    @BindView(R.id.admob_native_ad_container)
    FrameLayout mAdmobAdContainer;
    @BindView(R.id.book_btn_continue_read)
    TextView mBtnContinueRead;
    /**
     * Check mark for the header book, set by refreshBookList from that book's check number.
     */
    @BindView(R.id.iv_book_check)
    ImageView mIvBookCheck;
    @BindView(R.id.book_shelf_iv_empty)
    ImageView mIvEmpty;
    /**
     * Cover of books[0]; a tap does nothing, and a long press opens the menu whose delete entry
     * goes through removeBook.
     */
    @BindView(R.id.book_iv_portrait)
    OvalImageView mIvPortrait;
    /**
     * Header and grid are shown together with mRvContent when books is non-empty; refreshBookList
     * swaps them with rlEmptyView when it is empty.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.book_shelf_ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rl_book_cover)
    RelativeLayout mRlBookCover;
    @BindView(R.id.rl_lasted_book)
    RelativeLayout mRlLastedBook;
    @BindView(R.id.book_shelf_rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.book_shelf_tv_add)
    TextView mTvAdd;
    @BindView(R.id.book_tv_author)
    TextView mTvAuthor;
    @BindView(R.id.book_tv_progress)
    TextView mTvProgress;
    @BindView(R.id.book_tv_status)
    TextView mTvStatus;
    @BindView(R.id.book_tv_title)
    TextView mTvTitle;
    /**
     * Shown in place of the content when refreshBookList gets a null or empty list.
     */
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;


    /**
     * Argument keys; newInstance writes only the gender and label entries.
     */
    private static final String TYPE_KEY = "extra_type";
    private static final String GENDER_KEY = "extra_gender";
    private static final String MAJOR_KEY = "extra_major";
    private static final String LABEL_KEY = "extra_label";

    /**
     * These four views are looked up in the host activity's layout in initView, not in this
     * fragment's layout.
     */
    private CommonTabLayout tabLayout;
    private LinearLayout bottomLayout;
    private TextView selectAllView;
    private TextView deleteView;
    private NewWelfareDialog welfareDialog;

    /**
     * While true, taps on books toggle their check number instead of opening them; refreshBookList
     * sets it back to false when the list is empty.
     */
    private boolean editMode = false;
    private Toolbar toolbar;
    private int pendingOffset = 0;

    /**************************bind ui init */
    private FooterItemView footerView;
    /**
     * Holds books[1] onward, so grid position p maps to books index p + 1.
     */
    private CollBookAdapter adapter;

    /**************************bind data init */
    private List<CollBookBean> books = new ArrayList<>();
    /**
     * Cleared by the first showCollBooks call so only that call schedules the follow-up load.
     */
    private boolean firstLoad = true;
    /**
     * Last banner requested by loadFbAd; the listener callbacks read it when showing.
     */
    public NativeBannerAd fbBannerAd;
    private LinearLayout fbAdView;
    /**
     * Current AdMob native ad; a newly loaded, different ad destroys the previous one before
     * replacing it.
     */
    public UnifiedNativeAd admobNativeAd;
    public AdLoader admobLoader;
    /**
     * Each flag is set before its request starts and cleared in both the loaded and failed
     * callbacks, so a second request is skipped while one is pending.
     */
    public boolean fbAdLoading = false;
    public boolean admobAdLoading = false;

    /*************************fragment method */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf_new;
    }

    /**
     * Builds the presenter through createPresenter, so overriding createPresenter changes the
     * presenter this fragment uses.
     */
    @Override
    protected BaseContract.BasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * Stores gender and label in the argument bundle under GENDER_KEY and LABEL_KEY.
     */
    public static Fragment newInstance(String gender, String label) {
        Bundle bundle = new Bundle();
        bundle.putString(GENDER_KEY, gender);
        bundle.putString(LABEL_KEY, label);

        Fragment fragment = new BookShelfNewFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    protected CollBookManageContract.Presenter createPresenter() {
        return new BookShelfPresenter();
    }

    /**
     * The tab, bottom bar, select-all and delete views come from the host activity's layout, so
     * they must exist there. The adapter is built before initEvent, which attaches listeners to
     * it and to these views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabLayout = getActivity().findViewById(R.id.tab_CommonTabLayout);
        bottomLayout = getActivity().findViewById(R.id.main_ll_bottom);
        selectAllView = getActivity().findViewById(R.id.main_tv_select_all);
        deleteView = getActivity().findViewById(R.id.main_tv_delete);
        initTabs();
        initAdapter();
        initEvent();
    }

    /**
     * Clears the menu so this fragment shows none of the host's options items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    /**
     * The search item is matched but not handled; every item falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initTabs() {

    }

    private void setupPlaceholder() {

    }


    /**
     * Must run before initEvent, which attaches click listeners to the adapter created here. The
     * grid uses three columns.
     */
    private void initAdapter() {
        adapter = new CollBookAdapter();
        mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvContent.addItemDecoration(new DividerItemDecoration(getContext()));
        mRvContent.setAdapter(adapter);
    }

    /**
     * Both RxBus streams are observed on the main thread because their handlers touch views and
     * show toasts; the subscriptions go through addDisposable.
     */
    @Override
    protected void initEvent() {
        // A TextHolder event shows its text as a toast.
        addDisposable(RxBus.getInstance().toObservable(TextHolder.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextHolder>() {
                    @Override
                    public void accept(TextHolder textHolder) throws Exception {
                        clearCachedFiles(textHolder);
                    }
                }));

        // A CollBookHolder2 event takes its book out of books and out of the grid.
        addDisposable(RxBus.getInstance().toObservable(CollBookHolder2.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollBookHolder2>() {
                    @Override
                    public void accept(CollBookHolder2 holder) throws Exception {
                        onBookRemoved(holder);
                    }
                }));

        // Toggles between checking all books (state 2) and unchecking all (state 1), then redraws
        // the list and the bottom bar.
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the branch: while it reads select-all every book is
                // checked, otherwise every book is unchecked.
                if (selectAllView.getText().toString().equals(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all))) {
                    setAllCheckState(2);
                    selectAllView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all_cancle));
                } else {
                    setAllCheckState(1);
                    selectAllView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
                }
                // refreshBottomBar rewrites the label from the real count right after, so the text
                // set above is only provisional.
                refreshBookList(books);
                refreshBottomBar();
            }
        });
        // Nothing happens while no book is checked.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkedNumber = countChecked(books);
                if (checkedNumber != 0) {//删除按钮
                    resetSelection();
                    refreshBottomBar();
                }
            }
        });
        mIvPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Grid taps and long presses come back with grid positions, which onItemClick shifts by
        // one and onItemLongClick resolves through the adapter.
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        adapter.setOnItemLongClickListener((view, position) -> onItemLongClick(view, position));
        // Long press on the header cover uses part 1, so a delete goes through removeBook without
        // a confirmation dialog. Returning false leaves the event unconsumed.
        mIvPortrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (books.size() > 0) {
                    showBookMenu(1, books.get(0));
                }
                return false;
            }
        });
    }

    /**
     * Only shows holder.text as a toast; it touches no files.
     */
    private static void clearCachedFiles(TextHolder holder) throws Exception {
        ToastUtils.showToast(holder.text);
    }

    /**
     * refreshBookList calls this on every redraw, and the null check keeps the grid to a single
     * footer.
     */
    private void addFooter() {
        if (footerView == null) {
            footerView = new FooterItemView();
            adapter.addFooterView(footerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the book from the grid and from books.
     */
    private void onBookRemoved(CollBookHolder2 collBookHolder) throws Exception {
        books.remove(collBookHolder.book);
        adapter.removeItem(collBookHolder.book);
    }

    /**
     * Grid footer created once by addFooter; its view is inflated from footer_book_shelf and binds
     * nothing.
     */
    class FooterItemView implements WholeAdapter.ItemView {
        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.footer_book_shelf, parent, false);
            view.setOnClickListener(v -> onFooterClick(v));
            return view;
        }

        /**
         * Outside edit mode, posts the same code 102 event with IntPair(1, 0) as the add button in
         * onViewClicked.
         */
        private void onFooterClick(View view) {
            if (!editMode) {
                RxBus.getInstance().post(102, new IntPair(1, 0));
            }
        }

        @Override
        public void onBindView(View view) {
        }
    }

    /**
     * Maps a grid position to books by adding one. For example, with 4 books the grid holds 3, and
     * tapping grid position 2 opens books[3].
     */
    private void onItemClick(View view, int position) {
        // the first book is shown above the grid, so grid positions are shifted by one
        if (books != null && books.size() > 1) {
            openBook(position + 1);
        }
    }

    /**
     * Grid items use part 2, so a delete goes through deleteBook and its confirmation dialog.
     * Returning true consumes the long press.
     */
    private boolean onItemLongClick(View view, int position) {
        showBookMenu(2, adapter.getItem(position));
        return true;
    }

    /**
     * Takes an index into books, not a grid position; index 0 is the header book.
     */
    private void openBook(int position) {
        if (!editMode) {
            //打开书籍
            CollBookBean book = books.get(position);
            // A local book opens only if its file is present and non-empty; otherwise the dialog
            // offers removal through removeBook.
            if (book.getIsLocal()) {//本地书籍
                //路径是否存在
                String path = book.getImageFile();
                File file = new File(path);
                if (file.exists() && file.length() != 0) {
                    ReadActivity.start(getContext(), book, true);
                } else {
                    String msg = getContext().getString(R.string.nb_bookshelf_book_not_exist);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(getResources().getString(R.string.nb_common_tip))
                            .setMessage(msg)
                            .setPositiveButton(getResources().getString(R.string.nb_common_sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeBook(book);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.nb_common_cancel), null)
                            .show();
                }
            } else {
                // Books that are not local open directly with no file check.
                ReadActivity.start(getContext(), books.get(position), true);
            }
        } else {


            // In edit mode a tap flips the check number between 1 and 2; a book at 0 stays
            // unchanged. The list and bottom bar are then redrawn.
            if (books.get(position).getCheckNum() == 1) {
                books.get(position).setCheckNum(2);
            } else if (books.get(position).getCheckNum() == 2) {
                books.get(position).setCheckNum(1);
            }
            refreshBookList(books);
            refreshBottomBar();
        }
    }

    /**
     * Writes false under userGender on every lazy load.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (mRvContent != null) {
        }
        SharedPrefs.getInstance().putBoolean("userGender", false);
    }

    /**
     * part records where the menu was opened: 1 for the header cover, 2 for a grid item. Local and
     * network books get different menu arrays.
     */
    private void showBookMenu(int part, CollBookBean book) {
        String[] menus;
        if (book.isLocal()) {
            menus = getResources().getStringArray(R.array.nb_menu_local_book);
        } else {
            menus = getResources().getStringArray(R.array.nb_menu_net_book);
        }

        // Each list tap closes the dialog and passes the tapped index to onMenuItemClick with the
        // same part and book.
        new AlertDialog.Builder(getContext())
                .setTitle(book.getBookName()).setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, menus), (dialog, which) -> onMenuItemClick(part, menus, book, dialog, which)).setNegativeButton(null, null).setPositiveButton(null, null).create().show();
    }

    /**
     * Turns the tapped index into its menu label, since handleMenuAction matches by label text.
     */
    private void onMenuItemClick(int part, String[] menus, CollBookBean book, DialogInterface dialog, int which) {
        String click = menus[which];
        handleMenuAction(part, click, book);
    }

    /**
     * Only the entry whose text equals the delete string does anything; other entries are ignored.
     * Part 1 uses removeBook and part 2 uses deleteBook.
     */
    private void handleMenuAction(int part, String click, CollBookBean book) {
        if (click.equals(getActivity().getResources().getString(R.string.nb_menu_action_delete))) {
            if (part == 1) {
                removeBook(book);
            } else if (part == 2) {
                deleteBook(book);
            }
        }
    }

    /**
     * Called only for grid items. A non-null image file marks a local book, and the dialog's check
     * box decides whether the file on disk is deleted too. Both branches drop the book and its
     * record from the database, tell the presenter the favorite is cancelled and take the book out
     * of the grid and of books. Books without a file are handed on through RxBus.
     */
    private void deleteBook(CollBookBean book) {
        //判定本地书籍
        if (book.getImageFile() != null) {
            // The dialog_delete layout supplies the check box that decides whether the file on
            // disk is deleted as well.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
            CheckBox cb = view.findViewById(R.id.delete_cb_select);
            new AlertDialog.Builder(getContext())
                    .setTitle(getActivity().getResources().getString(R.string.delete_file))
                    .setView(view)
                    .setPositiveButton(getResources().getString(R.string.nb_common_sure),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress dialog is shown and dismissed within this same
                                    // click handler on the main thread, around the file and
                                    // database work.
                                    if (cb.isChecked()) {
                                        ProgressDialog progressDialog = new ProgressDialog(getContext());
                                        progressDialog.setMessage(getActivity().getResources().getString(R.string.delete_ing));
                                        progressDialog.show();
                                        //删除源文件
                                        File file = new File(book.getImageFile());
                                        if (file.exists()) file.delete();
                                        CollBookManager.getInstance().deleteBook(book);
                                        CollBookManager.getInstance().deleteRecord(book.getBookId());
                                        adapter.removeItem(book);
                                        mPresenter.updateCollBook(book.getBookId(), book.getSource(),
                                                "CANCEL", "FAVORITE");
                                        progressDialog.dismiss();
                                    } else {
                                        CollBookManager.getInstance().deleteBook(book);
                                        CollBookManager.getInstance().deleteRecord(book.getBookId());
                                        mPresenter.updateCollBook(book.getBookId(), book.getSource(),
                                                "CANCEL", "FAVORITE");
                                        adapter.removeItem(book);
                                    }
                                    // Runs after either branch; updateEditMode then redraws the
                                    // whole list through refreshBookList.
                                    books.remove(book);
                                    updateEditMode();
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.nb_common_cancel), null)
                    .show();
        } else {
            // No image file here, so the book is posted as a CollBookWrapper for a subscriber
            // outside this fragment.
            RxBus.getInstance().post(new CollBookWrapper(book));
        }
    }


    /**
     * Reads every book from CollBookManager on the calling thread and draws them before the
     * presenter delivers its list.
     */
    @Override
    public void showLoading() {
        books = CollBookManager.getInstance().getAllBooks();
        refreshBookList(books);
    }


    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    protected void onDataReady() {
    }

    @Override
    public void showMessage(String msg) {


    }

    /**
     * A null list keeps the current books and only makes sure the footer exists; a non-null list
     * replaces books and redraws.
     */
    @Override
    public void showCollBooks(List<CollBookBean> books) {
        if (books != null) {
            this.books = books;
            refreshBookList(books);
        } else {
            addFooter();
        }
        // Only the first delivery starts a follow-up load. It is posted to the RecyclerView so it
        // runs after the current refresh, and it passes every book, the header one included.
        if (firstLoad) {
            firstLoad = false;
            mRvContent.post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadCollBooks(books);
                }
            });
        }
    }

    /**
     * Writes the same check number to every book and returns the same list; a null or empty list
     * is left unchanged.
     */
    private List<CollBookBean> setAllCheckState(int state) {
        int booksCount = 0;
        if (books != null && books.size() > 0) {
            booksCount = books.size();
            for (int i = 0; i < booksCount; i++) {
                books.get(i).setCheckNum(state);
            }
        }
        return books;
    }

    /**
     * Counts only books whose check number is 2; a null or empty list gives 0.
     */
    private int countChecked(List<CollBookBean> books) {
        int checkedNum = 0;
        if (books != null && books.size() > 0) {
            int booksCount = books.size();
            for (int i = 0; i < booksCount; i++) {
                if (books.get(i).getCheckNum() == 2) {
                    checkedNum++;
                }
            }
        }
        return checkedNum;
    }

    private void resetSelection() {

    }

    /**
     * Example: with 5 books and 2 checked, the label reads select-all and the delete view is
     * enabled, red and shows the count 2 in parentheses. An empty list counts as fully checked
     * because 0 equals 0.
     */
    private void refreshBottomBar() {
        int checkedNum = countChecked(books);
        if (books.size() == checkedNum) {
            if (selectAllView != null) {
                selectAllView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all_cancle));
            }
        } else {
            if (selectAllView != null) {
                selectAllView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
            }
        }

        // With nothing checked the delete view is disabled and grey, and updateEditMode redraws
        // the screen for the current mode.
        if (checkedNum == 0) {
            if (deleteView != null) {
                deleteView.setEnabled(false);
                deleteView.setTextColor(getActivity().getResources().getColor(R.color.nb_text_common_l2));
                deleteView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete));
                updateEditMode();
            }
        } else {
            if (deleteView != null) {
                deleteView.setEnabled(true);
                deleteView.setTextColor(getActivity().getResources().getColor(R.color.nb_text_red_2));
                deleteView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete) + "(" + checkedNum + ")");
            }
        }
    }

    /**
     * Draws beans[0] into the header and hands the rest to the grid; the footer is added after
     * either outcome.
     */
    private void refreshBookList(List<CollBookBean> beans) {
        if (beans != null && beans.size() > 0) {
            mLlContent.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            CollBookBean collBookBean = beans.get(0);
            //刷新上方的书籍
            if (collBookBean.getImageFile() == null || collBookBean.getImageFile().equals("") || collBookBean.getImageFile().isEmpty()) {//从网络加载出来的
                ImageUtils.cacheBookCover(getContext(), collBookBean, collBookBean.getBookCover());
                ImageUtils.loadCover(getContext(), collBookBean.getBookCover(), mIvPortrait);
            } else {
                // Otherwise the cover comes from the local image file path.
                ImageUtils.loadLocalCover(getContext(), collBookBean.getImageFile(), mIvPortrait);
            }
            mTvTitle.setText("" + collBookBean.getBookName());
            mTvAuthor.setText(getActivity().getResources().getString(R.string.nb_fragment_book_author) + "：" + collBookBean.getAuthorName());
            // An empty status string hides the status text instead of showing a blank label.
            if (collBookBean.getBookStatus().isEmpty()) {
                mTvStatus.setVisibility(View.GONE);
            } else {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(collBookBean.getBookStatus());
            }

            // Check number 0 hides the mark, 1 shows the empty choice drawable and 2 shows the
            // selected one.
            if (collBookBean.getCheckNum() == 0) {
                mIvBookCheck.setVisibility(View.GONE);
            } else if (collBookBean.getCheckNum() == 1) {
                mIvBookCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_choice));
                mIvBookCheck.setVisibility(View.VISIBLE);
            } else if (collBookBean.getCheckNum() == 2) {
                mIvBookCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_choice_yes));
                mIvBookCheck.setVisibility(View.VISIBLE);
            }
//        加入底部列表
            if (beans.size() > 1) {
                adapter.refreshItems(beans.subList(1, beans.size()));
            } else {
                List<CollBookBean> beanListEmp = new ArrayList<>();
                adapter.refreshItems(beanListEmp);
            }
        } else {
            // An empty shelf leaves edit mode and shows the empty view instead of the header and
            // grid.
            editMode = false;
            mLlContent.setVisibility(View.GONE);
            mRvContent.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);//添加书籍
        }
        addFooter();
    }

    /**
     * Logs the remove-from-shelf success string when the presenter reports a positive model flag.
     */
    @Override
    public void showEditStatus(StatusBooleanBean bean) {
        if (bean != null && bean.isModel()) {
            DebugLog.logDebug("" + getResources().getString(R.string.nb_read_remove_shelf_successful));
        }
    }

    /**
     * Logs the remove-from-shelf failure string.
     */
    @Override
    public void hideLoading() {
        DebugLog.logDebug("" + getResources().getString(R.string.nb_read_remove_shelf_fail));
    }

    /**
     * Continue-read opens books[0], the header book; add posts the same code 102 event as the grid
     * footer.
     */
    @OnClick({R.id.book_btn_continue_read, R.id.book_shelf_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_btn_continue_read:
                if (books != null && books.size() > 0) {
                    openBook(0);
                }
                break;
            case R.id.book_shelf_tv_add:
                RxBus.getInstance().post(102, new IntPair(1, 0));
                break;
            default:
                break;
        }
    }


    /**
     * Clears the presenter's collection on every resume. An AdMob ad is then requested only if
     * platinumVip is below 1, the shelf is non-empty and ShelfAdShow is true (true when unset).
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.clearCollBooks();
        if ((SharedPrefs.getInstance().getInt("platinumVip", 0) < 1) &&
                (books.size() > 0) &&
                SharedPrefs.getInstance().getBoolean("ShelfAdShow", true)) {
            loadAdmobAd(getActivity());
        }

    }

    /**
     * Edit mode hides the ad layout, tabs and continue-read button, shows the bottom bar and
     * resets its texts; normal mode reverses this. Both end by redrawing the list.
     */
    private void updateEditMode() {
        if (editMode) {
            mAdLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            selectAllView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
            deleteView.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete));
            deleteView.setTextColor(getActivity().getResources().getColor(R.color.nb_text_common_l2));
            mBtnContinueRead.setVisibility(View.GONE);
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            mBtnContinueRead.setVisibility(View.VISIBLE);
        }
        refreshBookList(books);
    }

    /**
     * Unlike deleteBook, this asks nothing, always deletes the file if present, also deletes the
     * book folder, and redraws directly. Books without an image file go to RxBus instead.
     */
    private void removeBook(CollBookBean book) {
        if (book.getImageFile() != null) {
            File file = new File(book.getImageFile());
            if (file.exists()) file.delete();
            CollBookManager.getInstance().deleteBook(book);
            CollBookManager.getInstance().deleteRecord(book.getBookId());
            CollBookManager.getInstance().deleteBookFolder(book.getSource(), book.getBookId());
            mPresenter.updateCollBook(book.getBookId(), book.getSource(),
                    "CANCEL", "FAVORITE");
            books.remove(book);
            refreshBookList(books);
        } else {
            RxBus.getInstance().post(new CollBookWrapper(book));
        }

    }

    /**
     * Skips when the context is null, ShelfAdShow is false or a request is pending. A failed load
     * falls back to loadAdmobAd, and a loaded banner is shown only below platinumVip 1.
     */
    private void loadFbAd(Context context) {
        if (context == null) return;
        if (!SharedPrefs.getInstance().getBoolean("ShelfAdShow", true)) {
            return;
        }
        if (fbAdLoading) return;
        fbBannerAd = new NativeBannerAd(context, AdConfig.chapterFacebookId);
        fbAdLoading = true;
        fbBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                fbAdLoading = false;
                DebugLog.logError("shelfFbNativeAd ad failed to load : " + adError.getErrorMessage());
                loadAdmobAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbAdLoading = false;
                DebugLog.logDebug("shelfFbNativeAd ad onAdLoaded");
                if (SharedPrefs.getInstance().getInt("platinumVip", 0) < 1) {
                    showFbAd(fbBannerAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // The context is cast to Activity here, so callers must pass an Activity for click
                // logging.
                EventLogger.logEvent2((Activity) context, "SG_AD_P");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbBannerAd.loadAd();
    }

    /**
     * Uses the unit id stored under Shelf_Admob_NativeAd, or AdConfig.startAdmobUnitId when that
     * entry is empty. The id is computed before the pending-request check.
     */
    private void loadAdmobAd(Context context) {
        if (context == null) return;
        if (!SharedPrefs.getInstance().getBoolean("ShelfAdShow", true)) {
            return;
        }
        String AdId = StringUtils.isEmpty(SharedPrefs.getInstance().getString("Shelf_Admob_NativeAd")) ? AdConfig.startAdmobUnitId : SharedPrefs.getInstance().getString("Shelf_Admob_NativeAd");
        if (admobAdLoading) return;
        admobAdLoading = true;
        admobLoader = new AdLoader.Builder(context, AdId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admobAdLoading = false;
                        // A new ad that differs from the current one destroys the current one
                        // before it is replaced.
                        if (admobNativeAd != null && admobNativeAd != unifiedNativeAd) {
                            admobNativeAd.destroy();
                        }
                        admobNativeAd = unifiedNativeAd;
                        DebugLog.logDebug("shelfAdmobNativeAd ad onAdLoaded to show");
                        if (SharedPrefs.getInstance().getInt("platinumVip", 0) < 1) {
                            showAdmobAd(admobNativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int err) {
                        admobAdLoading = false;
                        DebugLog.logError("shelfAdmobNativeAd ad failed to load : " + err);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        // The request registers AdConfig.testDeviceId as a test device.
        String TEST_DEVICE_ID = AdConfig.testDeviceId;
        admobLoader.loadAd(new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID).build());
    }

    /**
     * Shows the banner container and hides the AdMob one, then inflates a banner view into
     * mAdContainer. Child views are found by tag, and only the call-to-action button is registered
     * as clickable, with the icon as the ad's image view.
     */
    private void showFbAd(NativeBannerAd nativeBannerAd) {
        if (nativeBannerAd == null || mAdLayout == null) return;

        //show the Ad
        mAdLayout.setVisibility(View.VISIBLE);
        mAdmobAdContainer.setVisibility(View.GONE);
        mAdContainer.setVisibility(View.VISIBLE);
        fbAdView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_shelf_fb_native_banner, mAdContainer, false);
        mAdContainer.addView(fbAdView);
        LinearLayout adChoicesContainer = fbAdView.findViewWithTag("ad_choices_container");
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, mAdContainer);
        // The ad choices container is emptied before the options view is inserted at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        RoundImageView nativeAdIcon = fbAdView.findViewWithTag("native_ad_icon");
        TextView nativeAdTitle = fbAdView.findViewWithTag("native_ad_title");
        TextView nativeAdBody = fbAdView.findViewWithTag("native_ad_body");
        Button nativeAdCallToAction = fbAdView.findViewWithTag("native_ad_call_to_action");

        // Set the Text.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        // The body text shows the ad's social context line, and the call-to-action button is made
        // invisible when the ad has none.
        nativeAdBody.setText(nativeBannerAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(fbAdView, nativeAdIcon, clickableViews);
    }

    /**
     * Shows the AdMob container and hides the banner one. Child views are bound by tag, and a
     * missing body, call to action or icon is made INVISIBLE, so it still keeps its space in the
     * layout.
     */
    private void showAdmobAd(UnifiedNativeAd nativeAd) {
        if (nativeAd == null || mAdLayout == null) return;
        //show the Ad
        mAdLayout.setVisibility(View.VISIBLE);
        mAdmobAdContainer.setVisibility(View.VISIBLE);
        mAdContainer.setVisibility(View.GONE);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) View.inflate(getActivity(), R.layout.book_shelf_admob_native, null);
        adView.setMediaView(adView.findViewWithTag("ad_media"));
        adView.setHeadlineView(adView.findViewWithTag("ad_headline"));
        adView.setBodyView(adView.findViewWithTag("ad_body"));
        adView.setCallToActionView(adView.findViewWithTag("ad_call_to_action"));
        adView.setIconView(adView.findViewWithTag("ad_app_icon"));
        adView.setStoreView(adView.findViewWithTag("ad_store"));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon is hidden; otherwise its drawable is copied into the icon view before the
        // view is made visible.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
        // Remove any previously shown ad view.
        mAdmobAdContainer.removeAllViews();
        // Add the created view to our FrameLayout.
        mAdmobAdContainer.addView(adView);
    }
}

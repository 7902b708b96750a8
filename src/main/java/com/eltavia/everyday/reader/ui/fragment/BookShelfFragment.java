/*
 * Shows the user's saved books as a shelf. The first book in bookList fills a large header card
 * with its cover, author, status and a continue-reading button, and the rest go into a
 * three-column grid that ends with a footer tile. Books arrive from the presenter through
 * showCollBooks and from the local book database through showLoading; both replace bookList and
 * call renderBooks. An edit mode, opened from the overflow popup, uses each book's check number (0
 * hidden, 1 unchecked, 2 checked) to drive the header icon, the grid, and a select-all/delete bar
 * owned by the host activity. When the shelf has books, onResume may also load a native ad into
 * the area above it.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.contract.CollBookManageContract;
import com.eltavia.everyday.reader.holder.CollBookHolder2;
import com.eltavia.everyday.reader.holder.CollBookWrapper;
import com.eltavia.everyday.reader.holder.IntPair;
import com.eltavia.everyday.reader.holder.TextHolder;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.presenter.BookShelfPresenter;
import com.eltavia.everyday.reader.ui.activity.ReadActivity;
import com.eltavia.everyday.reader.ui.activity.ReadedBooksActivity;
import com.eltavia.everyday.reader.ui.activity.SearchActivity;
import com.eltavia.everyday.reader.ui.activity.WelfareCenterActivity;
import com.eltavia.everyday.reader.ui.adapter.CollBookAdapter;
import com.eltavia.everyday.reader.ui.base.BaseMVPStatusFragment;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the view side of the book-management contract. bookList feeds both the header card
 * and the grid, so a grid position is always one less than its bookList index.
 */
public class BookShelfFragment extends BaseMVPStatusFragment<CollBookManageContract.Presenter>
        implements CollBookManageContract.View2 {
    /**
     * Grid of every book after the first; its adapter positions start at bookList index 1.
     */
    @BindView(R.id.book_shelf_rv_content)
    RecyclerView mRvContent;
    /**
     * Holds the header card and the grid; hidden together with the grid when the list is empty.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    /**
     * Wraps both ad containers; hidden in edit mode and shown again when an ad binds or edit mode
     * ends.
     */
    @BindView(R.id.ad_layout)
    RelativeLayout mAdLayout;
    @BindView(R.id.rl_book_cover)
    RelativeLayout mRlBookCover;
    @BindView(R.id.book_btn_continue_read)
    TextView mBtnContinueRead;
    @BindView(R.id.rl_lasted_book)
    RelativeLayout mRlLastedBook;
    @BindView(R.id.book_iv_portrait)
    OvalImageView mIvPortrait;
    /**
     * Check icon for the header book, set from its check number in renderBooks.
     */
    @BindView(R.id.iv_book_check)
    ImageView mIvBookCheck;
    @BindView(R.id.book_tv_title)
    TextView mTvTitle;
    @BindView(R.id.book_tv_author)
    TextView mTvAuthor;
    @BindView(R.id.book_tv_status)
    TextView mTvStatus;
    @BindView(R.id.book_tv_progress)
    TextView mTvProgress;
    /**
     * Holds the Facebook native banner; after an ad binds, only one of this and mAdmobAdContainer
     * is visible.
     */
    @BindView(R.id.ad_native_ad_container)
    NativeAdLayout mAdContainer;
    @BindView(R.id.admob_native_ad_container)
    FrameLayout mAdmobAdContainer;
    @BindView(R.id.book_shelf_tv_shelf)
    TextView mTvShelf;
    @BindView(R.id.book_shelf_tv_add)
    TextView mTvAdd;
    @BindView(R.id.book_shelf_tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.book_shelf_iv_welfare)
    ImageView mIvWelfare;
    @BindView(R.id.book_shelf_iv_more)
    ImageView mIvMore;
    @BindView(R.id.book_shelf_iv_search)
    ImageView mIvSearch;
    @BindView(R.id.book_shelf_iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.book_shelf_ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Shown instead of the content when bookList is null or empty.
     */
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    /**
     * These four views are looked up from the host activity in initView, not bound from this
     * fragment's layout; edit mode hides the tab bar and shows the bottom bar in its place.
     */
    private CommonTabLayout tabLayout;
    private LinearLayout llBottomBar;
    private TextView tvSelectAll;
    private TextView tvDelete;
    /**
     * Overflow menu built once in initPopupWindow and shown below mIvMore.
     */
    private PopupWindow popupWindow;

    private CollBookAdapter bookAdapter;
    /**
     * Created on the first non-empty render, so the footer is added to the adapter at most once.
     */
    private FooterItem footerView;
    /**
     * True while the shelf is in manage mode; book taps then toggle selection instead of opening
     * the reader.
     */
    private boolean isEditMode = false;
    private int lastPosition = 0;
    private NewWelfareDialog welfareDialog;
    private Toolbar toolbar;
    public NativeBannerAd fbBannerAd;
    private LinearLayout fbAdView;
    /**
     * Last loaded AdMob ad; destroyed before it is replaced and in onDestroy.
     */
    public UnifiedNativeAd admobNativeAd;
    public AdLoader admobAdLoader;
    /**
     * Current shelf. showCollBooks and showLoading replace it wholesale, while the check and
     * delete helpers change it in place.
     */
    private List<CollBookBean> bookList = new ArrayList<>();
    /**
     * Makes showCollBooks ask the presenter for the collection only on its first call.
     */
    private boolean isFirstLoad = true;
    /**
     * Set before a Facebook request starts and cleared in both its error and loaded callbacks, so
     * no second request starts while one is pending.
     */
    public boolean isFbAdLoading = false;   // Facebook ad loading status
    /**
     * Guards AdMob requests the same way; cleared in both the loaded and the failed callbacks.
     */
    public boolean isAdmobAdLoading = false;   // adMob ad loading status

    /**
     * Supplies the presenter used as mPresenter for every contract call in this fragment.
     */
    @Override
    protected CollBookManageContract.Presenter createPresenter() {
        return new BookShelfPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected int getTitleLayoutId() {
        return super.getTitleLayoutId();
    }

    /**
     * Host-activity views are looked up first because bindEvents attaches listeners to tvSelectAll
     * and tvDelete. initRecyclerView must run before bindEvents, which registers click listeners
     * on bookAdapter.
     */
    @Override
    protected void initView(android.os.Bundle savedInstanceState) {
        tabLayout = getActivity().findViewById(R.id.tab_CommonTabLayout);
        llBottomBar = getActivity().findViewById(R.id.main_ll_bottom);
        tvSelectAll = getActivity().findViewById(R.id.main_tv_select_all);
        tvDelete = getActivity().findViewById(R.id.main_tv_delete);
        initTitle();
        initRecyclerView();
        initPopupWindow();
        bindEvents();
    }

    private void initTitle() {
        mTvShelf.setText(getActivity().getResources().getString(R.string.nb_fragment_book_myshelf));
    }

    /**
     * Clears any existing items before inflating the main menu, so entries are not duplicated when
     * the menu is rebuilt.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * The search item is matched but needs no work here; every item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Three columns per row. The adapter starts empty and is filled by renderBooks.
     */
    private void initRecyclerView() {
        bookAdapter = new CollBookAdapter();
        mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvContent.addItemDecoration(new DividerItemDecoration(getContext()));
        mRvContent.setAdapter(bookAdapter);
    }

    /**
     * Wires the bus events, the host bottom-bar buttons and the book taps. It needs bookAdapter
     * and the host views to exist already.
     */
    protected void bindEvents() {
        // Any TextHolder posted on the bus is shown as a toast on the main thread.
        addDisposable(RxBus.getInstance()
                .toObservable(TextHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textHolder -> {
                    ToastUtils.showToast(textHolder.text);
                }));
        // A CollBookHolder2 event removes its book from the grid adapter only; bookList itself is
        // not changed here.
        addDisposable(RxBus.getInstance()
                .toObservable(CollBookHolder2.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collBookHolder -> {
                    bookAdapter.removeItem(collBookHolder.book);
                }));

        // Toggles select-all by comparing the current label with the select-all string. That label
        // sets every check number to 2 and switches to the cancel label; any other label sets them
        // all back to 1.
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSelectAll.getText().toString().equals(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all))) {
                    setAllCheckState(2);
                    tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all_cancle));
                } else {
                    setAllCheckState(1);
                    tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
                }
                // Re-renders so the header icon and the grid show the new check numbers, then
                // syncs the delete count.
                renderBooks(bookList);
                refreshBottomBar();
            }
        });

        // Does nothing when no book is checked; for example, all check numbers at 1 give a count
        // of 0.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = countChecked(bookList);
                if (num != 0) {
                    deleteSelectedBooks();
                    refreshBottomBar();
                }
            }
        });

        // The header card stands for bookList index 0, so its tap goes straight to that index.
        mIvPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBookClick(0);
            }
        });

        // Grid positions skip the header book, so onItemClick adds one before looking in bookList.
        bookAdapter.setOnItemClickListener((view, pos) -> {
            onItemClick(view, pos);
        });

        // Long presses are always consumed and do nothing else.
        bookAdapter.setOnItemLongClickListener((view, pos) -> {
            return onItemLongClick(view, pos);
        });
    }
    /**
     * Example: tapping the first grid cell, adapter position 0, handles bookList index 1.
     */
    private void onItemClick(View view, int position) {
        onBookClick(position + 1);
    }

    private static boolean onItemLongClick(View view, int position) {
        return true;
    }
    /**
     * Takes a bookList index, not a grid position. Outside edit mode it opens the reader for that
     * book. In edit mode it re-renders and refreshes the bottom bar after toggling the check.
     */
    private void onBookClick(int position) {
        if (!isEditMode) {
            CollBookBean bean = bookList.get(position);
            // A local book opens only when the file named by getImageFile exists. Otherwise a
            // dialog offers to remove it through removeBook.
            if (bean.getIsLocal()) {
                String fileName = bean.getImageFile();
                File file = new File(fileName);
                // A zero-length file is treated the same as a missing one.
                if (file.exists() && file.length() != 0) {
                    ReadActivity.start(getContext(), bean, true);
                } else {
                    String msg = getContext().getString(R.string.nb_bookshelf_book_not_exist);
                    new androidx.appcompat.app.AlertDialog.Builder(getContext())
                            .setTitle(getResources().getString(R.string.nb_common_tip))
                            .setMessage(msg)
                            .setPositiveButton(getResources().getString(R.string.nb_common_sure), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    removeBook(bean);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.nb_common_cancel), null).show();
                }
            } else {
                ReadActivity.start(getContext(), bookList.get(position), true);
            }
        } else {
            // Flips the check number between 1 and 2; a book at 0 is left unchanged.
            if (bookList.get(position).getCheckNum() == 1) {
                bookList.get(position).setCheckNum(2);
            } else if (bookList.get(position).getCheckNum() == 2) {
                bookList.get(position).setCheckNum(1);
            }
            renderBooks(bookList);
            refreshBottomBar();
        }
    }

    /**
     * Runs the base load first, then stores false under the userGender preference on each call.
     */
    @Override
    protected void loadData() {
        super.loadData();
        SharedPrefs.getInstance().putBoolean("userGender", false);
    }

    /**
     * For a local book, asks for confirmation with a checkbox in the dialog layout. Either choice
     * removes the book and its record from the database, drops it from the adapter and reports the
     * cancel to the presenter; a ticked box also deletes the cover file. A non-local book is
     * posted on RxBus as a CollBookWrapper instead.
     */
    private void confirmDeleteBook(CollBookBean bean) {
        if (bean.isLocal()) {
            AlertDialog alertDialog;
            View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
            CheckBox checkBox = (CheckBox) dialogContent.findViewById(R.id.delete_cb_select);
            alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getContext())
                    .setTitle(getActivity().getResources().getString(R.string.delete_file)).setView(dialogContent)
                    .setPositiveButton(getResources().getString(R.string.nb_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (checkBox.isChecked()) {
                                // The progress dialog is shown and dismissed within this same
                                // click handler, around the file and database deletes.
                                ProgressDialog progressDialog = new ProgressDialog(getContext());
                                progressDialog.setMessage(getActivity().getResources().getString(R.string.delete_ing));
                                progressDialog.show();
                                File file = new File(bean.getBookCover());
                                if (file.exists()) {
                                    file.delete();
                                }

                                CollBookManager.getInstance().deleteBook(bean);
                                CollBookManager.getInstance().deleteRecord(bean.getBookId());
                                bookAdapter.removeItem(bean);

                                mPresenter.updateCollBook(bean.getBookId(), bean.getSource(), "CANCEL", "FAVORITE");
                                progressDialog.dismiss();
                            } else {
                                CollBookManager.getInstance().deleteBook(bean);
                                CollBookManager.getInstance().deleteRecord(bean.getBookId());
                                mPresenter.updateCollBook(bean.getBookId(), bean.getSource(), "CANCEL", "FAVORITE");
                                bookAdapter.removeItem(bean);
                            }
                        }
                    }).setNegativeButton(getResources().getString(R.string.nb_common_cancel), null).create();
            alertDialog.show();
        } else {
            RxBus.getInstance().post(new CollBookWrapper(bean));
        }
    }

    /**
     * The null check makes the footer a one-time addition; later renders reuse it.
     */
    private void addFooter() {
        if (footerView == null) {
            footerView = new FooterItem();
            bookAdapter.addFooterView(footerView);
            bookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list keeps the current bookList and display. On the first call only, the presenter is
     * asked to load the collection, posted to the grid's message queue so it runs after this call
     * returns; later calls just render.
     */
    @Override
    public void showCollBooks(List<CollBookBean> collBooks) {
        if (collBooks != null) {
            bookList = collBooks;
            renderBooks(bookList);
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            mRvContent.post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadCollBooks(bookList);
                }
            });
        }
    }

    /**
     * Writes the same check number to every book in place and returns the same list. The values
     * used are 0 to leave edit mode, 1 to clear the selection and 2 to select all.
     */
    private List<CollBookBean> setAllCheckState(int state) {
        if (bookList != null && bookList.size() > 0) {
            for (int i = 0; i < bookList.size(); i++) {
                bookList.get(i).setCheckNum(state);
            }
        }
        return bookList;
    }

    /**
     * Counts only check number 2; for example, states [2, 1, 2] give 2. A null or empty list gives
     * 0.
     */
    private int countChecked(List<CollBookBean> list) {
        int count = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCheckNum() == 2) {
                    // check boxes number
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * The select-all label switches to cancel once every book is checked: 3 of 3 checked shows
     * cancel, 2 of 3 shows select all. An empty list also counts as all checked, because 0 equals
     * 0.
     */
    private void refreshBottomBar() {
        int num = countChecked(bookList);
        if (bookList.size() == num) {
            if (tvSelectAll != null) {
                tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all_cancle));
            }
        } else {
            if (tvSelectAll != null) {
                tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
            }
        }
        // With nothing checked, the delete button is disabled and grey, and updateEditMode runs,
        // which re-renders the shelf. With a count, the button turns red and shows the delete
        // label followed by the count in parentheses.
        if (num == 0) {
            if (tvDelete != null) {
                tvDelete.setEnabled(false);
                tvDelete.setTextColor(getActivity().getResources().getColor(R.color.nb_text_common_l2));
                tvDelete.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete));
                updateEditMode();
            }
        } else {
            if (tvDelete != null) {
                tvDelete.setEnabled(true);
                tvDelete.setTextColor(getActivity().getResources().getColor(R.color.nb_text_red_2));
                tvDelete.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete) + "(" + num + ")");
            }
        }
    }
    /**
     * The parameter shadows the field, and callers here always pass bookList. Index 0 fills the
     * header card and indices 1 onward go to the adapter: five books give a header plus four grid
     * cells.
     */
    private void renderBooks(List<CollBookBean> bookList) {
        if (bookList != null && bookList.size() > 0) {
            mLlContent.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            // 1 Read top book
            CollBookBean bean = bookList.get(0);
            // A set local image file is used first. Otherwise the cover from getBookCover is
            // cached for the book and then loaded into the header.
            if (bean.getImageFile() != null && !bean.getImageFile().equals("") && !bean.getImageFile().isEmpty()) {
                ImageUtils.loadLocalCover(getContext(), bean.getImageFile(), mIvPortrait);
            } else {
                ImageUtils.cacheBookCover(getContext(), bean, bean.getBookCover());
                ImageUtils.loadCover(getContext(), bean.getBookCover(), mIvPortrait);
            }
            mTvTitle.setText(bean.getBookName() + "");
            mTvAuthor.setText(getActivity().getResources().getString(R.string.nb_fragment_book_author) + "：" + bean.getAuthorName());
            // An empty status hides its view with GONE, so no space is left for it.
            if (bean.getBookStatus().isEmpty()) {
                mTvStatus.setVisibility(View.GONE);
            } else {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(bean.getBookStatus());
            }

            // Check number 0 hides the icon, 1 shows the unselected drawable and 2 the selected
            // one; any other value leaves the icon as it was.
            if (bean.getCheckNum() == 0) {
                mIvBookCheck.setVisibility(View.GONE);
            } else if (bean.getCheckNum() == 1) {
                mIvBookCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_choice));
                mIvBookCheck.setVisibility(View.VISIBLE);
            } else if (bean.getCheckNum() == 2) {
                mIvBookCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_choice_yes));
                mIvBookCheck.setVisibility(View.VISIBLE);
            }

            // 2 after refresh sub books
            if (bookList.size() > 1) {
                // subList(1, size) skips the header book. With a single book, the grid gets an
                // empty list, so its old cells are cleared.
                bookAdapter.refreshItems(bookList.subList(1, bookList.size()));
            } else {
                bookAdapter.refreshItems(new ArrayList<CollBookBean>());
            }
            // 3 add footer
            addFooter();
        } else {
            // An empty shelf drops the edit flag and shows the empty view.
            isEditMode = false;
            mLlContent.setVisibility(View.GONE);
            mRvContent.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only logs the remove-from-shelf success string when isModel is true; nothing is shown to the
     * user.
     */
    @Override
    public void showEditStatus(StatusBooleanBean statusBean) {
        if (statusBean != null && statusBean.isModel()) {
            DebugLog.logDebug(getResources().getString(R.string.nb_read_remove_shelf_successful) + "");
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * Logs the remove-from-shelf failure string; no loading indicator is hidden here.
     */
    @Override
    public void hideLoading() {
        DebugLog.logDebug(getResources().getString(R.string.nb_read_remove_shelf_fail) + "");
    }

    /**
     * Reloads the whole shelf from the local book database and renders it, rather than showing a
     * spinner.
     */
    @Override
    public void showLoading() {
        bookList = CollBookManager.getInstance().getAllBooks();
        renderBooks(bookList);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() { }

    /**
     * Continue reading always opens bookList index 0, the header book. Cancel resets every check
     * number to 0 before updateEditMode, so renderBooks hides the check icons. The add button
     * posts code 102 with IntPair(1, 0) on RxBus, the same event the footer tile sends.
     */
    @OnClick({R.id.book_btn_continue_read,
            R.id.book_shelf_iv_more,
            R.id.book_shelf_tv_add,
            R.id.book_shelf_tv_cancel,
            R.id.book_shelf_iv_search,
            R.id.book_shelf_iv_welfare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_btn_continue_read:
                ReadActivity.start(getContext(), bookList.get(0), true);
                break;
            case R.id.book_shelf_tv_cancel:
                isEditMode = false;
                setAllCheckState(0);
                updateEditMode();
                break;
            case R.id.book_shelf_iv_more:
                showMenuPopup();
                break;
            case R.id.book_shelf_tv_add:
                RxBus.getInstance().post(102, new IntPair(1, 0));
                break;
            // Logs a search event, then opens search with this fragment's tag as extra_type.
            case R.id.book_shelf_iv_search:
                EventLogger.logEvent2(getActivity(), "SG_F_P");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_type", new String("bookShelfFragment"));
                getActivity().startActivity(intent);
                break;
            case R.id.book_shelf_iv_welfare:
                WelfareCenterActivity.start(getActivity(), "bookShelfFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Clears the presenter's books on every resume. An AdMob native ad is requested only when the
     * platinumVip level is below 1, the shelf has books, and the ShelfAdShow preference is true,
     * which is its default.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.clearCollBooks();
        final int vipLevel = SharedPrefs.getInstance().getInt("platinumVip", 0);
        if (vipLevel < 1 && bookList.size() > 0 && SharedPrefs.getInstance().getBoolean("ShelfAdShow", true)) {
            loadAdmobNativeAd(getActivity());
        }
    }

    /**
     * Releases the current AdMob ad before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
            admobNativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Offsets the popup by 10 and 20 pixels from the more icon.
     */
    private void showMenuPopup() {
        popupWindow.showAsDropDown(mIvMore, 10, 20);
    }

    /**
     * The width is 130 dp converted to pixels, for example 260 px at density 2.0, and the height
     * wraps its content. Passing true makes the popup focusable, and it is also set
     * outside-touchable with a bitmap background.
     */
    public void initPopupWindow() {
        View view = View.inflate(getActivity(), R.layout.popwindow_book_shelf, null);
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
        popupWindow = new PopupWindow(view, Math.round(width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), 100);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
        LinearLayout llLatelyRead = (LinearLayout) view.findViewById(R.id.pop_shelf_ll_lately_read);
        LinearLayout llManageBookshelf = (LinearLayout) view.findViewById(R.id.pop_shelf_ll_management_bookshelf);

        // Opens the recently-read screen, then closes the menu.
        llLatelyRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadedBooksActivity.start(getActivity(), "bookShelFragment");
                popupWindow.dismiss();
            }
        });

        // Manage enters edit mode only when there are books, marking each as unchecked (1) before
        // updateEditMode re-renders. The menu closes either way.
        llManageBookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bookList != null && bookList.size() > 0) {
                    isEditMode = true;
                    setAllCheckState(1);
                    updateEditMode();
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Edit mode hides the ad area, the top icons, the continue button and the host tab bar, and
     * shows cancel and the host bottom bar with their labels reset. Leaving edit mode shows them
     * again. It ends with renderBooks, so the check icons match the new check numbers.
     */
    private void updateEditMode() {
        if (isEditMode) {
            mAdLayout.setVisibility(View.GONE);
            mIvWelfare.setVisibility(View.GONE);
            mIvSearch.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            llBottomBar.setVisibility(View.VISIBLE);
            tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
            tvDelete.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete));
            tvDelete.setTextColor(getActivity().getResources().getColor(R.color.nb_text_common_l2));
            mBtnContinueRead.setVisibility(View.GONE);
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
            mIvWelfare.setVisibility(View.VISIBLE);
            mIvSearch.setVisibility(View.VISIBLE);
            mIvMore.setVisibility(View.VISIBLE);
            mTvCancel.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            llBottomBar.setVisibility(View.GONE);
            mBtnContinueRead.setVisibility(View.VISIBLE);
        }
        renderBooks(bookList);
    }

    /**
     * Removes books with check number 2 through the iterator, so bookList can shrink while it is
     * walked, and calls removeBook for each. It then re-renders and refreshes the bar; for
     * example, states [2, 1, 2] leave a one-book list.
     */
    private void deleteSelectedBooks() {
        if (bookList != null && bookList.size() > 0) {
            Iterator<CollBookBean> iterator = bookList.iterator();
            while (iterator.hasNext()) {
                CollBookBean book = iterator.next();
                if (book.getCheckNum() == 2) {
                    iterator.remove();
                    removeBook(book);
                }
            }
        }
        renderBooks(bookList);
        refreshBottomBar();
    }

    /**
     * With a non-null cover, deletes the cover file if present, removes the book, its record and
     * its folder through CollBookManager, and reports the cancel to the presenter. With a null
     * cover, posts the book on RxBus as a CollBookWrapper instead.
     */
    private void removeBook(CollBookBean bean) {
        if (bean.getBookCover() != null) {
            File file = new File(bean.getBookCover());
            if (file.exists()) {
                file.delete();
            }
            CollBookManager.getInstance().deleteBook(bean);
            CollBookManager.getInstance().deleteRecord(bean.getBookId());
            CollBookManager.getInstance().deleteBookFolder(bean.getSource(), bean.getBookId());
            mPresenter.updateCollBook(bean.getBookId(), bean.getSource(), "CANCEL", "FAVORITE");
        } else {
            RxBus.getInstance().post(new CollBookWrapper(bean));
        }
    }

    /**
     * Returns early for a null context or when ShelfAdShow is false, and skips while a Facebook
     * request is pending. A load error falls back to an AdMob request. A loaded ad is bound only
     * when platinumVip is below 1, checked again at load time.
     */
    private void loadFbBannerAd(Context context) {
        if (context == null || !SharedPrefs.getInstance().getBoolean("ShelfAdShow", true)) {
            return;
        }
        if (!isFbAdLoading) {
            fbBannerAd = new NativeBannerAd(context, AdConfig.chapterFacebookId);
            isFbAdLoading = true;
            fbBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    isFbAdLoading = false;
                    DebugLog.logError("shelfFbNativeAd ad failed to load : " + adError.getErrorMessage());
                    loadAdmobNativeAd(context);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    isFbAdLoading = false;
                    DebugLog.logDebug("shelfFbNativeAd ad onAdLoaded");
                    final int vipLevel = SharedPrefs.getInstance().getInt("platinumVip", 0);
                    if (vipLevel < 1) {
                        bindFbBannerAd(fbBannerAd);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Clicks are logged with the context cast to Activity.
                    EventLogger.logEvent2((Activity) context, "SG_AD_P");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            });
            // Request an ad
            fbBannerAd.loadAd();
        }
    }

    /**
     * The unit id is the Shelf_Admob_NativeAd preference when it is non-empty, otherwise
     * AdConfig.startAdmobUnitId. It returns early for a null context or when ShelfAdShow is false.
     * The loaded ad is bound only when platinumVip is below 1.
     */
    private void loadAdmobNativeAd(Context context) {
        if (context == null || !SharedPrefs.getInstance().getBoolean("ShelfAdShow", true)) {
            return;
        }
        String adId = StringUtils.isEmpty(SharedPrefs.getInstance().getString("Shelf_Admob_NativeAd")) ? AdConfig.startAdmobUnitId : SharedPrefs.getInstance().getString("Shelf_Admob_NativeAd");
        if (!isAdmobAdLoading) {
            isAdmobAdLoading = true;
            admobAdLoader = new AdLoader.Builder(context, adId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            isAdmobAdLoading = false;
                            // The old ad is destroyed before the field is replaced, so only one ad
                            // is held at a time.
                            if (admobNativeAd != null) {
                                admobNativeAd.destroy();
                            }
                            admobNativeAd = unifiedNativeAd;
                            DebugLog.logDebug("shelfAdmobNativeAd ad onAdLoaded to show");
                            final int vipLevel = SharedPrefs.getInstance().getInt("platinumVip", 0);
                            if (vipLevel < 1) {
                                bindAdmobNativeAd(admobNativeAd);
                            }
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load only clears the flag and logs the error code; there is
                            // no fallback to the Facebook banner.
                            isAdmobAdLoading = false;
                            DebugLog.logError("shelfAdmobNativeAd ad failed to load : " + errorCode);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build()).build();
            // The request registers AdConfig.testDeviceId as a test device.
            admobAdLoader.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
        }
    }

    /**
     * Shows the Facebook container and hides the AdMob one inside the ad area. It returns early
     * without an ad or before the views are bound. Each call inflates a new banner layout and adds
     * it to the container.
     */
    private void bindFbBannerAd(NativeBannerAd nativeBannerAd) {
        if (nativeBannerAd == null || mAdLayout == null) {
            return;
        }
        mAdLayout.setVisibility(View.VISIBLE);
        mAdmobAdContainer.setVisibility((View.GONE));
        mAdContainer.setVisibility((View.VISIBLE));

        // Add the Ad view into the ad container.
        fbAdView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_shelf_fb_native_banner, mAdContainer, false);
        mAdContainer.addView(fbAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = (LinearLayout) fbAdView.findViewWithTag("ad_choices_container");
        // The ad-options view is placed first in its container after the container is cleared.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, mAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        RoundImageView nativeAdIcon = (RoundImageView) fbAdView.findViewWithTag("native_ad_icon");
        TextView nativeAdTitle = (TextView) fbAdView.findViewWithTag("native_ad_title");
        TextView nativeAdBody = (TextView) fbAdView.findViewWithTag("native_ad_body");
        Button nativeAdCallToAction = (Button) fbAdView.findViewWithTag("native_ad_call_to_action");

        // Set the Text.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(nativeBannerAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button is registered as clickable, and the icon view is passed
        // as the ad's icon.
        nativeBannerAd.registerViewForInteraction(fbAdView, nativeAdIcon, clickableViews);
    }

    /**
     * Asset views are found by tag and registered on the ad view. Body, call to action and icon
     * become INVISIBLE when missing, so the layout does not shift. setNativeAd runs after every
     * asset is filled, and then the container's old contents are replaced with this view.
     */
    private void bindAdmobNativeAd(UnifiedNativeAd unifiedNativeAd) {
        if (unifiedNativeAd == null || mAdLayout == null) {
            return;
        }
        mAdLayout.setVisibility(View.VISIBLE);
        mAdmobAdContainer.setVisibility(View.VISIBLE);
        mAdContainer.setVisibility(View.GONE);

        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) View.inflate(getActivity(), R.layout.book_shelf_admob_native, null);
        // Set up the media view
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewWithTag("ad_media"));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewWithTag("ad_headline"));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewWithTag("ad_body"));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewWithTag("ad_call_to_action"));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewWithTag("ad_app_icon"));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewWithTag("ad_store"));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        if (unifiedNativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (unifiedNativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        unifiedNativeAdView.setNativeAd(unifiedNativeAd);

        mAdmobAdContainer.removeAllViews();
        mAdmobAdContainer.addView(unifiedNativeAdView);
    }

    /**
     * Trailing grid tile added once by addFooter; onBindView has nothing to bind.
     */
    class FooterItem implements WholeAdapter.ItemView {

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.footer_book_shelf, parent, false);
            view.setOnClickListener(view1 -> {
                onFooterClick(view1);
            });
            return view;
        }

        @Override
        public void onBindView(View view) {
        }

        /**
         * Outside edit mode, posts the same code 102 event as the add button; in edit mode, taps
         * do nothing.
         */
        private void onFooterClick(View view) {
            if (!isEditMode) {
                RxBus.getInstance().post(102, new IntPair(1, 0));
            }
        }
    }
}

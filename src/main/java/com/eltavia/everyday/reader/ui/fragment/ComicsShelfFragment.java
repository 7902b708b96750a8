/*
 * Shows the user's saved comics as a shelf. The first entry of the list gets its own header card
 * with cover, title, author and status, and the rest fill a three-column grid followed by a single
 * footer. The presenter delivers lists through showCollComics, which replaces books and redraws
 * through showBookList. Clicks on the grid, the continue button and the header all resolve to an
 * index in books, so grid positions are offset by one. Long presses open a menu whose delete entry
 * either removes the book at once through CollComicsManager or asks for confirmation first.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.eltavia.everyday.reader.holder.IntPair;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.contract.CollComicsContract;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.presenter.ComicsShelfPresenter;
import com.eltavia.everyday.reader.ui.activity.ComicsReadActivity;
import com.eltavia.everyday.reader.ui.adapter.CollComicsAdapter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPFragment;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComicsShelfFragment extends BaseMVPFragment
        implements CollComicsContract.View2 {

    private static final String EXTRA_GENDER = "extra_gender";

    @BindView(R.id.book_shelf_rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.book_shelf_iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.book_shelf_tv_add)
    TextView mTvAdd;
    @BindView(R.id.book_shelf_ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.book_iv_portrait)
    OvalImageView mIvPortrait;
    @BindView(R.id.iv_book_check)
    ImageView mIvBookCheck;
    @BindView(R.id.book_tv_status)
    TextView mTvStatus;
    @BindView(R.id.rl_book_cover)
    RelativeLayout mRlBookCover;
    @BindView(R.id.book_tv_title)
    TextView mTvTitle;
    @BindView(R.id.book_tv_author)
    TextView mTvAuthor;
    @BindView(R.id.book_tv_progress)
    TextView mTvProgress;
    @BindView(R.id.book_btn_continue_read)
    TextView mBtnContinueRead;
    @BindView(R.id.rl_lasted_book)
    RelativeLayout mRlLastedBook;
    @BindView(R.id.ad_native_ad_container)
    NativeAdLayout adNativeAdContainer;
    @BindView(R.id.admob_native_ad_container)
    FrameLayout admobNativeAdContainer;
    @BindView(R.id.ad_layout)
    RelativeLayout adLayout;
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_MAJOR = "extra_major";
    private static final String EXTRA_LABEL = "extra_label";



    /**
     * Holds books from index 1 onward. It is created in initView and must exist before
     * initListeners attaches its click handlers.
     */
    CollComicsAdapter adapter;


    /**
     * Stays null until the first non-empty list is shown; addFooter uses it as a once-only guard.
     */
    private FooterItemView footerView;

    /**
     * Edit-mode controls. updateSelectState skips the two text views while they are null.
     */
    private TextView tvSelectAll;
    private TextView tvDelete;
    private LinearLayout llEdit;
    private CommonTabLayout tabLayout;

    /**
     * The full shelf in display order: index 0 is the header book and index i >= 1 is grid
     * position i - 1. showCollComics replaces it wholesale, so removals act on whatever list the
     * presenter supplied.
     */
    private List<CollComicsBean> books = new ArrayList<>();
    /**
     * Read by updateEditMode and by the footer click; showBookList resets it to false when the
     * shelf becomes empty.
     */
    private boolean editMode = false;


    /**
     * Delegates to newPresenter so the presenter type is chosen in one overridable place. Later
     * code casts presenter to CollComicsContract.Presenter.
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores gender and label as arguments under their keys; no other argument key is written
     * here.
     */
    public static Fragment newInstance(String gender, String label) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GENDER, gender);
        bundle.putString(EXTRA_LABEL, label);
        Fragment fragment = new ComicsShelfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //初始化RecyclerView
        adapter = new CollComicsAdapter();
        // Three columns per row; the header book sits outside this grid.
        mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvContent.addItemDecoration(new DividerItemDecoration(getContext()));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();


        mIvPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adapter.setOnItemClickListener((view, pos) -> onItemClick(view, pos));
        adapter.setOnItemLongClickListener((view, pos) -> onItemLongClick(view, pos));
        // A long press on the header cover opens the menu as type 1 for books[0], whose delete
        // acts without a confirm dialog. Returning false leaves the press unconsumed.
        mIvPortrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (books.size()>0){
                    showItemMenu(1,books.get(0));
                }
                return false;
            }
        });


    }

    private void onItemClick(View view, int position){
        // 列表从第二本开始，第一本单独展示
        if (books!=null&&books.size()>1){
            // With five books the grid shows indices 1 to 4, so tapping grid position 2 opens
            // books index 3. With one book or none, nothing opens.
            openBook(position+1);
        }
    }

    /**
     * A long press on a grid item opens the menu as type 2, whose delete asks for confirmation
     * first. Returning true consumes the press.
     */
    private boolean onItemLongClick(View view, int position){
        showItemMenu(2,adapter.getItem(position));
        return true;

    }



    @Override
    public void onResume() {
        super.onResume();
        ((CollComicsContract.Presenter) presenter).clearCollComics();
    }

    /**
     * Picks the local or network menu array by getIsLocal and lists it in a dialog titled with the
     * book name. It forwards the tapped index together with type, so the delete path can differ by
     * caller.
     */
    private void showItemMenu(int type,final CollComicsBean bean) {
        String[] menus;
        if (bean.getIsLocal()) {
            menus = getResources().getStringArray(R.array.nb_menu_local_book);
        } else {
            menus = getResources().getStringArray(R.array.nb_menu_net_book);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(bean.getName())
                .setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, menus),
                        (dialog, which) -> {
                            onMenuItemSelected(type, menus, bean, dialog, which);
                        })
                .setNegativeButton(null, null)
                .setPositiveButton(null, null)
                .create()
                .show();
    }

    private void onMenuItemSelected(final int type,String[] menus, final CollComicsBean bean,
                                    DialogInterface dialog, int which) {
        // which indexes the same menus array the dialog was built from, so it stays within that
        // array.
        String menu = menus[which];
        handleMenuAction(type,menu, bean);
    }

    private void handleMenuAction(int type,String menu, CollComicsBean bean) {
        // Only the delete entry is handled, matched by its localized text. Type 1 deletes at once
        // through deleteBook and type 2 goes through showDeleteDialog; any other entry or type
        // does nothing.
        if (menu.equals(getActivity().getResources().getString(R.string.nb_menu_action_delete))){
            if (type == 1){
                deleteBook(bean);
            }else if (type == 2){
                showDeleteDialog(bean);

            }
        }
    }

    private void showDeleteDialog(CollComicsBean bean){

        // A book with no image file path gets no dialog at all, so it cannot be deleted from here.
        if (bean.getImageFile()==null){
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete,null);
        final CheckBox checkBox = (CheckBox)view.findViewById(R.id.delete_cb_select);

        new AlertDialog.Builder(getContext())
                .setTitle(getActivity().getResources().getString(R.string.delete_file))
                .setView(view)
                .setPositiveButton(getResources().getString(R.string.nb_common_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Checked also deletes the image file from disk and unchecked keeps it.
                        // Both branches remove the stored comic and its record and take it off the
                        // grid; then it leaves books.
                        if (checkBox.isChecked()){

                            // The progress dialog is shown and dismissed within this same click
                            // callback, around the deletes that run synchronously between them.
                            ProgressDialog progressDialog = new ProgressDialog(getContext());
                            progressDialog.setMessage(getActivity().getResources().getString(R.string.delete_ing));
                            progressDialog.show();

                            //删除文件
                            File file = new File(bean.getImageFile());
                            // The records below are removed whatever delete returns.
                            if (file.exists()){
                                file.delete();
                            }
                            CollComicsManager.getInstance().deleteComics(bean);
                            CollComicsManager.getInstance().deleteRecord(bean.getComicsId());
                            adapter.removeItem(bean);
                            ((CollComicsContract.Presenter) presenter).loadComicsPage(bean.getComicsId(),bean.getSource(),false,"1");

                            progressDialog.dismiss();


                        }else{
                            CollComicsManager.getInstance().deleteComics(bean);
                            CollComicsManager.getInstance().deleteRecord(bean.getComicsId());
                            ((CollComicsContract.Presenter) presenter).loadComicsPage(bean.getComicsId(),bean.getSource(),false,"1");
                            adapter.removeItem(bean);
                        }
                        // Runs after either branch. The grid is updated through adapter.removeItem
                        // rather than a full showBookList redraw.
                        books.remove(bean);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.nb_common_cancel), null)
                .show();

    }

    /**
     * 打开文件
     *
     * @param pos
     */
    private void openBook(final int pos) {
        // pos indexes books directly, not the grid, so 0 is the header book. A local book opens
        // only if its file exists and is non-empty; otherwise the user may confirm removal through
        // deleteBook. A network book opens without any file check.
        final CollComicsBean bean = books.get(pos);
        if (bean.getIsLocal()) {
            //是否存在
            String filePath = bean.getImageFile();
            File file = new File(filePath);
            if (file.exists() && file.length() != 0) {
                //直接阅读
                ComicsReadActivity.start(getContext(), bean, true);
            } else {
                String message = getContext().getString(R.string.nb_bookshelf_book_not_exist);
                //询问是否删除
                new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.nb_common_tip))
                        .setMessage(message)
                        .setPositiveButton(getResources().getString(R.string.nb_common_sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteBook(bean);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.nb_common_cancel), null)
                        .show();
            }

        } else {
            //直接阅读
            ComicsReadActivity.start(getContext(), books.get(pos), true);

        }
    }



    //添加尾布局
    private void addFooter(){
        // Adds the footer only once per fragment instance; later calls do nothing because
        // footerView is kept.
        if (footerView == null){
            footerView = new FooterItemView();
            adapter.addFooterView(footerView);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showCollComics(List<CollComicsBean> collBookBeans) {
        //展示书籍
        if (collBookBeans != null) {
            // A null list leaves the current shelf unchanged. Otherwise books becomes the
            // presenter's list object itself, not a copy.
            books = collBookBeans;
            showBookList(books);
        }
    }

    @Override
    public void showRemovedComics(List<CollComicsBean> collBookBeans) {

    }

    /**
     * Sets the same check state on every book and returns books itself. The states read as in
     * showBookList: 0 hides the mark, 1 is unchecked and 2 is checked.
     */
    private List<CollComicsBean>  setAllCheckNum(int checkNum){
        if (books!=null&&books.size()>0){
            for (int i = 0; i<books.size();i++){
                books.get(i).setCheckNum(checkNum);
            }
        }
        return books;
    }

    private void resetState() {
    }


    /**
     * Counts the books whose check state is 2; a null or empty list gives 0.
     */
    private int countChecked(List<CollComicsBean> books) {
        //统计选中本数
        int sel = 0;
        if (books != null && books.size() > 0) {
            for (int i = 0; i < books.size(); i++) {
                if (books.get(i).getCheckNum() == 2) {
                    sel += 1;
                }
            }
        }
        return sel;
    }

    /**
     * When every book is checked, say 3 of 3, the select-all label switches to its cancel text; an
     * empty list also matches, since 0 equals 0. With none checked the delete button is disabled
     * and grey and updateEditMode runs. Otherwise it is enabled in red and shows the count, such
     * as the delete text followed by (2).
     */
    private void updateSelectState() {
        //设置全选和删除按钮状态
        int checkedNum = countChecked(books);

        if (books.size() == checkedNum) {
            //全部选中
            if (tvSelectAll != null) {
                tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all_cancle));
            }
        } else {
            //否则 全选
            if (tvSelectAll != null) {
                tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
            }
        }

        if (checkedNum == 0) {
            if (tvDelete != null) {
                //设置删除不可点击
                tvDelete.setEnabled(false);
                tvDelete.setTextColor(getActivity().getResources().getColor(R.color.nb_text_common_l2));
                //设置标题
                tvDelete.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete));
                updateEditMode();
            }
        } else {
            if (tvDelete != null) {
                tvDelete.setEnabled(true);
                tvDelete.setTextColor(getActivity().getResources().getColor(R.color.nb_text_red_2));
                tvDelete.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete) + "(" + checkedNum + ")");
            }
        }
    }

    /**
     * A non-empty list shows the content and the grid and hides the empty view. A null or empty
     * list hides both, shows the empty view and leaves edit mode.
     */
    private void showBookList(List<CollComicsBean> books) {
        if (books != null && books.size()>0) {
            mLlContent.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            CollComicsBean lastedBook = books.get(0);
            // A null or empty path means the cover has no local copy yet, so it is cached and
            // loaded from its URL; otherwise the local file is shown.
            if (lastedBook.getImageFile()==null||lastedBook.getImageFile().equals("")||lastedBook.getImageFile().isEmpty()){
                //下载封面+展示封面
                ImageUtils.cacheComicsCover(getContext(),lastedBook,lastedBook.getCover());
                ImageUtils.loadCover(getContext(),lastedBook.getCover(),mIvPortrait);
            }else{
                //展示封面
                ImageUtils.loadLocalCover(getContext(),lastedBook.getImageFile(),mIvPortrait);
            }
            mTvTitle.setText("" + lastedBook.getName());
            mTvAuthor.setText(getActivity().getResources().getString(R.string.nb_fragment_book_author)+"："+lastedBook.getAuthor());
            if (lastedBook.getStatus()){
                mTvStatus.setText(getResources().getString(R.string.nb_fragment_book_shop_complete));
            }else{
                mTvStatus.setText(getResources().getString(R.string.nb_fragment_book_shop_serialize));
            }

            // Check state 0 hides the mark, and 1 and 2 show the unchecked and checked images. Any
            // other value leaves the image as it was.
            if (lastedBook.getCheckNum() == 0) {
                //不可点
                mIvBookCheck.setVisibility(View.GONE);
            } else if (lastedBook.getCheckNum() == 1) {
                //未选中
                mIvBookCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_choice));
                mIvBookCheck.setVisibility(View.VISIBLE);
            } else if (lastedBook.getCheckNum() == 2) {
                //选中
                mIvBookCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_choice_yes));
                mIvBookCheck.setVisibility(View.VISIBLE);
            }

            if (books.size() > 1){
                // subList gives a view over books from index 1, so grid position p matches books
                // index p + 1. With four books the grid gets indices 1 to 3.
                adapter.refreshItems(books.subList(1,books.size()));
            }else{
                adapter.refreshItems(new ArrayList<>());
            }
            addFooter();
        } else {
            // Only the flag is cleared here; the edit controls are left as they are.
            editMode = false;
            mLlContent.setVisibility(View.GONE);
            mRvContent.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);

        }
    }








    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showStatus(StatusIntegerBean status) {

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    protected CollComicsContract.Presenter newPresenter() {
        return new ComicsShelfPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf_new;
    }

    /**
     * In edit mode it swaps the tab bar for the edit bar, resets the select-all and delete texts
     * and hides continue-read; otherwise it does the reverse. It always ends with a full
     * showBookList redraw, which itself clears editMode if books is empty.
     */
    private void updateEditMode() {
        if (editMode) {
            tabLayout.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            //设置显示
            tvSelectAll.setText(getActivity().getResources().getString(R.string.nb_fragment_book_shelf_select_all));
            tvDelete.setText(getActivity().getResources().getString(R.string.nb_fragment_book_delete));
            tvDelete.setTextColor(getActivity().getResources().getColor(R.color.nb_text_common_l2));

            mBtnContinueRead.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            mBtnContinueRead.setVisibility(View.VISIBLE);
        }
        showBookList(books);
    }


    @OnClick({R.id.book_shelf_tv_add, R.id.book_btn_continue_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_shelf_tv_add:
                // The same event, code 102 with the pair (1, 2), is posted by the footer click
                // outside edit mode.
                RxBus.getInstance().post(102,new IntPair(1,2));
                break;
            case R.id.book_btn_continue_read:
                //打开书籍
                if (books!=null&&books.size()>0){
                    // Continue-read always opens the header book, index 0 of books.
                    openBook(0);
                }

                break;
        }
    }




    /**
     * Used for header deletes and for local files that have gone missing. It skips books without
     * an image path. Otherwise it removes the file if present, the comic, its record and its
     * folder by source and id, and calls loadComicsPage for the same comic. Then it drops the book
     * from books and redraws the whole shelf.
     */
    private void deleteBook(CollComicsBean bean) {
        if (bean.getImageFile()==null){
            return;
        }
        //删除文件
        File file = new File(bean.getImageFile());
        if (file.exists()) {
            file.delete();
        }
        CollComicsManager.getInstance().deleteComics(bean);
        CollComicsManager.getInstance().deleteRecord(bean.getComicsId());
        //删除章节目录
        CollComicsManager.getInstance().deleteComicsFolder(bean.getSource(), bean.getComicsId());

        ((CollComicsContract.Presenter) presenter).loadComicsPage(bean.getComicsId(),bean.getSource(),false,"1");
        books.remove(bean);
        showBookList(books);
    }

    /**
     * The footer row that addFooter adds once. onBindView does nothing, so the footer holds no
     * per-bind state, and its click is ignored while editMode is set.
     */
    class FooterItemView implements WholeAdapter.ItemView {

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_book_shelf, parent, false);
            view.setOnClickListener(vm -> onFooterClick(vm));
            return view;
        }

        @Override
        public void onBindView(View view) {

        }
        
        private void onFooterClick(View view) {
            if (!editMode) {
                RxBus.getInstance().post(102,new IntPair(1,2));
            }
        }
    }
}

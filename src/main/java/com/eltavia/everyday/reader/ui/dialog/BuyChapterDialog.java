/*
 * Shows a bottom-anchored dialog for buying locked chapters of one book in bulk, starting at a
 * given chapter index. Picking one of five batch options in a grid runs updatePrice, which
 * collects the ids of chapters that are not readable, applies the partial or whole-book discount
 * read from SharedPrefs and compares the charge with the stored user balance to show either the
 * confirm button or the top-up buttons. Confirming hands the option and the id string to the
 * DataCallback, and topping up plays a rewarded video whose reward message triggers a status
 * request, a re-login and a new price.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;

import com.pridario.book.reader.free.R;
import com.ironsource.mediationsdk.IronSource;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.RewardedVideoManager;
import com.eltavia.everyday.reader.callback.ActionCallback;
import com.eltavia.everyday.reader.callback.DataCallback;
import com.eltavia.everyday.reader.callback.ItemSelectListener;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterDesBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.ui.adapter.newadpter.BuyChapterDesAdapter;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerGridItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量购买章节
 */
public class BuyChapterDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because initView casts it to reach the window manager.
     */
    private Context context;
    private DataCallback listener;
    /**
     * Batch sizes offered in the grid; BUY_CHAPTER_WHOLE is -1 so updatePrice can tell the
     * whole-book option apart from any real count.
     */
    private static final int BUY_CHAPTER_ONE = 1;
    private static final int BUY_CHAPTER_FIVE = 5;
    private static final int BUY_CHAPTER_TEN = 10;
    private static final int BUY_CHAPTER_FIFTY = 50;
    private static final int BUY_CHAPTER_WHOLE = -1;

    /**
     * Values for buyMode; this dialog only tests TYPE_RECHARGE, in initView, to open in the top-up
     * state.
     */
    public static int TYPE_BUY = 1;
    public static int TYPE_RECHARGE = 2;

    /**
     * Discount multipliers kept as decimal strings from SharedPrefs and turned into BigDecimal
     * rates in initView.
     */
    private String partialDiscount;
    private String allDiscount;
    private CollBookBean collBook;
    /**
     * Stored copy of the book from CollBookManager; it is only checked for null before the book is
     * written back on an auto-buy click.
     */
    private CollBookBean bookSetting;

    /**
     * Option currently chosen in the grid, or null after the adapter reports a deselection, which
     * makes updatePrice return early.
     */
    private BuyChapterDesBean selectedDes;


    private CompositeDisposable unusedBuilder;

    private List<BuyChapterDesBean> desList = new ArrayList<>();
    private List<BookChapterBean> chapters = new ArrayList<>();
    /**
     * -1 means no current chapter, and updatePrice returns early on it.
     */
    private int chapterIndex = -1;
    /**
     * Running sum of the selected chapters' prices, rebuilt from zero on each updatePrice call.
     */
    private double totalAmount = 0;
    /**
     * Ids of the chapters to buy, each followed by a space, such as "12 13 14 "; this string goes
     * to the listener on confirm.
     */
    private StringBuilder chapterIds = null;
    private BigDecimal priceTotal = null;
    /**
     * Undiscounted sum as a BigDecimal, built from the printed form of totalAmount.
     */
    private BigDecimal totalPrice = null;
    private BigDecimal allDiscountRate = null;
    private BigDecimal partialDiscountRate = null;
    /**
     * Discounted charge, truncated toward zero by intValue: a total of 15 at rate 0.95 gives
     * 14.25, charged as 14.
     */
    private int chargeAmount = 0;
    private int buyMode = 0;
    /**
     * Holds the capped chapter count shown in the label when a batch runs past the book's end; in
     * the normal branch it serves as a countdown.
     */
    private int remainingChapters = 0;
    private BuyChapterDesAdapter desAdapter;
    /**
     * Read once in initView; updatePrice reads the user again instead of using this field.
     */
    private UserBean user;
    private RewardedVideoManager adLoader;
    /**
     * Mirrors the auto-buy checkbox whenever its click reaches onClick.
     */
    public boolean autoBuy;

    protected BuyChapterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public BuyChapterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * The only constructor that supplies chapters and a starting index, both of which initView
     * needs because it reads the chapter at chapterIndex.
     */
    public BuyChapterDialog(@NonNull Context context, CollBookBean collBook, List<BookChapterBean> chapters, int chapterIndex, int buyMode) {
        super(context);
        this.context = context;
        this.collBook = collBook;
        this.chapters = chapters;
        this.chapterIndex = chapterIndex;
        this.buyMode = buyMode;
        initView();
    }

    public int getBuyMode() {
        return buyMode;
    }

    public void setBuyMode(int buyMode) {
        this.buyMode = buyMode;
    }

    /**
     * Receives the confirm, welfare and reward-status events; each call site checks for null, so
     * the dialog still works without one.
     */
    public void setListener(DataCallback listener) {
        this.listener = listener;
    }

    /**
     * These views are assigned by findViewById in initView.
     */
    @BindView(R.id.buy_chapter_dialog_tv_chapter_name)
    TextView mTvChapterName;
    @BindView(R.id.buy_chapter_dialog_iv_note)
    ImageView mIvNote;
    @BindView(R.id.buy_chapter_dialog_tv_vip)
    TextView mTvVip;
    @BindView(R.id.buy_chapter_dialog_tv_charge_des)
    TextView mTvChargeDes;
    @BindView(R.id.buy_chapter_dialog_tv_choose_chapter_des)
    TextView mTvChooseChapterDes;
    @BindView(R.id.buy_chapter_dialog_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.buy_chapter_dialog_tv_charge_number)
    TextView mTvChargeNumber;
    @BindView(R.id.buy_chapter_dialog_tv_total_number)
    TextView mTvTotalNumber;
    @BindView(R.id.buy_chapter_dialog_btn_sure)
    Button mBtnSure;
    @BindView(R.id.buy_chapter_dialog_btn_go_recharge)
    Button mBtnGoRecharge;
    @BindView(R.id.buy_chapter_dialog_btn_go_welfare)
    Button mBtnGoWelfare;
    @BindView(R.id.buy_chapter_dialog_cb_automatic)
    CheckBox mCbAutomatic;
    @BindView(R.id.buy_chapter_dialog_tv_order_des)
    TextView mTvOrderDes;
    @BindView(R.id.buy_chapter_dialog_ll_order_des)
    LinearLayout mLlOrderDes;

    /**
     * Runs from every constructor after its fields are set, because it reads collBook, chapters,
     * chapterIndex and buyMode.
     */
    private void initView() {
        setContentView(R.layout.buy_chapter_dialog);
        setCancelable(true);
        Window window = getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full width, content height, pinned to the bottom of the screen.
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        wLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        //取出部分购买折扣
        if (SharedPrefs.getInstance().getString("discountPartial") != null && SharedPrefs.getInstance().getString("discountPartial").length() > 0) {
            partialDiscount = SharedPrefs.getInstance().getString("discountPartial");
        } else {
            partialDiscount = "1.0";
        }
        partialDiscountRate = new BigDecimal(partialDiscount);
        //取出全本购买折扣
        if (SharedPrefs.getInstance().getString("discountAll") != null && SharedPrefs.getInstance().getString("discountAll").length() > 0) {
            allDiscount = SharedPrefs.getInstance().getString("discountAll");
        } else {
            allDiscount = "0.95";
        }
        allDiscountRate = new BigDecimal(allDiscount);
        //读取用户数据
        user = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
        mTvChapterName = findViewById(R.id.buy_chapter_dialog_tv_chapter_name);
        mIvNote = findViewById(R.id.buy_chapter_dialog_iv_note);
        mTvVip = findViewById(R.id.buy_chapter_dialog_tv_vip);
        mTvChargeDes = findViewById(R.id.buy_chapter_dialog_tv_charge_des);
        mTvChooseChapterDes = findViewById(R.id.buy_chapter_dialog_tv_choose_chapter_des);
        mRecyclerView = findViewById(R.id.buy_chapter_dialog_RecyclerView);
        mTvChargeNumber = findViewById(R.id.buy_chapter_dialog_tv_charge_number);
        mTvTotalNumber = findViewById(R.id.buy_chapter_dialog_tv_total_number);
        mBtnSure = findViewById(R.id.buy_chapter_dialog_btn_sure);
        mBtnGoRecharge = findViewById(R.id.buy_chapter_dialog_btn_go_recharge);
        mBtnGoWelfare = findViewById(R.id.buy_chapter_dialog_btn_go_welfare);
        mCbAutomatic = findViewById(R.id.buy_chapter_dialog_cb_automatic);
        mTvOrderDes = findViewById(R.id.buy_chapter_dialog_tv_order_des);
        mLlOrderDes = findViewById(R.id.buy_chapter_dialog_ll_order_des);

        // The price views are bound just above because initAdapter already calls updatePrice for
        // the first option.
        initAdapter();
        // Throws if chapterIndex lies outside chapters, so -1 is not accepted here.
        mTvChapterName.setText(chapters.get(chapterIndex).getChapterName());
        mBtnGoWelfare.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnGoRecharge.setOnClickListener(this);
        mCbAutomatic.setOnClickListener(this);
        // The auto-buy row and the mode-specific buttons are set only for a book with an id;
        // otherwise the row is hidden and the buttons keep the state updatePrice gave them.
        if (collBook != null && collBook.getBookId() != null) {
            mLlOrderDes.setVisibility(View.VISIBLE);
            // The auto-buy flag is stored in SharedPrefs under the book id itself and defaults to
            // off.
            if (SharedPrefs.getInstance().getBoolean(collBook.getBookId(), false)) {
                mCbAutomatic.setChecked(true);
            } else {
                mCbAutomatic.setChecked(false);
            }
            //从数据库获取收藏信息
            bookSetting = CollBookManager.getInstance().findBook(collBook.getBookId());
            // This listener replaces the one set to this dialog above, so for a book with an id
            // the checkbox click persists the flag here instead of reaching onClick.
            mCbAutomatic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存是否自动购买到sp中
                    if (mCbAutomatic.isChecked()) {
                        SharedPrefs.getInstance().putBoolean(collBook.getBookId(), true);
                    } else {
                        SharedPrefs.getInstance().putBoolean(collBook.getBookId(), false);
                    }
                    //保存小说到数据库
                    if (bookSetting != null) {
                        CollBookManager.getInstance().updateBook(collBook);
                    }
                }
            });
            // Runs after initAdapter's updatePrice, so a recharge-mode dialog replaces any
            // computed price text with the insufficient-balance message.
            if (buyMode == TYPE_RECHARGE) {
                mTvChargeNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_ruyu_insufficient_balance));
                mBtnSure.setVisibility(View.GONE);
                mBtnGoRecharge.setVisibility(View.VISIBLE);
                mBtnGoWelfare.setVisibility(View.VISIBLE);
            } else {
                mBtnSure.setVisibility(View.VISIBLE);
                mBtnGoRecharge.setVisibility(View.GONE);
                mBtnGoWelfare.setVisibility(View.GONE);
            }
        } else {
            mLlOrderDes.setVisibility(View.GONE);
        }
    }

    /**
     * Options are added as one, five, ten, fifty and whole book, and the grid has 5 columns so
     * they sit in a single row; the first option starts checked.
     */
    private void initAdapter() {
        //一章
        BuyChapterDesBean oneChapter = new BuyChapterDesBean("1\u7ae0", BUY_CHAPTER_ONE);
        oneChapter.setCheck(true);
        desList.add(oneChapter);
        //后五章
        BuyChapterDesBean fiveChapters = new BuyChapterDesBean("\u540e5\u7ae0", BUY_CHAPTER_FIVE);
        desList.add(fiveChapters);
        //后十章
        BuyChapterDesBean tenChapters = new BuyChapterDesBean("\u540e10\u7ae0", BUY_CHAPTER_TEN);
        desList.add(tenChapters);
        //后五十章
        BuyChapterDesBean fiftyChapters = new BuyChapterDesBean("\u540e50\u7ae0", BUY_CHAPTER_FIFTY);
        desList.add(fiftyChapters);
        //全本
        BuyChapterDesBean wholeBook = new BuyChapterDesBean("\u6574\u672c", BUY_CHAPTER_WHOLE);
        desList.add(wholeBook);

        //初始化
        desAdapter = new BuyChapterDesAdapter(context, desList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(desAdapter);
        //点击事件
        desAdapter.setOnItemCheckListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(View v, int position, boolean enable) {
                // Only an enabled selection triggers repricing; a deselection just clears
                // selectedDes and leaves chapterIds and the labels from the previous calculation.
                if (enable) {
                    selectedDes = desList.get(position);
                    selectedDes.setCheck(enable);
                    updatePrice();
                } else {
                    selectedDes = null;
                }
            }
        });
        // Selects the pre-checked first option and prices it, so the dialog opens with a
        // one-chapter quote.
        selectedDes = desList.get(0);
        updatePrice();
        /**
         * 激励视频广告
         */
        if (adLoader == null) {
            adLoader = new RewardedVideoManager();
            adLoader.setRewardCallback(new ActionCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onMessage(String s) {
                    if (s.contains(AdConfig.defaultRewardedVideoPlacement + "")) {
                        requestBuyStatus();
                    }
                }

                @Override
                public void onFinish(boolean b) {
                }

                @Override
                public void onFail(String s) {

                }
            });
        }
    }

    /**
     * Recomputes what the current option costs and switches the buttons; the user is read fresh on
     * each call so a balance stored since the dialog opened is used.
     */
    private void updatePrice() {
        UserBean bean = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
        if (selectedDes == null) {
            return;
        }
        if (chapters == null) {
            return;
        }
        if (chapterIndex == -1) {
            return;
        }
        // Totals and ids start over on each call, while chargeAmount is only overwritten when the
        // option is checked.
        totalAmount = 0;
        chapterIds = null;
        chapterIds = new StringBuilder();
        if (selectedDes.isCheck()) {
            // Whole book scans every chapter from the first, not from chapterIndex, and adds each
            // one that is not readable.
            if (selectedDes.getChapterNums() == BUY_CHAPTER_WHOLE) {
                //全本购买
                for (int i = 0; i < chapters.size(); i++) {
                    if (!chapters.get(i).getReadAble()) {
                        chapterIds.append(chapters.get(i).getChapterId() + " ");
                        totalAmount += chapters.get(i).getPrice();
                    }
                }
                totalPrice = new BigDecimal(totalAmount + "");
                chargeAmount = totalPrice.multiply(allDiscountRate).intValue();
            } else if (selectedDes.getChapterNums() > (chapters.size() - chapterIndex)) {
                //初始选择章节小于选择购买的章节数
                ToastUtils.showToast(context.getResources().getString(R.string.nb_buy_chapter_more_choose_chapters));
                remainingChapters = chapters.size() - chapterIndex;
                for (int i = chapterIndex; i < chapters.size(); i++) {
                    if (!chapters.get(i).getReadAble()) {
                        chapterIds.append(chapters.get(i).getChapterId() + " ");
                        totalAmount += chapters.get(i).getPrice();
                    }
                }
                totalPrice = new BigDecimal(totalAmount + "");
                chargeAmount = totalPrice.multiply(partialDiscountRate).intValue();
            } else {
                //购买部分章节
                remainingChapters = selectedDes.getChapterNums();
                for (int i = chapterIndex; i < chapters.size(); i++) {
                    if (!chapters.get(i).getReadAble()) {
                        if (remainingChapters > 0) {
                            chapterIds.append(chapters.get(i).getChapterId() + " ");
                            totalAmount += chapters.get(i).getPrice();
                            remainingChapters--;
                        }
                    }
                }
                totalPrice = new BigDecimal(totalAmount + "");
                chargeAmount = totalPrice.multiply(partialDiscountRate).intValue();
            }
        }
        // The balance must be strictly greater than the charge; an equal balance, or no stored
        // user, shows the insufficient-balance state.
        if (bean != null && bean.getCurrency() > chargeAmount) {
            mTvTotalNumber.setVisibility(View.VISIBLE);
            mBtnSure.setVisibility(View.VISIBLE);
            mBtnGoRecharge.setVisibility(View.GONE);
            mBtnGoWelfare.setVisibility(View.GONE);
            // The same three-way test as the calculation picks the label: whole book shows only
            // the charge, the overrun case shows the capped count, and otherwise the option's own
            // count is shown.
            if (selectedDes.getChapterNums() == BUY_CHAPTER_WHOLE) {
                mTvChargeNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_charge_number_whole, chargeAmount + ""));
                mTvTotalNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_total_number, totalPrice + ""));
            } else if (selectedDes.getChapterNums() > (chapters.size() - chapterIndex)) {
                mTvChargeNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_charge_number, remainingChapters + "", chargeAmount + ""));
                mTvTotalNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_total_number, totalPrice + ""));
            } else {
                mTvChargeNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_charge_number, selectedDes.getChapterNums() + "", chargeAmount + ""));
                mTvTotalNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_total_number, totalPrice + ""));
            }
        } else {
            mTvChargeNumber.setText(context.getResources().getString(R.string.nb_buy_chapter_ruyu_insufficient_balance));
            mBtnSure.setVisibility(View.GONE);
            mTvTotalNumber.setVisibility(View.GONE);
            mBtnGoRecharge.setVisibility(View.VISIBLE);
            mBtnGoWelfare.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_chapter_dialog_btn_go_welfare:
                if (listener != null) {
                    // The welfare button only notifies the listener through onComplete, leaving
                    // the next screen to the caller.
                    listener.onComplete();
                }
                break;
            case R.id.buy_chapter_dialog_btn_go_recharge:
                showRewardVideo();
                break;
            case R.id.buy_chapter_dialog_btn_sure:
                if (listener != null) {
                    // Sends the current option with the id string from the last updatePrice run.
                    listener.onDataLoaded(selectedDes, chapterIds.toString());
                }
                break;
            case R.id.buy_chapter_dialog_cb_automatic:
                if (mCbAutomatic.isChecked()) {
                    autoBuy = true;
                } else {
                    autoBuy = false;
                }
                break;
        }
    }

    /**
     * Plays the default placement only if the SDK reports a video ready, otherwise shows a toast;
     * the reward arrives later through the callback set in initAdapter.
     */
    private void showRewardVideo() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(AdConfig.defaultRewardedVideoPlacement);
        } else {
            ToastUtils.showToast(context.getResources().getString(R.string.nb_welfare_center_video_ad_load_fill));
        }
    }

    @SuppressLint("NewApi")
    private void requestBuyStatus() {
        // The current time in milliseconds is encrypted and Base64-encoded by AesUtils and sent as
        // the request argument.
        String timeStamp = System.currentTimeMillis() + "";
        try {
            // Network work runs on the io scheduler and results return on the main thread, where
            // handleBuyResult may update views through updatePrice; exceptions thrown while
            // building the request are caught below, while failures of the request itself go to
            // handleError.
            RemoteRepository.getInstance().getUnbindStatus(AesUtils.encryptToBase64(timeStamp.getBytes(), AesUtils.aesKey))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(statusIntegerBean -> {
                        handleBuyResult(statusIntegerBean);
                    }, throwable -> {
                        handleError(throwable);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is told of every response; only a code containing "00000" leads to a re-login
     * with the value stored under "gaid" and a fresh price.
     */
    private void handleBuyResult(StatusIntegerBean bean) throws Exception {
        if (listener != null) {
            listener.onStatusChanged(bean);
        }
        if (bean != null && bean.getRCode().contains("00000")) {
            DeviceUtils.loginUser(context, SharedPrefs.getInstance().getString("gaid"));
            updatePrice();
        }
    }

    /**
     * Stream errors are only logged.
     */
    private static void handleError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }
}

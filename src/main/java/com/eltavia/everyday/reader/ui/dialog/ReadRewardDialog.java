/*
 * Shows a dialog at the bottom of the screen with a transparent background that offers to continue
 * reading by watching a video, through the ruyu purchase or through a membership, plus a close
 * button. Every constructor ends by calling initView, which sizes the window, sends each button's
 * clicks to onClick and chooses which buttons are visible from type. onClick turns each action
 * button into one PageCallback call on the listener given to setListener. Only the close button
 * dismisses the dialog itself.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.callback.PageCallback;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import java.util.List;

public class ReadRewardDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.btn_cancel)
    ImageView mBtnCancel;
    @BindView(R.id.btn_video)
    RelativeLayout mBtnVideo;
    @BindView(R.id.btn_buy_ruyu)
    RelativeLayout mBtnBuyRuyu;

    private Context context;
    /**
     * Only initView reads this, so the constructor's value decides which buttons show. Calling
     * setType later changes what getType returns but not what is displayed.
     */
    private int type = 1;//1 default  2 不显示观看广告
    RelativeLayout btnBuyMember;
    TextView tvVideo;
    TextView tvBuyRuyu;

    public ReadRewardDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ReadRewardDialog(@NonNull Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initView();
    }

    protected ReadRewardDialog(@NonNull Context context,
                               boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public void setListener(PageCallback listener) {
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PageCallback getListener() {
        return listener;
    }

    /**
     * May stay null, and in that case onClick ignores the three action buttons.
     */
    private PageCallback listener;

    private void initView() {
        setContentView(R.layout.read_reward_dialog);
        setCancelable(true);

        Window dialogWindow = getWindow();
        // Requires context to be an Activity, because it is cast to one to read the screen size.
        // Any other Context throws ClassCastException.
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // For example, a 2000-pixel-tall screen gives a height of 1400 pixels, and the int cast
        // drops any fraction.
        p.height = (int) (d.heightPixels * 0.7); // 高度设置为屏幕的0.7
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度

        dialogWindow.setGravity(Gravity.BOTTOM);//位置
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The views are looked up here directly from the content set above, so these fields are
        // filled even without the binding class.
        mBtnCancel = (ImageView) findViewById(R.id.btn_cancel);
        mBtnVideo = (RelativeLayout) findViewById(R.id.btn_video);
        mBtnBuyRuyu = (RelativeLayout) findViewById(R.id.btn_buy_ruyu);
        tvBuyRuyu = (TextView) findViewById(R.id.tv_buy_ruyu);

        tvVideo = (TextView) findViewById(R.id.tv_video);
        btnBuyMember = findViewById(R.id.btn_buy_member);

        mBtnCancel.setOnClickListener(this);
        mBtnVideo.setOnClickListener(this);
        mBtnBuyRuyu.setOnClickListener(this);
        btnBuyMember.setOnClickListener(this);

        // A stored count of 0, which is also the result when the key is absent, falls back to
        // AdConfig.chapterAdInterval. A stored 3 puts 3 into the read_chapter_watch_video text.
        if (SharedPrefs.getInstance().getInt("UnlockChapterNum", 0) == 0) {
            tvVideo.setText(context.getResources().getString(R.string.read_chapter_watch_video, AdConfig.chapterAdInterval));
        } else {
            tvVideo.setText(context.getResources().getString(R.string.read_chapter_watch_video, SharedPrefs.getInstance().getInt("UnlockChapterNum", 0)));
        }

        // A type other than 1 or 2 leaves every button's visibility as the layout defines it.
        if (type == 1) {
            mBtnVideo.setVisibility(View.VISIBLE);
            mBtnBuyRuyu.setVisibility(View.VISIBLE);
            btnBuyMember.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            mBtnVideo.setVisibility(View.GONE);
            mBtnBuyRuyu.setVisibility(View.VISIBLE);
            btnBuyMember.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The video button calls onPageStart, ruyu calls onPageEnd and membership calls
        // onPageError. None of these closes the dialog, so the listener must call dismiss if it
        // should close.
        switch (v.getId()) {
            case R.id.btn_video:
                if (listener != null)
                    listener.onPageStart();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_buy_ruyu:
                if (listener != null)
                    listener.onPageEnd();

                break;

            case R.id.btn_buy_member:
                if (listener != null)
                    listener.onPageError();
                break;

        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

}

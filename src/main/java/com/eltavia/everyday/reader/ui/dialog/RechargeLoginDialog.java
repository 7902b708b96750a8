/*
 * Shows a centered login prompt that cannot be cancelled, built from a layout inside the
 * constructor. Each constructor stores the context and runs initView, which sizes the window to
 * the display width, looks up nine views and routes clicks from three of them to onClick. Cancel
 * dismisses the dialog, and the two buttons report to the OpenCloseCallback set with
 * setLoginListener: one calls onOpen and the other calls onClose. Neither button closes the
 * dialog.
 */
package com.eltavia.everyday.reader.ui.dialog;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.OpenCloseCallback;

import java.util.List;

public class RechargeLoginDialog extends Dialog implements View.OnClickListener {
    /**
     * initView assigns all nine views by id. Only the cancel image and the two buttons get click
     * listeners here.
     */
    @BindView(R.id.member_login_dialog_iv_title_left)
    ImageView mDialogIvTitleLeft;
    @BindView(R.id.member_login_dialog_btn_cancel)
    ImageView mDialogBtnCancel;
    @BindView(R.id.member_login_dialog_iv_ruyu)
    ImageView mDialogIvRuyu;
    @BindView(R.id.member_login_dialog_tv_reward)
    TextView mDialogTvReward;
    @BindView(R.id.member_login_dialog_btn_facebook)
    Button mDialogBtnFacebook;
    @BindView(R.id.member_login_dialog_btn_twitter)
    Button mDialogBtnTwitter;
    @BindView(R.id.member_login_dialog_center_layout)
    LinearLayout mDialogCenterLayout;
    @BindView(R.id.member_login_dialog_iv_title_right)
    ImageView mDialogIvTitleRight;
    @BindView(R.id.member_login_dialog_title)
    TextView mDialogTitle;

    /**
     * Must be an Activity, because initView casts it to read the display metrics; any other
     * context throws ClassCastException.
     */
    private Context context;
    /**
     * Null until setLoginListener runs; both button cases check for this, so their clicks are
     * ignored before then.
     */
    private OpenCloseCallback loginListener;

    public RechargeLoginDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RechargeLoginDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    protected RechargeLoginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public void setLoginListener(OpenCloseCallback loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    /**
     * Called from every constructor, so the dialog is laid out and wired before show().
     */
    private void initView() {

        setContentView(R.layout.member_loginin_dialog);

        // The back key and outside touches are disabled, so cancel is the only way to dismiss.
        setCancelable(false);
        Window window = getWindow();
        // Filled by the getMetrics call below and used only for the width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Uses the display's full pixel width, e.g. 1080 on a 1080-pixel-wide screen; the factor
        // of 1 leaves it unchanged.
        params.width= outMetrics.widthPixels * 1;
        window.setGravity(Gravity.CENTER);

        mDialogIvTitleLeft = findViewById(R.id.member_login_dialog_iv_title_left);
        mDialogBtnCancel = findViewById(R.id.member_login_dialog_btn_cancel);
        mDialogIvRuyu = findViewById(R.id.member_login_dialog_iv_ruyu);
        mDialogTvReward = findViewById(R.id.member_login_dialog_tv_reward);
        mDialogBtnFacebook = findViewById(R.id.member_login_dialog_btn_facebook);
        mDialogBtnTwitter = findViewById(R.id.member_login_dialog_btn_twitter);
        mDialogCenterLayout = findViewById(R.id.member_login_dialog_center_layout);
        mDialogIvTitleRight = findViewById(R.id.member_login_dialog_iv_title_right);
        mDialogTitle = findViewById(R.id.member_login_dialog_title);

        mDialogBtnCancel.setOnClickListener(this);
        mDialogBtnFacebook.setOnClickListener(this);
        mDialogBtnTwitter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_login_dialog_btn_cancel:
                dismiss();
                break;
            // Calls onOpen and leaves the dialog showing.
            case R.id.member_login_dialog_btn_facebook:
                if (loginListener != null) {
                    loginListener.onOpen();
                }
                break;
            // Calls onClose and leaves the dialog showing.
            case R.id.member_login_dialog_btn_twitter:
                if (loginListener != null) {
                    loginListener.onClose();
                }
                break;
            default:
                break;
        }
    }

}

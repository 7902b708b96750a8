/*
 * Shows a centered, full-width dialog that cannot be cancelled, with a close image and a "get now"
 * button. Each constructor stores the context and then runs initView, which inflates the layout,
 * sizes the window, looks up both views and sends their clicks to onClick. Close dismisses the
 * dialog; "get now" calls the optional SwipeCallback set through setGiftListener.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.SwipeCallback;

import java.util.List;

public class RechargeGiftDialog extends Dialog implements View.OnClickListener {
    /**
     * initView fills both fields by id, so they are set once any constructor returns.
     */
    @BindView(R.id.gift_dialog_btn_cancel)
    ImageView mDialogBtnCancel;
    @BindView(R.id.gift_dialog_btn_get_now)
    Button mDialogBtnGetNow;

    /**
     * Must be an Activity, because initView casts it to reach the window manager; any other
     * context throws ClassCastException.
     */
    private Context context;
    /**
     * Null until setGiftListener runs; onClick checks for this, so "get now" clicks before then do
     * nothing.
     */
    private SwipeCallback giftListener;

    public RechargeGiftDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RechargeGiftDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    protected RechargeGiftDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public void setGiftListener(SwipeCallback giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    /**
     * Runs from every constructor after super, so layout, window size and click routing are in
     * place before show().
     */
    private void initView() {

        setContentView(R.layout.recharge_gift_dialog);

        // The back key and outside touches no longer close the dialog, so the cancel image is the
        // only way to dismiss it.
        setCancelable(false);
        Window window = getWindow();
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        // Colour 0 is fully transparent, so only what the layout draws is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        mDialogBtnCancel = findViewById(R.id.gift_dialog_btn_cancel);
        mDialogBtnGetNow = findViewById(R.id.gift_dialog_btn_get_now);
        mDialogBtnCancel.setOnClickListener(this);
        mDialogBtnGetNow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_dialog_btn_cancel:
                dismiss();
                break;
            // Does not dismiss, so the dialog stays showing after the callback returns.
            case R.id.gift_dialog_btn_get_now:
                if (giftListener != null) {
                    giftListener.onSwipeStart();
                }
            default:
                break;
        }
    }
}

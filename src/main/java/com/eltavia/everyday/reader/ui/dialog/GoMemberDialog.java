/*
 * Shows a centered, non-cancelable dialog from the go_member_dialog layout, with a close icon and
 * a get-now button whose ids begin with gift_dialog. Each constructor stores the context and calls
 * setupView, which sets the layout, adjusts the window attributes, looks up both buttons and
 * routes their clicks to onClick. Close dismisses the dialog. Get-now calls the SwipeCallback if
 * one was set and otherwise does nothing.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.SwipeCallback;

import java.util.List;

public class GoMemberDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.gift_dialog_btn_cancel)
    ImageView mDialogBtnCancel;
    @BindView(R.id.gift_dialog_btn_get_now)
    Button mDialogBtnGetNow;
    private Context context;
    /**
     * Read at click time, so setCallback can be called at any point before the user taps get-now.
     */
    private SwipeCallback callback;

    public GoMemberDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public GoMemberDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupView();
    }

    protected GoMemberDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setupView();
    }



    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs an Activity context, because the cast to Activity for the display metrics throws for
     * any other Context.
     */
    private void setupView() {
        setContentView(R.layout.go_member_dialog);

        setCancelable(false);
        Window window = this.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        int h = metrics.heightPixels;
        // Height wraps the content and width fills the parent, rather than using fractions of the
        // screen.
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        int w = metrics.widthPixels;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Both buttons are found directly in the content view, so clicks are handled as soon as
        // the constructor returns.
        mDialogBtnCancel = findViewById(R.id.gift_dialog_btn_cancel);
        mDialogBtnGetNow = findViewById(R.id.gift_dialog_btn_get_now);
        mDialogBtnCancel.setOnClickListener(this);
        mDialogBtnGetNow.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both buttons share this listener. Ids other than the two buttons fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.gift_dialog_btn_cancel:
                this.dismiss();
                break;
            case R.id.gift_dialog_btn_get_now:
                if (callback != null) {
                    callback.onSwipeStart();
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }

}

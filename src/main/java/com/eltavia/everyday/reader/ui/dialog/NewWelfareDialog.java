/*
 * Shows a centered, non-cancelable dialog from the new_welfare_dialog layout, with a close icon
 * and a get-now button. Every constructor stores the context and runs setupView, which sets the
 * layout, sizes the window attributes from the activity's screen, looks up the two buttons and
 * routes their clicks to onClick. Close dismisses the dialog. Get-now only calls the
 * SwipeCallback, if one was set.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.SwipeCallback;

import java.util.List;

public class NewWelfareDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.new_welfare_dialog_btn_cancel)
    ImageView mDialogBtnCancel;
    @BindView(R.id.new_welfare_dialog_btn_get_now)
    Button mDialogBtnGetNow;
    @BindView(R.id.new_welfare_dialog_tv_new_member)
    TextView mDialogTvNewMember;
    @BindView(R.id.new_welfare_dialog_tv_get_task_ruyu_vip)
    TextView mDialogTvGetTaskRuyuVip;
    private Context context;
    /**
     * Read at click time, so setCallback may be called after construction.
     */
    private SwipeCallback callback;

    public NewWelfareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public NewWelfareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupView();
    }

    protected NewWelfareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setupView();
    }



    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    /**
     * The context is cast to Activity for the display metrics, so a constructor given any other
     * Context throws ClassCastException here.
     */
    private void setupView() {
        setContentView(R.layout.new_welfare_dialog);

        setCancelable(false);
        Window window = this.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // Fractions of the screen: 0.9 of the width and 0.6 of the height, for example 648 by 768
        // on a 720 by 1280 display.
        p.height = (int) (metrics.heightPixels*0.6);
        p.width = (int) (metrics.widthPixels*0.9);
        // No background drawable is set, so the window keeps the background its theme gives it.
        window.setGravity(Gravity.CENTER);

        // These two buttons are the only views whose behavior the dialog controls, so only they
        // are looked up here.
        mDialogBtnCancel = findViewById(R.id.new_welfare_dialog_btn_cancel);
        mDialogBtnGetNow = findViewById(R.id.new_welfare_dialog_btn_get_now);

        mDialogBtnCancel.setOnClickListener(this);
        mDialogBtnGetNow.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both buttons share this listener. Any other id is ignored.
        switch (view.getId()) {
            case R.id.new_welfare_dialog_btn_cancel:
                this.dismiss();
                break;
            case R.id.new_welfare_dialog_btn_get_now:
                // With no callback set, tapping get-now has no effect and the dialog stays open.
                if (callback != null) {
                    callback.onSwipeStart();
                }
                break;
        }
    }

    /**
     * Left empty: the dialog does not handle pointer capture or keyboard shortcuts.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }

}

/*
 * Shows a centered, non-cancelable dialog with a DrainageBean.ModelBean explanation, a close icon
 * and a get-now button. Every constructor stores the context and runs setupView, which sets the
 * layout, sizes the window from the activity's screen, looks up the views and routes both buttons
 * to onClick. Close dismisses the dialog. Get-now only calls the SwipeCallback set through
 * setCallback and leaves dismissal to that callback's owner.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.SwipeCallback;
import com.eltavia.everyday.reader.model.beans.newbean.DrainageBean;

import java.util.List;

public class DrainageDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.drainage_dialog_tv_title)
    TextView mDialogTvTitle;
    @BindView(R.id.drainage_dialog_tv_content)
    TextView mDialogTvContent;
    @BindView(R.id.drainage_dialog_btn_cancel)
    ImageView mDialogBtnCancel;
    @BindView(R.id.drainage_dialog_btn_get_now)
    Button mDialogBtnGetNow;
    private Context context;
    private SwipeCallback callback;
    /**
     * Supplies the text and the close-icon rule. The other two constructors leave it null, and
     * then setupView stops after wiring the buttons.
     */
    DrainageBean.ModelBean model;

    /**
     * The model is assigned before setupView because setupView reads it to fill the content text.
     */
    public DrainageDialog(@NonNull Context context, DrainageBean.ModelBean model) {
        super(context);
        this.context = context;
        this.model = model;
        setupView();
    }

    public DrainageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupView();
    }

    protected DrainageDialog( @NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setupView();
    }

    /**
     * The listener reads this field at click time, so it can be set after construction. With no
     * callback set, get-now does nothing.
     */
    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    /**
     * The context is cast to Activity to read display metrics, so a constructor given any other
     * Context throws ClassCastException here.
     */
    private void setupView() {
        setContentView(R.layout.drainage_dialog);

        setCancelable(false);
        Window window = this.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // Fractions of the screen: on a 1080 by 1920 display the attributes receive 972 wide and
        // 1152 high.
        p.height = (int) (metrics.heightPixels*0.6);
        p.width = (int) (metrics.widthPixels*0.9);
        window.setGravity(Gravity.CENTER);
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Views are found directly in the content view set above, so the listeners are in place
        // when the constructor returns.
        mDialogTvTitle = findViewById(R.id.drainage_dialog_tv_title);
        mDialogTvContent = findViewById(R.id.drainage_dialog_tv_content);
        mDialogBtnCancel = findViewById(R.id.drainage_dialog_btn_cancel);
        mDialogBtnGetNow = findViewById(R.id.drainage_dialog_btn_get_now);
        mDialogBtnCancel.setOnClickListener(this);
        mDialogBtnGetNow.setOnClickListener(this);

        if (model == null) return;
        // String concatenation turns whatever getExplanation returns into text before it is set.
        mDialogTvContent.setText("" + model.getExplanation());
        // When the model requires the offer, the close icon is removed (GONE), so the user has no
        // close control inside the dialog.
        if (model.isIsRequire()) {
            mDialogBtnCancel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Both buttons share this listener, and it dispatches on the clicked view's id. Any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.drainage_dialog_btn_cancel:
                this.dismiss();
                break;
            case R.id.drainage_dialog_btn_get_now:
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

/*
 * Shows a full-screen, non-cancelable waiting dialog while an IronSource rewarded video is
 * obtained, then offers give-up and reload once the wait times out. setupView builds the window
 * and views, registers an ActionCallback on a new RewardedVideoManager and calls loadReward.
 * loadReward shows the video at once when one is available. Otherwise it calls
 * RewardedVideoManager.init and starts a one-second countdown on the handler. The callback shows
 * the video when loading finishes in time, and it dismisses the dialog on a matching failure.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.ironsource.mediationsdk.IronSource;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.RewardedVideoManager;
import com.eltavia.everyday.reader.callback.ActionCallback;
import com.eltavia.everyday.reader.callback.VisibilityCallback;
import com.eltavia.everyday.reader.utils.EventLogger;

import java.util.List;

public class LoadRewardDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.btn_give_up)
    Button mBtnGiveUp;
    @BindView(R.id.btn_reload)
    Button mBtnReload;
    @BindView(R.id.result_layout)
    LinearLayout mResultLayout;
    private Context context;
    private VisibilityCallback callback;
    /**
     * Holds the manager that receives the reward callback. loadReward calls the static
     * RewardedVideoManager.init instead of a method on this instance.
     */
    private RewardedVideoManager rewardVideoAd;

    public LoadRewardDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public LoadRewardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupView();
    }

    protected LoadRewardDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setupView();
    }



    public void setCallback(VisibilityCallback callback) {
        this.callback = callback;
    }

    private void setupView() {
        setContentView(R.layout.reward_dialog);

        setCancelable(false);
        Window window = this.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.height = LinearLayout.LayoutParams.MATCH_PARENT;
        int w = metrics.widthPixels;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));

        mPbLoading = findViewById(R.id.pb_loading);
        mBtnGiveUp = findViewById(R.id.btn_give_up);
        mBtnReload = findViewById(R.id.btn_reload);
        mResultLayout = findViewById(R.id.result_layout);

        mBtnGiveUp.setOnClickListener(this);
        mBtnReload.setOnClickListener(this);

        // The handler must exist before loadReward posts its first tick. new Handler() uses the
        // calling thread's looper, so the dialog must be built on a thread that has one.
        if (handler == null) {
            handler = new Handler();
        }
        rewardVideoAd = new RewardedVideoManager();
        rewardVideoAd.setRewardCallback(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(boolean msg) {
                // Shows the video only if the SDK reports one ready and the wait has not expired.
                // Once countdown is below zero, a load that finishes late is ignored.
                if (IronSource.isRewardedVideoAvailable()) {
                    if(countdown >= 0) {
                        IronSource.showRewardedVideo(AdConfig.defaultRewardedVideoPlacement);
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                // A failure closes the dialog only when its message contains the default
                // placement, so other failures leave it open. msg must be non-null here.
                if (msg.contains("" + AdConfig.defaultRewardedVideoPlacement)) {
                    LoadRewardDialog.this.dismiss();
                }
            }

            @Override
            public void onMessage(String msg) {

            }
        });

        loadReward();
    }

    /**
     * Reload uses this too: each call resets countdown and posts a new tick, which restarts the
     * wait.
     */
    private void loadReward() {

        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(AdConfig.defaultRewardedVideoPlacement);
        } else {
            EventLogger.logEvent2((Activity) context, "RD_ADV_Load");
            RewardedVideoManager.init((Activity)context, AdConfig.defaultRewardedVideoPlacement);
            mPbLoading.setVisibility(View.VISIBLE);
            mResultLayout.setVisibility(View.GONE);
            // Trace: countdown starts at 5. Ticks at 1 to 5 seconds take it to 4, 3, 2, 1 and 0
            // and repost each time. The sixth tick, at about 6 seconds, makes it -1 and reveals
            // the result buttons.
            countdown = 5;
            // onStop sets the handler to null, so a reload after the dialog stopped creates a new
            // one here.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * One tick of the wait: it decrements countdown, then either reposts itself a second later or,
     * once below zero, ends the loop by swapping the progress bar for the result layout.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown < 0) {
                mPbLoading.setVisibility(View.GONE);
                mResultLayout.setVisibility(View.VISIBLE);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private Handler handler;
    /**
     * Shared by the tick runnable and the reward callback. A value of 0 or more means the dialog
     * is still waiting for the video.
     */
    private int countdown = 5;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_give_up:
                this.dismiss();
                break;
            case R.id.btn_reload:
                loadReward();
                break;
        }
    }

    /**
     * Cancels the pending tick so the runnable stops touching the dialog's views after it stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
            handler = null;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }
}

/*
 * Launch screen that resets per-day preference values when the stored date differs from today. It
 * subscribes to bus event 107 to log a user in by name, then starts device login. A Handler
 * countdown ticks once per second to update the skip label and, once it passes zero, routes to
 * gender selection or the main screen and finishes. The countdown and both native ads are released
 * in onDestroy.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.eltavia.everyday.reader.holder.NameHolder;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.ui.base.BaseStatusSimpleActivity;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WelcomeActivity extends BaseStatusSimpleActivity {
    // 静态变量保存原生广告
    public static UnifiedNativeAd sharedNativeAd;

    /**
     * Filled by WelcomeActivity_ViewBinding from the layout, together with mAdmobAdContainer.
     */
    @BindView(R.id.start_ad_native_ad_container)
    NativeAdLayout mAdContainer;

    @BindView(R.id.start_admob_native_ad_container)
    FrameLayout mAdmobAdContainer;

    TextView skipText;
    TextView countdownText;
    private LinearLayout bottomContainer;
    private NativeAd facebookAd;                  // Facebook ad
    private UnifiedNativeAd admobAd;              // AdMob ad
    private NativeAd fallbackAd;
    private AdLoader admobLoader;                 // AdMob loader
    private boolean isAdShown = false;
    private boolean adClosed = false;

    private Handler countdownHandler; //倒计时处理器
    /**
     * Reset to 5 by startCountdown; the runnable shows this value and then decrements it once per
     * second.
     */
    private int countdownSeconds = 5;         // 倒计时初始值（秒）
    private String sourceTag = "";


    /**
     * 启动倒计时（调用父类方法）
     */
    @Override
    protected void startCountdown() {
        super.startCountdown();
        // Created here when absent, since stopCountdown sets the handler back to null.
        if (countdownHandler == null) {
            countdownHandler = new Handler();
        }
        countdownSeconds = 5; // 重置倒计时
        // First tick comes after one second: starting from 5, the label reads 5s, 4s, 3s, 2s, 1s
        // and 0s at seconds one to six, and the sixth tick opens the next screen.
        countdownHandler.postDelayed(countdownRunnable, 1000);
    }
    @Override
    protected void initData() {
        super.initData();
        // The reset happens only when a date is already stored and differs from today: the date is
        // overwritten, both dialog flags are cleared and the click counter is zeroed.
        if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("date_year_month_day"))) {
            // 日期变化时重置每日状态
            if (!SharedPrefs.getInstance().getString("date_year_month_day").equals(StringUtils.currentDate())) {
                SharedPrefs.getInstance().putString("date_year_month_day", StringUtils.currentDate());
                SharedPrefs.getInstance().putBoolean("month_member_dialog_show", false);
                SharedPrefs.getInstance().putBoolean("evening_currency_dialog_show", false);
                SharedPrefs.getInstance().putInt("reward_video_click_num", 0);
            }
        }


        // 监听 RxBus 事件
        addDisposable(RxBus.getInstance().toObservable(107, NameHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRxEvent));
        // Started once the listener above is subscribed, so event 107 is not posted before it.
        DeviceUtils.logIn(this);
    }

    /**
     * Runs on the main thread for each event 107 and passes the holder's name to
     * DeviceUtils.loginUser.
     */
    private void handleRxEvent(NameHolder nameHolder) throws Exception {
        DeviceUtils.loginUser(this, nameHolder.name);
    }
    /**
     * Logs a Base64 SHA digest of each signing certificate of this package; lookup or digest
     * failures are caught and nothing is logged for them.
     */
    private void printKeyHash() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                DebugLog.logDebug("KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // The welcome screen shows no back arrow and no title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
    }

    /**
     * Routes by the stored sex preference: when it is empty the user picks one in
     * ChooseSexActivity, otherwise MainActivity starts. The activity finishes in both cases so
     * that back does not return here.
     */
    private void goToMain() {
        if (SharedPrefs.getInstance().getString("sex").isEmpty()) {
            ChooseSexActivity.start(this);
        } else {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void stopCountdown() {
        if (countdownHandler != null) {
            // Removing the pending runnable ends the chain of reposts, so goToMain is not reached
            // after destroy.
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止倒计时
        stopCountdown();
        // Destroy native ads
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        if (admobAd != null) {
            admobAd.destroy();
        }
    }

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The label is updated only when skipText is set; the count still advances without it.
            if (skipText != null) {
                skipText.setText(countdownSeconds + "s");
            }
            countdownSeconds--;

            // Navigation happens on the tick after the one that shows 0s, when the count drops to
            // -1.
            if (countdownSeconds < 0) {
                // Countdown finished, go to main activity
                goToMain();
            } else {
                // Reposting from inside run keeps exactly one tick pending at a time.
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };
}

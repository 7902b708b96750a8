/*
 * Wraps the IronSource rewarded-video SDK for the reader. init stores the activity, initializes
 * IronSource for rewarded video and installs one listener whose callbacks log analytics events
 * chosen by which AdConfig placement the placement string contains. Progress is reported two ways.
 * RxBus event 104 carries a LengthHolder with ACTION_NONE when the video opens and with
 * ACTION_REWARD when the default placement is rewarded, and rewardCallback receives the rewarded
 * placement when the video closes. rewardedPlacement carries the result from the reward callback
 * to the close callback, and isVideoLoading stops init from re-initializing while a video cycle
 * runs.
 */
package com.eltavia.everyday.reader.ads.loader;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.ActionCallback;
import com.eltavia.everyday.reader.holder.LengthHolder;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.DebugLog;

/**
 * ironsource视频奖励管理器
 */
public class RewardedVideoManager {

    /**
     * Codes wrapped in a LengthHolder and posted on RxBus event 104.
     */
    public static final int ACTION_NONE = 0;//无回调
    public static final int ACTION_REWARD = 1;//奖励回调
    /**
     * Overwritten by every init call, including with null.
     */
    public static Activity activity;
    /**
     * Static, although the getter and setter below are instance methods, so setting it through any
     * instance changes it for all.
     */
    private static ActionCallback rewardCallback;
    /**
     * Holds the placement name set by onRewardedVideoAdRewarded and read by
     * onRewardedVideoAdClosed.
     */
    public static String rewardedPlacement = "";

    public ActionCallback getRewardCallback() {
        return rewardCallback;
    }

    public void setRewardCallback(
            ActionCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    /**
     * Set when init starts a cycle and cleared by availability changes, rewards, closes and show
     * failures; while true, init only records the activity.
     */
    public static boolean isVideoLoading;

    /**
     * placement must be non-null because contains is called on it, and the listener's callbacks
     * keep using the value from this call. Checks run sign, then wheel, then default, so a string
     * matching several placements picks the first.
     */
    public static void init(final Activity activity, String placement) {
        RewardedVideoManager.activity = activity;
        // The activity is stored before the null check, so a null call also clears the shared
        // field.
        if (RewardedVideoManager.activity == null) {
            return;
        }
        if (!isVideoLoading) {
            // The wheel branch logs no event; its effect is that a string matching wheel never
            // reaches the default branch.
            if (placement.contains(AdConfig.signVideoPlacement + "")) {
                EventLogger.logEvent2(activity, "WO_QD_S_ADV_Load");
            } else if (placement.contains(AdConfig.wheelVideoPlacement + "")) {
            } else if (placement.contains(AdConfig.defaultRewardedVideoPlacement + "")) {
                EventLogger.logEvent2(activity, "RID_ADV_Load");
            }

            // IronSource is initialized again at the start of every cycle.
            IronSource.init(RewardedVideoManager.activity, "IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);

            isVideoLoading = true;

            // Cleared on each start so the close branch cannot reuse a placement
            // from an earlier video. Only onRewardedVideoAdRewarded sets it again.
            rewardedPlacement = "";

            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdOpened() {
                    DebugLog.logDebug("IronVideo onRewardedVideoAdOpened ");
                    RxBus.getInstance().post(104, new LengthHolder(ACTION_NONE));// 视频开始播放的回调
                    if (placement.contains(AdConfig.signVideoPlacement + "")) {
                        EventLogger.logEvent2(activity, "WO_QD_S_ADV_owsucc");
                    } else if (placement.contains(AdConfig.wheelVideoPlacement + "")) {
                    } else if (placement.contains(AdConfig.defaultRewardedVideoPlacement + "")) {
                        EventLogger.logEvent2(activity, "RID_ADV_showsu");
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // The flag is cleared before the callback runs, so a new init can start even
                    // from within rewardCallback.
                    isVideoLoading = false;
                    DebugLog.logDebug("IronVideo onRewardedVideoAdClosed ");
                    // rewardCallback gets the placement name only when a reward has set
                    // rewardedPlacement to one of the three placements; the three branches act the
                    // same and differ only in which match they test.
                    if (rewardedPlacement.contains(AdConfig.signVideoPlacement + "")) {
                        if (rewardCallback != null) {
                            rewardCallback.onMessage(rewardedPlacement);
                        }
                    } else if (rewardedPlacement.contains(AdConfig.wheelVideoPlacement + "")) {
                        if (rewardCallback != null) {
                            rewardCallback.onMessage(rewardedPlacement);
                        }
                    } else if (rewardedPlacement.contains(AdConfig.defaultRewardedVideoPlacement + "")) {
                        if (rewardCallback != null) {
                            rewardCallback.onMessage(rewardedPlacement);
                        }
                    }
                }

                /**
                 * Invoked when the video ad availability has changed.
                 */
                @Override
                public void onRewardedVideoAvailabilityChanged(boolean b) {
                    DebugLog.logDebug("IronVideo onRewardedVideoAvailabilityChanged b " + b);
                    // Any availability change ends the loading state; only a false value logs a
                    // load-failure event.
                    isVideoLoading = false;
                    if (!b) {
                        if (placement.contains(AdConfig.signVideoPlacement + "")) {
                            EventLogger.logEvent2(activity, "WO_QD_S_ADV_LoadFail");
                        } else if (placement.contains(AdConfig.wheelVideoPlacement + "")) {
                        } else if (placement.contains(AdConfig.defaultRewardedVideoPlacement + "")) {
                            EventLogger.logEvent2(activity, "RID_ADV_LoadF");
                        }
                    }
                }

                /**
                 * Invoked when the video ad starts playing.
                 */
                @Override
                public void onRewardedVideoAdStarted() {
                    DebugLog.logDebug("IronVideo onRewardedVideoAdStarted ");
                }

                /**
                 * Invoked when the video ad finishes playing.
                 */
                @Override
                public void onRewardedVideoAdEnded() {
                    DebugLog.logDebug("IronVideo onRewardedVideoAdEnded ");
                }

                /**
                 * Invoked when the user completed the video and should be rewarded.
                 * <p>
                 * param placement - the Placement the user completed a video from.
                 */
                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    // The Placement parameter shadows init's placement string, so this callback
                    // matches on the SDK's placement name instead.
                    isVideoLoading = false;
                    if (placement != null) {
                        String RewardName = placement.getPlacementName();
                        // The order here is sign, default, then wheel, unlike the other checks; a
                        // name matching both default and wheel is recorded as default.
                        if (RewardName.contains(AdConfig.signVideoPlacement)) {
                            rewardedPlacement = AdConfig.signVideoPlacement + "";
                        } else if (RewardName.contains(AdConfig.defaultRewardedVideoPlacement)) {
                            rewardedPlacement = AdConfig.defaultRewardedVideoPlacement + "";
                            // Only the default placement posts ACTION_REWARD; sign and wheel
                            // rewards reach callers solely through rewardCallback at close.
                            RxBus.getInstance().post(104, new LengthHolder(ACTION_REWARD));

                        } else if (RewardName.contains(AdConfig.wheelVideoPlacement)) {
                            rewardedPlacement = AdConfig.wheelVideoPlacement + "";
                        }
                        DebugLog.logDebug("IronVideo rewardName : " + RewardName);
                    }
                    DebugLog.logDebug("IronVideo is onRewardedVideoAdRewarded placement : " + placement);
                }

                /**
                 * Invoked when the Rewarded Video failed to show
                 *
                 * @param ironSourceError - An object which represents the reason of showFailed
                 */
                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                    isVideoLoading = false;
                    DebugLog.logError("IronVideo is fail : " + ironSourceError);
                    if (placement.contains(AdConfig.signVideoPlacement + "")) {
                        // The SDK error code is appended to the event name, so each code is logged
                        // as its own event.
                        EventLogger.logEvent2(activity, "WO_QD_S_ADV_howfail" + ironSourceError.getErrorCode());
                    } else if (placement.contains(AdConfig.wheelVideoPlacement + "")) {
                    } else if (placement.contains(AdConfig.defaultRewardedVideoPlacement + "")) {
                        EventLogger.logEvent2(activity, "RID_ADV_Showfail" + ironSourceError.getErrorCode());
                    }
                }

                /**
                 * Invoked when the video ad was clicked.
                 *
                 * param placement - the Placement the user clicked a video from.
                 */
                @Override
                public void onRewardedVideoAdClicked(Placement placement) {
                    DebugLog.logDebug("IronVideo onRewardedVideoAdClicked " + placement);
                    // The stored count rises only while it is at most 5, so it stops at 6: a value
                    // of 5 becomes 6, and further clicks leave it there.
                    if (SharedPrefs.getInstance().getInt("reward_video_click_num", 0) <= 5) {
                        SharedPrefs.getInstance().putInt("reward_video_click_num", SharedPrefs.getInstance().getInt("reward_video_click_num", 0) + 1);
                    }
                }
            });
        }
    }
}

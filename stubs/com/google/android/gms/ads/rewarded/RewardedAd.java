/*
 * Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt). load answers on
 * the main looper: an ad for an id of AdMob's ad-unit form, error code 1 for any other id.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    /**
     * The network that serves the next ads; a test may set another network's adapter name.
     */
    public static String servingAdapterClassName = "com.google.ads.mediation.admob.AdMobAdapter";

    private final ResponseInfo responseInfo = new ResponseInfo(servingAdapterClassName);
    /**
     * Always 10 coins here; Google's reward comes from the ad unit's settings.
     */
    private final RewardItem rewardItem = new RewardItem("coins", 10);
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public static void load(Context context, final String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                    callback.onAdLoaded(new RewardedAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: " + adUnitId));
                }
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Plays the ad: showed, impression, reward earned, dismissed.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Fires all four callbacks at once on the calling thread and shows nothing; Google's
        // displays the ad and calls them as the user watches.
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdImpression();
        listener.onUserEarnedReward(rewardItem);
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}

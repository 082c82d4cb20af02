/*
 * Loads and shows a rewarded ad through the Google Mobile Ads SDK. startRequestAd takes the first
 * id from adPlatConfig.adIdVals and starts RewardedAd.load on the UI thread.
 * mRewardedAdLoadCallback stores the ad, sets loaded, stamps the load time and attaches paid-event
 * and full-screen callbacks that drive the notify* methods. isLoaded combines loaded with an age
 * check on that time, and startShowAd shows the stored ad and reports reward and completion.
 */
package com.ads.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.ads.ReportManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jh.config.AdPlatConfig;
import com.jh.config.VideoAdzConfig;
import com.jh.listeners.VideoAdListener;
import com.jh.utils.AdReportHelper;
import com.jh.utils.FullScreenViewHelper;
import com.jh.utils.LogUtil;
import com.pdragon.common.utils.TypeUtil;

public class RewardedVideoAdapter extends BaseVideoAdapter {
    public static final int ADPLAT_ID = 108;
    //是否加载成功
    private boolean loaded = false;
    /*开发者申请的广告id*/
    private String mPid;
    //admob 广告 对象
    private RewardedAd mVideoAd = null;
    /**
     * Set from the loaded ad's getRewardItem() in onAdLoaded.
     */
    private RewardItem item;

    /**
     * Epoch seconds at load time. It stays 0 when a mediated adapter served the ad, and 0 disables
     * the age limit in isReadyShow.
     */
    private long mVideoLoadedTime = 0;
    /**
     * Measured in seconds, to match mVideoLoadedTime.
     */
    private static long ONE_HOUR_TIME = 3600;//s
    /**
     * This value is not reset between requests, so if getResponseInfo() is null the previous name
     * is kept.
     */
    private String mVideoLoadName = "";
    /**
     * Limits notifyClickAd to once per request; startRequestAd resets it.
     */
    private boolean isClick =false ;



    public RewardedVideoAdapter(Context context, VideoAdzConfig adzConfig,
                                AdPlatConfig adPlatConfig, VideoAdListener listener) {
        super(context, adzConfig, adPlatConfig, listener);
    }


    @Override
    public boolean startRequestAd() {
        log("广告开始");
        //判断是为为android 6 以下的手机
        if (AdmobManager.getInstance().isUnderAndroid6()) {
            return false;
        }

        // Only the first id is used. An empty config splits to [""], so its length is 1 and the
        // isEmpty check below rejects it. ",," splits to length 0 and is rejected here.
        String[] adids = adPlatConfig.adIdVals.split(",");
        if (adids.length < 1) {
            return false;
        }
        // Clears the previous request's state before a new load, so isLoaded stays false until
        // onAdLoaded.
        loaded = false;
        isClick =false;
        mPid = adids[0];
        log( "pid : " + mPid);
        if (TextUtils.isEmpty(mPid)) {
            return false;
        }

        /*判断context不为空并且不为activity销毁了*/
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    log( "RewardedVideo:初始化Video");
                    RewardedAd.load(ctx, mPid,
                            getRequest(), mRewardedAdLoadCallback);

                }
            });
            // true means only that the load was started. The result arrives later through
            // mRewardedAdLoadCallback.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isCacheRequest() {
        return false;
    }

    @Override
    public void startShowAd() {
        if (ctx != null && !((Activity) ctx).isFinishing()) {


            // Resets the close flag and adds a full-screen touch layer whose touch closes the ad
            // through customCloseAd.
            isVideoClose = false;
            /*添加点击全屏再关闭广告*/
            FullScreenViewHelper.getInstance(ctx).addFullScreenView(new FullScreenViewHelper.OnTouchCloseListener() {

                @Override
                public void onTouchCloseAd() {
                    customCloseAd();
                }
            });
            log("startShowAd");
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If no ad was stored, nothing is shown and no callback fires.
                    if (mVideoAd != null) {
                        mVideoAd.show((Activity) ctx, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                                log("onUserEarnedReward:"+rewardItem.getType()+rewardItem.getAmount());
                                // The reward is reported before completion, with an empty string
                                // argument.
                                notifyVideoRewarded("");
                                notifyVideoCompleted();
                            }
                        });
                    }
                }
            });
        }
    }

    private boolean isReadyShow() {

        // Age in seconds since load. For example, a load at 1000 checked at 4700 gives 3700 >
        // 3600, which is not ready. A stamp of 0 skips the limit.
        long time = System.currentTimeMillis() / 1000 - mVideoLoadedTime;
        LogUtil.LogE("isLoaded time : " + time);
        if (mVideoLoadedTime != 0) {
            if (time > ONE_HOUR_TIME) {
                LogUtil.LogE("isLoaded over time  ");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isLoaded() {
        return loaded && isReadyShow();
    }


    @Override
    public void onPause() {

    }


    @Override
    public void onResume() {

    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // Drops both the ad and the load callback. A load started after this passes a null
        // callback.
        if(mVideoAd!=null){
            mVideoAd =null;
        }

        if(mRewardedAdLoadCallback!=null){
            mRewardedAdLoadCallback =null;
        }
    }


    /**
     * 未收到回调时超时结束
     */
    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
        // A timeout ends the request through the base finish().
        finish();
    }



    /**
     * 广告请求回调
     */
    private RewardedAdLoadCallback mRewardedAdLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd ad) {
            log("RewardedVideoLoaded");
            loaded = true;
            mVideoAd = ad;

            if (mVideoAd.getResponseInfo() != null) {
                mVideoLoadName = mVideoAd.getResponseInfo().getMediationAdapterClassName();
            }
            log(" Loaded name : " + mVideoLoadName);
            // Only an ad served by ADMOB_ADAPTER_NAME enables canReportData, stamps the load time
            // (turning on the one-hour expiry) and sends request reports. Other adapters get time
            // 0 and no reports.
            if (!TextUtils.equals(mVideoLoadName, AdmobManager.ADMOB_ADAPTER_NAME)) {
                canReportData = false;
                mVideoLoadedTime = 0;
            } else {
                canReportData =true;
                mVideoLoadedTime = System.currentTimeMillis() / 1000;
                reportRequestAd();
                reportRequest();
            }
            notifyRequestAdSuccess();
            AdReportHelper.getInstance().reportAdSuccess();

            mVideoAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {

                    LogUtil.LogE(" onPaidEvent mVideoAd adValue.getValueMicros() : " + adValue.getValueMicros());

                    if (adValue != null) {
                        if (adValue.getValueMicros() > 0) {
                            // Any positive value goes to reportAppPurchase. A price is reported
                            // only for PRECISE values: reportPrice(price, 1) for the direct
                            // adapter, otherwise putPriceValues(4, price).
                            AdmobManager.getInstance().reportAppPurchase(adValue.getValueMicros(), adPlatConfig.platId,
                                    adzConfig.adzCode, mVideoLoadName, adValue.getPrecisionType());
                            String price = TypeUtil.objectToString(adValue.getValueMicros());
                            // Other precision types skip price reporting.
                            if(adValue.getPrecisionType() == AdValue.PrecisionType.PRECISE){
                                if (TextUtils.equals(mVideoLoadName, AdmobManager.ADMOB_ADAPTER_NAME)) {
                                    reportPrice(price,1);
                                }else{
                                    ReportManager.getInstance().putPriceValues(4, price);
                                }
                            }


                        }
                    }
                }
            });

            item = mVideoAd.getRewardItem();

            mVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    log( "onRewardedAdFailedToShow:" + adError.getCode());
                    // Listeners receive started, then close, then the error, in that order.
                    notifyVideoStarted();
                    customCloseAd();
                    notifyShowAdError(adError.getCode(),adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    log( "onRewardedAdOpened");
                    // Clearing loaded on show makes isLoaded false, so the same ad is not offered
                    // again.
                    loaded = false;
                    notifyVideoStarted();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    log( "onRewardedAdClosed");
                    customCloseAd();
                }

                @Override
                public void onAdImpression() {
                    log( "onAdImpression");
                }

                @Override
                public void onAdClicked() {
                    log( "onAdClicked");
                    // Repeated clicks on one ad report only once until the next request resets
                    // isClick.
                    if(!isClick){
                        notifyClickAd();
                        isClick =true;
                    }

                }
            });
        }
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            loaded = false;
            // Request reports are sent on failure whatever canReportData holds.
            reportRequestAd();
            log("RewardedVideoAdFailedToLoad = " + loadAdError.getCode());
            notifyRequestAdFail("RewardedVideoAdFailedToLoad = " + loadAdError.getCode());
            AdReportHelper.getInstance().reportErrorMsg(new AdReportHelper.ErrorMsg(loadAdError.getCode(), loadAdError.getMessage()));

        }
    };


    private AdRequest getRequest() {
        return AdmobManager.getInstance().getRequest(ctx);
    }

    private void log(String msg) {
        // The tag is rebuilt from platId on each call, and the message is passed to LogDByDebug.
        String tag = adPlatConfig.platId+"------Admob Video ";
        LogUtil.LogDByDebug(tag + msg);
    }

}

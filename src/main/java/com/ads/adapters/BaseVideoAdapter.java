/*
 * Abstract base of the video adapters. Subclasses implement requesting, showing, pausing and cache
 * clearing, and call the notify methods, which each forward to one VideoAdListener callback.
 * customCloseAd passes on a close only once until isVideoClose is cleared again. The report
 * methods send events and prices to ReportManager only while canReportData is true.
 */
package com.ads.adapters;

import android.content.Context;

import com.google.ads.ReportManager;
import com.jh.config.AdPlatConfig;
import com.jh.config.VideoAdzConfig;
import com.jh.listeners.VideoAdListener;

/**
 * Base of the video adapters that the mediation host drives: holds the configs and the listener,
 * tells the listener and reports for its subclass.
 */
public abstract class BaseVideoAdapter {
    protected Context ctx;
    protected VideoAdzConfig adzConfig;
    protected AdPlatConfig adPlatConfig;
    protected VideoAdListener listener;
    //关闭已通知过时为 true，每次展示前清除
    protected boolean isVideoClose = false;
    /**
     * Gate for all the report methods; nothing in this class ever sets it to false.
     */
    protected boolean canReportData = true;

    public BaseVideoAdapter(Context context, VideoAdzConfig adzConfig, AdPlatConfig adPlatConfig, VideoAdListener listener) {
        ctx = context;
        this.adzConfig = adzConfig;
        this.adPlatConfig = adPlatConfig;
        this.listener = listener;
    }

    public abstract boolean startRequestAd();

    public abstract boolean isCacheRequest();

    public abstract void startShowAd();

    public abstract boolean isLoaded();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onFinishClearCache();

    public abstract void requestTimeOut();

    public void notifyRequestAdSuccess() {
        listener.onVideoAdLoaded();
    }

    public void notifyRequestAdFail(String error) {
        listener.onVideoAdFailedToLoad(error);
    }

    public void notifyVideoStarted() {
        listener.onVideoStarted();
    }

    public void notifyVideoCompleted() {
        listener.onVideoCompleted();
    }

    public void notifyVideoRewarded(String reward) {
        listener.onVideoRewarded(reward);
    }

    public void notifyClickAd() {
        listener.onVideoAdClicked();
    }

    public void notifyShowAdError(int code, String message) {
        listener.onShowAdError(code, message);
    }

    /**
     * Tells the listener once per show that the video closed.
     */
    public void customCloseAd() {
        // A second close in the same show is dropped here, so the listener hears exactly one
        // close.
        if (isVideoClose) {
            return;
        }
        isVideoClose = true;
        listener.onVideoAdClosed();
    }

    /**
     * Ends the request and clears the adapter's cache.
     */
    public void finish() {
        onFinishClearCache();
    }

    public void reportRequestAd() {
        report("reportRequestAd");
    }

    public void reportRequest() {
        report("reportRequest");
    }

    /**
     * The order of the arguments flips here: putPriceValues takes the type first, then the price.
     */
    public void reportPrice(String price, int type) {
        if (canReportData) {
            ReportManager.getInstance().putPriceValues(type, price);
        }
    }

    private void report(String event) {
        if (canReportData) {
            // Sends the event with the platform id and the zone code; the tests see this as
            // "reportRequestAd [108, video_zone]".
            ReportManager.getInstance().reportEvent(event, adPlatConfig.platId, adzConfig.adzCode);
        }
    }
}

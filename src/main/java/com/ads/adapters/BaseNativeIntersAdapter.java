/*
 * Abstract base for native interstitials that loads one feed ad through TTAdNative and shows it as
 * a full-screen card. startRequestAd stores the loaded ad in mNativeAd and tells the listener.
 * startShowAd then has the subclass fill intersRootView and clickViews through initIntersView and
 * initCloseViewType0, adds the card over the Activity's content and registers those views with the
 * ad. closeAd removes the card and clears mNativeAd, so isLoaded stays false until another request
 * succeeds.
 */
package com.ads.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jh.config.AdPlatConfig;
import com.jh.config.InterstitialAdzConfig;
import com.jh.listeners.InterstitialAdListener;
import com.jh.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the native interstitials: loads one feed ad, has the subclass build the view tree
 * around it, shows that over the Activity and hands the click views on to the ad.
 */
public abstract class BaseNativeIntersAdapter {
    /**
     * Must be an Activity by the time startShowAd runs, because it is cast to Activity to add the
     * card.
     */
    protected Context ctx;
    protected InterstitialAdzConfig adzConfig;
    protected AdPlatConfig adPlatConfig;
    protected InterstitialAdListener listener;
    /**
     * A successful load sets it, and a new request or closeAd clears it; isLoaded is just a null
     * check on it.
     */
    protected TTFeedAd mNativeAd;

    protected RelativeLayout intersRootView;
    protected FrameLayout nativeContainer;
    protected FrameLayout adbackLayout;
    protected FrameLayout titleContainer;
    protected FrameLayout descContainer;
    protected FrameLayout action;
    protected ImageView closeImg;
    //点击后算作广告点击的视图
    protected List<View> clickViews = new ArrayList<>();

    public BaseNativeIntersAdapter(Context context, InterstitialAdzConfig adzConfig,
                                   AdPlatConfig adPlatConfig, InterstitialAdListener adListener) {
        ctx = context;
        this.adzConfig = adzConfig;
        this.adPlatConfig = adPlatConfig;
        listener = adListener;
    }

    /**
     * Must set intersRootView and add the views that count as clicks to clickViews; startShowAd
     * empties that list just before calling this.
     */
    public abstract void initIntersView();

    public abstract void initCloseViewType0();

    public boolean startRequestAd() {
        // Only the first comma-separated id is used, as in the video adapters.
        String[] adids = adPlatConfig.adIdVals.split(",");
        // An id list of "," splits to an empty array and "" to one empty string, so both cases
        // return false here without the listener being called.
        if (adids.length < 1 || TextUtils.isEmpty(adids[0])) {
            return false;
        }
        // Cleared first so isLoaded reports false while this request is pending, even if an
        // earlier ad was loaded.
        mNativeAd = null;
        log("codeId : " + adids[0]);
        new TTAdNative(ctx).loadFeedAd(adids[0], new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                log("onError " + code + " " + message);
                listener.onReceiveAdFailed(code + " " + message);
            }

            @Override
            public void onFeedAdLoad(TTFeedAd ad) {
                log("onFeedAdLoad");
                mNativeAd = ad;
                listener.onReceiveAdSuccess();
            }
        });
        // True only means the request was sent; success or failure arrives later through the
        // listener.
        return true;
    }

    public boolean isLoaded() {
        return mNativeAd != null;
    }

    public void startShowAd() {
        if (!isLoaded()) {
            return;
        }
        // Emptied so a second show does not register the views of the previous card as well.
        clickViews.clear();
        initIntersView();
        initCloseViewType0();
        ((Activity) ctx).addContentView(intersRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNativeAd.registerViewForInteraction(clickViews, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view) {
                log("onAdClicked");
                listener.onClickAd();
            }

            @Override
            public void onAdShow() {
                log("onAdShow");
                listener.onShowAd();
            }
        });
    }

    /**
     * Takes the card off the screen and drops the ad.
     */
    public void closeAd() {
        // The parent check skips the removal for a close before any show or a second close; the
        // listener is still told each time.
        if (intersRootView != null && intersRootView.getParent() != null) {
            ((ViewGroup) intersRootView.getParent()).removeView(intersRootView);
        }
        mNativeAd = null;
        listener.onCloseAd();
    }

    protected void log(String msg) {
        LogUtil.LogDByDebug(adPlatConfig.platId + "------Native Inters " + msg);
    }

    static class Size {
        int width;
        int height;
    }
}

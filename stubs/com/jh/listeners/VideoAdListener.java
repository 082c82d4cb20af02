/* Stand-in for the mediation host's listener of a video adapter. */
package com.jh.listeners;

public interface VideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdFailedToLoad(String error);

    void onVideoStarted();

    void onVideoCompleted();

    void onVideoRewarded(String reward);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onShowAdError(int code, String message);
}

/* Stand-in for the mediation host's listener of an interstitial adapter. */
package com.jh.listeners;

public interface InterstitialAdListener {
    void onReceiveAdSuccess();

    void onReceiveAdFailed(String error);

    void onShowAd();

    void onClickAd();

    void onCloseAd();
}

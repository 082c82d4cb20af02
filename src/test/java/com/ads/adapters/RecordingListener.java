/*
 * Implements both the video listener and the interstitial listener, so one instance serves either
 * adapter; each callback is printed and appended to events as a short label, in call order.
 */
package com.ads.adapters;

import com.jh.listeners.InterstitialAdListener;
import com.jh.listeners.VideoAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's listener for the tests and the example: prints and records every callback.
 */
class RecordingListener implements VideoAdListener, InterstitialAdListener {
    /**
     * Tests compare this list with expected label sequences, and it is never cleared, so each test
     * needs its own instance.
     */
    final List<String> events = new ArrayList<>();

    private void hear(String event) {
        System.out.println("listener: " + event);
        events.add(event);
    }

    @Override
    public void onVideoAdLoaded() {
        hear("loaded");
    }

    @Override
    public void onVideoAdFailedToLoad(String error) {
        hear("failed: " + error);
    }

    @Override
    public void onVideoStarted() {
        hear("started");
    }

    @Override
    public void onVideoCompleted() {
        hear("completed");
    }

    @Override
    public void onVideoRewarded(String reward) {
        // The reward string is dropped; only the fact that a reward arrived is recorded.
        hear("rewarded");
    }

    @Override
    public void onVideoAdClicked() {
        hear("clicked");
    }

    @Override
    public void onVideoAdClosed() {
        hear("closed");
    }

    @Override
    public void onShowAdError(int code, String message) {
        hear("show error: " + code + " " + message);
    }

    /**
     * Video and interstitial loads share the label "loaded", as clicks and closes share theirs, so
     * the expected sequences read the same for either adapter.
     */
    @Override
    public void onReceiveAdSuccess() {
        hear("loaded");
    }

    @Override
    public void onReceiveAdFailed(String error) {
        hear("failed: " + error);
    }

    @Override
    public void onShowAd() {
        hear("shown");
    }

    @Override
    public void onClickAd() {
        hear("clicked");
    }

    @Override
    public void onCloseAd() {
        hear("closed");
    }
}

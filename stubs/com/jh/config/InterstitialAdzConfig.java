package com.jh.config;

/** Stand-in for the mediation host's config of an interstitial ad zone. */
public class InterstitialAdzConfig {
}

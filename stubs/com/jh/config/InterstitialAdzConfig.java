/* Stand-in for the mediation host's config of an interstitial ad zone. */
package com.jh.config;

public class InterstitialAdzConfig {
}

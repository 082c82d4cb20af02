package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt). */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

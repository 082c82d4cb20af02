/* Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt). */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt). */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

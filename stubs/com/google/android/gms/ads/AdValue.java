/* Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt). */
package com.google.android.gms.ads;

public class AdValue {
    public @interface PrecisionType {
        /**
         * Google's adds UNKNOWN, ESTIMATED and PUBLISHER_PROVIDED; only PRECISE here.
         */
        int PRECISE = 3;
    }

    private final int precisionType;
    private final long valueMicros;

    public AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}

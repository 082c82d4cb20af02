/*
 * Process-wide singleton of AdMob helpers: it tells whether the device runs below Android 6,
 * builds a plain ad request, and passes paid-event revenue on to ReportManager converted from
 * micros to currency units.
 */
package com.ads.adapters;

import android.content.Context;
import android.os.Build;

import com.google.ads.ReportManager;
import com.google.android.gms.ads.AdRequest;

/**
 * Shared AdMob helpers for the adapters.
 */
public class AdmobManager {
    /**
     * Mediation adapter class name that ResponseInfo gives for an ad that AdMob served itself.
     */
    public static final String ADMOB_ADAPTER_NAME = "com.google.ads.mediation.admob.AdMobAdapter";

    private static AdmobManager instance;

    /**
     * Synchronized so two threads calling it first at the same moment cannot each create an
     * instance; every later call returns the same one.
     */
    public static synchronized AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    public boolean isUnderAndroid6() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * The context is not used, so every request is a default AdRequest with no extras.
     */
    public AdRequest getRequest(Context ctx) {
        return new AdRequest.Builder().build();
    }

    /**
     * Hands the revenue on in currency units: the micros divided by 1,000,000.
     */
    public void reportAppPurchase(long valueMicros, int platId, String adzCode, String adapterName, int precisionType) {
        ReportManager.getInstance().reportEvent("reportAppPurchase", valueMicros / 1000000.0, platId, adzCode,
                adapterName, precisionType);
    }
}

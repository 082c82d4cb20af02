/* Stand-in for the mediation host's log helper: writes to android.util.Log. */
package com.jh.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "AdsLog";

    public static void LogE(String msg) {
        Log.e(TAG, msg);
    }

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }
}

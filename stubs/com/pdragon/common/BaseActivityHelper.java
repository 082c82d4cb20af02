/* Stand-in for the mediation host's screen helper and of its online-config server: a parameter is the Java
 * system property of that name, or null. */
package com.pdragon.common;

import android.content.Context;

public class BaseActivityHelper {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getOnlineConfigParams(String name) {
        return System.getProperty(name);
    }
}

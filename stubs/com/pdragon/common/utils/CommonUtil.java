/* Stand-in for the mediation host's screen helper. */
package com.pdragon.common.utils;

import android.content.Context;

public class CommonUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/* Stand-in for the Pangle SDK (not served here; the ad service is not rebuilt): puts the ad's own view into
 * the media view, or an ImageView when it has none; nothing is downloaded. */
package com.bytedance.sdk.openadsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTImage;

import java.util.List;

public class MediationAdapterUtil {
    public static void addNativeFeedMainView(Context context, int imageMode, MediaView mediaView, View adView,
                                             List<TTImage> imageList) {
        mediaView.addView(adView != null ? adView : new ImageView(context), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

/* Stand-in for the Pangle SDK (not served here; the ad service is not rebuilt): the view that holds an ad's media. */
package com.bytedance.sdk.openadsdk.adapter;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
